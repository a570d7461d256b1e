/*
 * Per-zone switches read from the server as integer flags, where only the value 1 turns a feature
 * on and 0 or any other number turns it off.
 */
package com.v5.werewolfkill.net.base;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class ZoneConfig {
	@SerializedName("day_send_msg")
	int daySendMsg; // 是否可以世界聊天

	@SerializedName("night_send_msg")
	int nightSendMsg; // 是否可以夜晚喊话

	@SerializedName("wolf_kill_self")
	int wolfKillSelf; // 是否可以爆平台

	public boolean canDaySend() {
		return daySendMsg == 1;
	}

	public boolean canNightSend() {
		return nightSendMsg == 1;
	}

	/**
	 * For example, a wolf_kill_self of 2 still gives false.
	 */
	public boolean canExplode(){return wolfKillSelf == 1;}
}
