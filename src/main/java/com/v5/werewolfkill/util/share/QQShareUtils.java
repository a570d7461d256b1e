/*
 * Shares a game room to QQ friends through the Tencent SDK. The constructor builds the SDK objects
 * from the app id. shareRoomToFriends fills a Bundle with the app name, a formatted title, the
 * room link, a summary and an icon, then doShareToQQ posts the share call to the main thread. The
 * SDK reports the outcome to the single iUiListener, which shows a toast and forwards it to
 * whichever ShareListener was set last, so setShareListener may be called any time before the
 * result arrives.
 */
package com.v5.werewolfkill.util.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.connect.share.QQShare;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.v5.werewolfkill.R;

/**
 * 分享管理类
 */

public class QQShareUtils {
    //分享到QQ的小图标
    private static final String ICON_URL = "http://cdn.example/icon_jpeg.jpeg";

    /**
     * Reads mContext and mShareListener only when a callback fires, so it sees the values stored
     * by the constructor and setShareListener, even though this field is initialized before the
     * constructor body runs.
     */
    private final IUiListener iUiListener = new IUiListener() {
        @Override
        public void onCancel() {
            Toast.makeText(mContext, mContext.getString(R.string.share_cancel), Toast.LENGTH_SHORT).show();
            if (mShareListener != null) {
                mShareListener.onShareCancel();
            }
        }

        @Override
        public void onComplete(Object o) {
            Toast.makeText(mContext, mContext.getString(R.string.share_success), Toast.LENGTH_SHORT).show();
            if (mShareListener != null) {
                mShareListener.onShareSuccess();
            }
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(mContext, mContext.getString(R.string.share_failed), Toast.LENGTH_SHORT).show();
            if (mShareListener != null) {
                // Only the SDK's error detail text reaches the listener, as the message of a
                // RuntimeException.
                mShareListener.onShareError(new RuntimeException(uiError.errorDetail));
            }
        }
    };
    //QQ核心sdk类
    private Tencent mTencent;
    private QQShare mQQShare;

    //需要在QQ互联上注册app获取的APP ID，必须！
    private String mAppId = "YOUR_QQ_APP_ID";

    private Context mContext;
    private ShareListener mShareListener;

    public QQShareUtils(Context ctx) {
        mContext = ctx;
        // With an empty app id neither SDK object is created, and every later share is dropped in
        // doShareToQQ without any callback.
        if (!TextUtils.isEmpty(mAppId)) {
            mTencent = Tencent.createInstance(mAppId, ctx);
            mQQShare = new QQShare(ctx, mTencent.getQQToken());
        }
    }

    public void shareRoomToFriends(final Activity activity, int roomNo, String zoneName) {
        String titleFormat = activity.getString(R.string.share_room_to_friends_title_format);
        // The format string receives the room number first and the zone name second.
        String title = String.format(titleFormat, roomNo, zoneName);
        String desc = activity.getString(R.string.share_room_to_friends_desc);
        String appName = mContext.getString(R.string.app_name);

        final Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, appName);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        // The room number is appended to the link as its room query parameter.
        String targetUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.v5.werewolfkill&room="+roomNo;
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, desc);
        params.putInt(QQShare.SHARE_TO_QQ_REQ_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, ICON_URL);
        doShareToQQ(activity, params);
    }

    /**
     * QQ分享
     */
    private void doShareToQQ(final Activity activity, final Bundle params) {
        // 在主线程执行QQ分享
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != mQQShare) {
                    mQQShare.shareToQQ(activity, params, iUiListener);
                }
            }
        });
    }

    public void setShareListener(ShareListener listener) {
        mShareListener = listener;
    }
}
