/*
 * Holds a login response body that Gson maps, with the nickname key going to nickName; Lombok
 * supplies accessors and both constructors.
 */
package com.v5.werewolfkill.net.testLogin;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class TestLoginResult {
    String id;
    @SerializedName("nickname")
    String nickName;
    int sex;
    String avatar;
    @SerializedName("sessionId")
    String sessionId;
    int status;
    String info;

}
