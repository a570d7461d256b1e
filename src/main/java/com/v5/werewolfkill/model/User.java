/*
 * Holds one player's profile as a Lombok data class with a builder.
 */
package com.v5.werewolfkill.model;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class User {
    private String id;//用户id
    private String thirdPartId;//第三方用户id
    private String nickname;
    private int sex;
    private String avatar;
    private String sessionId;
}
