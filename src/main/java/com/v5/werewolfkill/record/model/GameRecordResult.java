/*
 * Holds a full replay: the winning camp, the players and the ordered actions. isWolfWin is true
 * only when winner equals BAD_CAMP, so a null winner reads as false.
 */
package com.v5.werewolfkill.record.model;

import java.util.List;

/**
 * 游戏复盘详细信息
 */
public class GameRecordResult {

	public static final String GOOD_CAMP = "good_camp", BAD_CAMP = "bad_camp";

	/**
	 * 获胜的阵营
	 */
	public String winner;

	/**
	 * 用户信息
	 */
	public List<GameRecordUser> users;

	/**
	 * 操作记录
	 */
	public List<GameRecordAction> actions;

	public boolean isWolfWin(){
		return BAD_CAMP.equals(winner);
	}
}
