/*
 * Holds one player's replay data as read by Gson: profile, seat number, role, outcome flags and
 * alive status. isLive is true only when status equals LIVE, so DEATH, null or any other text
 * counts as not alive.
 */
package com.v5.werewolfkill.record.model;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏用户信息
 */
public class GameRecordUser {

	public static final String DEATH = "death", LIVE = "live";

	/**
	 * 头像
	 */
	public String avatar;

	/**
	 * 昵称
	 */
	@SerializedName("nick_name")
	public String nickName;

	/**
	 * 性别
	 */
	public int gender;

	/**
	 * 位置序号
	 */
	public int seq;

	/**
	 * 存活状态
	 */
	public String status;

	/**
	 * 死亡原因
	 */
	@SerializedName("death_reason")
	public String deathReason;

	/**
	 * 身份角色
	 */
	public String role;

	/**
	 * 用户ID
	 */
	public String id;

	/**
	 * 是否获胜
	 */
	public int win;

	/**
	 * 是否MVP
	 */
	@SerializedName("is_mvp")
	public int isMvp;

	public boolean isLive() {
		return LIVE.equals(status);
	}
}
