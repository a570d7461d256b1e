/*
 * A text view that counts down whole seconds and reports when the time is up. start replaces any
 * running timer with a new one that ticks once per second. Each tick writes the remaining seconds
 * as "Ns", turns the text red below 10 and plays a countdown sound at 10. When the timer finishes,
 * the time-up callback runs and the text is cleared. clear ends a countdown early through the same
 * finish path.
 */
package com.v5.werewolfkill.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.other.MediaHandler;

public class CountDownTextView extends AppCompatTextView {

    private CountDownCallback countDownCallback;
    private MyCountDownTimer myCountDownTimer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface CountDownCallback {
        void timeUp();
    }

    /**
     * time is in seconds. For example, start(30) creates a 30000 ms timer with 1000 ms ticks, and
     * cancelling the old timer first keeps only one timer writing to the text.
     */
    public void start(int time) {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        myCountDownTimer = new MyCountDownTimer(time * 1000, 1000);
        myCountDownTimer.start();
    }

    /**
     * Calling onFinish directly fires the time-up callback and blanks the text, just as a natural
     * finish would. cancel then stops any further ticks.
     */
    public void clear() {
        if (myCountDownTimer != null) {
            myCountDownTimer.onFinish();
            myCountDownTimer.cancel();
            setTextColor(getResources().getColor(R.color.game_time_hint_night_color));
        }
    }

    /**
     * 定义一个倒计时的内部类
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time. At 10900 ms, for example, 10900 / 1000
            // is 10, so the sound plays; from 9999 ms on the value is 9 and the text turns red.
            if (millisUntilFinished / 1000 == 10) {
                // 倒计时音效
                MediaHandler.getInstance().playOnceBgMusic("countDown.mp3");
            }
            if (millisUntilFinished / 1000 < 10) {
                setTextColor(getResources().getColor(android.R.color.holo_red_light));
            }
            setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // The text colour is reset only when a callback is set. The text is cleared either
            // way.
            if (countDownCallback != null) {
                countDownCallback.timeUp();
                setTextColor(getResources().getColor(R.color.game_time_hint_night_color));
            }
            setText("");
        }
    }

    public void setCountDownCallback(CountDownCallback countDownCallback) {
        this.countDownCallback = countDownCallback;
    }
}
