/*
 * Yes/no dialog view inflated from window_rescue: a main image, an optional seat badge, two image
 * buttons and a countdown clock that starts hidden. Tapping either button passes true for yes or
 * false for quit to the registered BooleanCallback; setImg hides the clock again.
 */
package com.v5.werewolfkill.gameUi.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.LogicConfig;
import com.v5.werewolfkill.gameUi.TimeConfig;
import com.v5.werewolfkill.gameUi.UiStyle;
import com.v5.werewolfkill.views.WolfImageView;
import com.v5.werewolfkill.views.clock.ClockView;

public class BooleanWindow extends RelativeLayout {

    private View view;
    private RelativeLayout relativeLl;
    private WolfImageView imgIv;
    private WolfImageView yesBt;
    private WolfImageView seqIv;
    private WolfImageView quitBt;
    private ClockView clockView;
    /**
     * Shared by both buttons: any view id other than quitBt counts as yes, so yesBt reports true
     * and quitBt false.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Taps before setBooleanCallback is called are dropped silently.
            if (booleanCallback != null) {
                boolean isYes = true;
                switch (view.getId()) {
                    case R.id.quitBt:
                        isYes = false;
                        break;
                }
                booleanCallback.result(isYes);
            }
        }
    };
    private BooleanCallback booleanCallback;

    public BooleanWindow(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as parent but not attached keeps the layout's params, and addView
        // then adds the view exactly once.
        view = LayoutInflater.from(context).inflate(R.layout.window_rescue, this, false);
        addView(view);
        relativeLl = (RelativeLayout) view.findViewById(R.id.relativeLl);
        imgIv = (WolfImageView) view.findViewById(R.id.imgIv);
        seqIv = (WolfImageView) view.findViewById(R.id.seqIv);
        yesBt = (WolfImageView) view.findViewById(R.id.yesBt);
        quitBt = (WolfImageView) view.findViewById(R.id.quitBt);


        yesBt.setOnClickListener(onClickListener);
        quitBt.setOnClickListener(onClickListener);

        // The clock is built in code, hidden, sized square from the view_clock_back_size dimension
        // and centred horizontally inside relativeLl.
        clockView = new ClockView(context);
        clockView.setVisibility(GONE);
        int size = (int) getResources().getDimension(R.dimen.view_clock_back_size);
        LayoutParams layoutParams = new LayoutParams(size, size);
        layoutParams.addRule(CENTER_HORIZONTAL);
        relativeLl.addView(clockView, layoutParams);
        seqIv.setVisibility(GONE);
    }

    public void startClock() {
        clockView.setVisibility(VISIBLE);
        // Counts down TimeConfig.WATI_FOR_READY; the clock stays visible until setImg is called.
        clockView.startCount(TimeConfig.WATI_FOR_READY);
    }

    public void setSeq(int seq) {
        // An invalid seat number hides the badge and loads nothing; a valid one shows the
        // KILL-style number image.
        seqIv.setVisibility(LogicConfig.seqCheck(seq)?VISIBLE:GONE);
        if (LogicConfig.seqCheck(seq)) {
            seqIv.load(UiStyle.seqResId(seq, UiStyle.NumberState.KILL));
        }
    }

    public void setImg(int resId) {
        clockView.setVisibility(GONE);
        imgIv.load(resId);
    }

    public void setLeftBack(int leftResId) {
        // WindowConstant.BUTTON_HIDE hides the button instead of loading it; any other value is
        // loaded as an image and shown. setRightBack follows the same rule.
        if (leftResId == WindowConstant.BUTTON_HIDE) {
            yesBt.setVisibility(GONE);
        } else {
            yesBt.load(leftResId);
            yesBt.setVisibility(VISIBLE);
        }
    }

    public void setRightBack(int rightResId) {
        if (rightResId == WindowConstant.BUTTON_HIDE) {
            quitBt.setVisibility(GONE);
        } else {
            quitBt.load(rightResId);
            quitBt.setVisibility(VISIBLE);
        }
    }

    public void setBooleanCallback(BooleanCallback booleanCallback) {
        this.booleanCallback = booleanCallback;
    }
}
