/*
 * Icon button with a caption: a square WolfElasticImageView centered in this layout and a white
 * TextView pinned to the bottom center, both built in code by init from either constructor;
 * setHint changes only the caption text.
 */
package com.v5.werewolfkill.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.v5.werewolfkill.R;

/**
 *
 * 带文字提示的图标
 */

public class ColumnView extends RelativeLayout {
    private WolfElasticImageView bt;
    private TextView tv;

    public ColumnView(Context context) {
        super(context);
        init();
    }

    public ColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The icon side comes from the dimen_43 resource, truncated to whole pixels; no rule keeps the
     * caption below the icon, so in a short layout the two can overlap.
     */
    void init(){
        int panelSize = (int) getResources().getDimension(R.dimen.dimen_43);

        bt = new WolfElasticImageView(getContext());
        LayoutParams lp_bt = new LayoutParams(panelSize,
                panelSize);
        lp_bt.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        addView(bt,lp_bt);

        tv = new TextView(getContext());
        tv.setTextColor(getResources().getColor(R.color.handwin_bg_white));
        LayoutParams lp_tv = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp_tv.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        lp_tv.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        addView(tv,lp_tv);
    }

    public void setHint(String hint){
        tv.setText(hint);
    }
}
