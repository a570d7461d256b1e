/*
 * Gson model of one player entry whose trans method builds a gameLogic Player from it, converting
 * the role string through Role.type and starting the player not ready, alive and with
 * Going.DEFAULT.
 */
package com.v5.werewolfkill.net.status.entity;

import com.google.gson.annotations.SerializedName;
import com.v5.werewolfkill.gameLogic.enumValues.Going;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.enumValues.Role;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class StatusUser {
    int seq;
    String id;
    @SerializedName("cg_id")
    String cgId;
    @SerializedName("nick_name")
    String nickName;
    String avatar;
    int gender;
    String role;

    /**
     * Reference values for the gender field; trans copies the raw integer without checking it
     * against them.
     */
    public final int GENDER_UNKNOWN = -1;
    public final int GENDER_BOY = 1;
    public final int GENDER_GIRL = 0;

    public Player trans() {
        return Player.builder().seq(seq)
                .id(id)
                .cgId(cgId)
                .nickName(nickName)
                .avatar(avatar)
                .isReady(false)
                .gender(gender)
                .role(Role.type(role))
                .isAlive(true)
                .going(Going.DEFAULT)
                .build();
    }
}
