/*
 * Rank list panel with three tabs (bad, good, MVP) over a ViewPager of RankListSingleView pages.
 * Construction inflates and binds the layout, starts the rank list request and sets up the tab
 * state; the reply, handled on the main thread, builds the three pages. Tab clicks and page swipes
 * both go through handleChoose, which moves the highlight from mCurrentChooseView to the new tab.
 * The request is cancelled on detach, and the close button forwards to an outside listener.
 */
package com.v5.werewolfkill.net.ranklist;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.net.BaseResult;
import com.v5.werewolfkill.net.RetrofitFactory;
import com.v5.werewolfkill.net.ranklist.bean.RankListInfo;
import com.v5.werewolfkill.views.WolfElasticImageView;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RankListView extends RelativeLayout {
	@BindView(R.id.rank_list_close)
	WolfElasticImageView rankListClose;
	@BindView(R.id.bad_tv)
	TextView mBadTv;
	@BindView(R.id.good_tv)
	TextView mGoodTv;
	@BindView(R.id.mvp_tv)
	TextView mMvpTv;
	@BindView(R.id.rank_list_viewpager)
	ViewPager mViewPager;
	@BindView(R.id.rank_list_panel)
	RelativeLayout rankListPanel;
	@BindView(R.id.rank_list_title)
	ImageView rankListTitle;
	/**
	 * The tab currently highlighted. handleChoose reads it to restore the previous tab's look, so
	 * it must be set before any tab change.
	 */
	private TextView mCurrentChooseView;
	private int mChooseColor;
	private int mUnChooseColor;
	private View.OnClickListener onCloseClickListener;
	private Subscription mRankListSubscription;

	public RankListView(Context context) {
		super(context);
		init();
	}

	@OnClick(R.id.bad_tv)
	public void onBadTvClick(View v) {
		handleChoose((TextView) v);
		mViewPager.setCurrentItem(0);
	}

	@OnClick(R.id.good_tv)
	public void onGoodTvClick(View v) {
		handleChoose((TextView) v);
		mViewPager.setCurrentItem(1);
	}

	@OnClick(R.id.mvp_tv)
	public void onMVPTvClick(View v) {
		handleChoose((TextView) v);
		mViewPager.setCurrentItem(2);
	}

	/**
	 * A tab click calls this, and the page change it triggers may call it again through
	 * onPageSelected with the same view; that second call only re-applies the same color and
	 * background.
	 */
	private void handleChoose(TextView v) {
		mCurrentChooseView.setTextColor(mUnChooseColor);
		mCurrentChooseView.setBackgroundResource(R.drawable.bg_rank_list_tab_un_choosed);

		v.setTextColor(mChooseColor);
		v.setBackgroundResource(R.drawable.bg_rank_list_tab_choosed);
		mCurrentChooseView = v;
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.dialog_rank_list, this, true);
		ButterKnife.bind(this);
		afterViews();
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Positions 0, 1 and 2 match the bad, good and MVP pages added in showRankList.
				switch (position) {
					case 0:
						handleChoose(mBadTv);
						break;
					case 1:
						handleChoose(mGoodTv);
						break;
					case 2:
						handleChoose(mMvpTv);
						break;
					default:
						break;
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// The chosen text color is a fixed ARGB literal, while the unchosen color comes from a
		// resource.
		mChooseColor = 0xff867b57;
		mUnChooseColor = getContext().getResources().getColor(R.color.handwin_bg_white_50);
		// The bad tab starts highlighted, matching page 0, which is shown first.
		mCurrentChooseView = mBadTv;
		mCurrentChooseView.setTextColor(mChooseColor);
		mGoodTv.setTextColor(mUnChooseColor);
		mMvpTv.setTextColor(mUnChooseColor);
	}

	private void afterViews() {
		rankListClose.load(R.drawable.course_close);
		requestRankListData();
	}

	private void requestRankListData() {
		// The request runs on the io scheduler, and its reply is handled on the main thread, where
		// views can be built. The Subscription is kept so that detaching can cancel it.
		mRankListSubscription = RetrofitFactory.createAuthedRetrofit().create(RankListService.class)
				.getRankListInfo()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(rankListInfoHttpBean -> {
					// Only a success status builds pages. Any other status, or an error (which is
					// just printed), leaves the pager without an adapter.
					if (rankListInfoHttpBean.getStatus() == BaseResult.STATUS_SUCCESS) {
						showRankList(rankListInfoHttpBean.getResult());
					}
				}, Throwable::printStackTrace);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A new request starts only when the field is null, as it is after onDetachedFromWindow
		// has cancelled a running one.
		if (mRankListSubscription == null) {
			requestRankListData();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (mRankListSubscription != null && !mRankListSubscription.isUnsubscribed()) {
			mRankListSubscription.unsubscribe();
			mRankListSubscription = null;
		}
		super.onDetachedFromWindow();
	}

	/**
	 * Builds one page per rank category, each given its list and the user's own rank, and installs
	 * them in the pager in bad, good, MVP order.
	 */
	private void showRankList(RankListInfo rankListInfo) {
		Context context = getContext();
		RankListSingleView badView = new RankListSingleView(context, RankListSingleView.TYPE_BAD, rankListInfo.badRank, rankListInfo.myBadRank);
		RankListSingleView goodView = new RankListSingleView(context, RankListSingleView.TYPE_GOOD, rankListInfo.goodRank, rankListInfo.myGoodRank);
		RankListSingleView mvpView = new RankListSingleView(context, RankListSingleView.TYPE_MVP, rankListInfo.mvpRank, rankListInfo.myMvpRank);
		ArrayList<RankListSingleView> views = new ArrayList<>(3);
		views.add(badView);
		views.add(goodView);
		views.add(mvpView);
		mViewPager.setAdapter(new RankListViewPagerAdapter(views));
	}

	@OnClick(R.id.rank_list_close)
	public void onCloseClick(View v) {
		// With no listener set, the close button does nothing; RankListDialog sets one that
		// dismisses the dialog.
		if (onCloseClickListener != null) {
			onCloseClickListener.onClick(v);
		}
	}

	public View.OnClickListener getOnCloseClickListener() {
		return onCloseClickListener;
	}

	public RankListView setOnCloseClickListener(View.OnClickListener onCloseClickListener) {
		this.onCloseClickListener = onCloseClickListener;
		return this;
	}
}
