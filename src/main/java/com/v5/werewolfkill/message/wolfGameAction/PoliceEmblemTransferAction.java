/*
 * Field-less game action for "police_emblem_transfer": records the step id, then has the logic
 * service announce the emblem transfer.
 */
package com.v5.werewolfkill.message.wolfGameAction;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class PoliceEmblemTransferAction extends GameActionMessage {
	
	public static final String ACTION = "police_emblem_transfer";

	@Override
	public void copeMessage() {
		super.copeMessage();
		sysLogicService.informEmblemTransfer();
	}
}
