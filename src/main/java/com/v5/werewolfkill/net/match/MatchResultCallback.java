/*
 * Callback that delivers a match result as need and matching counts.
 */
package com.v5.werewolfkill.net.match;

public interface MatchResultCallback {
    void result(int need,int matching);
}
