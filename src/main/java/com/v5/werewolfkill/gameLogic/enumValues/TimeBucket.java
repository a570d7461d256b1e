/*
 * Day and night halves of a round, each with a one-character Chinese label.
 */
package com.v5.werewolfkill.gameLogic.enumValues;

//昼夜两种
public enum TimeBucket {
    DAY("天"), NIGHT("晚");
    String timeStr;

    TimeBucket(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getTimeStr() {
        return timeStr;
    }
}
