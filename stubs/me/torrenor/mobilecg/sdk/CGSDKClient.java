// Stand-in for the vendor SDK's client interface, written for this project from its callers; not the vendor's code.
package me.torrenor.mobilecg.sdk;

import android.content.Context;

import java.util.List;

import me.torrenor.mobilecg.model.MemberInfo;
import me.torrenor.mobilecg.net.protocol.GroupVideoResult;
import me.torrenor.mobilecg.util.notifyhandler.NotifyMessageHandler;

public interface CGSDKClient {

    void initialize(Context context, String appId);

    void setRegion(Region region);

    void addSystemListener(SystemListener listener);

    /**
     * Messages pushed with this type (the "type" field of their content) go to this handler.
     */
    void addNotifyMessageHandler(String type, NotifyMessageHandler handler);

    void setGroupVideoListener(GroupVideoListener listener);

    void stopHeartBeatAlarm();

    /**
     * State of the SDK's message service connection and login.
     */
    interface SystemListener {
        void onKickOff(boolean deleteTokenSuccess);

        void onMessageServiceNetConnected();

        void onMessageServiceNetDisconnected();

        void onMessageServiceLoginFailed(int code);

        void onMessageServiceLoginSuccess();
    }

    interface GroupVideoListener {
        void onGroupVideoEvent(GroupVideoEvent event, String groupId, GroupVideoResult groupVideoInfo);

        void onVideoInfoUpdate(String groupId, GroupVideoResult groupVideoInfo, List<MemberInfo> members);

        void onReceiveGroupVideoJoinApply(String groupId, String roomId, String applierUserId, long applyTime);

        void onGroupVideoJoinApplyApproved(GroupVideoResult groupVideoInfo);
    }

    enum GroupVideoEvent {
        LIVING(1),
        CREATE_FAIL(2),
        JOIN_SUCCESS(3),
        JOIN_FAIL(4),
        WATCH_SUCCESS(5),
        WATCH_FAIL(6),
        LOCAL_MEDIA_SEND_STARTED(7),
        SYSTEM_VIDEO_CREATED(8),
        SYSTEM_VIDEO_FINISHED(9);

        private final int code;

        GroupVideoEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
