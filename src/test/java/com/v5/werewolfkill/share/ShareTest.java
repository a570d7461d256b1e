/*
 * Tests sharing through QQShareUtils and WxUtil in a test environment where neither QQ nor WeChat
 * is available. QQ shares end in an error, reported to the share listener and to the engine as a
 * show_tips message. WeChat shares start no activity. Setup drains and clears the engine queue, so
 * each test reads only its own messages.
 */
package com.v5.werewolfkill.share;

import android.app.Activity;

import com.v5.werewolfkill.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.v5.werewolfkill.lua.AppActivityTest.drainEngine;
import static com.v5.werewolfkill.lua.AppActivityTest.engine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing from the engine's host: QQ (a stand-in, no QQ app here) answers with an error, which
 * reaches the engine as a tip and the share listener; WeChat (the served SDK) is not installed.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private Activity activity;

    @Before
    public void start() {
        TestHost.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        drainEngine();
        engine.clear();
    }

    @Test
    public void qqRoomShareReportsBack() {
        List<String> heard = new ArrayList<>();
        QQShareUtils qq = new QQShareUtils(activity);
        qq.setShareListener(new ShareListener() {
            @Override
            public void onShareCancel() {
                heard.add("cancel");
            }

            @Override
            public void onShareSuccess() {
                heard.add("success");
            }

            @Override
            public void onShareError(Exception e) {
                heard.add("error: " + e.getMessage());
            }
        });
        // Shares room 123 in zone 一区. The QQ error is delivered through the main looper, which is
        // idled before the checks.
        qq.shareRoomToFriends(activity, 123, "一区", true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Only the error callback fires, with the message QQ is not available.
        assertEquals("[error: QQ is not available]", heard.toString());
        assertEquals("[show_tips: 分享失败]", drainEngine().toString());
    }

    @Test
    public void qqUrlShareReportsBack() {
        // A URL share with no listener still sends the failure tip to the engine.
        QQShareUtils.shareURL(activity, "标题", "描述", "http://static.example/x", true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("[show_tips: 分享失败]", drainEngine().toString());
    }

    @Test
    public void mvpImageIsCopiedForQqAndDecodedForWechat() throws Exception {
        // Writes a real 200x200 PNG into the cache directory, so the size of the shared copy can
        // be compared with its source.
        java.io.File mvp = new java.io.File(activity.getCacheDir(), "mvp.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(mvp)) {
            android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        org.junit.Assert.assertTrue(mvp.length() > 0);
        // For QQ the image is copied to werewolf/shared/share.jpg under external storage, at the
        // same length, even though the name says jpg.
        QQShareUtils.shareMvp(activity, mvp.getPath(), false);
        assertEquals(mvp.length(), new java.io.File(android.os.Environment.getExternalStorageDirectory(),
                "werewolf/shared/share.jpg").length());
        // For WeChat the file is decoded, and with WeChat missing no activity is started.
        WxUtil.shareMvp(activity, mvp.getPath(), true);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wechatNotInstalledSharesNothing() {
        // WeChat is reported as not installed, so the friend and URL shares start no activity from
        // either the activity or the application.
        assertFalse(WxUtil.isWechatInstalled(activity));
        WxUtil.shareFriends(activity, 123, "一区", true);
        WxUtil.shareURL(activity, "标题", "描述", "http://static.example/x", false);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(null, shadowOf(activity.getApplication()).getNextStartedActivity());
    }
}
