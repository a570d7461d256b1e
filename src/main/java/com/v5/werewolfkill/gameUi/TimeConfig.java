/*
 * Fixed durations for game phases and actions, such as confirming roles, night actions, sergeant
 * candidacy, voting and hunter firing, all kept in one place for the UI.
 */
package com.v5.werewolfkill.gameUi;

/**
 * 时间配置
 */

public class TimeConfig {
    // ui层等待服务端时间
    private static final int BEFORE_SERVER_TIME = 2;

    public static final int SERGEANT_CANDIDATE_TIME = 10;
    public static final int WATI_FOR_READY = 60;
    public static final int HUNTER_FIRE_TIME = 15;
    public static final int ENSURE_ROLE_TIME = 5;
    public static final int DIALOG_SHOW_DELAY = 5;
    public static final int INFORM_DEATH_TIME = 2;
    public static final int NIGHT_BEFORE_ACTION = 5;
    public static final int ACTION_SHOW_DELAY = 2;
    /**
     * The wolf kill time is two below the guard and prophet times, matching BEFORE_SERVER_TIME,
     * but it is written as a literal and not derived from that constant.
     */
    public static final int WOLF_KILL_TIME = 28;
    public static final int GUARD_TIME = 30;
    public static final int PROPHET_CHECK_TIME = 30;
    public static final int PROPHET_CHECK_RESULT_SHOW_TIME = 3;
    public static final int WITCH_ANTIDOTE_TIME = 15;
    public static final int WITCH_POISON_TIME = 15;
    public static final int VOTE_INFO_SHOW_TIME = 10;
    public static final int VOTE_TIME = 15;
    public static final int VOTE_EXECUTION_TIME = 15;
    /**
     * A separate literal, not a sum of the night action times, so changing one action time leaves
     * NIGHT_TIME unchanged.
     */
    public static final int NIGHT_TIME = 58;

}
