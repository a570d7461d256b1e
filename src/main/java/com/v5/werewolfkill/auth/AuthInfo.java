package com.v5.werewolfkill.auth;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The account and password saved at the last login, shown again on the login screen.
 */
@Data
@AllArgsConstructor
public class AuthInfo {
    private String account;     //账号
    private String password;    //密码
}
