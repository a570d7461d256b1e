/*
 * Game action for "game_over". When the user list is present, it reveals each player's role to the
 * logic service and reports, in one list, every seat whose status is not "live" as dead. It then
 * announces the winning side.
 */
package com.v5.werewolfkill.message.wolfGameAction;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(callSuper = false)
@Data
public class GameOverAction extends GameActionMessage {
	
	public static final String ACTION = "game_over";

	@EqualsAndHashCode
	@Data
	@ToString
	class User {
		int seq;         //玩家的座位号	
		String id;    //用户的唯一id	
		@SerializedName(value = "cg_id")
		String cgId;  //用户的CGid	
		String role;        //玩家身份	
		String status;      //玩家状态	

		//是否存活
		boolean isAlive() {
			// Any status other than "live" counts as dead; a null status throws.
			return status.equals("live");
		}
	}
	
	private String winner;   //获胜的阵营

	private User[] users;   //所有的玩家信息

	@Override
	public void copeMessage() {
		super.copeMessage();
		
		if (users != null) {
			List<Integer> deaths = new ArrayList<>();
			for (User user : users) {
				sysLogicService.roleStatus(user.seq,user.role);
				if (!user.isAlive()) {
					deaths.add(user.seq);
				}
			}	
			sysLogicService.deathStatus(deaths);
		}
		// Called even when users is absent, so the winner is always announced.
		sysLogicService.gameOver(winner);
	}
}
