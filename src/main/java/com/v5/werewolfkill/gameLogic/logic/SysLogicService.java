package com.v5.werewolfkill.gameLogic.logic;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.enumValues.TimeBucket;
import com.v5.werewolfkill.gameLogic.uiService.GameStatusService;

import java.util.HashMap;
import java.util.List;

/**
 * 游戏逻辑控制者
 * <p>
 * 专门处理系统推送，各个角色将收到的信息进行解码，并通过逻辑层传递给UI层。
 * 主要包括规则裁判角色的动作，与一些全局信息。
 */
public interface SysLogicService {

    /**
     * 清空游戏context中的信息
     */
    void clearContext();

    /**
     * 设置游戏时间
     */
    void setTime(long time);

    /**
     * 初始化游戏，并设置房间号码
     */
    void initGroupId(String groupId);

    /**
     * 初始化游戏，并设置房间内成员信息
     *
     * @param players 房间内成员信息
     */
    void initPlayers(List<Player> players);

    /**
     * The node id from the system push becomes the current step id.
     */
    void setStepId(String curNodeId);

    /**
     * 设置某个用户的准备状态
     *
     * @param seq     座位号
     * @param isReady true:准备状态, false:非准备状态
     */
    void readyStatus(int seq, boolean isReady);

    /**
     * 设置某个用户的分配角色信息
     *
     * @param seq  座位号
     * @param role 分配的角色
     */
    void roleStatus(int seq, String role);

    /**
     * 设置某个用户的发言动作
     *
     * @param seq   座位号
     * @param going 发言动作
     * @param during 发言时间长度
     */
    void goingStatus(int seq, String going, int during);

    /**
     * 更改某个用户上警状态
     *
     * @param seq         座位号
     * @param isCandidate 上警状态
     */
    void isCandidateStatus(int seq, boolean isCandidate);

    /**
     * 设置狼人选择击杀的座位号
     */
    void killAimStatus(int wolfUserSeq, int killedUserSeq);

    /**
     * 通知需要开枪
     */
    void informFire();

    /**
     * 通知选口和站边
     */
    void informOrder();

    /**
     * 需要选人进行毒/救
     */
    void informPoison();

    void informKillOver();

    /**
     * 通知死者
     */
    void informDeath(List<Integer> sealUserSeqList);


    /**
     * 开始游戏
     */
    void startGame();

    /**
     * 游戏结束
     */
    void gameOver(String result);

    /**
     * 向UI汇报当前游戏的状态
     */
    void gameStatus(GameStatusService statusService);

    /**
     * 刷新时间段
     */
    void timeBucketStatus(int dayIndex, TimeBucket timeBucket);

    /**
     * 刷新连接状态
     */
    void online(int seq, boolean isOnline);

    /**
     * 通知死亡用户
     */
    void deathStatus(List<Integer> dyingUserSeqList);

    /**
     * 通知投票上警结果
     *
     * @param resultSet 得票数前两位的人员
     */
    void informSergeantResult(int result, int seq, HashMap<Integer, List<Integer>> resultSet);

    /**
     * 通知投票流放结果
     *
     * @param resultSet 得票数前两位的人员
     */
    void informExecutionResult(int result, int seq, HashMap<Integer, List<Integer>> resultSet);

    void informCandidate();

    /**
     * Both lists hold seat numbers in the same 1-based numbering as the other seq arguments.
     */
    void informVoteSergeant(List<Integer> candidateUserSeq, List<Integer> voterSeqs);

    /**
     * Takes the same two seat lists as informVoteSergeant, but for the execution vote.
     */
    void informVoteExecution(List<Integer> candidateUserSeq, List<Integer> voterSeqs);

    void informEmblemTransfer();

    /**
     * Takes one seat, whereas informDeath and deathStatus take lists of seats.
     */
    void informDeathHunter(int seq);

    /**
     * The seat given becomes the sergeant seat; -1 in the context means no sergeant.
     */
    void sergeantStatus(int seq);


    void informAnidote(int seq);

    /**
     * The seat given is the wolf whose self-explosion is reported.
     */
    void wolfExplode(int seq);

}
