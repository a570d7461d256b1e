package com.v5.werewolfkill.gameFragments;

// 聊天频道
public interface Channel {
    // 全房间
    int ROOM = 0;
    // 白天
    int DAY = 1;
    // 夜晚
    int NIGHT = 2;
    // 狼人聊天频道
    int WOLF = 3;
    // 死者聊天频道
    int DEAD = 4;

    // 错误信息频道
    int ERROR = -1;


}
