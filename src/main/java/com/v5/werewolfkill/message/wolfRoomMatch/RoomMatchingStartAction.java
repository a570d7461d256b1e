/*
 * Decoded by RoomMatchMessage for the room_matching_start action, with an int status; handling it
 * changes nothing, because copeMessage is empty.
 */
package com.v5.werewolfkill.message.wolfRoomMatch;

public class RoomMatchingStartAction extends RoomMatchMessage {

    public final static String ACION = "room_matching_start";

    int status;

    @Override
    protected void copeMessage() {

    }
}
