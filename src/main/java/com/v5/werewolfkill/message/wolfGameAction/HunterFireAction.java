/*
 * Field-less game action for "hunter_fire": records the step id, then has the logic service
 * announce the hunter's shot.
 */
package com.v5.werewolfkill.message.wolfGameAction;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class HunterFireAction extends GameActionMessage {
	
	public static final String ACTION = "hunter_fire";

	@Override
	public void copeMessage() {
		super.copeMessage();
		sysLogicService.informFire();
	}
}
