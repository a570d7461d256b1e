/*
 * Full-screen translucent dialog that asks the user to confirm leaving and passes its yes and
 * cancel taps to listeners stored through chained setters. Each call to show builds a new
 * CheckExitView sized to the screen dimensions from ConfigHandler. The lambdas read the listener
 * fields at tap time, so a listener set after show still takes effect.
 */
package com.v5.werewolfkill.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.CheckExitView;

import me.torrenor.mobilecg.handler.ConfigHandler;

public class CheckExitDialog extends Dialog {
    View.OnClickListener onYesClickListener;
    View.OnClickListener onCancelClickListener;

    public CheckExitDialog(Context context) {
        super(context, R.style.Translucent_NoTitle_FullScreen);
    }

    public View.OnClickListener getOnYesClickListener() {
        return onYesClickListener;
    }

    /**
     * Returns this so the setters chain, e.g. new
     * CheckExitDialog(ctx).setOnYesClickListener(a).setOnCancelClickListener(b).
     */
    public CheckExitDialog setOnYesClickListener(View.OnClickListener onYesClickListener) {
        this.onYesClickListener = onYesClickListener;
        return this;
    }

    public View.OnClickListener getOnCancelClickListener() {
        return onCancelClickListener;
    }

    public CheckExitDialog setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
        return this;

    }


    @Override
    public void show() {
        // The window is shown first and the content is attached afterward, so every show replaces
        // the previous CheckExitView with a fresh one.
        super.show();
        int screenWidth = ConfigHandler.getInstance_(getContext()).getScreenWidth();
        int screenHeight = ConfigHandler.getInstance_(getContext()).getScreenHeight();
        // Cancel runs the caller's listener, if any, and then hides the dialog.
        final CheckExitView exitView = new CheckExitView(getContext()).setOnCancelClickListener(v -> {
            if (onCancelClickListener != null)
                onCancelClickListener.onClick(v);
            hide();
        }).setOnYesClickListener(v -> {
            if (onYesClickListener != null)
                onYesClickListener.onClick(v);
        });
        setContentView(exitView, new ViewGroup.LayoutParams(screenWidth, screenHeight));
    }
}
