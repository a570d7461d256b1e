/*
 * Test screen for the video handler. onCreate binds the views with ButterKnife and builds a
 * WolfVideoHandler over the main and minor video views and the game's group id, and each button
 * then drives that handler. Ready, speak and both show actions run on an RxJava io worker, while
 * stop runs on the main thread.
 */
package com.v5.werewolfkill.gameUi;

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

    /**
     * ButterKnife fills these fields after setContentView, and it cannot bind private fields, so
     * they stay package-private.
     */
    @BindView(R.id.video_view)
    WolfVideoView videoView;
    @BindView(R.id.minor_video_view)
    WolfVideoView minorVideoView;

    @BindView(R.id.activity_video_view_test)
    RelativeLayout activityVideoViewTest;
    @BindView(R.id.ready_btn)
    Button readyBtn;
    @BindView(R.id.speak_btn)
    Button speakBtn;
    @BindView(R.id.stop_btn)
    Button stopBtn;
    @BindView(R.id.show_peer_btn)
    Button showBtn;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    IWolfVideoHandler videoHandler;

    public static void start(Context context) {
        Intent intent = new Intent(context, VideoViewTestActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view_test);
        // Binding must come before afterViews, which hands the bound video views to the handler.
        ButterKnife.bind(this);
        //测试用
        afterViews();

    }

    private void afterViews() {
        String groupId = GameInfoFactory.getGameInfoReadOnlyDao().getGroupId();
        videoHandler = new WolfVideoHandler(getApplicationContext(), videoView, minorVideoView, groupId);
    }

    /**
     * show_myself_btn is bound by id here even though no field holds that button.
     */
    @OnClick({R.id.ready_btn, R.id.speak_btn, R.id.stop_btn, R.id.show_peer_btn, R.id.show_myself_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ready_btn:
                Schedulers.io().createWorker().schedule(() -> {
                    videoHandler.ready();
                });
                break;
            case R.id.speak_btn:
                Schedulers.io().createWorker().schedule(() -> {
                    videoHandler.speak();
                });
                break;
            case R.id.stop_btn:
                videoHandler.stop();
                break;
            case R.id.show_peer_btn:
                // Fallback peer, kept only if no configured user id differs from the player's own
                // id.
                String peer = "1f7b7ee74c334b368436402054d0e45d";
                String id = GameInfoFactory.getGameInfoDao().getMyself().getId();
                // Takes the first id in AppConfig.USER_ID that differs from the player's id; for
                // ids {A, B} and own id A, the peer becomes B.
                for (String userId : AppConfig.USER_ID) {
                    if (!TextUtils.equals(userId, id)) {
                        peer = userId;
                        break;
                    }
                }
                // The lambda needs an effectively final copy, since peer is reassigned in the
                // loop.
                String finalPeer = peer;
                Schedulers.io().createWorker().schedule(() -> {
                    videoHandler.show(finalPeer);
                });
                break;
            case R.id.show_myself_btn:
                Schedulers.io().createWorker().schedule(() -> {
                    // Uses the player's cg id, not the id compared above, and reads it on the io
                    // thread when the task runs.
                    videoHandler.show(GameInfoFactory.getGameInfoDao().getMyself().getCgId());
                });
                break;
        }
    }

}
