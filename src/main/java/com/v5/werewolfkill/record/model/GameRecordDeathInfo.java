package com.v5.werewolfkill.record.model;

import com.google.gson.annotations.SerializedName;

/**
 * 死亡信息
 */
public class GameRecordDeathInfo {

	/**
	 * 用户编号
	 */
	@SerializedName("user_seq")
	public int userSeq;

	/**
	 * 死亡原因
	 */
	public String[] reason;
}
