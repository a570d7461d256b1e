/*
 * Outcome callbacks for a share: success, cancellation, or failure with its cause.
 */
package com.v5.werewolfkill.util.share;

/**
 *
 * 分享监听
 */

public interface ShareListener {

    void onShareSuccess();

    void onShareCancel();

    void onShareError(Exception e);

}
