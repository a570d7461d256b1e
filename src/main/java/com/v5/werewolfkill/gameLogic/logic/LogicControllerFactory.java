/*
 * The system-push and UI entries share one GameController singleton. Each user-action call builds
 * a new GameActionController bound to the shared game-info data.
 */
package com.v5.werewolfkill.gameLogic.logic;

import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoFactory;

/**
 * 负责生成对应不同请求来源的数据入口
 */
public class LogicControllerFactory {
    /**
     * 生成面向系统推送的数据入口
     */
    public static SysLogicService generateSysLogicDao() {
        return GameController.getInstance();
    }

    /**
     * 生成面向UI使用的逻辑入口
     */
    public static UserLogicService generateUserLogicDao() {
        return GameController.getInstance();
    }

    /**
     * 生成面向用户动作的逻辑入口
     */
    public static UserActionService generateUserActionDao() {
        return new GameActionController(GameInfoFactory.getGameInfoDao());
    }

}
