/*
 * Declares a callback that receives one error message string through error(msg).
 */
package com.v5.werewolfkill.gameUi.headStates.service;

public interface ErrorService {

    void error(String msg);

}
