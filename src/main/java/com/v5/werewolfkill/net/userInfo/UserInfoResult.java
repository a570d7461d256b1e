/*
 * Lombok data holder for a status code and an array of UserInfo entries, which stays null unless
 * it is set.
 */
package com.v5.werewolfkill.net.userInfo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class UserInfoResult {
    int status;
    com.v5.werewolfkill.net.userInfo.UserInfo[] result;

}
