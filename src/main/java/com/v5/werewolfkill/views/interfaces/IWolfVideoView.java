/*
 * Contract for a video view: visibility, mine flag, reset, shown user id.
 */
package com.v5.werewolfkill.views.interfaces;

public interface IWolfVideoView {
	void setVisibility(int visibility);
	void setMine(boolean isMine);
	void resetVideo();
	void setShowUserId(String showUserId);
}
