/*
 * Holds a user record parsed from JSON, with nick_name mapped by Gson, and turns it into a game
 * Player through trans.
 */
package com.v5.werewolfkill.net.base;

import com.google.gson.annotations.SerializedName;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.enumValues.Role;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class User {
	boolean ready;
	int seq;
	String id;
	String thirdPartId;
	String sessionId;
	@SerializedName("nick_name")
	String nickName;
	String avatar;
	int gender;
	String role;
	String status;

	public boolean isAlive() {
		// Throws if status is null; any status other than "live" counts as not alive.
		return status.equals("live");
	}

	/**
	 * Copies the fields into a Player and maps role through Role.type, but always marks the player
	 * alive whatever status holds.
	 */
	public Player trans(){
		return Player.builder()
				.seq(seq)
				.id(id)
				.nickName(nickName)
				.avatar(avatar)
				.isReady(ready)
				.gender(gender)
				.role(Role.type(role))
				.isAlive(true)
				.build();
	}
}
