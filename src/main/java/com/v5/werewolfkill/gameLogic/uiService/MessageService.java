package com.v5.werewolfkill.gameLogic.uiService;

import rx.Observable;

/**
 *   操作confirmAll
 */
public interface MessageService {

    /**
     *   确定按钮信息
     * @param message
     */
    Observable message(String message);
}
