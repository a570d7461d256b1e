/*
 * Describes one step of a game replay as read by Gson: its day step and phase, the deaths reported
 * today and last night, skill uses, and the first sheriff election when present.
 */
package com.v5.werewolfkill.record.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 游戏操作记录
 */
public class GameRecordAction {

	public static final String NIGHT = "night", DAY = "day";

	/**
	 * 当前操作的发言次数
	 */
	@SerializedName("day_seq")
	public int daySeq;

	/**
	 * 当前操作是晚上还是白天
	 */
	@SerializedName("night_or_day")
	public String nightOrDay;

	/**
	 * 今日死亡信息
	 */
	@SerializedName("today_death")
	public List<GameRecordDeathInfo> todayDeath;

	/**
	 * 昨日死亡信息
	 */
	@SerializedName("last_night_death")
	public List<GameRecordDeathInfo> lastNightDeath;

	/**
	 * 技能详情
	 */
	@SerializedName("user_skill")
	public List<GameRecordUserSkill> userSkills;

	/**
	 * 如果是竞选第一任警长
	 */
	@SerializedName("sergeant_select")
	public GameRecordSergeantSelect gameRecordSergeantSelect;

	/**
	 * A null or unknown nightOrDay reads as night, because equals is called on the constant.
	 */
	public boolean isDay() {
		return DAY.equals(nightOrDay);
	}
}
