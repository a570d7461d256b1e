/*
 * Runs a looping three-step animation on the middle and right images of an inflated layout. A
 * Runnable on a Handler reposts itself every 500 ms and advances a shared state counter: first it
 * shows the middle image, then the right one, then it hides both. The loop starts when the view is
 * attached to a window or when start() is called. It stops when the view is detached. Both start
 * paths remove pending callbacks first, so only one loop runs at a time.
 */
package com.v5.werewolfkill.views;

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

public class SpeakView extends RelativeLayout {

    private static final String TAG = SpeakView.class.getSimpleName();

    /**
     * Delay in milliseconds between steps, so one full show-middle, show-right, hide cycle takes
     * 1500 ms.
     */
    private static final int GAP = 500;

    private ImageView speakLeft;
    private ImageView speakMiddle;
    private ImageView speakRight;

    /**
     * Next step to run: 1 shows the middle image, 2 shows the right one, and any other value hides
     * both and resets to 1.
     */
    private int state = 1;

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
        this.addView(speakView);
        speakLeft = (ImageView) speakView.findViewById(R.id.speakLeft);
        speakMiddle = (ImageView) speakView.findViewById(R.id.speakMiddle);
        speakRight = (ImageView) speakView.findViewById(R.id.speakRight);
    }


    private Handler handler = new Handler();

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The runnable reposts itself before the switch, so the loop keeps going whichever
            // branch runs; only removeCallbacks stops it.
            handler.postDelayed(runnable, GAP);
            switch (state) {
                case 1:
                    speakMiddle.setVisibility(VISIBLE);
                    state++;
                    break;
                case 2:
                    speakRight.setVisibility(VISIBLE);
                    state++;
                    break;
                default:
                    speakMiddle.setVisibility(GONE);
                    speakRight.setVisibility(GONE);
                    state = 1;
                    break;
            }
        }
    };

    public void start() {
        if (handler != null) {
            // Removing first means a repeated call restarts the timing instead of adding a second
            // loop that would advance state twice per interval.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, GAP);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        MsgUtil.log(TAG, "onAttachedToWindow");
        super.onAttachedToWindow();
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, GAP);
    }

    @Override
    protected void onDetachedFromWindow() {
        MsgUtil.log(TAG, "onDetachedFromWindow");
        super.onDetachedFromWindow();
        // Without this, the self-reposting runnable would keep firing after the view leaves the
        // window.
        handler.removeCallbacks(runnable);
    }
}
