package com.v5.werewolfkill.gameLogic.uiService;

import com.v5.werewolfkill.gameLogic.enumValues.Player;

import rx.Observable;

/**
 * prepareSpeak marks the waiting speaker; currentSpeak names the speaker and speaking time.
 */
public interface SpeakService {


    /**
     * 等待发言
     */
    Observable prepareSpeak(Player target);

    /**
     * 发言
     * @param target 发言角色
     * @param during 发言时间长度
     * @return
     */
    Observable<Void> currentSpeak(Player target, int during);


}
