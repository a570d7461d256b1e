/*
 * Carries the status code and info text of a server reply; only status 2000 counts as success.
 */
package com.v5.werewolfkill.net;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class BaseResult {
    public static final int STATUS_SUCCESS = 2000;//请求成功
    public static final int STATUS_GAME_READY = 2001;//游戏加载中
    public static final int STATUS_GAME =2100;//游戏开始

    int status;
    String info;

    /**
     * Returns false for 2001 and 2100 as well, since it compares with 2000 alone.
     */
    public boolean isSuccess(){
        return status == STATUS_SUCCESS;
    }
}
