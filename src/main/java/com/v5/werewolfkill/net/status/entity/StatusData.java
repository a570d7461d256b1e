/*
 * Gson model of the status payload: step and action, message id and ack flag, room and group ids,
 * day/night phase with day number, StatusUser entries, a StatusMe entry, and role-related results
 * stored as seat numbers or seat arrays. Snake_case JSON keys map to fields through
 * SerializedName, and Lombok supplies constructors and accessors.
 */
package com.v5.werewolfkill.net.status.entity;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class StatusData {
    String step;
    String action;
    @SerializedName("message_id")
    String messageId;
    @SerializedName("need_ack")
    boolean needAck;
    long timestamp;
    @SerializedName("is_test")
    boolean isTest;
    @SerializedName("room_id")
    String roomId;
    @SerializedName("group_id")
    String groupId;
    @SerializedName("night_or_day")
    String nightOrDay;
    @SerializedName("day_seq")
    int daySeq;
    StatusUser[] users;
    StatusMe my;
    @SerializedName("death_list")
    int[] deathList;
    @SerializedName("verified_role")
    StatusCheckedUser[] verifiedRole;
    @SerializedName("werewolf_list")
    int[] werewolfList;
    @SerializedName("guarded_user_last_night")
    int[] guardedUserLastNight;
    /**
     * Gson leaves these int fields at 0 when their keys are absent from the JSON.
     */
    @SerializedName("witch_antidote_user")
    int witchAntidoteUser;
    @SerializedName("witch_poison_user")
    int witchPoisonUser;
    @SerializedName("hunter_killed_user")
    int hunterKilledUser;
    @SerializedName("sergeant_user")
    int sergeantUser;
}
