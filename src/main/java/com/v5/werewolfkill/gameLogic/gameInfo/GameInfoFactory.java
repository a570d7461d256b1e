/*
 * Both methods return the same GameContext singleton, so writes made through GameInfoService show
 * up in the read-only view.
 */
package com.v5.werewolfkill.gameLogic.gameInfo;

/**
 * 游戏数据请求工厂
 */
public class GameInfoFactory {
    /**
     * 生成面向系统推送的上下文服务
     */
    public static GameInfoReadOnlyService getGameInfoReadOnlyDao() {
        return GameContext.getInstance();
    }

    /**
     * 生成面向用户逻辑控制的上下文服务
     */
    public static GameInfoService getGameInfoDao() {
        return GameContext.getInstance();
    }
}
