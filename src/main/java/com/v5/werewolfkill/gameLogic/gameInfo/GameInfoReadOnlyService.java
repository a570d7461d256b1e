package com.v5.werewolfkill.gameLogic.gameInfo;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.enumValues.TimeBucket;
import com.v5.werewolfkill.net.base.Zone;

import java.util.List;

/**
 * 游戏数据请求者
 * <p>
 * 从数据所有者角度向外提供数据
 */
public interface GameInfoReadOnlyService {
    /**
     * Seat numbers run from 1 to PLAYER_COUNT. The context's getMyself and readyStatus act only
     * when the list has exactly this many players.
     */
    int PLAYER_COUNT = 12;

    int getDayIndex();

    /**
     * 返回警长的座位号
     */
    int getSergeantUserSeq();

    /**
     * 获取seq对应的用户信息
     */
    Player getPlayer(int seq);

    /**
     * 获取所有用户的信息
     */
    List<Player> getPlayers();

    /**
     * @return 获取自己的所有信息
     */
    Player getMyself();

    /**
     * 获取当前时间段
     */
    TimeBucket time();

    /**
     * @return 游戏房间号
     */
    String getGroupId();

    boolean isHasCandidate();

    /*-------------------- 房间 -------------*/

    /**
     * @return 房间号
     */
    int getRoomNo();

    @GameInfoService.RoomType
    int getRoomType();

    Zone getZone();

    /**
     * @return true: 自己是房主
     */
    boolean isMaster();

    /**
     * @return true: 房主以外的玩家都已准备
     */
    boolean allReady();

    /**
     * 快捷消息: 夜晚(狼人)与白天
     */
    List<String> getNightContent();

    List<String> getDayContent();
}
