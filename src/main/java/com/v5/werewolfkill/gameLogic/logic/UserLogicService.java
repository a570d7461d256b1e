package com.v5.werewolfkill.gameLogic.logic;

import com.v5.werewolfkill.gameLogic.uiService.GamePageService;
import com.v5.werewolfkill.gameLogic.uiService.GuardService;
import com.v5.werewolfkill.gameLogic.uiService.HunterService;
import com.v5.werewolfkill.gameLogic.uiService.MainPageService;
import com.v5.werewolfkill.gameLogic.uiService.MessageService;
import com.v5.werewolfkill.gameLogic.uiService.ProphetService;
import com.v5.werewolfkill.gameLogic.uiService.SergeantService;
import com.v5.werewolfkill.gameLogic.uiService.SpeakService;
import com.v5.werewolfkill.gameLogic.uiService.WitchService;
import com.v5.werewolfkill.gameLogic.uiService.WolfService;

/**
 * 游戏逻辑处理者
 * <p>
 * 面向UI层提供接口，用于设置UI数据推送对象
 */
public interface UserLogicService {
    /**
     * 清除推送给UI层的所有服务
     */
    void clearSysPushServices();

    /**
     * 添加面向狼人角色的推送服务
     */
    void setWolfService(WolfService service);

    /**
     * 添加面向女巫角色的推送服务
     */
    void setWitchService(WitchService service);

    /**
     * 添加面向预言家角色的推送服务
     */
    void setProphetService(ProphetService service);

    /**
     * 设置面向守卫角色的推送服务
     */
    void setGuardService(GuardService guardService);

    /**
     * 设置面向猎人角色的推送服务
     */
    void setHunterService(HunterService hunterService);

    /**
     * 设置面向发言顺序的推送服务
     */
    void setSpeakService(SpeakService speakService);

    /**
     * 设置面向上警角色的推送服务
     */
    void setSergeantService(SergeantService service);

    /**
     * 添加面向平民推送服务
     * 这里主要用于描述游戏过程中的各种信息
     */
    void setGamePageService(GamePageService service);

    /**
     * 添加面向主页推送服务
     */
    void setMainPageService(MainPageService service);

    /**
     * 设置消息推送服务
     */
    void setMessageService(MessageService service);
}
