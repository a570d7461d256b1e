/*
 * Gson-mapped room record: @SerializedName ties snake_case JSON keys to fields, and Lombok
 * generates accessors, equals/hashCode and both constructors.
 */
package com.v5.werewolfkill.net.room.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoService;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RoomInfo
{
    @SerializedName("room_id")
    String roomId;

    @SerializedName("type")
    String type;

    int seq;

    @SerializedName("passwd")
    String passWd;

    @SerializedName("room_no")
    int roomNo;

    @SerializedName("room_owner")
    String roomOwner;

    @SerializedName("group_id")
    String groupId;

    @Deprecated
    int status;

    String zone;

    @SerializedName("zone_id")
    String zoneId;

    @SerializedName("zone_name")
    String zoneName;

    @SerializedName("background_img")
    String backgroundImg;

    String info;

    /**
     * Only a type exactly equal to "private" yields 1; any other value, including null, yields 0,
     * since TextUtils.equals accepts null.
     */
    @GameInfoService.RoomType
    public int getRoomType()
    {
        String type = getType();
        if (!TextUtils.equals(type, "private"))
            return 0;
        else return 1;

    }
    public static final int STATUS_WAIT = 1;
    public static final int STATUS_MATCHING = 2;
    public static final int STATUS_READY = 3;
}
