/*
 * One-method hook that period states call after a successful request.
 */
package com.v5.werewolfkill.gameUi.states.service;

public interface ClearService {
    void clear();
}
