/*
 * Full-screen dialog that builds a new NoticeView on each show, sizes it to the screen size held
 * by ConfigHandler, and hides itself when the view's close button is tapped.
 */
package com.v5.werewolfkill.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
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
        ConfigHandler con = ConfigHandler.getInstance_(getContext());
        int width = con.getScreenWidth();
        int height = con.getScreenHeight();

        NoticeView noticeView = new NoticeView(getContext());
        // hide() rather than dismiss() keeps the dialog instance reusable; the next show()
        // replaces the content with a fresh NoticeView.
        noticeView.setOnCloseClickListener(v->hide());

        setContentView(noticeView, new ViewGroup.LayoutParams(width, height));
    }
}
