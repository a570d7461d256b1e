/*
 * Presents a screen-sized PermissionView in a default-themed dialog that the user can leave only
 * through the view's acknowledge button. onCreate disables cancel and back presses are ignored.
 * Each show builds the view anew.
 */
package com.v5.werewolfkill.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.v5.werewolfkill.views.PermissionView;

import me.torrenor.mobilecg.handler.ConfigHandler;

public class PermissionDialog extends Dialog {
    public PermissionDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off cancel by the back key and by outside touches.
        setCancelable(false);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void show() {
        super.show();
        PermissionView permissionView = new PermissionView(this.getContext());
        // The acknowledge tap only hides the dialog; nothing is reported back to the caller.
        permissionView.setKnowOnClickListener(v -> {
            PermissionDialog.this.hide();
        });

        ConfigHandler config = ConfigHandler.getInstance_(this.getContext());

        int screenWidth = config.getScreenWidth();
        int screenHeight = config.getScreenHeight();

        this.setContentView(permissionView, new ViewGroup.LayoutParams(screenWidth, screenHeight));
    }
}
