package com.v5.werewolfkill.gameLogic.uiService;

import com.v5.werewolfkill.gameLogic.enumValues.Player;

import java.util.List;

import rx.Observable;

/**
 * 狼人操作刀谁
 */
public interface WolfService {

    /**
     * 开始杀人流程
     * @param players
     * @param wolves
     * @param canKill
     * @return
     */
    Observable kill(List<Player> players, List<Player> wolves, boolean canKill);

    /**
     * 关闭滚动条
     */
    Observable<Void> killOver();

    /**
     * 展示杀人的人
     * @param player
     */
    Observable<Void> killAimInfo(Player player);
}
