package com.v5.werewolfkill.record.model;

import com.google.gson.annotations.SerializedName;

/**
 * 使用技能详情
 */
public class GameRecordUserSkill {

	/**
	 * 执行人的角色
	 */
	public String role;

	/**
	 * 受技能影响的用户序号
	 */
	@SerializedName("affected_user_seq")
	public int affectedUserSeq;

	/**
	 * 执行的动作
	 */
	public String action;

	/**
	 * 执行的结果
	 */
	public String result;
}
