package com.v5.werewolfkill.net.room;

/**
 * 创建房间的结果, 失败时 roomNo 为 0
 */
public interface RoomCallback {
    void roomInfo(int roomNo, String passwd);
}
