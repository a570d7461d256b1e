/*
 * Contract for the app's stored configuration: server URL and session, the signed-in user's
 * profile fields, a user setter, a clear() reset, and setters for camera and voice check flags
 * plus an isVideoAndVoiceOk query.
 */
package com.v5.werewolfkill.base.interfaces;

import com.v5.werewolfkill.model.User;

public interface IWolfConfig {
    void setServerUrl(String serverUrl);

    String getServerUrl();

    void setSsssion(String session);

    String getSession();

    String getNickname();

    String getThirdPartId();

    String getUserId();

    int getSex();

    String getAvatar();

    void setUser(User user);

    void clear();

    void setCheckedCamera(boolean checked);

    void setCheckedVoice(boolean checked);

    boolean isVideoAndVoiceOk();
}
