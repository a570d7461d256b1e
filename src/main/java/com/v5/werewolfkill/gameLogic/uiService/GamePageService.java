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
     * @param gods   玩家角色情况
     * @return
     */
    Observable gameOver(Winner winner, List<Player> gods);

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
    Observable<Void> deathFired(Player hunter);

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
     * @param isPlaying 是否展示游戏中人数
     * @return
     */
    Observable<Void> online(int mycode, boolean isPlaying);

    /**
     * 进行警长投票
     *
     * @param years
     * @param behavior
     * @return
     */
    Observable voteInfo(boolean isHunterDie, List<Player> years, HashMap<Player, List<Player>> behavior, int myPKState);

    /**
     * 警长投票结果
     *
     * @param years
     * @return
     */
    Observable<Void> voteExecution(List<Player> years, boolean myselfVote);

    /**
     * 展示放弃警长列表
     *
     * @param giveUpPolice
     * @return
     */
    Observable<Void> reExecution(List<Player> giveUpPolice);

    /**
     * 自爆
     *
     * @param injured
     * @return
     */
    Observable<Void> explode(Player injured, boolean hasOwner);

    /**
     * 无警长
     *
     * @return
     */
    Observable noSergeant();

    /**
     * 决斗状态展示
     * @param target
     * @param exes
     * @return
     */
    Observable readyStatus(@NonNull Player target,@NonNull List<Player> exes);

    /**
     * 时间流动
     * @param segment
     * @param intent
     * @return
     */
    Observable timeChange(TimeBucket segment, int intent);

    /**
     * 退出游戏
     * @return
     */
    @Deprecated
    Observable cancelGame();
}
