/*
 * Drives the group video and voice session for one game group through the CG SDK client and the
 * voip manager, switching between listening, speaking and showing a single player. The constructor
 * binds the main and minor views, marks the minor view as the local user's (tagged with the
 * current player's id when one exists) and fetches the manager singletons. ready() and speak()
 * both start or join the group video; ready() then mutes and sets receive-only, while speak()
 * unmutes and sends. show() moves a chosen player into the main view and hides the minor view. It
 * turns our own sending on when that player is us, and calls stop() once focus moves away from us.
 */
package com.v5.werewolfkill.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.v5.werewolfkill.base.interfaces.IWolfVideoHandler;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoFactory;
import com.v5.werewolfkill.views.interfaces.IWolfVideoView;

import me.torrenor.mobilecg.handler.UserHandler;
import me.torrenor.mobilecg.handler.VoipAndroidManager;
import me.torrenor.mobilecg.handler.interfaces.IUserHandler;
import me.torrenor.mobilecg.handler.interfaces.IVoipAndroidManager;
import me.torrenor.mobilecg.net.protocol.GroupVideoResult;
import me.torrenor.mobilecg.sdk.CGSDKClientImpl;
import me.torrenor.voip.VoipAndroid;

import rx.android.schedulers.AndroidSchedulers;

public class WolfVideoHandler implements IWolfVideoHandler {

    private static final String TAG = WolfVideoHandler.class.getSimpleName();
    IVoipAndroidManager voipAndroidManager;
    IUserHandler userHandler;
    /**
     * True while show() has put the local player in the main view, so stop() runs only on the
     * switch away from us and not on every other player's show().
     */
    boolean isShowMe = false;
    /**
     * When false, show() does nothing at all, not even the view updates.
     */
    boolean canShow = true;

    public void setCanShow(boolean canShow) {
        this.canShow = canShow;
    }

    IWolfVideoView mainVideoView;

    IWolfVideoView minorVideoView;

    String groupId;

    public WolfVideoHandler(Context ctx, IWolfVideoView mainVideoView, IWolfVideoView minorVideoView,  String groupId) {
        this.mainVideoView = mainVideoView;
        this.minorVideoView = minorVideoView;
        Player mPlayer = GameInfoFactory.getGameInfoDao().getMyself();
        if(mPlayer!=null){
            minorVideoView.setShowUserId(mPlayer.getCgId());
        }
        minorVideoView.setMine(true);
        this.groupId =  groupId ;
        init(ctx);
    }

    private void init(Context ctx) {
        voipAndroidManager = VoipAndroidManager.getInstance_(ctx);
        userHandler = UserHandler.getInstance_(ctx);
        // Group info is requested with the id from the read-only game info, not with the groupId
        // field passed to the constructor.
        userHandler.getGroupAsyncQueryServer(GameInfoFactory.getGameInfoReadOnlyDao().getGroupId());
    }

    @Override
    public void ready() {
        Log.d(TAG, "ready() called");
        readyStartGroupVideo();
        // The visibility change is posted to the Android main thread through an RxAndroid worker,
        // so this method itself may run off the UI thread.
        AndroidSchedulers.mainThread().createWorker().schedule(() ->{
            minorVideoView.setVisibility(View.VISIBLE);
        });

    }

    private void readyStartGroupVideo() {
        Log.d(TAG, "readyStartGroupVideo() called");
        startGroupVideo();
        CGSDKClientImpl.getInstance().microphoneMute(true);
        voipAndroidManager.setReceiveOnly(true);
    }


    @Override
    public void speak() {
        Log.d(TAG, "speak() called");
        // Same setup as ready(), then the microphone is unmuted and receive-only is turned off so
        // our stream is sent.
        readyStartGroupVideo();
        CGSDKClientImpl.getInstance().microphoneMute(false);
        voipAndroidManager.setReceiveOnly(false);
    }

    @Override
    public void stop() {
        Log.d(TAG, "stop() called");
        // Hangs up the active group call, then re-attaches to the same group as a watcher before
        // the main view is reset.
        CGSDKClientImpl.getInstance().hangupGroupVideo();
        CGSDKClientImpl.getInstance().watchGroupVideo(groupId);
        mainVideoView.resetVideo();
    }

    @Override
    public void show(@NonNull String cgId) {
        if(canShow){
            Log.d(TAG, "show() called with: cgId = [" + cgId + "]");
            Player mPlayer = GameInfoFactory.getGameInfoDao().getMyself();
            if ( mPlayer != null && cgId.equals(mPlayer.getCgId())) {
                isShowMe = true;
                startGroupVideo();
                CGSDKClientImpl.getInstance().microphoneMute(false);
                voipAndroidManager.setReceiveOnly(false);
                voipAndroidManager.setRemoteVideo(VoipAndroid.WindowSizeLevel.SMALL);
            } else if(isShowMe){
                isShowMe = false;
                stop();
            }
            AndroidSchedulers.mainThread().createWorker().schedule(() ->{
                minorVideoView.setVisibility(View.GONE);
            });
            // The main view is retargeted to cgId and reset for every shown player, including
            // ourselves.
            mainVideoView.setShowUserId(cgId);
            mainVideoView.resetVideo();
        }

    }

    private void startGroupVideo() {
        GroupVideoResult videoResult = CGSDKClientImpl.getInstance().getGroupVideoInfoFromServer(groupId);
        // A null server result is taken to mean no group video exists yet, so this client starts
        // one; otherwise it joins the existing session.
        if(videoResult == null){
            CGSDKClientImpl.getInstance().startGroupVideo(groupId, false);
        } else {
            CGSDKClientImpl.getInstance().joinGroupVideo(groupId);
        }
    }
}
