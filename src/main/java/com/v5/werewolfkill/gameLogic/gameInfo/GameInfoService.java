package com.v5.werewolfkill.gameLogic.gameInfo;

import android.support.annotation.IntDef;

import com.v5.werewolfkill.gameLogic.enumValues.Going;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.enumValues.Role;
import com.v5.werewolfkill.gameLogic.enumValues.TimeBucket;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 游戏数据提供者
 */
public interface GameInfoService {

    /**
     * 房间类型: 0 公开房间, 1 私密房间
     */
    @IntDef({0, 1})
    @Retention(RetentionPolicy.SOURCE)
    @interface RoomType {
    }

    /**
     * In the context this also resets the guarded seat, sergeant seat, day, time bucket and
     * candidate flag. Own seat, room id and step id stay as they were.
     */
    void setPlayers(List<Player> players);

    /**
     * 获取当前守护的玩家
     */
    int getGuardedUser();

    /**
     * 设置当前守护的玩家
     */
    void setGuardedUser(int seq);

    /**
     * @param seq 获取seq对应的用户信息
     *
     * @return 如果没有获取所有用户信息，则返回null, 否则返回用户信息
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
     * 设置用户自己的座位号
     *
     * @param seq 座位号
     */
    void setUserSeq(int seq);

    /**
     * 设置出现候选人
     */
    void hasCandidate();

    /**
     * 取消出现候选人
     */
    void clearHasCandidate();

    /**
     * 查询是否是有候选人的竞选
     *
     * @return true: 有候选人, false:上警
     */
    boolean isHasCandidate();

    /**
     * 获取警长座位号
     *
     * @return 警长座位号
     */
    int getSergeantUserSeq();

    /**
     * 设置警长座位号
     */
    void setSergeantUserSeq(int seq);

    /**
     * 判断是否是警长
     */
    boolean isSergeant();

    /**
     * 判断seq是否是自己
     */
    boolean isMe(int seq);

    /**
     * @return 当前步骤id
     */
    String getStepId();

    /**
     * @return 游戏第几天
     */
    int getDayIndex();

    /**
     * @param timeBucket 当前时间段
     */
    void setTimeBucket(TimeBucket timeBucket);

    /**
     * 设置第几天
     */
    void setDayIndex(int dayIndex);

    /**
     * 改变准备状态
     *
     * @param seq     座位号
     * @param isReady 准备状态
     */
    void readyStatus(int seq, boolean isReady);

    /**
     * 玩家死亡
     */
    void deathStatus(int seq);

    /**
     * 玩家的发言动作变化
     */
    void goingStatus(int seq, Going going);

    /**
     * 设置用户的角色
     */
    void roleStatus(int seq, Role role);

    /**
     * 设置候选人
     *
     * @param seq 座位号
     */
    void isCandidate(int seq, boolean isCandidate);

    /**
     * 设置狼人选择击杀的座位号
     */
    void killAimStatus(int wolfUserSeq, int killedUserSeq);

    /**
     * 清空所有玩家选择击杀的座位号
     */
    void clearKillAimStatus();

    /**
     * @return 游戏房间号
     */
    String getGroupId();

    /**
     * getGroupId returns whatever was last set here, and null before any call.
     */
    void setGroupId(String group);

    /**
     * 更新流程id
     */
    void setStepId(String id);

    /*-------------------- 房间 -------------*/

    /**
     * @return 自己的座位号
     */
    int getUserSeq();

    int getRoomNo();

    void setRoomNo(int roomNo);

    void setRoomType(@RoomType int roomType);

    void setZone(String zoneId);

    /**
     * @param roomOwner 房主的用户id
     */
    void setRoomOwner(String roomOwner);

    /**
     * @return 房主, 不在玩家中时为null
     */
    Player getRoomOwnerPlayer();

    boolean isMaster();

    /**
     * 玩家加入房间: 同一座位的玩家被替换, 玩家按座位排序
     */
    void addPlayer(Player player);

    /**
     * 玩家离开房间(按用户id)
     */
    void removePlayer(Player player);

    /**
     * @param id 用户id
     * @return 如果没有该用户，则返回null
     */
    Player getPlayer(String id);

    boolean isMe(String id);

    /**
     * 清空所有游戏与房间数据, 包括自己的座位号
     */
    void clearData();

    /**
     * 自己是否正在发言
     */
    boolean isSpeaking();

    void setSpeaking(boolean speaking);
}
