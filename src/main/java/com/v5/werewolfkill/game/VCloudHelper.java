/*
 * A single, eagerly created instance links the activity to the video SDK and to the game engine.
 * initByActivity must run first: it stores the activity that uploadSyslog, getVoipAndroidManager
 * and the permission check read, registers the shared listener objects and one message handler for
 * three notify types, and starts the group info worker thread once. Outgoing data follows one
 * path, since sendToLua and processServerMessage both end in nativeOnServerMessage, which queues a
 * type and a string for the engine. A static background flag and a per-instance on-top flag, both
 * volatile, gate the permission check and video frames. Speaker ids and the task queue are
 * concurrent collections that several threads can touch.
 */
package com.v5.werewolfkill.game;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.v5.werewolfkill.lua.AppActivity;
import com.v5.werewolfkill.sdk.ThirdpartySdkUtils;
import com.v5.werewolfkill.sdk.ThirdpartySdkUtilsImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import me.torrenor.mobilecg.handler.CameraHandler;
import me.torrenor.mobilecg.handler.VoipAndroidManager;
import me.torrenor.mobilecg.net.NetHandler;
import me.torrenor.mobilecg.sdk.CGSDKClientImpl;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Java 与 Cocos2d-x 引擎之间的桥: AppActivity 创建时绑定视频服务的监听, 保存引擎是否在前台和发言人
 * 状态, 把服务器消息、支付结果和视频帧交给引擎.
 */
public class VCloudHelper {
    private static final String TAG = "WerewolfApp";
    private static final VCloudHelper instance = new VCloudHelper();
    /**
     * Static, unlike the on-top flag, so resumeBackground and pauseBackground work without the
     * instance. volatile makes a write on one thread visible to readers on others.
     */
    private static volatile boolean background;

    /**
     * Public and settable before initByActivity; a value placed here is kept rather than replaced.
     */
    public ThirdpartySdkUtils thirdpartySdkUtils;
    private AppActivity mainActivity;
    private volatile boolean cocos2dxOntop;
    private String vcloudGroupId;
    // 用户id -> 视频内部id, 发言人的视频帧按内部id区分
    private final Map<String, Integer> speakerIds = new ConcurrentHashMap<>();
    /**
     * -1 means no current speaker; clearSpeakerStatus puts it back to -1.
     */
    private volatile int currentSpeakerInnerId = -1;
    /**
     * Unbounded queue of user ids that the worker thread drains through processGetGroupInfoTask.
     */
    private final LinkedBlockingQueue<Integer> groupInfoTasks = new LinkedBlockingQueue<>();
    private VCloudGetGroupInfoThread groupInfoThread;
    private final VCloudSystemListener systemListener = new VCloudSystemListener();
    private final VCloudGameMessageHandler messageHandler = new VCloudGameMessageHandler();
    private final VCloudVoipDataListener voipDataListener = new VCloudVoipDataListener();

    public static VCloudHelper getInstance() {
        return instance;
    }

    public void initByActivity(AppActivity activity) {
        mainActivity = activity;
        if (thirdpartySdkUtils == null) {
            thirdpartySdkUtils = new ThirdpartySdkUtilsImpl();
        }
        thirdpartySdkUtils.initActivity(activity);
        // Every call registers the listeners with the SDK client again. All three notify types
        // share the one messageHandler instance.
        CGSDKClientImpl client = CGSDKClientImpl.getInstance();
        client.addSystemListener(systemListener);
        client.addNotifyMessageHandler("chat_user_define_group", messageHandler);
        client.addNotifyMessageHandler("chat_user_define_contact", messageHandler);
        client.addNotifyMessageHandler("wolf_game_notify", messageHandler);
        client.setGroupVideoListener(new VCloudGroupVideoEventListener());
        CameraHandler.getInstance_(activity).addListener(voipDataListener);
        // The worker starts on the first call only; later calls reuse it.
        if (groupInfoThread == null) {
            groupInfoThread = new VCloudGetGroupInfoThread();
            // As a daemon thread, it does not keep the process alive on its own.
            groupInfoThread.setDaemon(true);
            groupInfoThread.start();
        }
    }

    public AppActivity getMainActivity() {
        return mainActivity;
    }

    public void setCocos2dxOntop(boolean ontop) {
        cocos2dxOntop = ontop;
    }

    public static void resumeBackground() {
        background = false;
    }

    public static void pauseBackground() {
        background = true;
    }

    /**
     * 引擎在前台时检查录音和摄像头权限, 缺少时申请
     */
    public static void detecterPermissionsAccess() {
        AppActivity activity = instance.mainActivity;
        // Does nothing before initByActivity, or while the engine is not on top.
        if (activity == null || !instance.cocos2dxOntop) {
            return;
        }
        String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Requests both permissions together, with request code 1, as soon as either one
                // is missing, then stops. For example, with audio granted and camera denied, the
                // loop reaches CAMERA and asks for both; with both granted, nothing is requested.
                ActivityCompat.requestPermissions(activity, permissions, 1);
                return;
            }
        }
    }

    /**
     * 交给引擎的消息: 类型和内容, 引擎按顺序取
     */
    public static void nativeOnServerMessage(String type, String msg) {
        Cocos2dxActivity.queueToEngine(type, msg);
    }

    public static void processServerMessage(String type, String content, org.json.JSONObject contentJsonObject) {
        nativeOnServerMessage(type, content);
    }

    public void sendToLua(String type, String msg) {
        // The instance method only routes to the static queueing path.
        nativeOnServerMessage(type, msg);
    }

    /**
     * 视频帧只在引擎在前台且应用不在后台时交给引擎绘制
     */
    public static void sendVideoDataToCocos(boolean local, byte[] data, int width, int height, int rotation, boolean frontCamera) {
        // Both gates must pass, and a blocked frame is dropped, not kept. For example, with the
        // app resumed (background false) but the engine covered (on top false), the frame is
        // discarded.
        if (!background && instance.cocos2dxOntop) {
            Cocos2dxActivity.queueToEngine("video_data", local, data, width, height, rotation, frontCamera);
        }
    }

    public void loginVCloudResult(boolean success) {
        // The result reaches the engine as the string "true" or "false".
        sendToLua("vcloud_login_result", String.valueOf(success));
    }

    public void paymentProcess(boolean success) {
        paymentResultProcessForLua(success, success ? "支付成功" : "支付失败");
    }

    public void paymentResultProcessForLua(boolean success, String msg) {
        // Builds a fastjson object with keys success and msg and sends its JSON text as type
        // payment_result.
        JSONObject result = new JSONObject();
        result.put("success", success);
        result.put("msg", msg);
        sendToLua("payment_result", result.toJSONString());
    }

    /**
     * 服务器要求上传日志: 导出本进程的日志后上传到文件服务器
     */
    public void uploadSyslog(String desc) {
        // mainActivity must already be set by initByActivity, or this line throws
        // NullPointerException.
        String path = mainActivity.getFilesDir() + "/syslog.txt";
        try {
            // logcat -d dumps the current log buffer and exits, and -f writes it to path. waitFor
            // blocks the calling thread until that process ends.
            Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-f", path}).waitFor();
        } catch (Exception e) {
            // If logcat fails to run, or the wait is interrupted, nothing is uploaded.
            Log.w(TAG, "uploadSyslog: no log for " + desc, e);
            return;
        }
        // The callbacks only log, so the caller learns nothing of the upload's outcome.
        NetHandler.getInstance_(mainActivity).upload(path, false, new com.handwin.im.HttpUploadListener() {
            @Override
            public void uploadProgress(int i, long l, long l1, int i1) {
            }

            @Override
            public void success(int i, Object o, int i1) {
                Log.d(TAG, "uploadSyslog done: " + desc + ", " + o);
            }

            @Override
            public void error(int i, int i1, String s, int i2) {
                Log.w(TAG, "uploadSyslog failed: " + desc + ", " + s);
            }
        });
    }

    public VoipAndroidManager getVoipAndroidManager() {
        // Passes mainActivity as the context, so this should follow initByActivity.
        return VoipAndroidManager.getInstance_(mainActivity);
    }

    public String getVcloudGroupId() {
        return vcloudGroupId;
    }

    public void setVcloudGroupId(String vcloudGroupId) {
        this.vcloudGroupId = vcloudGroupId;
    }

    public void addSpeakerId(String uid, int innerId) {
        // A second put for the same uid replaces its inner id. A null uid throws, because
        // ConcurrentHashMap accepts no null keys.
        speakerIds.put(uid, innerId);
    }

    public int getCurrentSpeakerInnerId() {
        return currentSpeakerInnerId;
    }

    public void clearSpeakerStatus() {
        speakerIds.clear();
        currentSpeakerInnerId = -1;
    }

    public void addGetGroupInfoTask(int userId) {
        // The queue is unbounded, so add never blocks the caller.
        groupInfoTasks.add(userId);
    }

    /**
     * 取一个任务(没有时等待): 收到不在映射里的成员的视频帧时, 重新向服务器要群组视频信息; -1 是停止
     */
    public void processGetGroupInfoTask() {
        try {
            // take blocks the worker until an id arrives.
            int userId = groupInfoTasks.take();
            // A -1 is taken off the queue but sends no server request.
            if (userId != -1) {
                // Queries with whatever group id setVcloudGroupId last stored, and the server's
                // answer is only logged.
                Log.d(TAG, "group info for " + userId + ": " + CGSDKClientImpl.getInstance().getGroupVideoInfoFromServer(vcloudGroupId));
            }
        } catch (InterruptedException e) {
            // An interrupt during take ends this call with a log line, and no task is removed.
            Log.w(TAG, "processGetGroupInfoTask interrupted");
        }
    }
}
