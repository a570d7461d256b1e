/*
 * Process-wide store for user and app settings, backed by two preference wrappers. The user store
 * holds id, session, avatar, nickname, sex, third-party id, server URL and cookies. The system
 * store holds hideRole, effectMusic and the camera and voice check flags. Getters and setters read
 * or write one key each. clear resets only the user store, so device settings outlive logout.
 */
package com.v5.werewolfkill.base;

import android.content.Context;

import com.v5.werewolfkill.base.interfaces.IWolfConfig;
import com.v5.werewolfkill.model.User;
import com.v5.werewolfkill.sp.SystemSP;
import com.v5.werewolfkill.sp.UserSP;

public class WolfConfigHandler implements IWolfConfig {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile WolfConfigHandler instance;
    private UserSP userSP;
    private SystemSP systemSP;

    private WolfConfigHandler(Context context) {
        init(context);
    }

    /**
     * The context only matters on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static WolfConfigHandler getInstance(Context context) {
        if (instance == null) {
            synchronized (WolfConfigHandler.class) {
                if (instance == null) {
                    instance = new WolfConfigHandler(context);
                }
            }
        }
        return instance;
    }

    private void init(Context context) {
        userSP = new UserSP(context);
        systemSP = new SystemSP(context);
    }

    @Override
    public void setUser(User user) {
        // Writes five fields from the User. Third-party id, server URL and cookies keep their old
        // values, so a new login does not reset them.
        userSP.id().put(user.getId());
        userSP.session().put(user.getSessionId());
        userSP.avatar().put(user.getAvatar());
        userSP.nickname().put(user.getNickname());
        userSP.sex().put(user.getSex());
    }

    @Override
    public void setSsssion(String session) {
        userSP.session().put(session);
    }

    @Override
    public String getSession() {
        return userSP.session().get();
    }

    @Override
    public String getUserId() {
        return userSP.id().get();
    }

    @Override
    public String getNickname() {
        return userSP.nickname().get();
    }

    @Override
    public int getSex() {
        return userSP.sex().get();
    }

    @Override
    public String getThirdPartId() {
        return userSP.thirdPartId().get();
    }

    @Override
    public String getAvatar() {
        return userSP.avatar().get();
    }

    @Override
    public void setServerUrl(String serverUrl) {
        userSP.serverUrl().put(serverUrl);
    }

    @Override
    public String getServerUrl() {
        return userSP.serverUrl().get();
    }

    public boolean getHideRole() {
        return systemSP.hideRole().get();
    }

    public void setHideRole(boolean hideRole) {
        systemSP.hideRole().put(hideRole);
    }

    public boolean getEffectMusic() {
        return systemSP.effectMusic().get();
    }

    public void setEffectMusic(boolean effectMusic) {
        systemSP.effectMusic().put(effectMusic);
    }

    public void setCookies(String cookies) {
        userSP.cookies().put(cookies);
    }

    @Override
    public void clear() {
        // The system store is left alone, so hideRole, effectMusic and the media checks persist.
        userSP.clear();
    }

    @Override
    public void setCheckedCamera(boolean checked) {
        systemSP.checkedVideo().put(checked);
    }

    @Override
    public void setCheckedVoice(boolean checked) {
        systemSP.checkedVoice().put(checked);
    }

    @Override
    public boolean isVideoAndVoiceOk() {
        // True only when both flags are set; camera checked with voice unchecked gives false.
        return systemSP.checkedVideo().get() && systemSP.checkedVoice().get();
    }
}
