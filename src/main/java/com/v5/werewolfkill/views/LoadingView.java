package com.v5.werewolfkill.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Loading indicator shown over a video frame until the stream arrives: the spinning loading_round
 * window that RoundImageView draws.
 */
public class LoadingView extends RoundImageView {

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
