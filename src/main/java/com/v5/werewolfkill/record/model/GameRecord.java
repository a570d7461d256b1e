/*
 * Holds one game's overview as read by Gson, mapping snake_case JSON keys to fields, and turns the
 * int flags win and isMvp into booleans by comparing them with the WIN and IS constants.
 */
package com.v5.werewolfkill.record.model;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 游戏记录概览
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class GameRecord {

	/**
	 * Only IS counts as true for isMvp; any other number, not just NOT, reads as false.
	 */
	public static final int IS = 1, NOT = 0;

	public static final int WIN = 1, LOSE = 0;

	/**
	 * 房间号
	 */
	@SerializedName("room_id")
	String roomId;

	/**
	 * 是否获胜
	 */
	int win;

	/**
	 * 游戏赛制
	 */
	String role;

	/**
	 * 开始时间
	 */
	@SerializedName("start_time")
	long startTime;

	/**
	 * 结束时间
	 */
	@SerializedName("end_time")
	long endTime;

	/**
	 * 是否为mvp
	 */
	@SerializedName("is_mvp")
	int isMvp;

	public boolean isWin() {
		return win == WIN;
	}

	public boolean isMvp() {
		return isMvp == IS;
	}
}
