/*
 * Game action for "enter_day_night": after recording the step id, it tells the logic service that
 * night has begun for the given day.
 */
package com.v5.werewolfkill.message.wolfGameAction;

import com.google.gson.annotations.SerializedName;
import com.v5.werewolfkill.gameLogic.enumValues.TimeBucket;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
@ToString
public class EnterDayNightAction extends GameActionMessage {
	
	public static final String ACTION = "enter_day_night";

	/**
	 * Read from "day_index" and passed unchanged, together with TimeBucket.NIGHT.
	 */
	@SerializedName("day_index")
	private int dayIndex;   //已进行天数
	
	@Override
	public void copeMessage() {
		super.copeMessage();
		sysLogicService.timeBucketStatus(dayIndex, TimeBucket.NIGHT);
	}
}
