/*
 * Turns a GameActivity into a View.OnClickListener: each click hands the activity and the clicked
 * View to GameActivity._lambda$initVideoFrame$4.
 */
package com.v5.werewolfkill.gameUi;

import android.view.View;

final class GameActivity$$Lambda$3 implements View.OnClickListener {
    private final GameActivity arg$1;

    private GameActivity$$Lambda$3(GameActivity gameActivity) {
        this.arg$1 = gameActivity;
    }

    public static View.OnClickListener lambdaFactory$(GameActivity gameActivity) {
        return new GameActivity$$Lambda$3(gameActivity);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through unchanged, so one listener instance can serve
        // whichever view it is set on.
        GameActivity._lambda$initVideoFrame$4(this.arg$1, view);
    }
}
