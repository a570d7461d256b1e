/*
 * Receives one user's id, gender, level, nickname and avatar in one call.
 */
package com.v5.werewolfkill.net.userInfo;

public interface UserInfoCallback {

    void info(int userVid, int gender, int level, String nickName, String avatar);
}
