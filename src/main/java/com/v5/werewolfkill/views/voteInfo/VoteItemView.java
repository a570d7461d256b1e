/*
 * One vote row: a target head, or a quit marker when the target is null, then an arrow and a
 * three-column grid of the players who voted that way. InfoDialog creates a fresh row and calls
 * setInfo once for each entry of its vote map. init inflates the layout and loads the static
 * images, so the view fields are ready before setInfo runs.
 */
package com.v5.werewolfkill.views.voteInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.views.MyGridView;
import com.v5.werewolfkill.views.WolfImageView;
import com.v5.werewolfkill.views.head.SimpleHeadView;

import java.util.List;

public class VoteItemView extends RelativeLayout{

	private View view;
	WolfImageView lineIv;
	private SimpleHeadView headView;
	private WolfImageView voteQuitIv;
	private WolfImageView arrowIv;
	private LinearLayout horiLineRl;

	public VoteItemView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		view = LayoutInflater.from(context).inflate(R.layout.dialog_vote_item, null, false);
		addView(view, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		lineIv = (WolfImageView) view.findViewById(R.id.lineIv);
		lineIv.load(R.drawable.line);

		headView = (SimpleHeadView) view.findViewById(R.id.headView);
		arrowIv = (WolfImageView) view.findViewById(R.id.arrowIv);
		arrowIv.load(R.drawable.dialog_info_arrow_execution);
		
		voteQuitIv = (WolfImageView) view.findViewById(R.id.voteQuitIv);
		
		horiLineRl = (LinearLayout) view.findViewById(R.id.horiLineRl);
	}

	public void setInfo(Player player, List<Player> players) {
		// A null player selects the quit layout: the head is hidden and the quit image is shown.
		// The quit image is loaded on both paths, even while it is hidden.
		boolean isQuit = player == null;
		
		headView.setVisibility(isQuit ? View.GONE : View.VISIBLE);
		voteQuitIv.setVisibility(isQuit ? View.VISIBLE : View.GONE);
		voteQuitIv.load(R.drawable.dialog_info_vote_quit);
		
		if(!isQuit){
			int headSize = (int) getContext().getResources().getDimension(R.dimen.view_head_size_voter);
			headView.setSize(headSize);
			headView.setSeq(player.getSeq());
			headView.setAvatar(player.getAvatar());
			headView.showSeq();
		}
		
		// Voter cells share the target head's dimension, so the grid rows line up with the head
		// beside them.
		int viewSize = (int) getResources().getDimension(R.dimen.view_head_size_voter);
		HeadsAdapter headsAdapter = new HeadsAdapter(getContext(), viewSize);
		// A null voter list makes Lombok's @NonNull setter throw here, before any grid is added.
		headsAdapter.setPlayers(players);
		
		MyGridView gridView = new MyGridView(getContext());
		// Three voters per row, so seven voters take three rows, and the grid's row height comes
		// from MyGridView.
		gridView.setNumColumns(3);
		gridView.setItemSize(viewSize);
		gridView.setBaseAdapter(headsAdapter);
		
		// The grid fills the width and takes the height MyGridView computed; each call appends
		// another grid to horiLineRl.
		horiLineRl.addView(gridView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, gridView.getViewHeight()));
	}
}
