/*
 * The lobby screen after login: it shows the user's avatar, name and win record, forwards straight
 * to the game screen if the game status service reports a game in progress or waiting to be ready,
 * and otherwise enables quick start. Quick start creates one Timer that runs two repeating tasks:
 * MatchTask sends a match request and stores its subscription, and StatusTask polls the match
 * counts into countsTv. The timer, subscription and matchCancelled fields are shared between the
 * UI thread and the timer thread, and the last two are guarded by the activity's monitor. When a
 * match completes, the user logic service uses the MainPageService registered in onResume to stop
 * the timer and open the game screen. Cancel stops the timer, marks the match cancelled and tells
 * the server.
 */
package com.v5.werewolfkill.base;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.auth.WolfLoginActivity;
import com.v5.werewolfkill.base.event.KickOffEvent;
import com.v5.werewolfkill.base.interfaces.IWolfConfig;
import com.v5.werewolfkill.bug.BugReportActivity;
import com.v5.werewolfkill.course.CourseDialog;
import com.v5.werewolfkill.gameLogic.actionCallback.ActionService;
import com.v5.werewolfkill.gameLogic.logic.LogicControllerFactory;
import com.v5.werewolfkill.gameLogic.logic.UserActionService;
import com.v5.werewolfkill.gameLogic.logic.UserLogicService;
import com.v5.werewolfkill.gameLogic.uiService.GameStatusService;
import com.v5.werewolfkill.gameLogic.uiService.MainPageService;
import com.v5.werewolfkill.gameUi.GameActivity;
import com.v5.werewolfkill.message.MessageController;
import com.v5.werewolfkill.net.BaseService;
import com.v5.werewolfkill.net.RetrofitFactory;
import com.v5.werewolfkill.net.common.entity.GetHistoryResult;
import com.v5.werewolfkill.net.ranklist.RankListDialog;
import com.v5.werewolfkill.net.common.entity.HistoryInfo;
import com.v5.werewolfkill.room.RoomActivity;
import com.v5.werewolfkill.util.AnimatorUtils;
import com.v5.werewolfkill.util.MsgUtil;
import com.v5.werewolfkill.views.AnimatorImageView;
import com.v5.werewolfkill.views.WolfElasticImageView;
import com.v5.werewolfkill.views.WolfImageView;
import com.v5.werewolfkill.views.dialog.NoticeDialog;
import com.v5.werewolfkill.views.dialog.PermissionDialog;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import me.torrenor.mobilecg.handler.ConfigHandler;
import me.torrenor.mobilecg.handler.SystemStatus;
import me.torrenor.mobilecg.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WolfMainActivity extends BaseActivity {

    private static final String TAG = WolfMainActivity.class.getSimpleName();

    /**
     * Uses a plain intent with no extras, so onCreate reads "gameover" as false and runs the game
     * status check.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WolfMainActivity.class);
        context.startActivity(intent);
    }

    // Default View
    @BindView(R.id.backgroundIv)
    WolfImageView backgroundIv;
    @BindView(R.id.main_head_img)
    WolfImageView mainHeadImg;
    @BindView(R.id.main_head_border)
    WolfImageView mainHeadBorder;
    @BindView(R.id.common_img)
    WolfImageView commonImg;
    @BindView(R.id.round_img)
    AnimatorImageView roundImg;
    @BindView(R.id.user_name_txt)
    TextView userNameTxt;
    @BindView(R.id.notice_btn)
    WolfElasticImageView noticeBtn;
    @BindView(R.id.live_btn)
    WolfElasticImageView liveBtn;
    @BindView(R.id.course_btn)
    WolfElasticImageView courseBtn;
    @BindView(R.id.feedback_btn)
    WolfElasticImageView feedbackBtn;
    @BindView(R.id.countsTv)
    TextView countsTv;
    @BindView(R.id.cancel_btn)
    WolfElasticImageView cancelBtn;
    @BindView(R.id.quick_start_btn)
    WolfElasticImageView quickStartBtn;
    @BindView(R.id.new_room)
    WolfElasticImageView newRoom;
    @BindView(R.id.enter_room)
    WolfElasticImageView enterRoom;

    // 用户头部信息
    @BindView(R.id.main_head)
    RelativeLayout mainHead;

    // users数据
    @BindView(R.id.rate_txt)
    TextView rateTxt;
    @BindView(R.id.sum_txt)
    TextView sumTxt;
    @BindView(R.id.rank_btn)
    WolfElasticImageView rankBtn;

    private UserLogicService userLogicService;
    /**
     * Nothing runs until the returned Observable is subscribed; because it subscribes on the main
     * thread, the body may touch views. It stops both polling tasks and drops any pending match
     * request before finishing the lobby and opening GameActivity.
     */
    private MainPageService mainPageService = () ->
            Observable
                    .<Void>create( subscriber -> {
                                if(this.timer != null){
                                    this.timer.cancel();
                                    countsTv.setVisibility(View.INVISIBLE);
                                }
                                if(this.subscription != null){
                                    this.subscription.unsubscribe();
                                }
                                finish();
                                startActivity(new Intent(this, GameActivity.class));
                            }

                    )
                    .subscribeOn(AndroidSchedulers.mainThread());

    /**
     * Supplies the avatar, nickname and, through WolfConfigHandler, the server address that
     * checkCanStart requires.
     */
    private IWolfConfig wolfConfig;
    private UserActionService userActionService;
    /**
     * A new Timer is made for every quick start, because a cancelled Timer cannot schedule new
     * tasks.
     */
    Timer timer;
    /**
     * The latest match request, written by MatchTask on the timer thread and unsubscribed on
     * cancel or match success; both writes and cancel happen under the activity's lock.
     */
    private Subscription subscription;
    /**
     * Lets a MatchTask that was already running when cancel was tapped unsubscribe its own request
     * instead of storing it.
     */
    private boolean matchCancelled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_wolf_main);
        ButterKnife.bind(this);
        Display display = getWindowManager().getDefaultDisplay();
        // Decodes the background at a quarter of the display size on each side, e.g. a 1080x1920
        // display loads it as 270x480, keeping the bitmap small.
        backgroundIv.load(R.drawable.bg_main, new ResizeOptions(display.getWidth()/4,display.getHeight()/4));

        // Fills userLogicService, userActionService and wolfConfig, which onResume, showUserInfo
        // and the click handlers read without null checks.
        init();
        // Kick-off events bring the user back to the login screen; paired with onDestroy.
        WolfEventSender.register(this);
        newRoom.load(R.drawable.main_new_room);
        enterRoom.load(R.drawable.main_enter_room);
        // Room buttons stay hidden and disabled; quick start is disabled until the status check
        // below answers, so a match cannot start while the user may still be forwarded to a game.
        newRoom.setVisibility(View.INVISIBLE);
        newRoom.setEnabled(false);
        newRoom.setClickable(false);
        enterRoom.setVisibility(View.INVISIBLE);
        enterRoom.setEnabled(false);
        enterRoom.setClickable(false);
        quickStartBtn.setEnabled(false);
        quickStartBtn.setClickable(false);

        /**
         * 根据不同状态,进入不同游戏界面;
         */

        boolean isGameOver = getIntent().getBooleanExtra("gameover",false);

        // A "gameover" extra of true skips the server status check and enables quick start at
        // once.
        if (!isGameOver) {

            // PLAYING and WAIT_READY both leave the lobby for GameActivity, with "inGame" true
            // only for PLAYING; any other status makes quick start usable.
            LogicControllerFactory.generateSysLogicDao().gameStatus(status -> {
                if (Arrays.asList(GameStatusService.PLAYING, GameStatusService.WAIT_READY).contains(status)) {
                    finish();
                    Intent intent = new Intent(this, GameActivity.class);
                    intent.putExtra("inGame", status == GameStatusService.PLAYING);
                    startActivity(intent);
                }
                else {
                    quickStartBtn.setClickable(true);
                    quickStartBtn.setEnabled(true);

                }
            });
        }
        else{

            quickStartBtn.setClickable(true);
            quickStartBtn.setEnabled(true);
        }


        checkUpdateInfo();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A match result can open the game only while this activity is in the foreground; onPause
        // clears the registration.
        userLogicService.setMainPageService(mainPageService);
    }

    @Override
    protected void onPause() {
        super.onPause();
        userLogicService.setMainPageService(null);
        // Cancelling stops future match and status runs; no matchCancel is sent here and the
        // buttons are left as they were.
        if(timer != null){
            timer.cancel();
            countsTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WolfEventSender.unregister(this);
        // Stops the looping round animation so it does not outlive the activity.
        stopAnimator();
    }

    private void stopAnimator() {
        roundImg.stopAnimator();
    }

    private void init() {
        userLogicService = LogicControllerFactory.generateUserLogicDao();
        userActionService = LogicControllerFactory.generateUserActionDao();
        wolfConfig = WolfConfigHandler.getInstance(this);
    }

    @Override
    protected void afterViews() {

        initImages();   // default
        initCommonImage();  // common bg
        initRoundImage();  // animator round bg

        initHeadBorder();
        // The rank button gets its listener here rather than through @OnClick.
        rankBtn.setOnClickListener(v -> new RankListDialog(this).show());
        showUserInfo();
        showHistoryInfo();

        checkPermissions();
    }


    private void initImages() {
        quickStartBtn.load(R.drawable.main_quick_start);
        cancelBtn.load(R.drawable.main_cancel_match);
        noticeBtn.load(R.drawable.main_notice);
        liveBtn.load(R.drawable.main_live);
        rankBtn.load(R.drawable.main_rank_list);
        courseBtn.load(R.drawable.main_course);
        feedbackBtn.load(R.drawable.main_feedback);
    }

    private void initHeadBorder() {
        mainHeadBorder.load(R.drawable.main_head_border);
    }

    private void initCommonImage() {
        commonImg.load(R.drawable.main_common);
    }

    private void initRoundImage() {
        ViewGroup.LayoutParams params = roundImg.getLayoutParams();
        if(params != null){
            // Makes the round image a square as wide as the screen; if it has no layout params yet
            // it keeps its layout size.
            params.width = ConfigHandler.getInstance_(this).getScreenWidth();
            params.height = ConfigHandler.getInstance_(this).getScreenWidth();
            roundImg.requestLayout();
        }
        roundImg.load(R.drawable.bg_round);
    }

    private void showHistoryInfo(){
        RetrofitFactory.createAuthedRetrofit().create(BaseService.class)
                .getHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetHistoryResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a network error toast shows; the record fields keep
                        // whatever text they had.
                        e.printStackTrace();
                        MsgUtil.toast(WolfMainActivity.this, "网络连接错误");
                    }

                    @Override
                    public void onNext(GetHistoryResult getHistoryResult) {
                        // Only the first history entry is used; a null or empty array leaves the
                        // record fields unchanged.
                        HistoryInfo[] result = getHistoryResult.getResult();
                        if (null != result && result.length > 0) {
                            int win = result[0].getWin();
                            int fail = result[0].getFail();
                            int sum = win + fail;
                            sumTxt.setText(String.valueOf(sum));
                            // Rate is truncated, not rounded: 7 wins and 2 losses give sum 9 and
                            // 700/9 = 77.7, shown as 77%; a sum of 0 shows 0% instead of dividing
                            // by zero.
                            int rate = sum==0?0:((int)(win*100.0f/sum));
                            rateTxt.setText(rate + "%");
                        }
                    }
                });
    }

    private void checkPermissions() {
        PackageManager pm = getPackageManager();
        boolean hasAudioPermission = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission(Manifest.permission.RECORD_AUDIO, getPackageName()));
        boolean hasCameraPermission = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission(Manifest.permission.CAMERA, getPackageName()));
        // The permission dialog appears if either audio or camera recording is not granted.
        if(!hasAudioPermission || !hasCameraPermission){
            new PermissionDialog(this).show();
        }
    }

    final void startRoundAnimator() {
        // Posting through a main-thread worker makes the animation start on the UI thread whatever
        // thread calls this.
        AndroidSchedulers.mainThread().createWorker().schedule(() -> AnimatorUtils.playStartRoundAnimator(roundImg));
    }

    private void showUserInfo() {
        if (!TextUtils.isEmpty(wolfConfig.getAvatar())) {
            mainHeadImg.load(wolfConfig.getAvatar());
        } else {
            mainHeadImg.load(R.drawable.head_test);
        }
        userNameTxt.setText("" + wolfConfig.getNickname());
    }

    @OnClick({R.id.notice_btn, R.id.feedback_btn})
    public void onClick(View view) {
        // Only notice_btn has a case, so a feedback_btn click does nothing here; onFeedbackClick
        // opens the bug report screen.
        switch (view.getId()) {
            case R.id.notice_btn:
                NoticeDialog noticeDialog = new NoticeDialog(this);
                noticeDialog.show();
                break;
        }
    }

    @OnClick(R.id.live_btn)
    public void onLiveBt() {

    }

    @OnClick(R.id.new_room)
    public void creatRoom() {
        userActionService.createRoom( (roomId,password) -> {
            // A room id above 0 counts as success; 0 or a negative id shows the failure toast. The
            // lobby finishes before RoomActivity starts with the room id and password extras.
            if(roomId>0){
                finish();
                Intent intent = new Intent(this, RoomActivity.class);
                intent.putExtra("ROOM", roomId);
                intent.putExtra("PASS",password);
                startActivity(intent);
            }
            else{
               MsgUtil.toast(getActivity(),"创建房间失败");
            }
        });
    }

    @OnClick(R.id.enter_room)
    public void enterRoom() {
    }

    @OnClick(R.id.quick_start_btn)
    public void onQuickStartBtn() {
        MsgUtil.log(TAG, "onQuickStartBtn");
        // Starting needs a connected TCP link and a non-empty server address; otherwise only a
        // toast shows and no timer is created.
        if(!checkCanStart()){
            Log.d(TAG, "onQuickStartBtn() called");
            ToastUtils.getInstance_(this).toast("视频服务器连接失败！请重新登陆尝试！");
        }
        else {
            // The buttons swap only when the press animation ends.
            quickStartBtn.setOnAnimationEnd((Animator animator) -> {
                cancelBtn.setVisibility(View.VISIBLE);
                quickStartBtn.setVisibility(View.GONE);
            });
            // Cancels an earlier timer so two sets of tasks never run at once.
            if (timer != null) {
                timer.cancel();
            }
            // Reset under the lock before the new tasks exist, so the next MatchTask keeps its
            // subscription.
            synchronized (this) {
                matchCancelled = false;
            }
            timer = new Timer();
            // Both tasks fire at once (delay 0); then a match request repeats every 50 s and a
            // status poll every 5 s, about ten polls per request. One Timer thread runs both, so
            // they never overlap.
            timer.schedule(new MatchTask(), 0, 50000);
            timer.schedule(new StatusTask(), 0, 5000);
            // The counts stay hidden until the first status reply sets and shows them.
            countsTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 检查tcp是否已连接, 以及服务器地址是否为空;
     */
    private boolean checkCanStart(){
        return SystemStatus.getInstance_().isTcpConnected() && !TextUtils.isEmpty(WolfConfigHandler.getInstance(WolfApp.getApp()).getServerUrl());
    }


    @OnClick(R.id.cancel_btn)
    public void onCancelClick() {
        MsgUtil.log(TAG, "onCancelClick");
        // The buttons swap back only when the cancel animation ends.
        cancelBtn.setOnAnimationEnd((Animator animator) -> {
            cancelBtn.setVisibility(View.GONE);
            quickStartBtn.setVisibility(View.VISIBLE);
        });
        // The timer is cancelled first so no new MatchTask starts; the flag and unsubscribe below
        // then catch a MatchTask already in progress when it reaches its lock.
        if(timer != null){
            timer.cancel();
            countsTv.setVisibility(View.INVISIBLE);
        }
        synchronized (this) {
            matchCancelled = true;
            if(subscription != null){
                subscription.unsubscribe();
            }
        }
        // The server-side cancel runs whatever happened locally; only on success are messages put
        // to sleep and the round animation stopped.
        userActionService.matchCancel(
            isSuccess -> {
                if (isSuccess) {
                    MessageController.getInstance().mySleep();
                    stopRoundAnimator();
                }
            }
        );
    }

    private void stopRoundAnimator() {
        // Posted to the main thread in the same way as startRoundAnimator.
        AndroidSchedulers.mainThread().createWorker().schedule(() -> AnimatorUtils.playStopRoundAnimator(roundImg));
    }

    @OnClick(R.id.course_btn)
    public void onCourseClick() {
        CourseDialog courseDialog = new CourseDialog(this);
        courseDialog.show();
    }

    @OnClick(R.id.feedback_btn)
    public void onFeedbackClick() {

        startActivity(new Intent(this,BugReportActivity.class));
    }

    @Subscribe
    public void handleKickOffEvent(KickOffEvent event) {
        Log.d(TAG, "handleKickOffEvent() called with: event = [" + event + "]");
        // The lobby finishes before the login screen opens, so the kicked-off user cannot go back
        // to it.
        finish();
        WolfLoginActivity.start(this);
    }

    class MatchTask extends TimerTask{
        @Override
        public void run() {
            // Runs on the timer thread; the callback may arrive on another thread, so every view
            // change inside it goes through runOnUiThread.
            Subscription s = userActionService.match(
                new ActionService() {
                    @Override
                    public void actionResult(boolean isSuccess) {
                        // On success messages wake up, the round animation starts and cancel
                        // replaces quick start.
                        if (isSuccess) {
                            MessageController.getInstance().wakeUp();
                            runOnUiThread(() -> {
                                startRoundAnimator();
                                cancelBtn.setVisibility(View.VISIBLE);
                                quickStartBtn.setVisibility(View.GONE);
                            });
                        } else {
                            // On failure the quick start button comes back, but the timer is not
                            // cancelled, so the next 50-second run sends another request.
                            runOnUiThread(() -> {
                                cancelBtn.setVisibility(View.GONE);
                                quickStartBtn.setVisibility(View.VISIBLE);
                                MsgUtil.testToast(WolfMainActivity.this, "网络请求失败");
                            });
                        }
                    }
                }
            );
            // Decides under the same lock as onCancelClick whether this request is kept or
            // dropped, so a cancel between sending and storing still unsubscribes it.
            synchronized (WolfMainActivity.this) {
                if (!matchCancelled) {
                    subscription = s;
                } else if (s != null) {
                    s.unsubscribe();
                }
            }
        }
    }

    class StatusTask extends TimerTask{
        @Override
        public void run() {
            // Each reply replaces the text with how many players have entered and how many are
            // still needed, e.g. 3 and 9 show that 3 are in and 9 more are awaited, and makes the
            // counts visible.
            userActionService.matchStatus((waitCount,lackCount) -> runOnUiThread(
                    () -> {
                        countsTv.setText("已有" + waitCount + "人入场, 等待其他" + lackCount + "名玩家加入...");
                        countsTv.setVisibility(View.VISIBLE);
                    }
            ));
        }
    }
}
