/*
 * Shows the check prompt view as a popup pinned at the top-left of the given activity's window;
 * tapping its button opens CheckActivity, and hide dismisses the popup if one was shown.
 */
package com.v5.werewolfkill.check;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * <p>
 * 提示配置弹窗
 */
public class CheckPopupWindow {
    PopupWindow popupWindow;

    View containerView;

    Activity activity;

    public CheckPopupWindow(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        containerView = activity.getWindow().getDecorView();

        CheckView checkView = new CheckView(activity);
        checkView.setOnCheckClickListener((v -> {
            CheckActivity.start(activity);
        }));
        // Each show builds a new popup, and hide dismisses only the latest one.
        popupWindow = new PopupWindow(checkView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(containerView, Gravity.NO_GRAVITY, 0, 0);
    }

    public void hide() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

}
