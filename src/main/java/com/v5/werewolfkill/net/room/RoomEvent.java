package com.v5.werewolfkill.net.room;

/**
 * Posted by RoomFilter when a room request returns status 4101 or 4105.
 */
public class RoomEvent
{
}
