/*
 * Game flow marker stored on each Player, parsed from its lowercase text form.
 */
package com.v5.werewolfkill.gameLogic.enumValues;

/**
 * 游戏的流程
 */
public enum Going {

    CURRENT("current"),
    NEXT("next"),
    DEFAULT("default");

    private String content;

    Going(String content) {
        this.content = content;
    }

    /**
     * Exact content match; null or unknown text prints a stack trace and yields DEFAULT.
     */
    public static Going type(String type) {

        for (Going going : values()) {

            if (going.content.equals(type)) {
                return going;
            }
        }
        try {
            throw new Exception();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DEFAULT;

    }

}
