/*
 * Wraps the array of game overviews that Gson reads from the game_overviews key; Lombok supplies
 * accessors and a builder.
 */
package com.v5.werewolfkill.record.model;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 游戏概览
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class GameRecordInfo {

	@SerializedName("game_overviews")
	GameRecord[] gameOverviews;
}
