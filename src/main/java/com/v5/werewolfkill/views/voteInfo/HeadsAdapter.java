/*
 * Binds a list of players to SimpleHeadView cells for the vote-info grids. InfoDialog and
 * VoteItemView build one adapter per grid, pass it to MyGridView, and set players before use.
 * Lombok's @Data supplies the getters and setters, and the flags switch on the role and death
 * decorations.
 */
package com.v5.werewolfkill.views.voteInfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.views.head.SimpleHeadView;

import java.util.List;

import lombok.Data;
import lombok.NonNull;

@Data
public class HeadsAdapter extends BaseAdapter {

	@NonNull private Context context;

	@NonNull private List<Player> players;

	private int headViewSize;

	private Frame frame = Frame.COMMON;

	private boolean showRole = false;

	private boolean showAlive = false;

	public HeadsAdapter(Context context, int size) {
		this.headViewSize = size;
		this.context = context;
	}


	@Override
	public int getCount() {
		return players.size();
	}

	@Override
	public Player getItem(int position) {
		return players.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override 
	public View getView(int position, View convertView, ViewGroup parent) {
		// Layout params are applied only when a cell is created, so a recycled cell keeps the size
		// it was built with, and a size of 0 or less leaves the parent's default.
		if(convertView == null){
			convertView = new SimpleHeadView(getContext());

			if(headViewSize > 0){
				convertView.setLayoutParams(new LinearLayout.LayoutParams(headViewSize, headViewSize));
			}
		}

		SimpleHeadView head = (SimpleHeadView) convertView;
		head.setSize(headViewSize);

		head.setAvatar(getItem(position).getAvatar());
		head.setSeq(getItem(position).getSeq());
		head.showSeq();
		head.setFrame(frame);
		// Both flags default to false, so by default each cell shows only avatar, seat number and
		// frame.
		if(showRole){
			head.showRole(getItem(position).getRole());
		}
		if(showAlive){
			if(!getItem(position).isAlive()){
				head.goDie(getItem(position).getAvatar());
			}
		}
		return convertView;
	}
}
