/*
 * Groups a status code, its RoomInfo and the room's users, with Lombok-generated accessors and
 * constructors.
 */
package com.v5.werewolfkill.net.room.bean;

import com.v5.werewolfkill.net.base.User;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RoomStatus
{
    int status;
    public RoomInfo info;
    public User[] users;
}
