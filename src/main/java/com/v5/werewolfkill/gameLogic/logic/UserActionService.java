/*
 * Declares every request a user can send: in-game role actions such as guarding, killing,
 * poisoning, checking, firing, voting and passing the emblem, plus room, matching, chat, MVP and
 * game-exit operations. Most methods report through an ActionService callback. Check, kill,
 * match-status, room-type and user-info requests use their own callback types. The match overloads
 * and singleMatch return an rx Subscription that the caller holds. Room operations take the room
 * number, and kickRoom adds the kicked user's id. LogicControllerFactory.generateUserActionDao
 * hands out a new implementation bound to the shared game-info data.
 */
package com.v5.werewolfkill.gameLogic.logic;

import com.v5.werewolfkill.gameLogic.actionCallback.ActionService;
import com.v5.werewolfkill.gameLogic.actionCallback.CheckActionService;
import com.v5.werewolfkill.gameLogic.actionCallback.KillActionService;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoService;
import com.v5.werewolfkill.message.wolfUserDefine.UserMessage;
import com.v5.werewolfkill.net.base.BaseStatusCallback;
import com.v5.werewolfkill.net.MatchResultCallback;
import com.v5.werewolfkill.net.room.RoomCallback;

import lombok.NonNull;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 游戏逻辑处理者
 * <p>
 * 面向用户提供用户手动操作部分
 * 对应于每个角色向服务器推送的消息
 */
public interface UserActionService {
    /**
     * Takes a seat number in the same 1-based form that GameContext uses.
     */
    void guardPerson(int seq, ActionService callback);

    /**
     * A single flag picks between the two speaking directions; true means left.
     */
    void speakOrder(boolean isLeftDirection, ActionService callback);

    void speakOver(ActionService callback);

    /**
     * The flag either enters or leaves the sheriff race, which matches the per-seat candidate flag
     * kept in GameContext.
     */
    void candidateForSergeant(boolean isCandidate, ActionService callback);

    /**
     * 夜晚杀人
     */
    void killPerson(int target, KillActionService callback);

    /**
     * 狼人自爆
     */
    void wolfKillHimSelf(@NonNull ActionService callback);

    /**
     * 投票选警长
     *
     * @param sheriff 投票选择的座位号
     */
    void voteForSergeant(int sheriff, ActionService callback);

    /**
     * 使用解药
     */
    void antidotePerson(boolean isSave, ActionService callback);

    /**
     * poison
     */
    void poisonPerson(int target, ActionService callback);

    /**
     * 验人
     */
    void checkPerson(int target, CheckActionService callback);

    /**
     * Fire person
     */
    void firePerson(int target, ActionService callback);

    /**
     * 移交警徽
     */
    void transEmblem(int target, ActionService callback);

    /**
     * 投票流放
     */
    void voteForExecution(int target, ActionService callback);

    /*-------------------- 以下为房间匹配部分 -------------*/

    /**
     * 创建房间
     */
    void createRoom(@NonNull RoomCallback callback);

    /**
     * 房主开始房间中对局
     */
    void startInRoom(int roomNo, @NonNull ActionService callback);

    /**
     * Takes a room number, like startInRoom and kickRoom.
     */
    void exitRoom(int roomNo, @NonNull ActionService callback);

    /**
     * Picks the player by user id, not by seat.
     */
    void kickRoom(int roomNo, String userId, @NonNull ActionService callback);

    /**
     * 普通匹配:使用回调
     */
    Subscription match(@NonNull ActionService callback);

    void matchCancel(ActionService callback);

    /**
     * Reports through a MatchResultCallback rather than an ActionService.
     */
    void matchStatus(@NonNull MatchResultCallback callback);

    /**
     * 单人匹配
     */
    Subscription match(Action1<Integer> callback);

    /**
     * 按照自定义类型匹配:使用回调
     */
    Subscription match(String type, @NonNull ActionService callback);

    /**
     * Returns a Subscription just like the match overloads.
     */
    Subscription singleMatch(@NonNull ActionService callback);


    /**
     * Takes no room number, unlike roomReady and roomReadyCancel.
     */
    void ready(ActionService callback);

    /**
     * 房间中准备; 取消准备时callback可为null
     */
    void roomReady(int roomNo, @NonNull ActionService callback);

    void roomReadyCancel(int roomNo, ActionService callback);

    /**
     * 房间中申请发言, 撤销申请
     */
    void roomWantSpeak(int roomNo, @NonNull ActionService callback);

    /**
     * Unlike roomReadyCancel, this cancel still requires a non-null callback.
     */
    void roomWantSpeakCancel(int roomNo, @NonNull ActionService callback);

    /**
     * 房主更改房间类型, callback收到服务器的状态码
     */
    void roomType(int roomNo, @GameInfoService.RoomType int type, @NonNull BaseStatusCallback callback);

    /**
     * 获取用户信息(头像框), callback收到服务器的状态码
     */
    void userInfo(@NonNull BaseStatusCallback callback, String userId);

    /**
     * 发送聊天消息
     */
    void sendMsg(UserMessage userMessage);

    /**
     * MVP参选: 1 参选, 0 退出参选
     */
    void candidateMvp(int status, @NonNull ActionService callback);

    /*----------------------- 游戏 -------------*/

    /**
     * 退出游戏
     */
    void gameExit(@NonNull ActionService callback);

    /**
     * 取消游戏
     */
    void gameCancel(@NonNull ActionService callback);
}
