/*
 * A two-state toggle made from two stacked images anchored at the bottom centre, of which only one
 * is visible at a time. Tapping the visible image flips the state and then calls the listener with
 * this view, so the listener can read the new value through getChosenState. The view starts in the
 * chosen state. setImg supplies the two images.
 */
package com.v5.werewolfkill.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.v5.werewolfkill.R;

public class SendGroupView extends RelativeLayout {


    private WolfImageView chosenIv;
    private WolfImageView unChosenIv;
    /**
     * Only one external listener is held. Another call to addOnClickListener replaces it.
     */
    private View.OnClickListener onClickListener;

    public SendGroupView addOnClickListener(View.OnClickListener l) {
        this.onClickListener = l;
        return this;
    }

    public SendGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SendGroupView(Context context) {
        super(context);
        init();
    }

    private boolean chosen = false;

    private void init() {
        chosenIv = new WolfImageView(getContext());

        int width = (int) getResources().getDimension(R.dimen.dimen_105);
        int h = (int) getResources().getDimension(R.dimen.dimen_35);
        LayoutParams lp = new LayoutParams(width, h);
        lp.addRule(CENTER_HORIZONTAL);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        // The chosen image uses a larger box (dimen_105 by dimen_35) than the unchosen one
        // (dimen_80 by dimen_30). Both are bottom-aligned, so the switch grows the control upward.
        this.addView(chosenIv, lp);


        unChosenIv = new WolfImageView(getContext());

        width = (int) getResources().getDimension(R.dimen.dimen_80);
        h = (int) getResources().getDimension(R.dimen.dimen_30);
        lp = new LayoutParams(width, h);
        lp.addRule(CENTER_HORIZONTAL);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        this.addView(unChosenIv, lp);

        chosenIv.setOnClickListener(v -> {
            // The state is flipped before the listener runs, so getChosenState already returns the
            // new value inside onClick.
            setState(false);
            if (onClickListener != null) {
                onClickListener.onClick(this);
            }
        });


        unChosenIv.setOnClickListener(v -> {
            setState(true);
            if (onClickListener != null) {
                onClickListener.onClick(this);
            }
        });
        // Sets the starting state and its visibility before any image or listener is given.
        setState(true);
    }

    public SendGroupView setImg(int chosenRes, int unChosenRes) {
        chosenIv.load(chosenRes);
        unChosenIv.load(unChosenRes);
        return this;
    }

    public boolean getChosenState() {
        return chosen;
    }


    /**
     * Can be called from outside to set the state without tapping. The listener is not called in
     * that case.
     */
    public SendGroupView setState(boolean chosen) {
        this.chosen = chosen;
        chosenIv.setVisibility(chosen ? View.VISIBLE : View.GONE);
        unChosenIv.setVisibility(!chosen ? View.VISIBLE : View.GONE);
        return this;
    }

}
