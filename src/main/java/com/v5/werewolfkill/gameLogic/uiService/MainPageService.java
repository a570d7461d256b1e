package com.v5.werewolfkill.gameLogic.uiService;

import rx.Observable;

/**
 * 主页跳转游戏界面模块
 */
public interface MainPageService {

    /**
     *   进入游戏界面
     */
    Observable<Void> mainToGame();
}
