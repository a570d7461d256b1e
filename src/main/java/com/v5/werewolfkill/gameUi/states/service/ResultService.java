/*
 * One-method callback carrying a single boolean outcome to its listener.
 */
package com.v5.werewolfkill.gameUi.states.service;

public interface ResultService {
    void after(boolean isGood);
}
