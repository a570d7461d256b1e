package com.v5.werewolfkill.net;

public class Config {

    private static final String COMMON_TEST_SERVER = "http://203.0.113.10:18080";

    private static final String COMMON_SERVER = "https://werewolf.example";

    /**
     * HTTP prefixes bare host:port values such as DEFAULT_LOGIC_SERVER, while IP already has a
     * scheme.
     */
    public static final String HTTP = "http://";
    public static final String IP = COMMON_SERVER;
    public static final String DEFAULT_LOGIC_SERVER = "203.0.113.20:9900";
    public static final String NET_ERROR = "网络连接错误";
    /**
     * The common server (login, server list, update info). The system property lets a run or a
     * test point it at a server on this machine.
     */
    public static final String COMMON_API = System.getProperty("werewolf.common.api", "https://api.example");
}
