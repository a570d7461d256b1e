/*
 * Every playable role plus two placeholders, each pairing its wire string with an intro screen
 * drawable, an identity window drawable and an intro sound file. GOODPERSON and UNKNOWNROLE reuse
 * the civilian assets, and type maps incoming strings back to constants.
 */
package com.v5.werewolfkill.gameLogic.enumValues;

import com.v5.werewolfkill.R;

/**
 * 游戏中的角色
 */

public enum Role {

    PROPHET("prophet", R.drawable.course_prophet, R.drawable.window_prophet, "prophet_show.mp3"),
    WITCH("witch", R.drawable.course_witch, R.drawable.window_witch, "witch_show.mp3"),
    HUNTER("hunter", R.drawable.course_hunter, R.drawable.window_hunter, "hunter_show.mp3"),
    GUARD("guard", R.drawable.course_guard, R.drawable.window_guard, "guard_show.mp3"),
    CIVILIANS("civilians", R.drawable.course_civilian, R.drawable.window_civilian, "farmer_show.mp3"),
    WEREWOLF("werewolf", R.drawable.course_wolf, R.drawable.window_wolf, "wolf_show.mp3"),
    /**
     * Shares CIVILIANS' drawables and sound, so on screen it looks like a civilian.
     */
    GOODPERSON("good_person", R.drawable.course_civilian, R.drawable.window_civilian, "farmer_show.mp3"),
    UNKNOWNROLE("unknown", R.drawable.course_civilian, R.drawable.window_civilian, "farmer_show.mp3");

    private String roleStr;
    private int courseResId; //对应人物介绍的界面资源Id
    private int windowResId; //对应身份界面的资源Id
    private String soundSource; //对应介绍所用到的语音

    Role(String roleStr, int courseResId, int windowResId, String soundSource) {
        this.roleStr = roleStr;
        this.courseResId = courseResId;
        this.windowResId = windowResId;
        this.soundSource = soundSource;
    }

    public String getSoundSource() {
        return soundSource;
    }

    public int getWindowResId() {
        return windowResId;
    }

    public int getCourseResId() {
        return courseResId;
    }

    /**
     * Linear scan on roleStr, e.g. "good_person" yields GOODPERSON; null or unmatched text prints
     * a stack trace and falls back to UNKNOWNROLE.
     */
    public static Role type(String role) {


        for (Role oneRole : values()) {
            if (oneRole.roleStr.equals(role)) {
                return oneRole;
            }
        }
        try {
            throw new Exception();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return UNKNOWNROLE;


    }

}
