/*
 * A test lobby screen where each button starts a server-side game request through the user action
 * service, and the shared matchResult callback reports the outcome. On success, matchResult wakes
 * the message controller, and a successful exit puts it to sleep. The game screen opens in one of
 * two ways. If the server reports a finished match, the logic service calls mainPageService, but
 * only while this screen is resumed. Reconnect opens it directly after querying the game status.
 * Both paths finish this activity first.
 */
package com.v5.werewolfkill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.v5.werewolfkill.base.BaseActivity;
import com.v5.werewolfkill.bug.BugReportActivity;
import com.v5.werewolfkill.gameLogic.actionCallback.ActionService;
import com.v5.werewolfkill.gameLogic.logic.LogicControllerFactory;
import com.v5.werewolfkill.gameLogic.logic.UserActionService;
import com.v5.werewolfkill.gameLogic.logic.UserLogicService;
import com.v5.werewolfkill.gameLogic.uiService.GameStatusService;
import com.v5.werewolfkill.gameLogic.uiService.MainPageService;
import com.v5.werewolfkill.gameUi.GameActivity;
import com.v5.werewolfkill.message.MessageController;
import com.v5.werewolfkill.util.MsgUtil;
import com.v5.werewolfkill.views.dialog.NoticeDialog;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 测试大厅: 指定身份匹配, 单人匹配, 断线重连, 退出游戏
 */
public class MainActivity extends BaseActivity {
    private static final String TAG = MainActivity.class.getSimpleName();

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @BindView(R.id.backgroundIv)
    ImageView backgroundIv;
    @BindView(R.id.notice_btn)
    Button noticeBtn;
    @BindView(R.id.feedback_btn)
    Button courseBtn;
    @BindView(R.id.werewolf_btn)
    Button werewolfBtn;
    @BindView(R.id.civilians_btn)
    Button civiliansBtn;
    @BindView(R.id.prophet_btn)
    Button prophetBtn;
    @BindView(R.id.witch_btn)
    Button witchBtn;
    @BindView(R.id.hunter_btn)
    Button hunterBtn;
    @BindView(R.id.guard_btn)
    Button guardBtn;
    @BindView(R.id.quick_start_img)
    ImageView quickStartImg;
    @BindView(R.id.singleTestBt)
    Button singleTestBt;
    @BindView(R.id.reconnectBt)
    Button reconnectBt;
    @BindView(R.id.quitGame)
    Button quitGame;

    /**
     * Set in onCreate from the factory; the click handlers and onClick use it, and those clicks
     * can only happen after onCreate has run.
     */
    private UserActionService userActionService;
    /**
     * Used only to register mainPageService, and to clear it again, as the screen resumes and
     * pauses.
     */
    private UserLogicService userLogicService;

    /**
     * 匹配成功后进入游戏界面
     */
    private MainPageService mainPageService = () ->
            Observable.<Void>create(subscriber -> {
                // Nothing here runs when the service is called. The body runs only once the caller
                // subscribes to the returned Observable, and subscribeOn then moves it to the main
                // thread, where finishing and starting activities must happen. Finishing first
                // keeps this lobby out of the back stack behind the game.
                finish();
                GameActivity.start(this, false);
            }).subscribeOn(AndroidSchedulers.mainThread());

    /**
     * Match requests answer on an io thread, so the toast is posted to the UI thread.
     */
    private ActionService matchResult = isSuccess -> {
        if (isSuccess) {
            // Only a successful request wakes the message controller; mySleep on a successful exit
            // below is its counterpart.
            MessageController.getInstance().wakeUp();
        }
        runOnUiThread(() -> MsgUtil.testToast(this, isSuccess ? "匹配中..." : "网络请求失败"));
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        userActionService = LogicControllerFactory.generateUserActionDao();
        userLogicService = LogicControllerFactory.generateUserLogicDao();

        // Single match goes through the same matchResult callback, so it shows the same toasts and
        // wakes the controller the same way.
        singleTestBt.setOnClickListener(v -> userActionService.singleMatch(matchResult));
        reconnectBt.setOnClickListener(v -> LogicControllerFactory.generateSysLogicDao().gameStatus(status -> {
            // Both PLAYING and WAIT_READY enter the game. The boolean passed on is true only for
            // PLAYING, so a game still waiting for players opens with false; any other status only
            // shows a toast.
            if (status == GameStatusService.PLAYING || status == GameStatusService.WAIT_READY) {
                finish();
                GameActivity.start(this, status == GameStatusService.PLAYING);
            } else {
                MsgUtil.testToast(this, "没有进行中的游戏");
            }
        }));
        // Exit answers through its own callback: the controller sleeps only when the exit
        // succeeded, and the toast tells success from a network failure.
        quitGame.setOnClickListener(v -> userActionService.gameExit(isSuccess -> {
            if (isSuccess) {
                MessageController.getInstance().mySleep();
            }
            MsgUtil.testToast(this, isSuccess ? "已退出游戏" : "网络请求失败");
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume so that a match found while this screen is showing can close
        // it and open the game.
        userLogicService.setMainPageService(mainPageService);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on pause so that a match result arriving while the screen is hidden does not
        // finish or navigate from it.
        userLogicService.setMainPageService(null);
    }

    @OnClick({R.id.notice_btn, R.id.feedback_btn, R.id.quick_start_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.notice_btn:
                new NoticeDialog(this).show();
                break;
            case R.id.feedback_btn:
                startActivity(new Intent(this, BugReportActivity.class));
                break;
            case R.id.quick_start_img:
                // Quick start matches without a role, unlike onRoleClick, but reports through the
                // same matchResult.
                userActionService.match(matchResult);
                break;
        }
    }

    /**
     * 以指定身份匹配
     */
    @OnClick({R.id.notice_btn, R.id.feedback_btn, R.id.werewolf_btn, R.id.civilians_btn,
            R.id.prophet_btn, R.id.witch_btn, R.id.hunter_btn, R.id.guard_btn})
    public void onRoleClick(View view) {
        // notice_btn and feedback_btn are bound here as well as in onClick. They fall to the
        // default branch and return without matching, leaving onClick to handle them.
        String role;
        switch (view.getId()) {
            case R.id.werewolf_btn:
                role = "werewolf";
                break;
            case R.id.civilians_btn:
                role = "civilians";
                break;
            case R.id.prophet_btn:
                role = "prophet";
                break;
            case R.id.witch_btn:
                role = "witch";
                break;
            case R.id.hunter_btn:
                role = "hunter";
                break;
            case R.id.guard_btn:
                role = "guard";
                break;
            default:
                return;
        }
        MsgUtil.log(TAG, "onRoleClick: " + role);
        // The role is one of the same six strings listed in AppConfig.ROLE; the server's reply
        // arrives through matchResult.
        userActionService.match(role, matchResult);
    }
}
