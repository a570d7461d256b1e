/*
 * Full-screen dialog that cannot be cancelled with the back key or by an outside tap. Each show
 * builds a new PermissionView sized to the screen from ConfigHandler, and its acknowledge button
 * hides the dialog.
 */
package com.v5.werewolfkill.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.PermissionView;

import me.torrenor.mobilecg.handler.ConfigHandler;

public class PermissionDialog extends Dialog {

    public PermissionDialog(Context context) {
        super(context, R.style.Translucent_NoTitle_FullScreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks back-key and outside-touch cancellation; the empty onBackPressed below also
        // ignores the back key.
        this.setCancelable(false);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void show(){
        super.show();
        PermissionView permissionView = new PermissionView(getContext());
        // hide() keeps the dialog for reuse, and each later show() builds and sets a new
        // PermissionView.
        permissionView.setKnowOnClickListener(v -> hide());

        ConfigHandler con = ConfigHandler.getInstance_(getContext());
        int width = con.getScreenWidth();
        int height = con.getScreenHeight();
        setContentView(permissionView, new ViewGroup.LayoutParams(width, height));
    }

}
