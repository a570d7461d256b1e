/*
 * Timeout limits for matching, rooms, message acknowledgement and each game phase, all in seconds.
 */
package com.v5.werewolfkill.gameLogic.enumValues;

public interface GameOverLimtTimeConstants {





    Integer GAME_USER_MATCH_OVERTIME_SEC= 1 * 60 * 60;//用户进行匹配的超时时间3600秒
    /**
     * 3600 seconds, the same span as the match timeout.
     */
    Integer GAME_ROOM_OVERLIMIT_TIME_SEC = 1*60*60;//游戏房间超时时间
    /**
     * 5*60 gives 300 seconds between sweeps of expired room keys.
     */
    Integer GAME_ROOM_EXPIRE_TIME_INTERVAL_SEC = 5*60; //游戏房间过期key的删除间隔
    Integer OUTMSG_ACK_TIMEOUT_SEC = 10; //外部发送消息后等待用户ack消息的超时时间
    Integer PREPARE_AFTER_MATCH_OVERLIMIT_TIME_SEC = 20; //游戏第一步准备的超时时间

    /**
     * Night phase caps: 42 seconds overall, 20 for the werewolf kill step.
     */
    Integer GAME_NIGHT_MAX_LAST_TIME_SEC = 42;
    Integer GAME_NIGHT_WERE_WOLF_KILL_MAX_LAST_IME_SEC = 20;
    /**
     * 30*60 evaluates to 1800 seconds.
     */
    Integer GAME_TIME_MAX_LAST_TIME_SEC = 30*60;
    Integer GAME_SERGEANT_CANDIDATE_OVER_LIMIT_TIME_SEC = 15;

    Integer DEATH_SPEAK_TIME_SEC = 20;//发表遗言 超时时间
    Integer SPEAK_OVER_TIME_SEC = 20;//发表演讲 超时时间
    Integer VOTE_OVER_TIME_SEC = 10;//投票 超时时间
    Integer HUNTER_ACTION_OVER_TIME_SEC = 20;//猎手开枪 超时时间
    Integer POLICE_EmblemTransfer_OVER_TIME_SEC = 20;//警长转移证章 超时时间
    Integer SERGEANT_ENSURE_SPEAK_ORDER_OVER_TIME_SEC = 20;//警长确认发言顺序 超时时间
    Integer VOTING_FOR_WEREWOLF_OVER_TIME_SEC = 20; //选狼人 超时时间


}
