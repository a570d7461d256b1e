/*
 * A confirm-exit panel with a yes button and a cancel button. Each constructor inflates the
 * panel's layout into itself, binds the two buttons with ButterKnife and loads their images. A
 * click on either button is routed by its id to the matching listener, if one has been set.
 */
package com.v5.werewolfkill.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.v5.werewolfkill.R;

/**
 * The two bound fields stay null until ButterKnife.bind runs in init, so no constructor path may
 * touch them earlier.
 */
public class CheckExitView extends RelativeLayout {
    @BindView(R.id.yes_bt)
    WolfElasticImageView yesBt;
    @BindView(R.id.cancel_bt)
    WolfElasticImageView cancelBt;
    View.OnClickListener onYesClickListener;
    View.OnClickListener onCancelClickListener;

    public CheckExitView(Context context) {
        super(context);
        init();
    }

    public CheckExitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckExitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with attachToRoot true puts the layout's views under this RelativeLayout,
        // where ButterKnife can find them by id.
        LayoutInflater.from(getContext()).inflate(R.layout.view_check_exit, this, true);
        ButterKnife.bind(this);
        // Must run after bind, because it calls load on the bound buttons.
        afterViews();

    }

    private void afterViews() {
        yesBt.load(R.drawable.ic_yes);
        cancelBt.load(R.drawable.ic_cancel);
    }

    public View.OnClickListener getOnYesClickListener() {
        return onYesClickListener;
    }

    /**
     * Returns this, so the yes and cancel listeners can be set in one chained expression.
     */
    public CheckExitView setOnYesClickListener(OnClickListener onYesClickListener) {
        this.onYesClickListener = onYesClickListener;
        return this;
    }

    public OnClickListener getOnCancelClickListener() {
        return onCancelClickListener;
    }

    public CheckExitView setOnCancelClickListener(OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
        return this;
    }

    /**
     * ButterKnife wires both ids to this one method. The switch on the clicked view's id decides
     * which listener gets the click, and a click with no listener for that button is ignored.
     */
    @OnClick({R.id.yes_bt, R.id.cancel_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yes_bt:
                if (onYesClickListener != null) {
                    onYesClickListener.onClick(view);
                }
                break;
            case R.id.cancel_bt:
                if (onCancelClickListener != null) {
                    onCancelClickListener.onClick(view);
                }
                break;
        }
    }
}
