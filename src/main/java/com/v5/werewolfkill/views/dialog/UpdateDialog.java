/*
 * Full-screen translucent update prompt. Each show attaches a new UpdateView sized to the screen
 * and forwards its yes tap to onClickListener, which callers set through the chained setter. Back
 * presses are ignored and the yes tap does not hide the dialog, so closing is left to the
 * listener.
 */
package com.v5.werewolfkill.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.UpdateView;

import me.torrenor.mobilecg.handler.ConfigHandler;

public class UpdateDialog extends Dialog {
    public View.OnClickListener onClickListener;

    public UpdateDialog(@NonNull Context context) {
        super(context, R.style.Translucent_NoTitle_FullScreen);
    }

    @Override
    public void show() {
        super.show();
        UpdateView updateView = new UpdateView(getContext());
        ConfigHandler config = ConfigHandler.getInstance_(getContext());
        int screenWidth = config.getScreenWidth();
        int screenHeight = config.getScreenHeight();
        // The listener is invoked without a null check, so it must be set before the user taps
        // yes.
        updateView.setOnYesClickListener(v -> onClickListener.onClick(v));
        this.setContentView(updateView, new ViewGroup.LayoutParams(screenWidth, screenHeight));
    }


    @Override
    public void onBackPressed() {

    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public UpdateDialog setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }
}
