/*
 * Receives group-video callbacks from the SDK client and forwards them as UI events. LIVING, JOIN
 * and WATCH results are queued on CallEventQueue as named tasks. Each task posts through the SDK's
 * event sender and, if that post returns false, reports the same task name to lastSyncTaskOver.
 * System-video creation goes out through WolfEventSender instead, and system-video end hangs up
 * the current group video. Every join application is approved at once.
 */
package com.v5.werewolfkill.base;

import android.util.Log;

import com.v5.werewolfkill.base.interfaces.IWolfEventSender;

import java.util.List;

import me.torrenor.mobilecg.call.CallService;
import me.torrenor.mobilecg.handler.EventSender;
import me.torrenor.mobilecg.handler.interfaces.IEventSender;
import me.torrenor.mobilecg.model.MemberInfo;
import me.torrenor.mobilecg.net.protocol.GroupVideoResult;
import me.torrenor.mobilecg.sdk.CGSDKClient;
import me.torrenor.mobilecg.sdk.CGSDKClientImpl;
import me.torrenor.mobilecg.util.CallEventQueue;

public class WolfGroupVideoListener implements CGSDKClient.GroupVideoListener {
    private static final String TAG = WolfGroupVideoListener.class.getSimpleName();
    /**
     * Both senders are singletons fetched once when the listener is constructed.
     */
    IEventSender eventSender = EventSender.getInstance_();
    IWolfEventSender wolfEventSender = WolfEventSender.getInstance();

    public WolfGroupVideoListener() {

    }

    @Override
    public void onVideoInfoUpdate(String s, GroupVideoResult groupVideoResult, List<MemberInfo> list) {

    }

    @Override
    public void onGroupVideoEvent(CGSDKClient.GroupVideoEvent event, String groupId, GroupVideoResult groupVideoInfo) {
        Log.d(TAG, "onGroupVideoEvent() called with: event = [" + event + "], groupId = [" + groupId + "], groupVideoInfo = [" + groupVideoInfo + "]");

        switch (event) {
            case LIVING: {
                CallEventQueue.getInstance().addTask(() -> {
                    // isJoinGroupVideo is read when the queued task runs, not when the event
                    // arrived.
                    boolean ret = eventSender.sendGroupVideoLivingEvent(groupId, groupVideoInfo, CallService.getInstance().isJoinGroupVideo());
                    if (!ret) {
                        // The name passed here must match the one given to addTask below, or the
                        // two calls refer to different tasks.
                        CallEventQueue.getInstance().lastSyncTaskOver("groupVideoLivingUI");
                    }
                }, "groupVideoLivingUI", false);
                break;
            }
            case JOIN_SUCCESS:
            case JOIN_FAIL: {
                CallEventQueue.getInstance().addTask(() -> {
                    // event.getCode() carries success or failure; the last argument 1 marks a join
                    // result, and the watch branch passes 2.
                    boolean ret = eventSender.sendGroupVideoJoinResult(event.getCode(), groupVideoInfo, 1);
                    if (!ret) {
                        CallEventQueue.getInstance().lastSyncTaskOver("groupVideoJoinResultUI");
                    }
                }, "groupVideoJoinResultUI", false);
                break;
            }
            case WATCH_SUCCESS:
            case WATCH_FAIL: {
                // Watch results share the task name groupVideoJoinResultUI with join results and
                // differ only by the trailing 2.
                CallEventQueue.getInstance().addTask(() -> {
                    boolean ret = eventSender.sendGroupVideoJoinResult(event.getCode(), groupVideoInfo, 2);
                    if (!ret) {
                        CallEventQueue.getInstance().lastSyncTaskOver("groupVideoJoinResultUI");
                    }
                }, "groupVideoJoinResultUI", false);
                break;
            }
            case SYSTEM_VIDEO_CREATED: {
                // Posted directly, without the queue, and its return value is ignored.
                wolfEventSender.sendSystemVideoCreateEvent(groupId);
                break;
            }
            case SYSTEM_VIDEO_FINISHED: {
                // No groupId is passed; the call acts on whatever group video the client currently
                // has.
                CGSDKClientImpl.getInstance().hangupGroupVideo();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onReceiveGroupVideoJoinApply(String groupId, String roomId, String applierUserId, long applyTime) {
        // Approves every applicant with no check; roomId and applyTime are not used.
        CGSDKClientImpl.getInstance().approveGroupVideoJoinApply(groupId, applierUserId);
    }

    @Override
    public void onGroupVideoJoinApplyApproved(GroupVideoResult groupVideoInfo) {

    }
}
