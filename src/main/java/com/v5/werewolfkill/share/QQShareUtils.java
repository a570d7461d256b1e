/*
 * Shares game content to QQ through the Tencent SDK and offers file-copy and install-check
 * helpers. An instance builds a Tencent client and a QQShare in its constructor.
 * shareRoomToFriends builds a link bundle for a room and sends it through doShareToQQ, which posts
 * to the SDK's main handler. The result comes back to iUiListener, which shows a tip and forwards
 * to an optional ShareListener. The static shareURL creates a fresh instance for each call, so its
 * outcome shows a tip but reaches no ShareListener. shareMvp copies a local image to a fixed
 * external path and shares it with its own Tencent instance and empty callbacks.
 */
package com.v5.werewolfkill.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.connect.share.QQShare;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.game.VCloudHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class QQShareUtils {

    /**
     * Used by the iUiListener callbacks to load tip strings and by shareRoomToFriends for the app
     * name.
     */
    private Context mContext;

    private String mAppId;
    private Tencent mTencent;
    private QQShare mQQShare;

    /**
     * Optional; while null, a share outcome only shows a tip.
     */
    private ShareListener mShareListener;

    /**
     * One listener serves every share sent from this instance; each callback first shows a tip
     * through VCloudHelper, then informs mShareListener if one is set.
     */
    private final IUiListener iUiListener = new IUiListener() {
        @Override
        public void onCancel() {
            VCloudHelper.nativeOnServerMessage("show_tips", mContext.getString(R.string.share_cancel));
            if (mShareListener != null) {
                mShareListener.onShareCancel();
            }
        }

        @Override
        public void onComplete(Object response) {
            VCloudHelper.nativeOnServerMessage("show_tips", mContext.getString(R.string.share_success));
            if (mShareListener != null) {
                mShareListener.onShareSuccess();
            }
        }

        @Override
        public void onError(UiError e) {
            VCloudHelper.nativeOnServerMessage("show_tips", mContext.getString(R.string.share_failed));
            if (mShareListener != null) {
                // The UiError detail text is wrapped in a RuntimeException so ShareListener
                // receives a plain Exception.
                mShareListener.onShareError(new RuntimeException(e.errorDetail));
            }
        }
    };

    public QQShareUtils(Context context) {
        mAppId = "YOUR_QQ_APP_ID";
        mContext = context;
        // The SDK objects are created only for a non-empty id; otherwise mQQShare stays null and
        // doShareToQQ sends nothing.
        if (!TextUtils.isEmpty(mAppId)) {
            mTencent = Tencent.createInstance(mAppId, context);
            mQQShare = new QQShare(context, mTencent.getQQToken());
        }
    }

    public void shareRoomToFriends(Activity activity, int roomNo, String zoneName, boolean forceWatch) {
        String title;
        String description;
        // forceWatch selects the watch variants of title and description; both description formats
        // receive roomNo first, then zoneName.
        if (forceWatch) {
            title = activity.getString(R.string.share_room_to_friends_title_format_watch);
            description = String.format(activity.getString(R.string.share_room_to_friends_desc_format_watch), roomNo, zoneName);
        } else {
            title = activity.getString(R.string.share_room_to_friends_title_format);
            description = String.format(activity.getString(R.string.share_room_to_friends_desc_format), roomNo, zoneName);
        }
        String appName = mContext.getString(R.string.app_name);

        final Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, appName);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        String encodeZoneName = null;
        try {
            // Encoding makes the zone name safe inside the query string; for example "a b" becomes
            // "a+b".
            encodeZoneName = URLEncoder.encode(zoneName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The link carries zoneName, roomNo and forceWatch as 1 or 0; for room 12 with forceWatch
        // true it ends in "&roomNo=12&forceWatch=1".
        String openAppUrl = "http://static.example/share/share.html?type=joinRoom&zoneName="
                + encodeZoneName + "&roomNo=" + roomNo + "&forceWatch=" + (forceWatch ? "1" : "0");
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, openAppUrl);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, description);
        // The default type sends a link card built from title, summary, target URL and image URL.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://image.example/avatar/share.jpeg");

        doShareToQQ(activity, params);
    }

    private void doShareToQQ(final Activity activity, final Bundle params) {
        // Posting to the SDK's main handler makes shareToQQ run on the main thread, whatever
        // thread the caller is on.
        ThreadManager.getMainHandler().post(() -> {
            if (null != mQQShare) {
                mQQShare.shareToQQ(activity, params, iUiListener);
            }
        });
    }

    public void setShareListener(ShareListener shareListener) {
        mShareListener = shareListener;
    }

    /**
     * Scans every installed package for QQ's package name, returning true at the first match and
     * false when the list is null or has no match.
     */
    public static boolean isQQInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);

        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.tencent.mobileqq")) {
                    return true ;
                }
            }
        }
        return false ;
    }

    /**
     * Copies through a 5 KB buffer until read returns -1; try-with-resources closes all four
     * streams even when an exception is thrown.
     */
    public static void copyFile(File sFile,File tFile) throws IOException{
        // 建立连接对象
        try (FileInputStream fis = new FileInputStream(sFile);
             BufferedInputStream bis = new BufferedInputStream(fis);
             FileOutputStream fos = new FileOutputStream(tFile);
             BufferedOutputStream bos = new BufferedOutputStream(fos)) {
            // 创建字节数组缓存
            byte[] b = new byte[5 * 1024];
            int len;
            while ((len = bis.read(b)) != -1) {
                bos.write(b, 0, len);
            }
            // 释放资源
            bos.flush();
            bis.close();
            bos.close();
            fos.close();
            fis.close();
        }
    }

    /**
     * Returns the path of the copy, or null when the source is missing or the copy throws.
     */
    private static String copyLoaclImageForShare(String localImage) {
        File srcFile = new File(localImage);
        if (!srcFile.exists()) {
            return null;
        }

        // Every call writes the same share.jpg under this folder, so each share replaces the
        // previous copy.
        String targetPath = Environment.getExternalStorageDirectory().getPath() + "/werewolf/shared/";
        File targetDir = new File(targetPath);
        if(!targetDir.exists()){
            // Creates the whole folder chain on first use.
            targetDir.mkdirs();
        }

        String destPath = null;
        try {
            destPath = targetPath + "share.jpg";
            File destFile = new File(destPath);
            // Any earlier copy is removed before the new one is written.
            if (destFile.exists()) {
                destFile.delete();
            }
            copyFile(srcFile, destFile);
        } catch (Exception e) {
            e.printStackTrace();
            destPath = null;
        }

        return destPath;
    }

    /**
     * Shares only after the image is copied; if copyLoaclImageForShare returns null, just a
     * warning is logged.
     */
    public static void shareMvp(Activity activity, String mvpImagePath, boolean bShareToCircle) {
        String localImage = copyLoaclImageForShare(mvpImagePath);
        if(null != localImage) {
            Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);

            final Bundle params = new Bundle();
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, localImage);
            params.putString(QQShare.SHARE_TO_QQ_APP_NAME, activity.getString(R.string.app_name));
            // Image type sends only the local picture, with no title or link.
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
            // The extra flag is added only when bShareToCircle is true; otherwise no ext key is
            // set.
            if(bShareToCircle){
                params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 0x01);
            }

            // The callbacks are empty, so this share shows no tip and informs no listener.
            tencent.shareToQQ(activity, params, new IUiListener() {
                @Override
                public void onComplete(Object o) {

                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }
            });
        }else{
            Log.w("WerewolfApp", "shareMvp image path not exists");
        }
    }

    /**
     * Same link bundle as shareRoomToFriends, but with caller-supplied title, description and URL.
     */
    public static void shareURL(Activity activity, String title, String desc, String url, boolean bShareToCircle) {
        String appName = activity.getString(R.string.app_name);

        final Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, appName);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, desc);
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://image.example/avatar/share.jpeg");
        if(bShareToCircle){
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 0x01);
        }

        // A new instance routes the share through doShareToQQ and iUiListener; its mShareListener
        // is never set.
        QQShareUtils utils = new QQShareUtils(activity);
        utils.doShareToQQ(activity, params);
    }
}
