/*
 * Holds one entry of a rank list as Gson parses it. SerializedName maps the snake_case JSON keys
 * to these fields, while avatar, times and rank use their own names as keys.
 */
package com.v5.werewolfkill.net.ranklist.bean;

import com.google.gson.annotations.SerializedName;

public class OthersRank {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("nickname")
    public String nickName;
    public String avatar;
    @SerializedName("activation_type_avatar")
    public String activationTypeAvatar;
    public int times;
    public int rank;
}
