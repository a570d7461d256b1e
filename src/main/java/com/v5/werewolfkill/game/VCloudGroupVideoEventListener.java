/*
 * Reacts to group video events from the SDK. On LOCAL_MEDIA_SEND_STARTED it closes the camera and
 * puts the VoIP manager in receive-only mode. On a failed create or join it calls startGroupVideo
 * again for the group id recorded in VCloudHelper. The other callbacks only log what they receive.
 */
package com.v5.werewolfkill.game;

import android.util.Log;

import java.util.List;

import me.torrenor.mobilecg.model.MemberInfo;
import me.torrenor.mobilecg.net.protocol.GroupVideoResult;
import me.torrenor.mobilecg.sdk.CGSDKClient;
import me.torrenor.mobilecg.sdk.CGSDKClientImpl;

class VCloudGroupVideoEventListener implements CGSDKClient.GroupVideoListener {

    @Override
    public void onGroupVideoEvent(CGSDKClient.GroupVideoEvent event, String groupId, GroupVideoResult groupVideoInfo) {
        Log.d("WerewolfApp", "GroupVideoListener -> onGroupVideoEvent: event = " + event + ", group = " + groupId + ", group video info = " + groupVideoInfo);
        // The group the video runs in: a failure below starts it again, and members' info is
        // asked of it.
        VCloudHelper.getInstance().setVcloudGroupId(groupId);
        // This event follows a successful create or join, so closing the camera here means a
        // player enters the group without sending video.
        if (event == CGSDKClient.GroupVideoEvent.LOCAL_MEDIA_SEND_STARTED) {
            Log.d("WerewolfApp", "GroupVideoListener -> create or join group success mute camera and mic start ======================");
            CGSDKClientImpl.getInstance().closeCamera(null);
            // 接收者为打开, 发送者关闭
            VCloudHelper.getInstance().getVoipAndroidManager().setReceiveOnly(true);
            Log.d("WerewolfApp", "GroupVideoListener -> create or join group success mute camera and mic end ========================");
        } else if (event == CGSDKClient.GroupVideoEvent.JOIN_FAIL) {
            // Retries with the group id recorded just above. Each new JOIN_FAIL retries again,
            // with no count or delay, so a group that keeps failing keeps being restarted.
            CGSDKClientImpl.getInstance().startGroupVideo(VCloudHelper.getInstance().getVcloudGroupId(), false);
        } else if (event == CGSDKClient.GroupVideoEvent.CREATE_FAIL) {
            // Same retry as JOIN_FAIL, here for a failed group creation.
            CGSDKClientImpl.getInstance().startGroupVideo(VCloudHelper.getInstance().getVcloudGroupId(), false);
        }
    }

    @Override
    public void onVideoInfoUpdate(String groupId, GroupVideoResult groupVideoInfo, List<MemberInfo> list) {
        Log.d("WerewolfApp", "GroupVideoListener -> onVideoInfoUpdate: groupId = " + groupId + ", group video info = " + groupVideoInfo + ", members = " + list);
    }

    @Override
    public void onReceiveGroupVideoJoinApply(String groupId, String roomId, String applierUserId, long applyTime) {
        Log.d("WerewolfApp", "GroupVideoListener -> onReceiveGroupVideoJoinApply: groupId = " + groupId + ", roomId = " + roomId + ", applierUserId = " + applierUserId);
    }

    @Override
    public void onGroupVideoJoinApplyApproved(GroupVideoResult groupVideoInfo) {
        Log.d("WerewolfApp", "GroupVideoListener -> onGroupVideoJoinApplyApproved: groupVideoInfo = " + groupVideoInfo);
    }
}
