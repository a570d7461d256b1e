/*
 * Animates a three-image indicator inflated from view_speak by toggling two of its images on a 500
 * ms tick. A Runnable posted to a Handler reschedules itself on each tick and advances a shared
 * state counter. Attaching to a window starts the loop, start() can also post it, and detaching
 * removes the pending posts. speakLeft is never changed here, so it keeps the visibility set in
 * the layout.
 */
package com.v5.werewolfkill.views.speak;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.util.MsgUtil;

@Deprecated
public class SpeakView extends RelativeLayout {
    private static final int GAP = 500;
    private static final String TAG = SpeakView.class.getSimpleName();
    private ImageView speakLeft;
    private ImageView speakMiddle;
    private ImageView speakRight;
    /**
     * Tick counter that cycles 1 → 2 → 3 → 1; the default branch handles 3 and resets it.
     */
    private int state = 1;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Rescheduling first keeps the loop alive on every tick. Traced from attach: at 500 ms
            // the middle image shows, at 1000 ms the right one shows, and at 1500 ms both hide, so
            // one cycle lasts 1500 ms.
            handler.postDelayed(this, GAP);
            switch (state) {
                case 1:
                    speakMiddle.setVisibility(View.VISIBLE);
                    state++;
                    break;
                case 2:
                    speakRight.setVisibility(View.VISIBLE);
                    state++;
                    break;
                default:
                    speakMiddle.setVisibility(View.GONE);
                    speakRight.setVisibility(View.GONE);
                    state = 1;
                    break;
            }
        }
    };
    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs the
     * view, so the runnable runs on that thread. The runnable reads this field only when it runs,
     * which is why declaring the field after the runnable works.
     */
    private Handler handler = new Handler();

    public SpeakView(Context context) {
        super(context);
        init(context);
    }

    public SpeakView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpeakView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SpeakView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        View speakView = LayoutInflater.from(context).inflate(R.layout.view_speak, null, false);
        addView(speakView);
        speakLeft = (ImageView) speakView.findViewById(R.id.speakLeft);
        speakMiddle = (ImageView) speakView.findViewById(R.id.speakMiddle);
        speakRight = (ImageView) speakView.findViewById(R.id.speakRight);
    }

    public void start() {
        if (null != handler) {
            handler.postDelayed(runnable, GAP);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        MsgUtil.log(TAG, "onAttachedToWindow");
        super.onAttachedToWindow();
        handler.postDelayed(runnable, GAP);
    }

    @Override
    protected void onDetachedFromWindow() {
        MsgUtil.log(TAG, "onDetachedFromWindow");
        super.onDetachedFromWindow();
        // removeCallbacks drops every pending post of the runnable and ends the loop; state is not
        // reset, so a later attach resumes mid-cycle.
        handler.removeCallbacks(runnable);
    }
}
