/*
 * Game action for "announce_sergeant": after recording the step id, it reports the sergeant's
 * seat, read from "sergeant_user_seq", to the logic service.
 */
package com.v5.werewolfkill.message.wolfGameAction;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class AnnounceSergeantAction extends GameActionMessage {

	public static final String ACTION = "announce_sergeant";

	@SerializedName(value = "sergeant_user_seq")
	private int sergeantUserSeq;

	@Override
	public void copeMessage() {
		super.copeMessage();
		// The named case falls into default, so every step makes the same call.
		switch (step) {
		case "daytime_announce_death":
		default:
			sysLogicService.sergeantStatus(sergeantUserSeq);
			break;
		}
	}
		
}
