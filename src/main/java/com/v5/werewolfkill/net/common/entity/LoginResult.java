/*
 * Response of the login POST: the user's id, third-party id, nickname, sex and avatar URL, plus
 * the session id issued for this login, on top of the fields of BaseResult.
 */
package com.v5.werewolfkill.net.common.entity;

import com.google.gson.annotations.SerializedName;
import com.v5.werewolfkill.net.BaseResult;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
public class LoginResult extends BaseResult {
    private String id;  //用户唯一标识
    /**
     * Maps the JSON key thirdpartId, which differs in case from the field name.
     */
    @SerializedName("thirdpartId")
    private String thirdPartId; //第三方平台ID
    private String nickname;    //用户昵称
    private int sex;    //用户性别

    private String avatar;  //用户头像Url
    private String sessionId;   //此次登录的SessionId

    public LoginResult() {
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setThirdPartId(String thirdPartId) {
        this.thirdPartId = thirdPartId;
    }
}
