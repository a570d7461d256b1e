/*
 * Callback interface with one method, complete(), which takes no arguments and returns nothing.
 */
package com.v5.werewolfkill.other.interfaces;

public interface IMediaCallback {

    void complete();
}
