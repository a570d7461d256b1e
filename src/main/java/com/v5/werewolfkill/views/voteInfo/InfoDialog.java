/*
 * Full-screen dialog that shows vote results. An optional top grid or text holds the chosen
 * players, and below it one VoteItemView row per voted-for player, with a final row for the null
 * key. setFrame stores the frame that setVoteInfo later reads, so calling it first picks both the
 * cell frame and the empty-list text. show() and hide() also start and stop a sound through the
 * shared MediaHandler.
 */
package com.v5.werewolfkill.views.voteInfo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.other.MediaHandler;
import com.v5.werewolfkill.views.MyGridView;
import com.v5.werewolfkill.views.WolfImageView;

import java.util.HashMap;
import java.util.List;

import lombok.NonNull;

public class InfoDialog extends Dialog{

	private View view;
	private WolfImageView headIv;
	private WolfImageView hideIv;
	private WolfImageView backgroundIv;
	private LinearLayout srollLl;
	private Frame frame;
	private int headSize;

	public InfoDialog(Context context) {
		super(context, R.style.Translucent_NoTitle_FullScreen);

		init(context);
	}

	/**
	 * Sound starts only after the dialog is shown; hide() stops it through the same singleton.
	 */
	@Override
	public void show() {
		super.show();
		MediaHandler.getInstance().playOnceBgMusic("showResult.mp3");
	}
	@Override
	public void hide() {
		super.hide();
		MediaHandler.getInstance().stopBgMusic();
	}


	private void init(Context context) {
		view = LayoutInflater.from(context).inflate(R.layout.dialog_info, null, false);
		headIv = (WolfImageView) view.findViewById(R.id.headIv);
		hideIv = (WolfImageView) view.findViewById(R.id.hideIv);
		hideIv.load(R.drawable.cross);
		backgroundIv = (WolfImageView) view.findViewById(R.id.backgroundIv);
		srollLl = (LinearLayout) view.findViewById(R.id.srollLl);

		// The cross image cancels the dialog rather than calling hide() directly.
		hideIv.setOnClickListener(v -> cancel());

		headSize = (int) context.getResources().getDimension(R.dimen.view_head_size);

		// The content view is sized to the whole display. The background is decoded at half of
		// each side, for example 540x960 on a 1080x1920 screen.
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth(); 
		int height = wm.getDefaultDisplay().getHeight();

		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
		setContentView(view, layoutParams);
		backgroundIv.load(R.drawable.dialog_info_background, new ResizeOptions(width/2, height/2));
	}

	/**
	 * The title image is loaded at the fixed title dimensions, and the frame is kept for later
	 * setVoteInfo calls; a frame set after setVoteInfo does not affect rows already built.
	 */
	public void setFrame(Frame frame) {
		int width = (int) getContext().getResources().getDimension(R.dimen.dialog_info_title_width);
		int height = (int) getContext().getResources().getDimension(R.dimen.dialog_info_title_height);
		headIv.load(frame.getTitleResId(), new ResizeOptions(width, height));
		this.frame = frame;
	}

	private void clearInfo(){
		srollLl.removeAllViews();
		srollLl.invalidate();
	}

	/**
	 * A null voteInfo throws. A null highPlayers skips the top section entirely, while an empty list
	 * shows a text instead. Earlier rows are cleared on every call.
	 */
	public void setVoteInfo(List<Player> highPlayers, @NonNull final HashMap<Player, List<Player>> voteInfo) {
		if(voteInfo == null){
			throw new NullPointerException("voteInfo");
		}

		clearInfo();

		if(highPlayers != null){
			if(highPlayers.size() > 0){
				HeadsAdapter headsAdapter = new HeadsAdapter(getContext(), headSize);
				if(frame != null){
					headsAdapter.setFrame(frame);
				}
				headsAdapter.setPlayers(highPlayers);

				MyGridView gridView = new MyGridView(getContext());
				// One player gets a single column; two or more get two columns, so three players
				// fill two rows.
				gridView.setNumColumns(highPlayers.size() > 1 ? 2 : 1);
				gridView.setItemSize(headSize);
				gridView.setBaseAdapter(headsAdapter);

				// The grid's own computed width and height size it, so it centres instead of
				// stretching across the dialog.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(gridView.getViewWidth(), gridView.getViewHeight());
				layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
				srollLl.addView(gridView, layoutParams);
			}else{
				TextView tv = new TextView(getContext());
				tv.setTextColor(Color.RED);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.dialog_hint_size));
				// Only the DEATH frame gets the first message; any other frame, including no frame
				// at all, gets the second.
				tv.setText(frame == Frame.DEATH ? "无人死亡" : "无人当选警长");
				tv.setGravity(Gravity.CENTER);

				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen.dialog_info_title_width),
						(int) getContext().getResources().getDimension(R.dimen.dialog_info_title_height));
				layoutParams.gravity = Gravity.CENTER;
				srollLl.addView(tv, layoutParams);
			}
		}

		// Rows follow HashMap iteration order, which need not match seat order. The null key is
		// skipped here so that its row can be added after all others.
		for (Player player : voteInfo.keySet()) {
			if(player != null){
				VoteItemView voteItemView = new VoteItemView(getContext());

				voteItemView.setInfo(player, voteInfo.get(player));
				srollLl.addView(voteItemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		}

		// A null key means the listed players voted for no one; setInfo(null, ...) draws that row
		// with the quit image in place of a head.
		if(voteInfo.keySet().contains(null)){
			VoteItemView quitView = new VoteItemView(getContext());
			quitView.setInfo(null, voteInfo.get(null));
			srollLl.addView(quitView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		srollLl.invalidate();
	}
}
