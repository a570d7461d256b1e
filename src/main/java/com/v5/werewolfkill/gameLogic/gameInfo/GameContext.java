/*
 * Keeps the state of one room and one match in a single shared instance that serves both the
 * read-only and the writable game-info interfaces, so a write through either is seen by both.
 * Seats are 1-based. Most per-seat setters find a player at list position seq - 1, so they rely on
 * the list holding seats in order from 1. setPlayers starts a new match and keeps the user's own
 * seat and room fields, while clearData also wipes those. addPlayer and removePlayer swap in a new
 * list instead of changing the old one. Only some methods are synchronized: getInstance,
 * getMyself, both getPlayer overloads, addPlayer, removePlayer and clearData.
 */
package com.v5.werewolfkill.gameLogic.gameInfo;

import android.text.TextUtils;

import com.v5.werewolfkill.gameLogic.enumValues.Going;
import com.v5.werewolfkill.gameLogic.enumValues.LogicConfig;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.enumValues.Role;
import com.v5.werewolfkill.gameLogic.enumValues.TimeBucket;
import com.v5.werewolfkill.net.base.Zone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 游戏上下文
 */
class GameContext implements GameInfoReadOnlyService, GameInfoService {
    /**
     * The one shared instance, created on the first getInstance call and reused for every later
     * one.
     */
    private static GameContext gameContext;
    /**
     * 用户座位号
     */
    private int userSeq = 0;
    /**
     * 警长用户座位号
     */
    private int sergeantUserSeq = -1;
    /**
     * 游戏开始天数
     */
    private int dayIndex = 0;
    /**
     * 游戏时间段
     */
    private TimeBucket timeBucket;
    /**
     * 游戏房间
     */
    private String groupId;
    /**
     * 当前步骤id
     */
    private String stepId;
    /**
     * 当前守护用户的座位号
     */
    private int guardedUser;
    /***
     * 用于标识是否是有候选警长的竞选
     */
    private boolean hasCandidate = false;
    /**
     * 本局对局涉及的玩家信息
     */
    private List<Player> players;
    /**
     * 房间号, 类型, 分区, 房主id, 自己是否正在发言
     */
    private int roomNo;
    /**
     * Holds 0 or 1 as listed in GameInfoService.RoomType.
     */
    private int roomType;
    /**
     * Built by setZone from a zone id alone.
     */
    private Zone zone;
    /**
     * The owner's user id, not a seat; allReady and getRoomOwnerPlayer match it against Player ids
     * with TextUtils.equals.
     */
    private String roomOwner;
    private boolean speaking;

    /**
     * 方法用于清空局内状态信息
     * 用户自己的座位号保持不变
     */
    @Override
    public void setPlayers(List<Player> players) {
        // Resets only per-match fields: userSeq, groupId, stepId and the room fields are left as
        // they were, and the given list is stored as it is.
        this.guardedUser = 0;
        this.sergeantUserSeq = -1;
        this.dayIndex = 0;
        // Sets NIGHT directly rather than through setTimeBucket, so dayIndex stays 0 until the
        // first setTimeBucket(NIGHT) call.
        this.timeBucket = TimeBucket.NIGHT;
        this.hasCandidate = false;
        this.players = players;
    }

    /**
     * 获取当前守护用户的座位号
     */
    @Override
    public int getGuardedUser() {
        return guardedUser;
    }

    @Override
    public void setGuardedUser(int guardedUser) {
        this.guardedUser = guardedUser;
    }

    @Override
    public void setUserSeq(int userSeq) {
        this.userSeq = userSeq;
    }

    @Override
    public void hasCandidate() {
        this.hasCandidate = true;
    }

    @Override
    public void clearHasCandidate() {
        this.hasCandidate = false;
    }

    @Override
    public boolean isHasCandidate() {
        return this.hasCandidate;
    }

    /**
     * 获取自己的完整信息
     *
     * @return 如果没有获取所有用户信息，则返回null，否则返回用户信息
     */
    @Override
    synchronized public Player getMyself() {
        // Gives null unless exactly PLAYER_COUNT (12) players are held. Otherwise it takes list
        // position userSeq - 1, so seat 3 maps to index 2. It returns the stored Player, while
        // getPlayer returns a new one.
        return (this.players == null || this.players.size() != PLAYER_COUNT) ? null : this.players.get(this.userSeq - 1);
    }

    @Override
    public TimeBucket time() {
        return timeBucket;
    }

    /**
     * 是否是该用户是否是警长身份
     *
     * @return true:用户是警长, false:不是警长
     */
    @Override
    public boolean isSergeant() {
        return this.userSeq == sergeantUserSeq;
    }

    /**
     * 判断传入的座位序号，是否是用户自己
     *
     * @param seq 座位序号
     * @return true:seq是用户自己, false:seq不是用户自己
     */
    @Override
    public boolean isMe(int seq) {
        return seq == userSeq;
    }


    @Override
    public String getStepId() {
        return stepId;
    }

    @Override
    public int getDayIndex() {
        return dayIndex;
    }

    /**
     * 设置时间段
     * <p>
     * 进入夜晚时天数加一
     */
    @Override
    public void setTimeBucket(TimeBucket timeBucket) {
        // Counting happens before the bucket is stored. Starting from 0, NIGHT gives day 1 and a
        // later DAY keeps 1. Calling NIGHT twice in a row counts twice.
        if (timeBucket == TimeBucket.NIGHT) {
            this.dayIndex += 1;
        }
        this.timeBucket = timeBucket;
    }

    /**
     * 设置天数
     */
    @Override
    public void setDayIndex(int dayIndex) {
        // Sets the count directly, for example to catch up with a day number pushed by the server.
        this.dayIndex = dayIndex;
    }

    /**
     * 刷新准备状态
     */
    @Override
    public void readyStatus(int seq, boolean isReady) {
        // Does nothing unless all 12 seats are filled, because the player is found by position seq
        // - 1 rather than by seat.
        if (this.players == null || this.players.size() != PLAYER_COUNT)
            return;
        this.players.get(seq - 1).setReady(isReady);
    }

    @Override
    public void deathStatus(int seq) {
        // Finds the player by position seq - 1, so it relies on the list order matching the seats.
        this.players.get(seq - 1).setAlive(false);
    }

    @Override
    public int getSergeantUserSeq() {
        return this.sergeantUserSeq;
    }

    @Override
    public void setSergeantUserSeq(int seq) {
        this.sergeantUserSeq = seq;
    }

    @Override
    synchronized public Player getPlayer(int seq) {
        if (this.players == null || this.players.size() == 0 || !LogicConfig.seqCheck(seq)) {
            return null;
        }
        // Returns null for an empty list, a seat that LogicConfig.seqCheck rejects or a seat that no
        // player holds. Otherwise it returns a new Player built from the stored one, not the stored object.
        for (Player player : this.players) {
            if (player.getSeq() == seq) return new Player(player);
        }
        return null;
    }

    @Override
    public List<Player> getPlayers() {
        return this.players;
    }

    /**
     * 设置玩家的发言动作
     */
    @Override
    public void goingStatus(int seq, Going going) {
        this.players.get(seq - 1).setGoing(going);
    }

    /**
     * 设置用户的角色
     */
    @Override
    public void roleStatus(int seq, Role role) {
        this.players.get(seq - 1).setRole(role);
    }

    /**
     * 设置候选人
     */
    @Override
    public void isCandidate(int seq, boolean isCandidate) {
        this.players.get(seq - 1).setCandidate(isCandidate);
    }

    /**
     * 设置狼人选择击杀的座位号
     */
    @Override
    public void killAimStatus(int wolfUserSeq, int killedUserSeq) {
        // The target is stored on the wolf's own Player entry; clearKillAimStatus resets it to -1
        // on every player.
        this.players.get(wolfUserSeq - 1).setKilledUserSeq(killedUserSeq);
    }

    /**
     * 清空所有玩家选择击杀的座位号
     */
    @Override
    public void clearKillAimStatus() {
        for (Player player : this.players) {
            player.setKilledUserSeq(-1);
        }
    }

    @Override
    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    @Override
    public int getUserSeq() {
        return userSeq;
    }

    @Override
    public int getRoomNo() {
        return roomNo;
    }

    @Override
    public void setRoomNo(int roomNo) {
        this.roomNo = roomNo;
    }

    @Override
    public int getRoomType() {
        return roomType;
    }

    @Override
    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    @Override
    public Zone getZone() {
        return zone;
    }

    @Override
    public void setZone(String zoneId) {
        // Each call replaces the zone with a new one built from the id alone.
        this.zone = Zone.builder().zoneId(zoneId).build();
    }

    @Override
    public void setRoomOwner(String roomOwner) {
        this.roomOwner = roomOwner;
    }

    @Override
    public Player getRoomOwnerPlayer() {
        // Looks the owner up by user id through getPlayer(String). The result is a new Player, and
        // it is null when no player has that id.
        return getPlayer(roomOwner);
    }

    @Override
    public boolean isMaster() {
        // True only when the owner is among the players and sits in the user's own seat.
        Player owner = getRoomOwnerPlayer();
        return owner != null && owner.getSeq() == userSeq;
    }

    @Override
    public boolean allReady() {
        // The owner is skipped because the owner never marks ready. With an empty list the loop
        // never runs and the result is true. With players {owner not ready, A ready, B not ready},
        // B makes it false.
        for (Player player : this.players) {
            if (!player.isReady() && !TextUtils.equals(player.getId(), roomOwner)) {
                return false;
            }
        }
        return true;
    }

    @Override
    synchronized public void addPlayer(Player player) {
        // Copies every entry except the one already holding the new player's seat, so a seat never
        // appears twice. It then adds the player and sorts by Player's natural order. A list taken
        // earlier from getPlayers keeps the old contents.
        List<Player> list = new ArrayList<>();
        for (Player p : this.players) {
            if (p.getSeq() != player.getSeq()) list.add(p);
        }
        list.add(player);
        Collections.sort(list);
        this.players = list;
    }

    @Override
    synchronized public void removePlayer(Player player) {
        // Matches by user id, not seat, and drops every entry with that id. The list is replaced,
        // not changed in place.
        List<Player> list = new ArrayList<>();
        for (Player p : this.players) {
            if (!TextUtils.equals(p.getId(), player.getId())) list.add(p);
        }
        this.players = list;
    }

    @Override
    synchronized public Player getPlayer(String id) {
        // Returns a new Player built from the first entry whose id matches.
        for (Player player : this.players) {
            if (TextUtils.equals(player.getId(), id)) return new Player(player);
        }
        return null;
    }

    @Override
    public boolean isMe(String id) {
        // Turns the id into a seat through getPlayer(String), then compares that seat with the
        // user's own.
        Player player = getPlayer(id);
        return player != null && isMe(player.getSeq());
    }

    @Override
    synchronized public void clearData() {
        // setPlayers runs first to reset the match fields with an empty list. The lines after it
        // clear what setPlayers leaves alone, including the user's own seat.
        setPlayers(new ArrayList<>());
        this.userSeq = 0;
        this.groupId = null;
        this.stepId = null;
        this.roomNo = 0;
        this.roomType = 0;
        this.zone = null;
        this.roomOwner = null;
        this.speaking = false;
    }

    @Override
    public boolean isSpeaking() {
        return speaking;
    }

    @Override
    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }

    /**
     * 快捷消息: 本版本中没有加载它们的调用, 为null
     */
    @Override
    public List<String> getNightContent() {
        return null;
    }

    @Override
    public List<String> getDayContent() {
        return null;
    }

    /**
     * 使用单例模式保证初始化的唯一性
     */
    public static synchronized GameContext getInstance() {
        // Synchronized so that two threads making the first call at once still create only one
        // instance.
        if (gameContext == null) {
            gameContext = new GameContext();
        }

        return gameContext;
    }

    /**
     * 禁止外部创建
     */
    private GameContext() {
        // Starts with an empty list and NIGHT, so methods that loop over players work before
        // setPlayers is first called.
        this.players = new ArrayList<>();
        this.timeBucket = TimeBucket.NIGHT;
    }


}
