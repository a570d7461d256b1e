package com.v5.werewolfkill.gameUi.headStates.service;

/**
 * Receives the outcome as one flag, isGood; nothing is returned.
 */
public interface ResultService {

    void after(boolean isGood);

}
