/*
 * Hosts the Cocos2d-x game and ties the activity lifecycle to the SDKs. onCreate sets up
 * VCloudHelper, social login and analytics, and schedules a permission check one second later.
 * onResume restarts the message service, marks the game as in front and delivers any room
 * parameter stored in AppConfig; onPause clears the foreground state. Activity results are routed
 * by request code to QQ login, avatar upload or the third-party SDK. onDestroy hangs up the group
 * video and releases the Wi-Fi lock.
 */
package com.v5.werewolfkill.lua;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.handwin.im.HttpUploadListener;
import com.palmwin.proxy.JsonProxy;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.mobclick.game.MobClickCppHelper;
import com.v5.werewolfkill.base.AppConfig;
import com.v5.werewolfkill.base.SocialNetworkHelper;
import com.v5.werewolfkill.base.VoipWifiManager;
import com.v5.werewolfkill.base.WolfApp;
import com.v5.werewolfkill.game.VCloudHelper;

import java.util.List;

import me.torrenor.mobilecg.model.FileResult;
import me.torrenor.mobilecg.net.NetHandler;
import me.torrenor.mobilecg.sdk.CGSDKClientImpl;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    /**
     * Built with the activity on the main thread, so runnables posted to it, including the delayed
     * permission check, run on that thread.
     */
    Handler handler = new Handler();
    private NetHandler netHandler;

    public Handler getMainHandler() {
        return handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // VCloudHelper receives the activity before the other helpers are set up and before the
        // delayed check can run.
        VCloudHelper.getInstance().initByActivity(this);
        SocialNetworkHelper.getInstance().init(this);
        String channelName = WolfApp.getApp().getUmengChannel();
        MobClickCppHelper.init(this, "YOUR_UMENG_APPKEY", channelName);
        initAfterCreate();
        // netHandler is assigned last in onCreate; it is used only when an image pick result comes
        // back.
        netHandler = NetHandler.getInstance_(this);
    }

    private void initAfterCreate() {
        // 延迟1秒后再检测权限
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                VCloudHelper.getInstance();
                VCloudHelper.detecterPermissionsAccess();
            }
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobClickCppHelper.onResume(this);
        Log.d("WerewolfApp", "AppActivity -> onResume");
        // Runs on every resume, so the message service is started again each time the game returns
        // to the front.
        CGSDKClientImpl.getInstance().startMessageService();
        VCloudHelper.getInstance().setCocos2dxOntop(true);
        VCloudHelper.resumeBackground();
        if (VCloudHelper.getInstance().thirdpartySdkUtils != null) {
            VCloudHelper.getInstance().thirdpartySdkUtils.resume(this);
        }

        if (AppConfig.shareRoomParam != null) {
            // The parameter is sent once and then cleared, so a later resume does not join the
            // same room again.
            VCloudHelper.nativeOnServerMessage("join_room_from_third_part", AppConfig.shareRoomParam);
            AppConfig.shareRoomParam = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobClickCppHelper.onPause(this);
        Log.d("WerewolfApp", "AppActivity -> onPause");
        VCloudHelper.getInstance().setCocos2dxOntop(false);
        VCloudHelper.pauseBackground();
        if (VCloudHelper.getInstance().thirdpartySdkUtils != null) {
            VCloudHelper.getInstance().thirdpartySdkUtils.pause(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("WerewolfApp", "requestCode = " + requestCode + ", resultCode = " + resultCode + ", data = " + data);
        if (requestCode == 11101) {
            // 选择QQ登录
            Tencent.onActivityResultData(requestCode, resultCode, data, SocialNetworkHelper.getInstance().getmLoginQQListener());
        } else if (requestCode == 100001) {
            // 选择图片回调
            if (data != null && data.hasExtra("result")) {
                // Each chosen path is uploaded on its own, so several images produce one
                // choose_avatar_callback each, in the order the uploads finish.
                List<String> pathList = data.getStringArrayListExtra("result");
                for (String path : pathList) {
                    netHandler.upload(path, false, new HttpUploadListener() {
                        @Override
                        public void uploadProgress(int i, long l, long l1, int i1) {

                        }

                        @Override
                        public void success(int i, Object o, int i1) {
                            // The success payload is JSON text for a FileResult; only its file URL
                            // is passed to the game.
                            FileResult fileResult = JsonProxy.fromJson(String.valueOf(o), FileResult.class);
                            String uploadURL = fileResult.getFileUrl();
                            Log.d("WerewolfApp", "upload avatar: " + uploadURL);
                            VCloudHelper.nativeOnServerMessage("choose_avatar_callback", uploadURL);
                        }

                        @Override
                        public void error(int i, int i1, String s, int i2) {
                            // An empty URL tells the game that this upload failed.
                            VCloudHelper.nativeOnServerMessage("choose_avatar_callback", "");
                        }
                    });
                }
            }


        } else if (VCloudHelper.getInstance().thirdpartySdkUtils != null) {
            // Any other request code goes to the third-party SDK when one is set; QQ and image
            // results never reach it.
            VCloudHelper.getInstance().thirdpartySdkUtils.onAppActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.d("WerewolfApp", "WerewolfApp AppActivity terminal");
        // Leaving the group video, releasing the Wi-Fi lock and clearing speaker state keeps none
        // of them alive after the activity is gone.
        CGSDKClientImpl.getInstance().hangupGroupVideo();

        VoipWifiManager.getInstance().unlockWifi();
        VCloudHelper.getInstance().clearSpeakerStatus();

        if ("taptap".startsWith("baidu2_") && VCloudHelper.getInstance().thirdpartySdkUtils != null) {
            VCloudHelper.getInstance().thirdpartySdkUtils.destory(this);
        }
    }

    public void goToBack() {
        if ("taptap".equals("douyu2")) {
            if (VCloudHelper.getInstance().thirdpartySdkUtils != null) {
                VCloudHelper.getInstance().thirdpartySdkUtils.gotoBack(this);
            }
        } else if ("taptap".startsWith("baidu2_")) {
            if (VCloudHelper.getInstance().thirdpartySdkUtils != null) {
                VCloudHelper.getInstance().thirdpartySdkUtils.gotoBack(this);
            }
        } else {
            Log.d("WerewolfApp", "App activity goToBack");
            // moveTaskToBack(false) sends the task to the background only when this activity is
            // the task's root, and it does not finish the activity.
            moveTaskToBack(false);
        }
    }

}
