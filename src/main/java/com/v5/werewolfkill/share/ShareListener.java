/*
 * Receives each share outcome reported by QQShareUtils: cancel, success, or error with a cause.
 */
package com.v5.werewolfkill.share;

public interface ShareListener {

    void onShareCancel();

    void onShareSuccess();

    void onShareError(Exception e);

}
