/*
 * Hides the soft keyboard for whichever view holds focus in the given activity.
 */
package com.v5.werewolfkill.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtil {
    public static void hide(Activity activity) {
        if (activity != null) {
            View foucus = activity.getCurrentFocus();
            // The focused view supplies the window token, so a null activity or no focused view
            // makes the call do nothing.
            if (foucus != null) {
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(foucus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
