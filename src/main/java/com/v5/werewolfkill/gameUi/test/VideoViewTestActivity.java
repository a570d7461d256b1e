/*
 * Manual test screen for the video handler. onCreate inflates the layout and binds the views, then
 * builds a WolfVideoHandler over the main and minor video views using the current game's group id.
 * Each button click then drives that handler. The ready, speak and show calls run on an RxJava io
 * worker, while stop is called directly on the UI thread.
 */
package com.v5.werewolfkill.gameUi.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.base.AppConfig;
import com.v5.werewolfkill.base.WolfVideoHandler;
import com.v5.werewolfkill.base.interfaces.IWolfVideoHandler;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoFactory;
import com.v5.werewolfkill.views.WolfVideoView;

import rx.schedulers.Schedulers;

public class VideoViewTestActivity extends AppCompatActivity {

    @BindView(R.id.activity_video_view_test)
    RelativeLayout activityVideoViewTest;
    @BindView(R.id.ready_btn)
    Button readyBtn;
    @BindView(R.id.speak_btn)
    Button speakBtn;
    @BindView(R.id.stop_btn)
    Button stopBtn;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.show_peer_btn)
    Button showBtn;
    @BindView(R.id.minor_video_view)
    WolfVideoView minorVideoView;
    @BindView(R.id.video_view)
    WolfVideoView videoView;

    /**
     * Set once in afterViews during onCreate, and read by every click branch.
     */
    IWolfVideoHandler videoHandler;


    /**
     * Launches this screen from any Context; no extras are passed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VideoViewTestActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view_test);
        ButterKnife.bind(this);

        // Runs after ButterKnife.bind, because the handler is built from the bound video views.
        afterViews();
    }

    private void afterViews() {
        String groupId = GameInfoFactory.getGameInfoReadOnlyDao().getGroupId();

        videoHandler = new WolfVideoHandler(getApplicationContext(), videoView, minorVideoView, groupId);
    }

    /**
     * show_myself_btn has no bound field; ButterKnife wires it by id for this click only.
     */
    @OnClick({R.id.ready_btn, R.id.speak_btn, R.id.stop_btn, R.id.show_peer_btn, R.id.show_myself_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ready_btn: {
                // Each click creates a fresh io worker, so the handler call runs off the UI
                // thread.
                Schedulers.io().createWorker().schedule(() -> videoHandler.ready());
                break;
            }
            case R.id.speak_btn: {
                Schedulers.io().createWorker().schedule(() -> videoHandler.speak());
                break;
            }
            case R.id.stop_btn: {
                // Runs synchronously on the UI thread, unlike the other handler calls.
                videoHandler.stop();
                break;
            }
            case R.id.show_peer_btn: {
                // Fallback peer, kept only when AppConfig.USER_ID is empty or holds no id other
                // than the current user's.
                String peer = "1f7b7ee74c334b368436402054d0e45d";
                String id = GameInfoFactory.getGameInfoDao().getMyself().getId();
                // Picks the first configured id that differs from the own id. For ids A, B with
                // own id A, peer becomes B.
                for (String userId : AppConfig.USER_ID) {
                    if (!TextUtils.equals(userId, id)) {
                        peer = userId;
                        break;
                    }
                }
                // Copied into an effectively final local because the lambda cannot capture peer,
                // which is reassigned.
                String finalPeer = peer;
                Schedulers.io().createWorker().schedule(() -> videoHandler.show(finalPeer));
                break;
            }
            case R.id.show_myself_btn: {
                // The own id is read inside the lambda, so it is looked up on the io thread when
                // the task runs.
                Schedulers.io().createWorker().schedule(() ->
                        videoHandler.show(GameInfoFactory.getGameInfoDao().getMyself().getId()));
                break;
            }
            default:
                break;
        }
    }
}
