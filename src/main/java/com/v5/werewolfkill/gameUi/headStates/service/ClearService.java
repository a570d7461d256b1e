/*
 * Declares a single no-argument, no-result callback, clear(), for implementers.
 */
package com.v5.werewolfkill.gameUi.headStates.service;

public interface ClearService {

    void clear();

}
