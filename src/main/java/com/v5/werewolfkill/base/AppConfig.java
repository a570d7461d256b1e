package com.v5.werewolfkill.base;

public class AppConfig {
    /**
     * 测试匹配时一起匹配的用户id, 为空则不带同伴
     */
    public static String[] USER_ID = {};

    /**
     * 测试匹配时随机选取的角色, 取值同 Role 的 roleStr
     */
    public static String[] ROLE = {"prophet", "witch", "hunter", "guard", "civilians", "werewolf"};

    /**
     * 第三方分享进入房间的参数(json), SplashActivity 写入, AppActivity 读取后清空
     */
    public static String shareRoomParam;
}
