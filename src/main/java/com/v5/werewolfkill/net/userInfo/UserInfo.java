/*
 * Lombok data holder that pairs a user id with win and fail counts.
 */
package com.v5.werewolfkill.net.userInfo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class UserInfo {
    String userId;
    int fail;
    int win;
}
