/*
 * Full-screen translucent dialog that attaches a new NoticeView on each show, sized from
 * ConfigHandler's screen dimensions. The view's close button hides the dialog, and showing it
 * again rebuilds the view.
 */
package com.v5.werewolfkill.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.NoticeView;

import me.torrenor.mobilecg.handler.ConfigHandler;

public class NoticeDialog extends Dialog {
    public NoticeDialog(Context context) {
        super(context, R.style.Translucent_NoTitle_FullScreen);
    }

    @Override
    public void show() {
        super.show();
        ConfigHandler con = ConfigHandler.getInstance_(this.getContext());
        int screenWidth = con.getScreenWidth();
        int screenHeight = con.getScreenHeight();
        setContentView(new NoticeView(getContext()).setOnCloseClickListener(v -> NoticeDialog.this.hide()), new ViewGroup.LayoutParams(screenWidth, screenHeight));
    }
}
