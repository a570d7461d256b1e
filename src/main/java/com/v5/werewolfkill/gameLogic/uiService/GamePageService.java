package com.v5.werewolfkill.gameLogic.uiService;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.enumValues.TimeBucket;
import com.v5.werewolfkill.gameLogic.enumValues.Winner;

import java.util.HashMap;
import java.util.List;

import lombok.NonNull;

import rx.Observable;

/**
 * 游戏过程界面指令模块
 */
public interface GamePageService {

    /**
     * 游戏结束
     *
     * @param winner 胜利阵营
     * @param players 玩家角色情况
     * @return
     */
    Observable gameOver(Winner winner, List<Player> players);

    /**
     * 公布死讯
     *
     * @param dies     死亡玩家
     * @return
     */
    Observable<Void> deathStatus(List<Player> dies);

    /**
     * 开枪
     *
     * @return
     */
    Observable<Void> deathFired(Player player);

    /**
     * 主页到游戏页面
     *
     * @return
     */
    Observable<Void> startGame(Player myPlayer);

    /**
     * 无人死亡
     *
     * @return
     */
    Observable noDeath();

    /**
     * 在线列表
     *
     * @param isOnline 是否在线
     * @return
     */
    Observable<Void> online(int userSeq, boolean isOnline);

    /**
     * 进行警长投票
     *
     * @param highestPlayers
     * @param voteInfo
     * @return
     */
    Observable voteInfo(boolean isExecution, List<Player> highestPlayers, HashMap<Player, List<Player>> voteInfo, int sergeantSeq);

    /**
     * 警长投票结果
     *
     * @param candidates
     * @return
     */
    Observable<Void> voteExecution(List<Player> candidates, boolean canVote);

    /**
     * 展示放弃警长列表
     *
     * @param players
     * @return
     */
    Observable<Void> reExecution(List<Player> players);

    /**
     * 自爆
     *
     * @param player
     * @return
     */
    Observable<Void> explode(Player player, boolean isProphet);

    /**
     * 无警长
     *
     * @return
     */
    Observable noSergeant();

    /**
     * 决斗状态展示
     * @param target
     * @param players
     * @return
     */
    Observable readyStatus(@NonNull Player target,@NonNull List<Player> players);

    /**
     * 时间流动
     * @param timeBucket
     * @param dayIndex
     * @return
     */
    Observable timeChange(TimeBucket timeBucket, int dayIndex);

    /**
     * 退出游戏
     * @return
     */
    @Deprecated
    Observable cancelGame();
}
