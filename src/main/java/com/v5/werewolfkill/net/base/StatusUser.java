/*
 * Describes one user's entry in a status message, decoded by Gson and given Lombok accessors and a
 * builder; the going string decides the speaking state.
 */
package com.v5.werewolfkill.net.base;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class StatusUser {
    private static final String GOING_CURRENT = "current";
    private static final String GOING_NEXT = "next";

    @SerializedName("user_seq")
    int userSeq;
    String role;
    int status;
    String going;
    int during;

    /**
     * Both checks compare with null allowed, so a null going makes them both false.
     */
    public boolean isSpeaking() {
        return TextUtils.equals(going, GOING_CURRENT);
    }

    public boolean isToSpeaking() {
        return TextUtils.equals(going, GOING_NEXT);
    }
}
