/*
 * Sets up the app process. attachBaseContext installs MultiDex and fetches the event sender before
 * anything else runs. onCreate stores the static instance, builds the SDK client, attaches the
 * system listener, five notify-message handlers and the group-video listener, sets the region,
 * initializes the client, and then starts crash reporting. The inner system listener turns
 * connection and kick-off callbacks into EventBus events through the shared eventSender, and on
 * kick-off it also wipes the stored user data. onTerminate stops the message controller and the
 * heartbeat alarm.
 */
package com.v5.werewolfkill.base;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;
import com.v5.werewolfkill.base.interfaces.IWolfEventSender;
import com.v5.werewolfkill.message.MessageController;
import com.v5.werewolfkill.message.handler.WolfActionNotifyMessageHandler;
import com.v5.werewolfkill.message.handler.WolfGameCheckNotifyMessageHandler;
import com.v5.werewolfkill.message.handler.WolfRoomNotifyMessageHandler;
import com.v5.werewolfkill.message.handler.WolfMatchNotifyMessageHandler;
import com.v5.werewolfkill.message.handler.WolfUserStatusNotifyMessageHandler;
import com.v5.werewolfkill.util.MsgUtil;

import java.io.File;

import me.torrenor.mobilecg.sdk.CGSDKClient;
import me.torrenor.mobilecg.sdk.Region;
import me.torrenor.mobilecg.util.ToastUtils;
import me.torrenor.uisdk.CGSDKClientCreator;

public class WolfApp extends Application {
    private static final String TAG = WolfApp.class.getSimpleName();
    /**
     * Created in onCreate and used again in onTerminate, which checks it for null.
     */
    private CGSDKClient sdkUtil;
    /**
     * Holds the running Application for getApp; it is null until onCreate has run.
     */
    private static WolfApp app;
    private IWolfEventSender eventSender;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //分包
        MultiDex.install(this);
        // Set here so it already exists when a system-listener callback reads it; the listener
        // reads this outer field when the callback fires, not when the listener object is created.
        eventSender = WolfEventSender.getInstance();
    }

    public static WolfApp getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MsgUtil.log(TAG, "app start");

        // Assigned before the SDK is built, so code reached from the SDK setup below can already
        // call getApp.
        app = this;

        // Builder chain that names the push config and then creates the client; every listener and
        // handler below is attached to this one instance.
        sdkUtil = new CGSDKClientCreator(this).configPushConfigName("default").create();
        // 系统监听配置
        sdkUtil.addSystemListener(systemListener);
        // Each string key sends one kind of server notify message to its own handler. A new
        // message type needs its own key and handler here.
        sdkUtil.addNotifyMessageHandler("wolf_game_match", new WolfMatchNotifyMessageHandler());
        sdkUtil.addNotifyMessageHandler("wolf_game_action", new WolfActionNotifyMessageHandler());
        sdkUtil.addNotifyMessageHandler("room_user_status", new WolfUserStatusNotifyMessageHandler());
        sdkUtil.addNotifyMessageHandler("wolf_game_check", new WolfGameCheckNotifyMessageHandler());
        sdkUtil.addNotifyMessageHandler("wolf_room_match", new WolfRoomNotifyMessageHandler());
        sdkUtil.setGroupVideoListener(new WolfGroupVideoListener());
        // Region, listeners and handlers are all set before initialize is called; keep new
        // registrations above that call to keep this order.
        sdkUtil.setRegion(Region.CHINA);
        sdkUtil.initialize(this, "YOUR_TORRENOR_APP_ID");
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }

    /**
     * 渠道名: 本包的渠道是 taptap (代码里各处按渠道分支的字面量)
     */
    public String getUmengChannel() {
        return "taptap";
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        MessageController.getInstance().stop();
        // Guards against onCreate not having created the client.
        if (sdkUtil != null) {
            sdkUtil.stopHeartBeatAlarm();
        }
    }

    /**
     * 写日志到SD卡
     */
    private void writeFileToSD() {
        // Nothing is created unless external storage reports MEDIA_MOUNTED.
        String sdStatus = Environment.getExternalStorageState();
        //测试SD卡是否准备好，WRITE_EXTERNAL_STORAGE
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            Log.d("TestFile", "SD card is not avaiable/writeable right now.");
        } else {
            try {
                String pathName = "/sdcard/test/";
                String fileName = "file.txt";

                File path = new File(pathName);
                File file = new File(pathName + fileName);

                // Makes the directory first and then the file, each only if missing; mkdir creates
                // just the last path element.
                if (!path.exists()) {
                    Log.d("TestFile", "Create the path:" + pathName);
                    path.mkdir();
                }
                if (!file.exists()) {
                    Log.d("TestFile", "Create the file:" + fileName);
                    file.createNewFile();
                }

                Runtime runtime = Runtime.getRuntime();
                String cmd = "adb logcat > " + file.getAbsolutePath();
                runtime.exec(cmd);

            } catch (Exception e) {
                Log.e("TestFile", "Error on writeFilToSD.");
                e.printStackTrace();
            }
        }
    }

    /**
     * Initialized when the object is constructed, which is before attachBaseContext, so it must
     * not read eventSender in its constructor.
     */
    private CGSDKClient.SystemListener systemListener = new WolfSystemListener();

    class WolfSystemListener implements CGSDKClient.SystemListener {
        @Override
        public void onKickOff(boolean deleteTokenSuccess) {
            Log.d(TAG, "onKickOff() called with: deleteTokenSuccess = [" + deleteTokenSuccess + "]");
            // Through WolfConfigHandler.clear this wipes only the user preferences. System
            // settings such as hideRole and the camera and voice checks survive a kick-off.
            WolfConfigHandler.getInstance(getApplicationContext()).clear();
            eventSender.sendKickOffEvent();
        }

        @Override
        public void onMessageServiceNetConnected() {
            MsgUtil.log(TAG, "torreNor server connect");
            eventSender.sendTcpConnectedEvent();
        }

        @Override
        public void onMessageServiceNetDisconnected() {
            MsgUtil.log(TAG, "torreNor server disconnect");
            // The toast is shown whether or not any subscriber receives the disconnect event
            // posted next.
            ToastUtils.getInstance_(getApplicationContext()).toast("您已经断开连接！请检查网络!");
            eventSender.sendTcpDisconnectedEvent();
        }

        @Override
        public void onMessageServiceLoginFailed(int i) {
            Log.d(TAG, "onMessageServiceLoginFailed() called");
        }

        @Override
        public void onMessageServiceLoginSuccess() {
            Log.d(TAG, "onMessageServiceLoginSuccess() called");
        }
    }
}
