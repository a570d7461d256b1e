/*
 * Shows a full-screen exit confirmation whose content view, a CheckExitView, is rebuilt on every
 * show() from the stored hint text and the two optional click listeners. Callers chain the setters
 * and then call show(); text or listeners set after show() reach the screen only on the next
 * show().
 */
package com.v5.werewolfkill.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.CheckExitView;

import me.torrenor.mobilecg.handler.ConfigHandler;

public class CheckExitDialog extends Dialog {

    private String content;

    public CheckExitDialog(Context context) {
        super(context, R.style.Translucent_NoTitle_FullScreen);
    }

    View.OnClickListener onYesClickListener,onCancelClickListener;
    public CheckExitDialog setOnYesClickListener(View.OnClickListener onClickListener){
        this.onYesClickListener=onClickListener;
        return this;
    }
    public CheckExitDialog setOnCancelClickListener(View.OnClickListener onClickListener){
        this.onCancelClickListener=onClickListener;
        return this;
    }


    public CheckExitDialog setHintMsg(String msg) {
        content = msg;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Sizes the content to the screen dimensions reported by ConfigHandler so it covers the
        // whole window.
        int width = ConfigHandler.getInstance_(getContext()).getScreenWidth();
        int height = ConfigHandler.getInstance_(getContext()).getScreenHeight();

        CheckExitView checkExitView = new CheckExitView(getContext());
        setContentView(checkExitView.setContent(content)
                  .setOnCancelClickListener(v -> {
                    if(onCancelClickListener!=null){
                        onCancelClickListener.onClick(v);
                    }
                    // Cancel closes the dialog with hide() after the caller's listener runs; the
                    // yes path below does not close it and leaves that to the caller.
                    hide();
                })
                .setOnYesClickListener(v -> {
                    if(onYesClickListener!=null){
                        onYesClickListener.onClick(v);
                    }
                }), new ViewGroup.LayoutParams(width, height));
    }

}
