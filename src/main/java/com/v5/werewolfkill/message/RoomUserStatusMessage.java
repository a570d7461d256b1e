/*
 * Carries a room's per-seat presence list, built straight from JSON by Gson, and reports each seat
 * to the logic service as online or offline.
 */
package com.v5.werewolfkill.message;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

import lombok.Data;

@Data
public class RoomUserStatusMessage extends BaseMessage {
    public static final String TYPE = "room_user_status";

    class UserStatus {
        int seq;
        String status;
    }

    @SerializedName("step_id")
    private String stepId;

    @SerializedName("user_status")
    private UserStatus[] userStatus;

    @Override
    protected void copeMessage() {
        if (userStatus != null && userStatus.length > 0) {
            for (UserStatus us : userStatus) {
                // Any status other than exactly "online", including a missing one, counts as
                // offline; seq is passed through unchanged.
                sysLogicService.online(
                        us.seq,
                        TextUtils.equals(us.status, "online")
                );
            }
        }
    }

}
