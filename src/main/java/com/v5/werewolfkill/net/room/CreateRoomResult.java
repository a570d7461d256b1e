/*
 * The reply to creating or joining a room: BaseResult's fields plus a nested result holding the
 * room number and password. Equality also compares BaseResult's fields.
 */
package com.v5.werewolfkill.net.room;

import com.v5.werewolfkill.net.BaseResult;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 创建/加入房间的返回: status 与 result{roomNo, passwd}
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class CreateRoomResult extends BaseResult {
    private RoomResult result;

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class RoomResult {
        int roomNo;     //房间号
        String passwd;  //房间密码
    }
}
