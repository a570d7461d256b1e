/*
 * One-method hook that states call with a message when a request fails.
 */
package com.v5.werewolfkill.gameUi.states.service;

public interface ErrorService {
    void error(String content);
}
