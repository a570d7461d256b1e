package com.v5.werewolfkill.net.base;

/**
 * 2xxx codes mark room outcomes, 4xxx room errors, 5xxx activation-code errors.
 */
public interface BaseStatus {

    /**
     * 获取到状态信息错误
     */
    int STATUS_ERROR = -1;

    //房间创建或则加入成功
    int SUCCESS = 2000;
    //再来一局,房间准备中
    int STATUS_GAME_READY = 2001;
    //房间人数超限
    int OVERCOUNT = 2002;
    //不在准备房间
    int ROOM_JOIN_UNREADY = 2003;
    //已经被举报的 不能加入房间
    int ROOM_JOIN_REPORTED = 2004;
    int ROOM_JOIN_ESCAPE = 2005;

    //当前正在游戏中 需要重连
    int STATUS_GAME = 2100;

    //异常
    //当前用户金币等级限制不能创建房间
    int NO_RIGHT_CREATE_ROOM = 4100;
    //房间非法（房间不存在,房间人数已满）
    int INVALID_ROOM = 4101;
    //房间已满
    int FULL_ROOM = 4102;
    //当前存在未结束或待开始的房间
    int ALREADY_IN_ROOM = 4103;
    /**
     * Shares 4103 with ALREADY_IN_ROOM, so one switch cannot use both as case labels.
     */
    int TYPE_WRONG_STATUS = 4103;
    //玩家没有权限加入房间
    int TYPE_NO_RIGHT = 4104;
    //用户不在房间
    int NOT_IN_ROOM = 4105;

    //用户不再房间 不能操作不更改视图
    int ROOM_JOIN_IN_ROOM = 4106;

    //用户不是主播 不能选择场次
    int FIXED_ZONE = 4211;
    //用户已经处于游戏中
    int INROOM = 2101;
    //用户等级不够 需要使用账号绑定服务才能创建房间
    int LACK_LEVEL = 4210;
    //激活码过期
    int ACTIVATE_OVERTIME = 5010;
    //激活码错误
    int ACTIVATE_WRONG = 5011;

    //激活码已被使用
    int ACTIVATE_USED = 5012;
    /**
     * The status AuthFilter treats as an expired session.
     */
    int AUTH = 401;


}
