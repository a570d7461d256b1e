/*
 * One page of the rank list: a title, a RecyclerView of OthersRank rows and a footer describing
 * the user's own rank. The constructor stores the page type, list and own rank before inflating
 * and binding, because afterViews reads them right away. The type picks the title text and whether
 * the footer uses the MVP description format.
 */
package com.v5.werewolfkill.net.ranklist;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.net.ranklist.bean.MyRank;
import com.v5.werewolfkill.net.ranklist.bean.OthersRank;

import java.util.List;

public class RankListSingleView extends RelativeLayout {
	@BindView(R.id.rank_list_title_tv)
	TextView mTitleTv;
	@BindView(R.id.rank_list_rv)
	RecyclerView mRv;
	@BindView(R.id.rank_list_bottom_tv)
	TextView mBottomTv;

	/**
	 * Page types. RankListView builds one page of each, in bad, good, MVP order.
	 */
	public static final int TYPE_BAD = 1,
			TYPE_GOOD = 2,
			TYPE_MVP = 3;
	private MyRank mMyRank;
	private List<OthersRank> mList;
	private int mType;

	public RankListSingleView(Context context, int type, List<OthersRank> list, MyRank myRank) {
		super(context);
		mType = type;
		mList = list;
		mMyRank = myRank;
		init();
	}

	private void init() {
		// Inflates straight into this layout (attachToRoot true), so ButterKnife can bind the
		// child views against this view.
		LayoutInflater.from(getContext()).inflate(R.layout.view_rank_list_single, this, true);
		ButterKnife.bind(this);
		afterViews();
	}

	private void afterViews() {
		// An unknown type leaves the title and footer unset but still shows the list.
		switch (mType) {
			case TYPE_BAD:
				mTitleTv.setText(R.string.rank_list_bad_desc);
				mBottomTv.setText(getBottomStr(false));
				break;
			case TYPE_GOOD:
				mTitleTv.setText(R.string.rank_list_good_desc);
				mBottomTv.setText(getBottomStr(false));
				break;
			case TYPE_MVP:
				mTitleTv.setText(R.string.rank_list_mvp_desc);
				mBottomTv.setText(getBottomStr(true));
				break;
			default:
				break;
		}
		mRv.setLayoutManager(new LinearLayoutManager(getContext()));
		RankListItemAdapter adapter = new RankListItemAdapter(mList);
		mRv.setAdapter(adapter);
	}

	private String getBottomStr(boolean isMvp) {
		StringBuilder sb = new StringBuilder();
		String firstFormat = getContext().getString(R.string.rank_list_user_rank_format);
		// A rank of 0 shows the no-rank string instead of a number. For example, rank 0 fills the
		// format with rank_list_user_rank_no, and rank 7 fills it with "7".
		String firstStr = String.format(firstFormat, mMyRank.rank == 0 ? getContext().getString(R.string.rank_list_user_rank_no) : Integer.toString(mMyRank.rank));
		String secondFormat;
		if (isMvp) {
			secondFormat = getContext().getString(R.string.rank_list_mvp_user_desc_format);
		} else {
			secondFormat = getContext().getString(R.string.rank_list_user_desc_format);
		}
		// The footer is the rank text, one space, then the times text.
		String secondStr = String.format(secondFormat, mMyRank.times);
		sb.append(firstStr);
		sb.append(" ");
		sb.append(secondStr);
		return sb.toString();
	}
}
