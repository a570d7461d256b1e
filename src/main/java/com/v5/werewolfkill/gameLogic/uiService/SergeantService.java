package com.v5.werewolfkill.gameLogic.uiService;

import com.v5.werewolfkill.gameLogic.enumValues.Player;

import java.util.List;

import rx.Observable;

/**
 * 操作警长
 */
public interface SergeantService {

    /**
     * 警长候选发言
     * @param isSergeant 是否为警长
     */
    Observable speakOrder(boolean isSergeant);

    /**
     * 第 n 位警长候选人上警 投票
     * @param enrollList  上警玩家
     */
    Observable voteSergeant(List<Player> enrollList, boolean isCanVote);

    /**
     * 指定玩家为警长 高亮
     * @param sergeant 警长
     */
    Observable<Void> sergeant(Player sergeant);

    /**
     * 选择上警操作
     */
    Observable candidateStart();

    /**
     * 移交警徽
     */
    Observable emblemTrans(boolean isSergeant, List<Player> candidates);

    /**
     * 是否上警
     * @param candidates 可选择上警/下警的候选人
     */
    Observable candidate(List<Player> candidates);

    /**
     * 重新上警
     * @param candidates 可选择上警/下警的候选人
     */
    Observable reSergeant(List<Player> candidates);

}
