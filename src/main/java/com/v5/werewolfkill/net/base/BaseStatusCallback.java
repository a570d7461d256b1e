/*
 * Hands a listener a bare integer status with no info text or payload.
 */
package com.v5.werewolfkill.net.base;

public interface BaseStatusCallback {
    void result(int status);
}
