/*
 * One server entry from the server list: zone id, name, interface URL and flag.
 */
package com.v5.werewolfkill.net.common.entity;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ServerInfo {
    /**
     * Maps the snake_case JSON key zone_id onto this field.
     */
    @SerializedName("zone_id")
    String zoneId;  //单服唯一标识
    String name;    //单服名称
    String url; //单服接口地址Url
    String flag;    //单服标志

    public ServerInfo() {
    }
}
