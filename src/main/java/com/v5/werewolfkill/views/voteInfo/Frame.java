/*
 * Pairs a frame drawable for each head with a title drawable for the dialog header; COMMON's title
 * id is 0.
 */
package com.v5.werewolfkill.views.voteInfo;

import com.v5.werewolfkill.R;

public enum Frame {
	COMMON(R.drawable.game_avatar_bg, 0),DEATH(R.drawable.dialog_info_frame_execution, R.drawable.dialog_info_head_execution), SERGEANT(R.drawable.dialog_info_frame_sergeant, R.drawable.dialog_info_head_sergeant);
	
	int resId;
	int titleResId;
	Frame(int resId, int titleResId){
		this.resId = resId;
		this.titleResId = titleResId;
	}
	public int getResId() {
		return resId;
	}
	public int getTitleResId() {
		return titleResId;
	}
}
