package com.v5.werewolfkill.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.v5.werewolfkill.R;

/**
 * Full-screen notice asking for microphone and camera access. Its "know" button only forwards the
 * click to the listener the host sets.
 */
public class PermissionView extends RelativeLayout {
    @BindView(R.id.know_bt)
    WolfElasticImageView knowBt;

    OnClickListener knowOnClickListener;

    public PermissionView(Context context) {
        super(context);
        // The layout must be attached before binding, because binding looks up know_bt among
        // this view's children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_permission, this, true);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.know_bt)
    public void onKnowClick(View view) {
        // With no listener set, tapping the button does nothing.
        if (knowOnClickListener != null) {
            knowOnClickListener.onClick(view);
        }
    }

    public PermissionView setKnowOnClickListener(OnClickListener knowOnClickListener) {
        this.knowOnClickListener = knowOnClickListener;
        return this;
    }
}
