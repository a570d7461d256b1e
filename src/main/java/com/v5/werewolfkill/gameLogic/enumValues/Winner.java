/*
 * Two camps that can win, parsed from strings.
 */
package com.v5.werewolfkill.gameLogic.enumValues;

/**
 * 游戏中能穷举的游戏结果
 */
public enum Winner {

    GOOD_CAMP("good_camp"),
    BAD_CAMP("bad_camp");

    String content;

    Winner(String content) {
        this.content = content;
    }

    /**
     * Null type throws NullPointerException because equals is called on it; unmatched text returns
     * GOOD_CAMP.
     */
    public static Winner type(String type) {
        for (Winner candidate : values()) {
            if (type.equals(candidate.content)) {
                return candidate;
            }
        }

        return GOOD_CAMP;
    }
}
