/*
 * Holds one game status message as Gson decodes it: each @SerializedName key maps a snake_case
 * JSON field onto a field here, and Lombok generates the accessors and both constructors. Room
 * details, day phase, player lists and per-role night results all arrive together in one object.
 */
package com.v5.werewolfkill.net.base;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoService;
import com.v5.werewolfkill.net.room.bean.RoomInfo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class StatusData {
    @SerializedName("room_owner")
    String roomOwner;
    String type;
    RoomInfo info;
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
    String zone;
    User[] users;
    StatusUser my;
    @SerializedName("death_list")
    int[] deathList;
    @SerializedName("verified_role")
    StatusUser[] verifiedRole;
    @SerializedName("werewolf_list")
    int[] werewolfList;
    @SerializedName("guarded_user_last_night")
    int[] guardedUserLastNight;
    /**
     * These are single ints, not arrays, so when the key is absent Gson leaves them at 0.
     */
    @SerializedName("witch_antidote_user")
    int witchAntidoteUser;
    @SerializedName("witch_poison_user")
    int witchPoisonUser;
    @SerializedName("hunter_killed_user")
    int hunterKilledUser;
    @SerializedName("sergeant_user")
    int sergeantUser;
    /**
     * Its elements are boxed Integer, unlike the int[] lists above, so an entry can hold null.
     */
    @SerializedName("werewolf_kill_oneself")
    Integer[] werewolfKillOneself;

    // 1 for a private room, 0 otherwise
    public @GameInfoService.RoomType int getRoomType(){
        // TextUtils.equals accepts null, so a missing type yields 0 instead of throwing; any value
        // other than exactly "private", such as "Private", also yields 0.
        return TextUtils.equals(getType(), "private") ? 1 : 0;
    }
}
