/*
 * Declares one UI call that takes the players to highlight and returns an Observable of Void.
 */
package com.v5.werewolfkill.gameLogic.uiService;

import com.v5.werewolfkill.gameLogic.enumValues.Player;

import java.util.List;

import rx.Observable;

public interface HunterService {

    /**
     * 可开枪
     * @return
     */
    Observable<Void> informFire(List<Player> highlightList);

}
