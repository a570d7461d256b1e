/*
 * Decoded by RoomMatchMessage for the room_matching_exit action, with an int status, and its
 * copeMessage has an empty body.
 */
package com.v5.werewolfkill.message.wolfRoomMatch;

public class RoomMatchingExitAction extends RoomMatchMessage {

    public final static String ACTION = "room_matching_exit";

    int status;

    @Override
    protected void copeMessage() {

    }
}
