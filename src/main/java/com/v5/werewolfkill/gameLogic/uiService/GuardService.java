package com.v5.werewolfkill.gameLogic.uiService;

import com.v5.werewolfkill.gameLogic.enumValues.Player;

import java.util.List;

import rx.Observable;

/**
 * 操作守卫守人
 */
public interface GuardService {

    /**
     * 守卫
     * @param highlightList 高亮列表
     * @param canGuard      是否可守护
     */
    Observable guard(List<Player> highlightList, boolean canGuard);

}
