/*
 * Presents a bottom sheet with WeChat and QQ share buttons for a room, identified by room number
 * and zone name. ButterKnife binds the buttons and their clicks after the layout is set. Each
 * click closes the dialog and then shares through the matching helper, using the host activity and
 * the stored room data. show() is skipped while that activity is finishing.
 */
package com.v5.werewolfkill.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.util.WxUtil;
import com.v5.werewolfkill.util.share.QQShareUtils;
import com.v5.werewolfkill.views.WolfElasticImageView;

public class ShareRoomDialog extends Dialog {

    /**
     * Assigned by ButterKnife.bind in init; they are null before that call.
     */
    @BindView(R.id.share_to_wechat)
    WolfElasticImageView shareToWechat;
    @BindView(R.id.share_to_qq)
    WolfElasticImageView shareToQQ;

    private String mZoneName;

    @OnClick(R.id.share_to_wechat)
    public void shareToWechat(View view) {
        // The share runs 200 ms after the click, and the dialog is dismissed before the share call
        // is made.
        view.postDelayed(() -> {
            dismiss();
            WxUtil.shareFriends(mContext, mRoomNo, mZoneName);
        }, 200);
    }

    @OnClick(R.id.share_to_qq)
    public void shareToQQ(View view) {
        view.postDelayed(() -> {
            dismiss();
            QQShareUtils qqShareUtils = new QQShareUtils(mContext);
            qqShareUtils.shareRoomToFriends(mContext, mRoomNo, mZoneName);
        }, 200);
    }

    private int mRoomNo;

    private Activity mContext;

    public ShareRoomDialog(Activity context, int roomNo, String zoneName) {
        super(context, R.style.ShareDialogStyle);
        this.mContext = context;
        this.mRoomNo = roomNo;
        this.mZoneName = zoneName;
        init();
    }

    private void init() {
        Window window = getWindow();
        // Window features must be requested before setContentView, otherwise Android throws, so
        // this order must stay.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        // Binding needs the views from setContentView; the bound buttons are used a few lines
        // below to load images.
        ButterKnife.bind(this);

        // With the decor padding removed, the MATCH_PARENT width below lets the sheet reach both
        // screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.ShareDialogAnimation;// 添加动画
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 设置宽度占满屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度自适应
        lp.gravity = Gravity.BOTTOM;// 显示在最底部
        window.setAttributes(lp);

        shareToWechat.load(R.drawable.ic_wechat_invite);
        shareToQQ.load(R.drawable.ic_qq_invite);
    }


    protected boolean isAttachedActivityFinishing() {
        // mContext is declared as Activity, so the instanceof test only fails when it is null.
        final boolean isFinishing = mContext instanceof Activity && mContext.isFinishing();
        if (isFinishing) {
            Log.w("ShareRoomDialog", "want to show dialog, but the attach dialog is finishing or was destroyed");
        }
        return isFinishing;
    }

    /**
     * Showing a dialog over a finishing activity can fail with a bad window token, so show is
     * skipped in that case.
     */
    @Override
    public void show() {
        if (!isAttachedActivityFinishing()) {
            super.show();
        }
    }
}
