/*
 * Maps a room type string to an int: exactly "public" gives 0, anything else (null included) gives
 * 1.
 */
package com.v5.werewolfkill.message.wolfRoomMatch;

import android.text.TextUtils;

import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoService;

public class RoomUtil {
    @GameInfoService.RoomType
    public static int roomType(String roomType) {
        return TextUtils.equals(roomType, "public") ? 0 : 1;
    }
}
