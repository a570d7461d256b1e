/*
 * Wraps the private SystemSP preferences file and exposes four boolean settings, each built on
 * demand through booleanField from its key and default value.
 */
package com.v5.werewolfkill.sp;

import android.content.Context;

import me.torrenor.mobilecg.sharedpreferences.BooleanPrefField;
import me.torrenor.mobilecg.sharedpreferences.SharedPreferencesHelper;

public class SystemSP extends SharedPreferencesHelper {

    public SystemSP(Context context) {
        super(context.getSharedPreferences("SystemSP", Context.MODE_PRIVATE));
    }

    /**
     * 是否使用录音保护功能
     */
    public BooleanPrefField checkedVoice() {
        return booleanField("checkedVoice", false);
    }

    /**
     * 是否使用录视频保护功能
     */
    public BooleanPrefField checkedVideo() {
        return booleanField("checkedVideo", false);
    }

    /**
     * 是否隐藏身份
     */
    public BooleanPrefField hideRole() {
        return booleanField("hideRole", false);
    }

    /**
     * 是否开启音效
     */
    public BooleanPrefField effectMusic() {
        // Sound effects default to on, unlike the other three settings, which default to off.
        return booleanField("effectMusic", true);
    }

}
