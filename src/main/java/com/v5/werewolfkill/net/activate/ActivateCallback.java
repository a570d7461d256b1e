/*
 * Reports an activation outcome to a listener as a status number plus three strings.
 */
package com.v5.werewolfkill.net.activate;

public interface ActivateCallback {
    public void result(int status, String code, String info, String giftIds);
 }
