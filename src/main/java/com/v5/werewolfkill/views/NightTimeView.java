/*
 * Shows the countdown panel for a night or day phase: a moon or sun image, a label built from the
 * phase index and time string, and a CountDownTextView. setIndex and setTime both rebuild the
 * label from the stored index and time. setTime also picks the image. go resets the countdown and
 * starts it with a new callback. gameOver and setGameRecord replace the label and hide the
 * countdown.
 */
package com.v5.werewolfkill.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.TimeBucket;

public class NightTimeView extends RelativeLayout {


    private View view;
    /**
     * Remembers the image setTime chose, so setVisibility can reload the same one when the view is
     * shown again.
     */
    int moonResId = R.drawable.moon;
    private ImageView moonIv;

    private TextView nightHintTv;

    private CountDownTextView countTv;
    private TimeBucket time = TimeBucket.NIGHT;

    private int index;

    public NightTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.view_night_time, this, false);
        addView(view);
        nightHintTv = view.findViewById(R.id.nightHintTv);
        countTv = view.findViewById(R.id.countTv);
        moonIv = view.findViewById(R.id.moonIv);
    }

    public void setIndex(int index) {
        this.index = index;
        if (null != nightHintTv) {
            // Uses the time stored by setTime, which defaults to NIGHT.
            nightHintTv.setText("第" + index + ""+time.getTimeStr());
        }
    }

    public void setTime(TimeBucket time) {
        this.time = time;
        if (null != nightHintTv) {
            nightHintTv.setText("第" + index + ""+time.getTimeStr());
        }
        if (null != moonIv) {
            // NIGHT selects the moon; every other TimeBucket selects the sun.
            moonResId = time == TimeBucket.NIGHT ? R.drawable.moon : R.drawable.sun;
            Picasso.with(getContext())
                    .load(moonResId)
                    .resizeDimen(R.dimen.view_night_time_moon_size, R.dimen.view_night_time_moon_size)
                    .into(moonIv);
        }
    }

    public void go(CountDownTextView.CountDownCallback countDownCallback, int time) {
        if (null != countTv) {
            countTv.setTextColor(getResources().getColor(R.color.game_time_hint_night_color));
            // clear calls the running timer's onFinish, so the previous callback's timeUp fires
            // here, before the new callback is set.
            countTv.clear();
            countTv.setCountDownCallback(countDownCallback);
            // time is in seconds, as CountDownTextView.start expects.
            countTv.start(time);
        }
    }

    /**
     * 游戏结束：不再倒计时
     */
    public void gameOver() {
        nightHintTv.setText("游戏结束");
        countTv.setVisibility(GONE);
    }

    /**
     * 战绩回放：没有倒计时
     */
    public void setGameRecord() {
        nightHintTv.setText("战绩回放");
        countTv.setVisibility(GONE);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The image is reloaded each time the view becomes visible, using the last resource
        // setTime chose.
        if (visibility == View.VISIBLE) {
            Picasso.with(getContext())
                    .load(moonResId)
                    .resizeDimen(R.dimen.view_night_time_moon_size, R.dimen.view_night_time_moon_size)
                    .into(moonIv);
        }
    }
}
