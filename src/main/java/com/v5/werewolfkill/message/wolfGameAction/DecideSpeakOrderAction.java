/*
 * Field-less game action for "decide_speak_order": records the step id, then has the logic service
 * announce the speaking order.
 */
package com.v5.werewolfkill.message.wolfGameAction;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class DecideSpeakOrderAction extends GameActionMessage {
	
	public static final String ACTION = "decide_speak_order";

	@Override
	public void copeMessage() {
		super.copeMessage();
		sysLogicService.informOrder();
	}
}
