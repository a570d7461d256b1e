package com.v5.werewolfkill.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.v5.werewolfkill.R;

/**
 * The update panel: tells the user a new version is out; its yes button leads to the update.
 */
public class UpdateView extends RelativeLayout {
    WolfElasticImageView yesBt;

    public UpdateView(Context context) {
        super(context);
        init();
    }

    public UpdateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_update, this, true);
        yesBt = (WolfElasticImageView) findViewById(R.id.yes_bt);
        yesBt.load(R.drawable.update_yes);
    }

    public void setOnYesClickListener(OnClickListener onYesClickListener) {
        yesBt.setOnClickListener(onYesClickListener);
    }
}
