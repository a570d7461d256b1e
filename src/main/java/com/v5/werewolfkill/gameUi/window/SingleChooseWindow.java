/*
 * One-button window view inflated from view_single_choose, showing a content image and an image
 * button that callers configure by resource id and wire with a click listener.
 */
package com.v5.werewolfkill.gameUi.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.WolfImageView;

public class SingleChooseWindow extends RelativeLayout {
    private WolfImageView contentIv;
    private WolfImageView bt;
    private View view;

    public SingleChooseWindow(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.view_single_choose, this, false);
        addView(view);
        contentIv = (WolfImageView) view.findViewById(R.id.contentIv);
        bt = (WolfImageView) view.findViewById(R.id.bt);
    }

    public void setImgResId(int resId) {
        // Picasso loads the image asynchronously, so it may appear after this call returns.
        Picasso.with(getContext()).load(resId).into(contentIv);
    }

    public void setBtResId(int resId) {
        // BUTTON_HIDE hides the button; any other value is loaded through Picasso and shown.
        if (resId == WindowConstant.BUTTON_HIDE) {
            bt.setVisibility(GONE);
        } else {
            Picasso.with(getContext()).load(resId).into(bt);
            bt.setVisibility(VISIBLE);
        }
    }

    /**
     * Routes the listener to the button only, so taps on the rest of the window are not reported.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        bt.setOnClickListener(l);
    }
}
