/*
 * Custom layout that inflates the check prompt into itself, binds its child views by id, loads the
 * welcome and start-check images, and forwards taps on the start button to a listener set by its
 * owner.
 */
package com.v5.werewolfkill.check;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.WolfElasticImageView;
import com.v5.werewolfkill.views.WolfImageView;

/**
 * <p>
 * 提示用户检查摄像头和扬声器
 */
public class CheckView extends RelativeLayout {

    @BindView(R.id.check_bg_view)
    RelativeLayout checkBgView;
    @BindView(R.id.check_btn)
    WolfElasticImageView checkBtn;
    @BindView(R.id.check_root_rl)
    RelativeLayout checkRootRl;
    @BindView(R.id.welcome_msg_img)
    WolfImageView welcomeMsgImg;

    /**
     * Null until setOnCheckClickListener is called; CheckPopupWindow sets it to open
     * CheckActivity.
     */
    OnClickListener onCheckClickListener;

    public CheckView(Context context) {
        super(context);
        init();
    }

    public CheckView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflation must come before ButterKnife.bind, which looks the bound ids up among the
        // children just attached; afterViews then uses the bound fields.
        LayoutInflater.from(getContext()).inflate(R.layout.view_check, this, true);
        ButterKnife.bind(this);
        afterViews();
    }


    private void afterViews() {
        welcomeMsgImg.load(R.drawable.msg_welcome_werewolf_world);
        checkBtn.load(R.drawable.ic_start_check);
    }

    @OnClick({R.id.check_btn})
    public void onCheckClick(View v) {
        // Without a listener the tap is ignored.
        if (onCheckClickListener != null){
            onCheckClickListener.onClick(v);
        }
    }

    public OnClickListener getOnCheckClickListener() {
        return onCheckClickListener;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public CheckView setOnCheckClickListener(OnClickListener onCheckClickListener) {
        this.onCheckClickListener = onCheckClickListener;
        return this;
    }
}
