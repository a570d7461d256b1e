/*
 * Typed accessors over the private "UserSP" preferences file. Each method returns a field object
 * for one key and its default: empty string for the string fields and 0 for sex. Callers read or
 * write the stored user data through that object.
 */
package com.v5.werewolfkill.sp;

import android.content.Context;

import me.torrenor.mobilecg.sharedpreferences.IntPrefField;
import me.torrenor.mobilecg.sharedpreferences.SharedPreferencesHelper;
import me.torrenor.mobilecg.sharedpreferences.StringPrefField;

/**
 * The signed-in user's profile, session and game server URL, kept in the private "UserSP"
 * preferences file.
 */
public class UserSP extends SharedPreferencesHelper {

    public UserSP(Context context) {
        // Every instance opens the same named file, so all instances share the stored values.
        super(context.getSharedPreferences("UserSP", Context.MODE_PRIVATE));
    }

    public StringPrefField id() {
        return stringField("id", "");
    }

    public StringPrefField session() {
        return stringField("session", "");
    }

    public StringPrefField avatar() {
        return stringField("avatar", "");
    }

    public StringPrefField nickname() {
        return stringField("nickname", "");
    }

    public StringPrefField thirdPartId() {
        return stringField("thirdPartId", "");
    }

    public StringPrefField serverUrl() {
        return stringField("serverUrl", "");
    }

    public StringPrefField cookies() {
        return stringField("cookies", "");
    }

    public IntPrefField sex() {
        return intField("sex", 0);
    }
}
