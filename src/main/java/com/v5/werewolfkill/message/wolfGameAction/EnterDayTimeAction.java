/*
 * Game action for "enter_day_time": records the step id, then reports "day_index" with
 * TimeBucket.DAY to the logic service, mirroring the night action.
 */
package com.v5.werewolfkill.message.wolfGameAction;

import com.google.gson.annotations.SerializedName;
import com.v5.werewolfkill.gameLogic.enumValues.TimeBucket;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class EnterDayTimeAction extends GameActionMessage {
	
	public static final String ACTION = "enter_day_time";

	@SerializedName("day_index")
	private int dayIndex;   //已进行天数

	@Override
	public void copeMessage() {
		super.copeMessage();
		sysLogicService.timeBucketStatus(dayIndex, TimeBucket.DAY);
	}
	
	
}
