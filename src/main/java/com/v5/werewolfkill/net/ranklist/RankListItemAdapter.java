/*
 * Binds each OthersRank row of the rank list: a rank badge, an avatar with its frame, the nickname
 * and a times description. Tapping the avatar opens a PlayerInfoDialog built from the row's data.
 */
package com.v5.werewolfkill.net.ranklist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.dialog.PlayerInfoDialog;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.net.ranklist.bean.OthersRank;
import com.v5.werewolfkill.util.MsgUtil;
import com.v5.werewolfkill.views.WolfImageView;

import java.util.List;

public class RankListItemAdapter extends BaseQuickAdapter<OthersRank, BaseViewHolder> {

	public RankListItemAdapter(List<OthersRank> data) {
		super(R.layout.view_rank_list_item, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, OthersRank item) {
		// Fills the times count into the same description format that RankListSingleView uses for
		// its non-MVP footer.
		String desc = String.format(mContext.getString(R.string.rank_list_user_desc_format), item.times);
		ImageView rateIv = helper.getView(R.id.rate_iv);
		TextView rateTv = helper.getView(R.id.rate_tv);

		int rank = item.rank;

		// Ranks above 3 show their number as text, while ranks 1 to 3 show a top-rate drawable
		// instead. For example, rank 5 prints "5" and rank 2 shows ic_top_rate_2. INVISIBLE rather
		// than GONE keeps both views' space, so rows stay aligned.
		if (rank > 3) {
			rateIv.setVisibility(View.INVISIBLE);
			rateTv.setVisibility(View.VISIBLE);
			rateTv.setText(Integer.toString(rank));
		} else {
			rateIv.setVisibility(View.VISIBLE);
			rateTv.setVisibility(View.INVISIBLE);
			switch (rank) {
				case 1:
					rateIv.setImageResource(R.drawable.ic_top_rate_1);
					break;
				case 2:
					rateIv.setImageResource(R.drawable.ic_top_rate_2);
					break;
				case 3:
					rateIv.setImageResource(R.drawable.ic_top_rate_3);
					break;
				default:
					break;
			}
		}
		MsgUtil.logFormat("RankListItemAdapter", "convert rate:%d", item.rank);

		WolfImageView headView = helper.getView(R.id.avatar_iv);
		WolfImageView frameView = helper.getView(R.id.frame_iv);

		// The dialog receives a new Player built at tap time, holding only this item's avatar, id
		// and nickname.
		headView.setOnClickListener(v -> {
			Player player = new Player();
			player.setAvatar(item.avatar);
			player.setId(item.userId);
			player.setNickName(item.nickName);
			PlayerInfoDialog dialog = new PlayerInfoDialog(headView);
			dialog.setPlayer(player);
			dialog.show();
		});
		headView.load(item.avatar);
		frameView.load(item.activationTypeAvatar);

		helper.setText(R.id.user_name, item.nickName)
				.setText(R.id.user_desc, desc);
	}
}
