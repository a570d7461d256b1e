/*
 * Receives the two match counts, need and matching, in one call.
 */
package com.v5.werewolfkill.net;

public interface MatchResultCallback {
    void result(int need, int matching);
}
