/*
 * Contract for posting app events: system video created, kick-off, TCP connect and disconnect, and
 * four login outcomes, each returning a boolean result.
 */
package com.v5.werewolfkill.base.interfaces;

public interface IWolfEventSender {
    boolean sendSystemVideoCreateEvent(String groupId);

    boolean sendKickOffEvent();

    boolean sendTcpConnectedEvent();

    boolean sendTcpDisconnectedEvent();

    boolean sendLoginSuccessEvent();

    boolean sendLoginCancelEvent();

    boolean sendLoginDeniedEvent();

    boolean sendLoginFailEvent();

}
