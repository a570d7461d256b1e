// Stand-in for the vendor SDK's client, written for this project from its callers; not the vendor's code.
// It keeps listeners, notify handlers and the login locally; nothing reaches the vendor's servers,
// so the message service never connects by itself and group video never starts.
package me.torrenor.mobilecg.sdk;

import android.content.Context;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import me.torrenor.mobilecg.handler.SystemStatus;
import me.torrenor.mobilecg.net.protocol.GroupVideoResult;
import me.torrenor.mobilecg.util.notifyhandler.NotifyMessageHandler;

public class CGSDKClientImpl implements CGSDKClient {
    private static final String TAG = "CGSDKClient";
    private static volatile CGSDKClientImpl instance = new CGSDKClientImpl();

    private final List<SystemListener> systemListeners = new CopyOnWriteArrayList<>();
    private final Map<String, NotifyMessageHandler> notifyHandlers = new ConcurrentHashMap<>();
    private volatile GroupVideoListener groupVideoListener;
    private volatile Context context;
    private volatile String pushConfigName;
    private volatile String appId;
    private volatile Region region;

    private volatile String userId;
    private volatile String session;
    private volatile String nickname;
    private volatile String avatar;
    private volatile boolean loggedIn;
    private final java.util.Queue<String> sentMessages = new java.util.concurrent.ConcurrentLinkedQueue<>();

    public static CGSDKClientImpl getInstance() {
        return instance;
    }

    /**
     * Used by CGSDKClientCreator: the new client replaces the previous one (its listeners and
     * handlers are dropped) and the message service starts disconnected.
     */
    public static synchronized CGSDKClientImpl createInstance(Context context, String pushConfigName) {
        CGSDKClientImpl client = new CGSDKClientImpl();
        client.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        client.pushConfigName = pushConfigName;
        SystemStatus.getInstance_().setTcpConnected(false);
        instance = client;
        return client;
    }

    @Override
    public void initialize(Context context, String appId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
        // The SDK's image loading (the app's image views, its file and blur helpers) runs on Fresco.
        Fresco.initialize(this.context);
        Log.d(TAG, "initialize: appId = " + appId + ", region = " + region + ", push config = " + pushConfigName);
    }

    @Override
    public void setRegion(Region region) {
        this.region = region;
    }

    @Override
    public void addSystemListener(SystemListener listener) {
        if (listener != null && !systemListeners.contains(listener)) {
            systemListeners.add(listener);
        }
    }

    @Override
    public void addNotifyMessageHandler(String type, NotifyMessageHandler handler) {
        notifyHandlers.put(type, handler);
    }

    @Override
    public void setGroupVideoListener(GroupVideoListener listener) {
        this.groupVideoListener = listener;
    }

    /**
     * No heartbeat alarm is scheduled by the stand-in, so there is nothing to stop.
     */
    @Override
    public void stopHeartBeatAlarm() {
    }

    /**
     * The SDK would open its TCP link to the vendor's message server here; the stand-in cannot,
     * so the connection state is left as it is (see setTcpConnected).
     */
    public void startMessageService() {
        Log.d(TAG, "startMessageService: no vendor message server, connected = " + SystemStatus.getInstance_().isTcpConnected());
    }

    /**
     * Logs the user in locally: the user is kept and marked logged in. The vendor's server is not
     * asked.
     */
    public void handleLoginFromThirdPartener(String userId, String session, String nickname, String avatar) {
        this.userId = userId;
        this.session = session;
        this.nickname = nickname;
        this.avatar = avatar;
        this.loggedIn = true;
        Log.d(TAG, "handleLoginFromThirdPartener: userId = " + userId + ", nickname = " + nickname);
    }

    /**
     * A user-defined message to a group would go to the vendor's message server; the stand-in
     * keeps it, in order, where the server side (a test) takes it with takeSentMessage.
     */
    public void sendUserDefineMessage(String groupId, String content) {
        sentMessages.add(groupId + " " + content);
    }

    public String takeSentMessage() {
        return sentMessages.poll();
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Group video lives on the vendor's media servers: the stand-in finds no group video.
     */
    public GroupVideoResult getGroupVideoInfoFromServer(String groupId) {
        return null;
    }

    public void startGroupVideo(String groupId, boolean withVideo) {
        Log.d(TAG, "startGroupVideo: no media server, group " + groupId);
    }

    public void joinGroupVideo(String groupId) {
        Log.d(TAG, "joinGroupVideo: no media server, group " + groupId);
    }

    public void watchGroupVideo(String groupId) {
        Log.d(TAG, "watchGroupVideo: no media server, group " + groupId);
    }

    public void approveGroupVideoJoinApply(String groupId, String applierUserId) {
        Log.d(TAG, "approveGroupVideoJoinApply: no media server, group " + groupId + ", applier " + applierUserId);
    }

    public void hangupGroupVideo() {
        Log.d(TAG, "hangupGroupVideo: no group video is running");
    }

    public void microphoneMute(boolean mute) {
        Log.d(TAG, "microphoneMute(" + mute + "): no audio device");
    }

    public void openCamera(boolean frontCamera) {
        Log.d(TAG, "openCamera: no camera");
    }

    /**
     * No camera is ever open; onClosed, when given, runs at once.
     */
    public void closeCamera(Runnable onClosed) {
        if (onClosed != null) {
            onClosed.run();
        }
    }

    /**
     * The handler registered for a notify type, or null.
     */
    public NotifyMessageHandler getNotifyMessageHandler(String type) {
        return notifyHandlers.get(type);
    }

    /**
     * What the SDK does when the server pushes a notify message: the content is parsed as JSON
     * and handed to the handler registered for its "type" field. Returns false when the content
     * is not JSON, no handler is registered for the type, or the handler threw (the SDK logs and
     * drops such a message).
     */
    public boolean dispatchNotifyMessage(String sender, String to, long messageId, String content, long timestamp, String msgUuid) {
        try {
            JSONObject contentJson = new JSONObject(content);
            NotifyMessageHandler handler = notifyHandlers.get(contentJson.optString("type"));
            if (handler == null) {
                Log.w(TAG, "no notify handler for message: " + content);
                return false;
            }
            handler.handleNotifyMessage(sender, to, messageId, content, contentJson, timestamp, msgUuid);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "notify message dropped: " + content, e);
            return false;
        }
    }

    /**
     * What the SDK does when its TCP link to the message server comes up or goes down: the
     * connection flag in SystemStatus changes and every system listener is told.
     */
    public void setTcpConnected(boolean connected) {
        SystemStatus.getInstance_().setTcpConnected(connected);
        for (SystemListener listener : systemListeners) {
            if (connected) {
                listener.onMessageServiceNetConnected();
            } else {
                listener.onMessageServiceNetDisconnected();
            }
        }
    }

    /**
     * What the SDK does when the media server reports an event of a group's video (for instance
     * that the server created the group's system video): the group video listener is told.
     */
    public void groupVideoEvent(GroupVideoEvent event, String groupId) {
        if (groupVideoListener != null) {
            groupVideoListener.onGroupVideoEvent(event, groupId, null);
        }
    }

    /**
     * What the SDK does when the message server signs this user out because the account logged
     * in elsewhere: every system listener is told.
     */
    public void kickOff() {
        for (SystemListener listener : systemListeners) {
            listener.onKickOff(true);
        }
    }
}
