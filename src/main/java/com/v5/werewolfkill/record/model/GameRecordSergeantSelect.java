package com.v5.werewolfkill.record.model;

import com.google.gson.annotations.SerializedName;

/**
 * 竞选第一任警长
 */
public class GameRecordSergeantSelect {

	/**
	 * 警长候选者
	 */
	@SerializedName("sergeant_candidate")
	public int[] sergeantCandidate;

	/**
	 * 当选的警长
	 */
	@SerializedName("sergeant_user_seq")
	public int sergeantUserSeq;
}
