/*
 * A deprecated panel that shows a sun image, a day label and a countdown. The constructor inflates
 * the layout and loads the sun into its image view. go hands a callback to the embedded
 * CountDownTextView and starts it.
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

@Deprecated
public class DayTimeView extends RelativeLayout {
    private ImageView sunIv;
    private TextView dayHintTv;
    private CountDownTextView countTv;
    private View view;

    public DayTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflated with attachToRoot false and then added explicitly, so view is the layout's own
        // root and its children are looked up through it.
        view = LayoutInflater.from(context).inflate(R.layout.view_day_time, this, false);
        addView(view);
        dayHintTv = view.findViewById(R.id.dayHintTv);
        countTv = view.findViewById(R.id.countTv);
        sunIv = view.findViewById(R.id.sunIv);
        Picasso.with(context)
                .load(R.drawable.sun)
                .resizeDimen(R.dimen.view_day_time_sun_size, R.dimen.view_day_time_sun_size)
                .into(sunIv);
    }

    public void setIndex(int index) {
        // Writes the day number into the label between the two literal characters.
        dayHintTv.setText("第"+index+"天");
    }

    public void go(CountDownTextView.CountDownCallback countDownCallback, int time ) {
        countTv.setCountDownCallback(countDownCallback);
        // start cancels any countdown already running in countTv. Unlike the night view, the old
        // callback is not fired first.
        countTv.start(time);
    }
}
