/*
 * A full-screen dialog that, on each show(), builds an UpdateView sized to the screen dimensions
 * from ConfigHandler and forwards its yes click to the listener stored here. The back key is
 * swallowed, so the dialog cannot be dismissed that way.
 */
package com.v5.werewolfkill.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.UpdateView;

import me.torrenor.mobilecg.handler.ConfigHandler;

public class UpdateDialog extends Dialog {

    public UpdateDialog(@NonNull Context context) {
        super(context, R.style.Translucent_NoTitle_FullScreen);
    }

    public View.OnClickListener onClickListener;


    @Override
    public void show() {
        super.show();

        UpdateView updateView = new UpdateView(getContext());

        ConfigHandler configHandler = ConfigHandler.getInstance_(getContext());
        int width = configHandler.getScreenWidth();
        int height = configHandler.getScreenHeight();


        updateView.setOnYesClickListener(v->{
            // There is no null check here, so setOnClickListener must be called before the user
            // can tap yes.
            onClickListener.onClick(v);
        });

        setContentView(updateView, new ViewGroup.LayoutParams(width, height));
    }

    /**
     * The empty body stops the default behaviour, which would dismiss the dialog, from running.
     */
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
