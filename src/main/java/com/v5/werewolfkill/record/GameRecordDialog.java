/*
 * A full-screen translucent dialog whose only content is a GameRecordView sized to the screen
 * width and height reported by ConfigHandler. The view's close listener dismisses the dialog, and
 * all setup runs in the constructor, so the dialog is ready to show once created.
 */
package com.v5.werewolfkill.record;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.v5.werewolfkill.R;

import me.torrenor.mobilecg.handler.ConfigHandler;

public class GameRecordDialog extends Dialog {

    public GameRecordDialog(@NonNull Context context) {
        super(context, R.style.Translucent_NoTitle_FullScreen);
        init();
    }

    private void init() {
        GameRecordView gameRecordView = new GameRecordView(getContext());
        ConfigHandler configHandler = ConfigHandler.getInstance_(getContext());
        int screenWidth = configHandler.getScreenWidth();
        int screenHeight = configHandler.getScreenHeight();
        gameRecordView.setOnCloseClickListener(v -> dismiss());
        ViewGroup.LayoutParams paramsFL = new ViewGroup.LayoutParams(screenWidth, screenHeight);
        setContentView(gameRecordView, paramsFL);
    }
}
