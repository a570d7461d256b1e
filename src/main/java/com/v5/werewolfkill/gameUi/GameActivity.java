/*
 * Runs the in-game screen of a werewolf game. It lays out twelve seat head views around the local
 * player, shows each phase's prompt in a central frame, and plays the phase sounds. The logic
 * layer drives the game by calling the inner service implementations registered in
 * initSysPushListener. Each returns an Observable whose body, once subscribed, updates views and
 * swaps clickState. Head taps arrive as HeadEvent through EventBus and go to the current
 * clickState. A phase swaps in an action-specific state, and it returns to commonState when the
 * choice resolves or a main-thread worker's timeout fires; user choices go out through
 * userActionService with success callbacks.
 */
package com.v5.werewolfkill.gameUi;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.auth.WolfLoginActivity;
import com.v5.werewolfkill.base.BaseActivity;
import com.v5.werewolfkill.base.WolfMainActivity;
import com.v5.werewolfkill.base.WolfVideoHandler;
import com.v5.werewolfkill.base.event.KickOffEvent;
import com.v5.werewolfkill.base.event.SystemVideoCreateEvent;
import com.v5.werewolfkill.course.CourseDialog;
import com.v5.werewolfkill.databinding.ActivityGameBinding;
import com.v5.werewolfkill.dialog.InfoWordsDialog;
import com.v5.werewolfkill.dialog.PlayerInfoDialog;
import com.v5.werewolfkill.dialog.WordsDialog;
import com.v5.werewolfkill.gameLogic.enumValues.LogicConfig;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.enumValues.Role;
import com.v5.werewolfkill.gameLogic.enumValues.TimeBucket;
import com.v5.werewolfkill.gameLogic.enumValues.Winner;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoFactory;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoReadOnlyService;
import com.v5.werewolfkill.gameLogic.logic.CancelEvent;
import com.v5.werewolfkill.gameLogic.logic.LogicControllerFactory;
import com.v5.werewolfkill.gameLogic.logic.UserActionService;
import com.v5.werewolfkill.gameLogic.logic.UserLogicService;
import com.v5.werewolfkill.gameLogic.uiService.GamePageService;
import com.v5.werewolfkill.gameLogic.uiService.GuardService;
import com.v5.werewolfkill.gameLogic.uiService.HunterService;
import com.v5.werewolfkill.gameLogic.uiService.MessageService;
import com.v5.werewolfkill.gameLogic.uiService.ProphetService;
import com.v5.werewolfkill.gameLogic.uiService.SergeantService;
import com.v5.werewolfkill.gameLogic.uiService.SpeakService;
import com.v5.werewolfkill.gameLogic.uiService.WitchService;
import com.v5.werewolfkill.gameLogic.uiService.WolfService;
import com.v5.werewolfkill.gameUi.states.ClickState;
import com.v5.werewolfkill.gameUi.states.common.CommonState;
import com.v5.werewolfkill.gameUi.states.immidate.CheckState;
import com.v5.werewolfkill.gameUi.states.immidate.EmblemTransState;
import com.v5.werewolfkill.gameUi.states.immidate.FireState;
import com.v5.werewolfkill.gameUi.states.immidate.GuardState;
import com.v5.werewolfkill.gameUi.states.immidate.ImmidateState;
import com.v5.werewolfkill.gameUi.states.immidate.PoisonState;
import com.v5.werewolfkill.gameUi.states.period.ExecuteState;
import com.v5.werewolfkill.gameUi.states.period.KillState;
import com.v5.werewolfkill.gameUi.states.period.PeriodState;
import com.v5.werewolfkill.gameUi.states.period.SergeantState;
import com.v5.werewolfkill.gameUi.test.MessageAdapter;
import com.v5.werewolfkill.gameUi.window.BooleanWindow;
import com.v5.werewolfkill.gameUi.window.SingleChooseWindow;
import com.v5.werewolfkill.gameUi.window.WindowConstant;
import com.v5.werewolfkill.message.MessageController;
import com.v5.werewolfkill.other.MediaHandler;
import com.v5.werewolfkill.other.MediaSound;
import com.v5.werewolfkill.util.MsgUtil;
import com.v5.werewolfkill.views.WolfImageView;
import com.v5.werewolfkill.views.WolfVideoView;
import com.v5.werewolfkill.views.dialog.CheckExitDialog;
import com.v5.werewolfkill.views.dialog.NightDialog;
import com.v5.werewolfkill.views.events.HeadEvent;
import com.v5.werewolfkill.views.gameResult.GameResultDialog;
import com.v5.werewolfkill.views.head.AbstractHeadView;
import com.v5.werewolfkill.views.head.Background;
import com.v5.werewolfkill.views.head.SimpleHeadView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import me.torrenor.mobilecg.sdk.CGSDKClientImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Owns all mutable game UI state. The inner service classes are non-static, so they read and write
 * its fields (clickState, mySeq, nightDialog, wolfVideoHandler) directly on the main thread.
 */
public class GameActivity extends BaseActivity {

    private static final String TAG = GameActivity.class.getSimpleName();

    /**
     * Intent extra key. When true, onCreate rebuilds the board through loadDataForReconnect
     * instead of playing the preparation tip, and that call also clears the ready window that
     * loadInitFrame placed in the frame.
     */
    public static final String IN_GAME = "inGame";


    private ActivityGameBinding binding;
    private UserActionService userActionService;
    /**
     * Index 0 is always the local player's view. The list order fixed in initViews decides which
     * screen position each seat lands on through getHeadView's rotation.
     */
    private List<AbstractHeadView> headViews = new ArrayList<>();
    /**
     * Receives every head tap via onEvent. Phase methods replace it with a CheckState, GuardState,
     * KillState or similar, and every resolution path sets it back to commonState.
     */
    private ClickState clickState;
    /**
     * Default tap handler, built in initUsers; a tap opens the info dialog for that seat.
     */
    private CommonState commonState;
    /**
     * Created lazily only in voteInfo and reused afterwards. clearDialog only hides it so
     * showVoteInfo can reopen it, while finish and gameOver dismiss and drop it.
     */
    InfoWordsDialog infoWordsDialog;
    private MediaHandler mediaHandler;
    //和语音播放，显示有关的background，usecase，虚拟按钮

    private WolfVideoHandler wolfVideoHandler;
    /**
     * Created only in timeChange when night starts. Role actions hide it, showNight shows it
     * again, and daybreak or clearDialog dismisses it and sets it to null.
     */
    private NightDialog nightDialog;

    /**
     * Local player's seat number. It stays 0 until getMyself in onCreate or startGame supplies it,
     * and getHeadView rotates every seat by it.
     */
    private int mySeq;

    /**
     * These views come from the layout inflated in initVideoFrame, and that layout is attached to
     * the frame only during currentSpeak.
     */
    private WolfVideoView wolfVV;
    private WolfImageView sergeantQuitIv, speakOverIv;
    private View videoView;

    private GameInfoReadOnlyService gameInfoReadOnlyService;

    /**
     * True between onResume and onPause. Phase methods create dialogs only while it is true, so
     * pushes that arrive in the background change views and sounds but open no windows.
     */
    private boolean isShowing = false;

    private CheckExitDialog checkExitDialog;

    /**
     * Launches the screen; inGame selects the reconnect path in onCreate.
     */
    public static void start(Context context, boolean inGame) {
        Intent intent = new Intent(context, GameActivity.class);
        intent.putExtra(IN_GAME, inGame);
        context.startActivity(intent);
    }

    /**
     * Takes a View, so it can be bound as a layout click handler. It reopens the last vote result
     * and does nothing before the first voteInfo call.
     */
    public void showVoteInfo(View view){
        if(infoWordsDialog !=null){
            infoWordsDialog.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registration happens here and unregistration in onDestroy, so HeadEvent, kick-off,
        // cancel and video events reach this instance for its whole lifetime.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_game);
        binding.voteInfoIv.load(R.drawable.show_vote_info);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // userActionService sends the local player's choices; gameInfoReadOnlyService is read for
        // seats, roles, deaths and the day state.
        userActionService = LogicControllerFactory.generateUserActionDao();
        gameInfoReadOnlyService = GameInfoFactory.getGameInfoReadOnlyDao();
        mediaHandler = MediaHandler.getInstance();

        //figure out frames and views
        initViews();
        // Builds the speaking frame and wolfVideoHandler, which onResume, onPause and the speak,
        // vote and time services use.
        initVideoFrame();

        //register
        initSysPushListener();
        loadGameBackGround();
        // The ready window is placed in the frame for both paths; on reconnect
        // loadDataForReconnect replaces it with an empty frame.
        loadInitFrame();
        // The message list is hidden, although MyMessageServiceImp still appends every pushed
        // message to its adapter.
        binding.messageLv.setVisibility(View.GONE);

        //load user
        Player mPlayer = gameInfoReadOnlyService.getMyself();
        if (mPlayer != null) {
            mySeq = mPlayer.getSeq();
        }

        initUsers(gameInfoReadOnlyService.getPlayers());

        //load game data
        if (getIntent().getBooleanExtra(IN_GAME, false)) {
            loadDataForReconnect();
        } else {
            // Plays the preparation tip one second after the screen opens, on the main-thread
            // scheduler, for a fresh game only.
            AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                mediaHandler.playOnceBgMusic("game_prepare_tip.mp3");
            }, 1, TimeUnit.SECONDS);
        }
    }

    private void loadGameBackGround() {
        Display display = getWindowManager().getDefaultDisplay();
        // Decodes the background at the display size divided by UiConfig.RATIO_BACK in each
        // dimension, for example 1080x1920 with a ratio of 2 gives 540x960, which keeps the bitmap
        // smaller than the screen.
        binding.backgroundIv.load(R.drawable.background, new ResizeOptions(display.getWidth() / UiConfig.RATIO_BACK, display.getHeight() / UiConfig.RATIO_BACK));
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShowing = true;
        mediaHandler.setCanPlay(true);
        if (wolfVideoHandler != null) {
            wolfVideoHandler.setCanShow(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
        clearDialog();

        if (mediaHandler != null) {
            mediaHandler.setCanPlay(false);
            mediaHandler.stopBgMusic();
            mediaHandler.stopEffectMusic();
        }

        if (wolfVideoHandler != null) {
            wolfVideoHandler.stop();
            wolfVideoHandler.show("hahahah");
            wolfVideoHandler.setCanShow(false);
        }
        isShowing = false;
    }

    @Override
    public void finish() {
        if (infoWordsDialog != null) {
            infoWordsDialog.dismiss();
            infoWordsDialog = null;
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearSysPushListener();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        CGSDKClientImpl.getInstance().hangupGroupVideo();
    }

    /**
     * Gives the logic layer one implementation for each of its nine push services. All of them are
     * inner classes bound to this activity, and clearSysPushListener removes them.
     */
    private void initSysPushListener() {
        UserLogicService userLogicService = LogicControllerFactory.generateUserLogicDao();
        userLogicService.setGamePageService(new MyGamePageServiceImp());
        userLogicService.setSergeantService(new MySergeantServiceImp());
        userLogicService.setGuardService(new MyGuardServiceImp());
        userLogicService.setHunterService(new MyHunterServiceImp());
        userLogicService.setWitchService(new MyWitchServiceImp());
        userLogicService.setProphetService(new MyProphetServiceImp());
        userLogicService.setWolfService(new MyWolfServiceImp());
        userLogicService.setSpeakService(new MySpeakServiceImp());
        userLogicService.setMessageService(new MyMessageServiceImp());

    }

    private void clearSysPushListener() {
        UserLogicService userLogicService = LogicControllerFactory.generateUserLogicDao();
        userLogicService.clearSysPushServices();
    }

    private void initVideoFrame() {
        // Inflated without a parent, so the layout stays detached until changeContent(videoView)
        // in currentSpeak adds it to the frame.
        videoView = LayoutInflater.from(getActivity()).inflate(R.layout.view_wolf_video, null, false);
        sergeantQuitIv = (WolfImageView) videoView.findViewById(R.id.sergeantQuitIv);
        speakOverIv = (WolfImageView) videoView.findViewById(R.id.speakOverIv);
        wolfVV = (WolfVideoView) videoView.findViewById(R.id.wolfVV);
        // The handler receives two video views, the one in the inflated speaking layout and the
        // one inside the local head view, plus the group id of the current game.
        wolfVideoHandler = new WolfVideoHandler(getActivity(), wolfVV, binding.myHv.getWolfVV(), GameInfoFactory.getGameInfoReadOnlyDao().getGroupId());
        wolfVideoHandler.setCanShow(true);

        //fixme 需要判断是不是警长吗？
        sergeantQuitIv.setOnClickListener((v) -> {
            userActionService.candidateForSergeant(false, isSuccess -> {
                if (isSuccess) {
                    sergeantQuitIv.setVisibility(View.GONE);
                    binding.myHv.candidate(false);
                } else {
                    MsgUtil.netToast(getActivity());
                }
            });
        });

        // Ends the local player's speech early. On success the video stops, the button hides and
        // the local speaking mark clears, so the next currentSpeak push starts from a clean state.
        speakOverIv.setOnClickListener((v) -> {
            userActionService.speakOver(isSuccess -> {
                if (isSuccess) {
                    wolfVideoHandler.stop();
                    speakOverIv.setVisibility(View.GONE);
                    binding.myHv.speak(false);
                } else {
                    MsgUtil.toast(getActivity(), "网络请求失败");
                }
            });
        });

    }

    private void loadInitFrame() {
        // Ready window: the left button sends ready and the right button leaves. After a
        // successful ready both buttons are hidden, so it cannot be sent twice.
        BooleanWindow booleanWindow = new BooleanWindow(this);
        booleanWindow.setLeftBack(R.drawable.ready_prepare_bt);
        booleanWindow.setRightBack(R.drawable.ready_leave_bt);
        booleanWindow.setImg(R.drawable.clock_words);
        booleanWindow.setBooleanCallback(isReady -> {
            if (isReady) {
                userActionService.ready(isSuccess -> {
                    if (isSuccess) {
                        booleanWindow.setLeftBack(WindowConstant.BUTTON_HIDE);
                        booleanWindow.setRightBack(WindowConstant.BUTTON_HIDE);
                    } else {
                        MsgUtil.testToast(getActivity(), "网络请求错误");
                    }
                });
            } else {
                // Leaving before the game starts puts the message controller to sleep, closes this
                // screen and opens the main screen with the gameover flag set.
                MessageController.getInstance().mySleep();
                finish();
                Intent intent = new Intent(this, WolfMainActivity.class);
                intent.putExtra("gameover", true);
                startActivity(intent);
            }
        });
        changeContent(booleanWindow);
        // The clock starts only after the window is attached to the frame.
        booleanWindow.startClock();
    }

    private void loadDataForReconnect() {
        // Rebuilds the visible board from the read-only game info: an exit button for a dead local
        // player, then the day index and time bucket, the sergeant badge, and each seat's number,
        // death mark and role.
        if (!gameInfoReadOnlyService.getMyself().isAlive()) {
            binding.exitBt.setVisibility(View.VISIBLE);
            binding.exitBt.load(R.drawable.ic_exit);
        }
        changeContent(null);
        binding.nightTimeView.setVisibility(View.VISIBLE);
        binding.nightTimeView.setIndex(gameInfoReadOnlyService.getDayIndex());
        binding.nightTimeView.setTime(gameInfoReadOnlyService.time());
        int sergeantUserSeq = gameInfoReadOnlyService.getSergeantUserSeq();
        // The badge is placed only when LogicConfig.seqCheck accepts the stored sergeant seat, so
        // an unset value marks no head.
        if (LogicConfig.seqCheck(sergeantUserSeq)) {
            getHeadView(sergeantUserSeq).sergeant(true);
        }
        // getDimension returns pixels as a float; the cast truncates it, so 96.6 becomes 96.
        int headSize = (int) getResources().getDimension(R.dimen.view_head_size);
        List<Player> players = gameInfoReadOnlyService.getPlayers();
        for (Player player : players) {
            AbstractHeadView headView = getHeadView(player.getSeq());
            if (headView instanceof SimpleHeadView) {
                ((SimpleHeadView) headView).setSize(headSize);
            }
            headView.showSeq();
            if (player != null && !player.isAlive()) {
                headView.goDie(player.getAvatar());
            }
            headView.showRole(player.getRole());
        }
    }

    //we need user info here
    private void initUsers(List<Player> players) {
        if (LogicConfig.seqCheck(mySeq) && players != null && players.size() < GameInfoReadOnlyService.PLAYER_COUNT) {
            //no enough players
            //should not happen
        }

        // Seats 1 to 12 are written through getHeadView. With twelve views and a PLAYER_COUNT of
        // 12 the rotation is one-to-one, so each view gets exactly one seat.
        for (int i = 1; i < 13; i++) {
            getHeadView(i).setSeq(i);
        }

        if (players != null && players.size() > 0) {
            for (Player player : players) {
                // Null entries in the player list are skipped, so their views keep only the seat
                // number.
                if (player != null) {
                    getHeadView(player.getSeq()).setAvatar(player.getAvatar());
                }
            }
        }
        // Between actions a tap on a head shows that player's info.
        commonState = new CommonState(players);
        // The callback looks up the tapped seat in the game info and opens a PlayerInfoDialog for
        // it.
        commonState.setPersonInfoCallback(seq -> new PlayerInfoDialog(this).setPlayer(gameInfoReadOnlyService.getPlayer(seq)).show());
        clickState = commonState;
    }

    /**
     * Maps a seat to its screen view by rotating around the local seat. With mySeq 3 and a
     * PLAYER_COUNT of 12, seat 3 gives (0+12)%12 = 0, which is myHv, and seat 1 gives (-2+12)%12 =
     * 10, which is right3Hv. Adding PLAYER_COUNT before the modulo keeps the index non-negative.
     */
    private AbstractHeadView getHeadView(int seq) {
        return headViews.get(((seq - mySeq) + GameInfoReadOnlyService.PLAYER_COUNT) % GameInfoReadOnlyService.PLAYER_COUNT);
    }

    private void initViews() {
        // The order fixes the screen layout. Index 0 is the local player; then seats rise through
        // left4 to left1, top1 to top3 and right1 to right4, so seat mySeq+1 sits on left4Hv.
        headViews.add(binding.myHv);
        headViews.add(binding.left4Hv);
        headViews.add(binding.left3Hv);
        headViews.add(binding.left2Hv);
        headViews.add(binding.left1Hv);
        headViews.add(binding.top1Hv);
        headViews.add(binding.top2Hv);
        headViews.add(binding.top3Hv);
        headViews.add(binding.right1Hv);
        headViews.add(binding.right2Hv);
        headViews.add(binding.right3Hv);
        headViews.add(binding.right4Hv);
    }


    @Override
    public void onBackPressed() {
    }


    /**
     * Default EventBus thread mode, so the group video is joined on whichever thread posted the
     * event.
     */
    @Subscribe
    public void handleSystemVideoCreateEvent(SystemVideoCreateEvent event) {
        CGSDKClientImpl.getInstance().watchGroupVideo(event.getGroupId());
    }


    @Subscribe
    public void handleKickOffEvent(KickOffEvent event) {
        Log.d(TAG, "handleKickOffEvent() called with: event = [" + event + "]");
        finish();
        WolfLoginActivity.start(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HeadEvent headEvent) {
        if (clickState != null) {
            clickState.setErrorService(message -> MsgUtil.toast(getActivity(), message));
            clickState.cope(headEvent.getHeadView());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelGame(CancelEvent cancelEvent) {
        finish();
        Intent intent = new Intent(getActivity(), WolfMainActivity.class);
        intent.putExtra("gameover", true);
        startActivity(intent);
    }

    /**
     * Tears down game visuals before leaving. It stops the video handler and sets it to null
     * (voteInfo's delayed task checks for null), hides dialogs, empties the frame and frees memory
     * held by every head view.
     */
    void swapUi() {
        if (wolfVideoHandler != null) {
            wolfVideoHandler.stop();
            wolfVideoHandler.show("结束语音");
            wolfVideoHandler = null;
        }
        clearDialog();
        changeContent(null);
        for (AbstractHeadView headView : headViews) {
            headView.freeMemory();
        }
    }

    public void exitGame(View view) {
        // Works only while the screen is visible. A pending dialog is reused, so repeated taps do
        // not stack dialogs.
        if (isShowing) {
            if (checkExitDialog == null)
                checkExitDialog = new CheckExitDialog(this)
                        .setOnYesClickListener((v) -> {
                            // The dialog is dismissed and its field cleared before the exit
                            // request. A failure therefore leaves no dialog, and the next tap
                            // builds a new one.
                            if (checkExitDialog != null) {
                                checkExitDialog.dismiss();
                                checkExitDialog = null;
                            }
                            userActionService.gameExit(isSuccess -> {
                                if (isSuccess) {
                                    swapUi();
                                    finish();
                                    WolfMainActivity.start(this);
                                } else {
                                    MsgUtil.toast(getActivity(),"退出房间失败");
                                }
                            });

                        })
                        .setOnCancelClickListener((v) -> {
                            // Cancel only drops the reference and sends nothing.
                            checkExitDialog = null;
                        });
            checkExitDialog.show();
        }
    }


    /**
     * The frame holds at most one child, since every call removes all views first; passing null
     * just empties it.
     */
    private void changeContent(View view) {
        binding.frameLayout.removeAllViews();
        if (view != null) {
            binding.frameLayout.addView(view);
        }
    }

    private void clearCandidate() {
        for (AbstractHeadView headView : headViews) {
            headView.candidate(false);
        }
    }

    /**
     * Only SimpleHeadView instances have a sergeant-vote mark, so other head views keep their
     * background here.
     */
    void clearVoteSergeant() {
        for (AbstractHeadView headView : headViews) {
            if (headView instanceof SimpleHeadView) {
                ((SimpleHeadView) headView).voteSergeant(false);
                headView.setBackGround(Background.WHILE);
            }
        }
    }

    /**
     * Clears both the local aim marks and every wolf's aim indicator; aimAt(0, false) hides the
     * indicator.
     */
    private void clearKillInfo() {
        Log.d(TAG, "clearKillInfo() called");
        for (AbstractHeadView headView : headViews) {
            headView.aimed(false);
            headView.aimAt(0, false);
        }
    }

    private void clearSergeant() {
        Log.d(TAG, "clearSergeant() called");
        for (AbstractHeadView headView : headViews) {
            headView.sergeant(false);
        }
    }

    /**
     * infoWordsDialog is only hidden so showVoteInfo can reopen it. The night and exit dialogs are
     * dismissed and set to null, so showNight shows no overlay until timeChange creates a new
     * night dialog.
     */
    private void clearDialog() {
        if (infoWordsDialog != null) {
            infoWordsDialog.hide();
        }
        if (nightDialog != null) {
            nightDialog.hide();
            nightDialog.dismiss();
            nightDialog = null;
        }

        if (checkExitDialog != null) {
            checkExitDialog.hide();
            checkExitDialog.dismiss();
            checkExitDialog = null;
        }
    }

    /**
     * Resets the background of living players only, so dead seats keep their death look; myHv is
     * reset unconditionally afterwards.
     */
    private void clearHeadsBack() {
        for (AbstractHeadView headView : headViews) {
            Player player = gameInfoReadOnlyService.getPlayer(headView.getSeq());
            if (player != null && player.isAlive()) {
                headView.setBackGround(Background.WHILE);
            }
        }
        binding.myHv.setBackGround(Background.WHILE);
    }

    private void clearSpeak() {
        for (AbstractHeadView headView : headViews) {
            headView.speak(false);

        }
    }


    Timer timer;

    /**
     * Returns to the night overlay after a role action. If no night dialog exists, which is the
     * case after daybreak, it only empties the frame.
     */
    private void showNight() {
        changeContent(null);
        if (nightDialog != null) {
            nightDialog.show();
        }
    }

    /**
     * Delays the return to night by TimeConfig.ACTION_SHOW_DELAY seconds so the player briefly
     * sees the result of the choice just made.
     */
    private void actionShowDelay() {
        AndroidSchedulers.mainThread().createWorker().schedule(() -> {
            showNight();
            clearHeadsBack();
        }, TimeConfig.ACTION_SHOW_DELAY, TimeUnit.SECONDS);
    }

    /**
     * The self-explode button on myHv shows only when needShow is true and the local player is a
     * living werewolf. Only currentSpeak passes true. On success it removes itself; on failure it
     * stays so the player can retry.
     */
    private void showExplode(boolean needShow) {
        Player player = gameInfoReadOnlyService.getMyself();
        if (player != null) {
            binding.myHv.explode(needShow && (player.getRole() == Role.WEREWOLF && player.isAlive()), view -> {
                userActionService.wolfKillHimSelf(isSuccess -> {
                    if (isSuccess) {
                        binding.myHv.explode(false, null);
                    } else {
                        MsgUtil.netToast(getActivity());
                    }
                });
            });
        }
    }

    //game pages
    void clearReady() {
        for (AbstractHeadView headView : headViews) {
            headView.ready(false);
        }
    }


    /**
     * Clears all candidate marks first, then marks only the listed players, so a repeated vote
     * shows exactly the current list.
     */
    private void handsUp(List<Player> players) {
        clearCandidate();
        if (players != null) {
            for (Player player : players) {
                getHeadView(player.getSeq()).candidate(true);
            }
        }
    }


    /**
     * Seer step. A player who cannot check sends the choice -1 at once and sees nothing. Otherwise
     * a check window waits up to PROPHET_CHECK_TIME seconds for a target.
     */
    class MyProphetServiceImp implements ProphetService {
        private final String TAG = ProphetService.class.getSimpleName();

        @Override
        public Observable prophet(List<Player> players, boolean canProphet) {
            return Observable.create(subscriber -> {
                Log.d(TAG, "prophet() called with: players = [" + players + "]");
                if (!canProphet) {
                    // Sends -1 as the seat, the same value the quit buttons of the other night
                    // actions send, and ignores the reply.
                    userActionService.checkPerson(-1, (isSuccess, role) -> {

                    });
                } else {
                    mediaHandler.playOnceBgMusic("prophet_check_tip.mp3");
                    changeContent(null);
                    if (nightDialog != null) {
                        nightDialog.hide();
                    }
                    binding.nightTimeView.go(null, TimeConfig.PROPHET_CHECK_TIME);
                    WolfImageView frameIv = new WolfImageView(getActivity());
                    frameIv.setImageResource(R.drawable.check_hint);
                    changeContent(frameIv);
                    Scheduler.Worker worker = AndroidSchedulers.mainThread().createWorker();
                    // Timeout path: if no result has arrived after PROPHET_CHECK_TIME seconds,
                    // taps go back to commonState and the night overlay returns.
                    worker.schedule(() -> {
                        clickState = commonState;
                        showNight();
                        clearHeadsBack();
                    }, TimeConfig.PROPHET_CHECK_TIME, TimeUnit.SECONDS);

                    // CheckState handles the next tap on a seat and reports whether the checked
                    // player is good through the result service.
                    clickState = new CheckState(players);
                    ((ImmidateState) clickState).setResultService(isGood -> {
                        //show dialog for a time 3s
                        clickState = commonState;
                        // The result picks both the image and the sound. The pending timeout is
                        // cancelled, and the result stays visible for
                        // PROPHET_CHECK_RESULT_SHOW_TIME seconds before the night overlay returns.
                        frameIv.setImageResource(isGood ? R.drawable.check_good : R.drawable.check_bad);
                        mediaHandler.playOnceEffectMusic(isGood ? "prophet_goodman.mp3" : "prophet_wolf.mp3");
                        changeContent(frameIv);
                        worker.unsubscribe();
                        AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                            showNight();
                            clearHeadsBack();
                        }, TimeConfig.PROPHET_CHECK_RESULT_SHOW_TIME, TimeUnit.SECONDS);
                    });

                }
            }).subscribeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * Guard step, built like the other single-choice night actions. Either a tap on a seat
     * (GuardState) or the quit button ends it before the GUARD_TIME timeout.
     */
    class MyGuardServiceImp implements GuardService {
        private final String TAG = GuardService.class.getSimpleName();


        @Override
        public Observable guard(List<Player> players, boolean canGuard) {
            return Observable.create(subscriber -> {
                Log.d(TAG, "guard() called with: players = [" + players + "]");
                if (!canGuard) {
                    userActionService.guardPerson(-1, isSuccess -> {

                    });
                } else {
                    mediaHandler.playOnceBgMusic("guarder_tip_sound.mp3");
                    changeContent(null);

                    if (nightDialog != null && nightDialog.isShowing()) {
                        nightDialog.hide();
                    }
                    SingleChooseWindow singleChooseWindow = new SingleChooseWindow(getActivity());
                    binding.nightTimeView.go(null, TimeConfig.GUARD_TIME);
                    Scheduler.Worker worker = AndroidSchedulers.mainThread().createWorker();
                    worker.schedule(() -> {
                        clickState = commonState;
                        clearHeadsBack();
                        showNight();
                    }, TimeConfig.GUARD_TIME, TimeUnit.SECONDS);

                    singleChooseWindow.setImgResId(R.drawable.guard_choose);
                    singleChooseWindow.setBtResId(WindowConstant.BUTTON_HIDE);
                    singleChooseWindow.setBtResId(R.drawable.guard_quit);
                    singleChooseWindow.setOnClickListener(view -> {
                        // Quitting sends -1. Only on success does it reset taps, hide the button,
                        // cancel the timeout and return to night after the short delay; a failure
                        // leaves the window active for another try.
                        userActionService.guardPerson(-1, isSuccess -> {
                            if (isSuccess) {
                                clickState = commonState;
                                singleChooseWindow.setBtResId(WindowConstant.BUTTON_HIDE);
                                worker.unsubscribe();
                                actionShowDelay();
                            } else {
                                MsgUtil.netToast(getActivity());
                            }
                        });
                    });

                    clickState = new GuardState(players);
                    ((ImmidateState) clickState).setResultService(isGood -> {
                        clickState = commonState;
                        singleChooseWindow.setBtResId(WindowConstant.BUTTON_HIDE);
                        worker.unsubscribe();
                        actionShowDelay();
                    });
                    changeContent(singleChooseWindow);
                }
            }).subscribeOn(AndroidSchedulers.mainThread());
        }
    }

    class MyWolfServiceImp implements WolfService {
        private final String TAG = WolfService.class.getSimpleName();

        /**
         * Closes the wolf step: taps reset, backgrounds and all aim marks are cleared, and the
         * night overlay returns. kill calls it through its timer.
         */
        @Override
        public Observable killOver() {
            return Observable.create(subscriber -> {
                Log.d(TAG, "killOver() called");
                clickState = commonState;
                clearHeadsBack();
                clearKillInfo();
                clearMyKill();
                showNight();
                if (nightDialog != null) {
                    nightDialog.show();
                }
            }).subscribeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Observable kill(List<Player> players, List<Player> wolfs, boolean canKill) {
            return Observable.create(subscriber -> {
                Log.d(TAG, "kill() called with: players = [" + players + "], wolfs = [" + wolfs + "]");
                mediaHandler.playOnceEffectMusic("wolf_kill_tip.mp3");
                binding.nightTimeView.go(null, TimeConfig.WOLF_KILL_TIME);
                for (Player wolf : wolfs) {
                    getHeadView(wolf.getSeq()).showRole(Role.WEREWOLF);
                }
                if (nightDialog != null) {
                    nightDialog.hide();
                }

                changeContent(null);
                SingleChooseWindow singleChooseWindow = new SingleChooseWindow(getActivity());
                singleChooseWindow.setImgResId(R.drawable.wolf_kill_hint);
                singleChooseWindow.setBtResId(WindowConstant.BUTTON_HIDE);

                if (canKill) {
                    singleChooseWindow.setBtResId(R.drawable.quit);
                    singleChooseWindow.setOnClickListener((v) -> {
                        // Quitting sends Player.KILL_QUIT_SEQ instead of a seat. On success it
                        // clears the local aim marks and backgrounds and stops accepting kill
                        // taps.
                        userActionService.killPerson(Player.KILL_QUIT_SEQ, (isSuccess, knownWolves) -> {
                            if (isSuccess) {
                                singleChooseWindow.setBtResId(WindowConstant.BUTTON_HIDE);
                                clickState = commonState;
                                clearMyKill();
                                clearHeadsBack();
                            } else {
                                MsgUtil.netToast(getActivity());
                            }
                        });
                    });

                    // KillState takes seat taps for the duration. Its clear service removes the
                    // local aim marks and backgrounds when it needs to clear them.
                    clickState = new KillState(players);
                    ((PeriodState) clickState).setClearService(() -> {
                        clearMyKill();
                        clearHeadsBack();
                    });

                } else {
                    // Players who cannot kill get the disabled image and no click listener.
                    singleChooseWindow.setBtResId(R.drawable.cannot_vote);
                    singleChooseWindow.setOnClickListener(null);
                }
                changeContent(singleChooseWindow);

                // This timeout is never cancelled, so killOver always runs WOLF_KILL_TIME seconds
                // after kill. subscribe() is needed because the create body runs only when
                // subscribed.
                AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                    killOver().subscribe();
                }, TimeConfig.WOLF_KILL_TIME, TimeUnit.SECONDS);
            }).subscribeOn(AndroidSchedulers.mainThread());
        }


        /**
         * Clears only the local aimed marks and leaves every wolf's aimAt indicator in place.
         */
        private void clearMyKill() {
            for (AbstractHeadView view : headViews) {
                view.aimed(false);
            }
        }

        @Override
        public Observable killAimInfo(Player player) {
            return Observable.create(subscriber -> {
                Log.d(TAG, "killAimInfo() called with: players = [" + player + "]");
                mediaHandler.playOnceEffectMusic("wolfKill.mp3");
                if (nightDialog != null && nightDialog.isShowing()) {
                    nightDialog.hide();
                }
                int killed = player.getKilledUserSeq();
                getHeadView(player.getSeq()).aimAt(killed, killed == Player.KILL_QUIT_SEQ || LogicConfig.seqCheck(killed));
            }).subscribeOn(AndroidSchedulers.mainThread());
        }
    }


    class MyWitchServiceImp implements WitchService {
        private final String TAG = WitchService.class.getSimpleName();


        /**
         * Shared by antidote and poison. poison unsubscribes it, so the antidote timeout cannot
         * fire over the poison window.
         */
        Scheduler.Worker workerAntidote = AndroidSchedulers.mainThread().createWorker();

        @Override
        public Observable antidote(Player player, boolean canSave) {
            return Observable.create(subscriber -> {
                Log.d(TAG, "antidote() called with: player = [" + player + "]");
                //show klll seq; witch
                clickState = commonState;
                if (!canSave) {
                    userActionService.antidotePerson(false, isSuccess -> {
                    });
                }
                mediaHandler.playOnceBgMusic("use_antidote_tip.mp3");
                changeContent(null);

                if (nightDialog != null) {
                    nightDialog.hide();
                }

                binding.nightTimeView.go(null, TimeConfig.WITCH_ANTIDOTE_TIME);

                // A fresh worker for each call, so the success callback and poison cancel this
                // call's timeout and not an older one.
                workerAntidote = AndroidSchedulers.mainThread().createWorker();
                workerAntidote.schedule(() -> {
                    // On timeout the refusal is sent automatically, and the night overlay returns
                    // whatever the reply is.
                    userActionService.antidotePerson(false, isSuccess -> {
                        showNight();
                    });
                }, TimeConfig.WITCH_ANTIDOTE_TIME, TimeUnit.SECONDS);


                BooleanWindow booleanWindow = new BooleanWindow(GameActivity.this);
                booleanWindow.setImg(R.drawable.witch_rescue);
                booleanWindow.setSeq(player == null ? 0 : player.getSeq());
                booleanWindow.setLeftBack(WindowConstant.BUTTON_HIDE);
                booleanWindow.setRightBack(WindowConstant.BUTTON_HIDE);
                if (canSave) {
                    booleanWindow.setLeftBack(R.drawable.yes);
                    booleanWindow.setRightBack(R.drawable.quit);
                    booleanWindow.setBooleanCallback((isSave) -> {
                        mediaHandler.playOnceEffectMusic("witchMedicine.mp3");
                        // isSave is the save choice from the left button. The night overlay is
                        // shown again, after 2 seconds, only when the save was made.
                        userActionService.antidotePerson(isSave, isSuccess -> {
                            if (isSuccess) {
                                workerAntidote.unsubscribe();
                                booleanWindow.setLeftBack(WindowConstant.BUTTON_HIDE);
                                booleanWindow.setRightBack(WindowConstant.BUTTON_HIDE);
                                if (isSave) {
                                    //delay 2s show night
                                    actionShowDelay();
                                }
                            } else {
                                MsgUtil.netToast(getActivity());
                            }
                        });
                    });
                }
                changeContent(booleanWindow);

            }).subscribeOn(AndroidSchedulers.mainThread());

        }


        @Override
        public Observable poison(List<Player> players, boolean canPoison) {
            return Observable.create(subscriber -> {
                Log.d(TAG, "poison() called with: players = [" + players + "]");
                if (!canPoison) {
                    userActionService.poisonPerson(-1, isSuccess -> {
                    });
                } else {
                    // Cancels a still-pending antidote timeout so its automatic refusal and
                    // showNight do not run while the poison window is up.
                    if (workerAntidote != null) {
                        workerAntidote.unsubscribe();
                    }
                    mediaHandler.playOnceBgMusic("use_poisonte_tip.mp3");
                    changeContent(null);

                    if (nightDialog != null && nightDialog.isShowing()) {
                        nightDialog.hide();
                    }
                    SingleChooseWindow singleChooseWindow = new SingleChooseWindow(getActivity());

                    binding.nightTimeView.go(null, TimeConfig.WITCH_POISON_TIME);
                    Scheduler.Worker worker = AndroidSchedulers.mainThread().createWorker();
                    worker.schedule(() -> {
                        clickState = commonState;
                        clearHeadsBack();
                        showNight();
                    }, TimeConfig.WITCH_POISON_TIME, TimeUnit.SECONDS);

                    singleChooseWindow.setImgResId(R.drawable.witch_poison_hint);
                    singleChooseWindow.setBtResId(WindowConstant.BUTTON_HIDE);
                    singleChooseWindow.setBtResId(R.drawable.quit);
                    singleChooseWindow.setOnClickListener(view -> {
                        userActionService.poisonPerson(-1, isSuccess -> {
                            if (isSuccess) {
                                clickState = commonState;
                                singleChooseWindow.setBtResId(WindowConstant.BUTTON_HIDE);
                                worker.unsubscribe();
                                actionShowDelay();
                            } else {
                                MsgUtil.netToast(getActivity());
                            }
                        });
                    });

                    clickState = new PoisonState(players);
                    ((ImmidateState) clickState).setResultService(isGood -> {
                        clickState = commonState;
                        singleChooseWindow.setBtResId(WindowConstant.BUTTON_HIDE);
                        worker.unsubscribe();
                        actionShowDelay();
                    });
                    changeContent(singleChooseWindow);
                }
            }).subscribeOn(AndroidSchedulers.mainThread());
        }
    }


    class MySergeantServiceImp implements SergeantService {
        private final String TAG = SergeantService.class.getSimpleName();


        @Override
        public Observable reSergeant(List<Player> players) {
            return Observable.create(subscriber -> {
                clickState = commonState;
                handsUp(players);
                for (Player player : players) {
                    if (player.getSeq() == mySeq) {
                        sergeantQuitIv.setVisibility(View.VISIBLE);
                        sergeantQuitIv.load(R.drawable.sergeant_quit);
                    }
                }
                mediaHandler.playOnceBgMusic("vote_campaign_again_tip.mp3");
            }).subscribeOn(AndroidSchedulers.mainThread());
        }


        @Override
        public Observable sergeant(Player player) {
            return Observable.create(subscriber -> {
                Log.d(TAG, "sergeant() called with: player = [" + player + "]");
                mediaHandler.stopBgMusic();
                clickState = commonState;
                changeContent(null);
                clearHeadsBack();
                clearSergeant();
                clearCandidate();
                sergeantQuitIv.setVisibility(View.GONE);
                if (player != null) {
                    getHeadView(player.getSeq()).sergeant(true);
                    // The sound lists are indexed by seat minus one, so seat 1 plays CAMPAIGILIST
                    // entry 0.
                    mediaHandler.playOnceEffectMusic(MediaSound.CAMPAIGILIST.get(player.getSeq() - 1));
                }


                if(isShowing) {
                    WordsDialog wordsDialog = new WordsDialog(getActivity());
                    wordsDialog.setContent(Arrays.asList(player), WordsDialog.TYPE.EMBLEM);
                    wordsDialog.show();
                    // The announcement closes itself after five seconds.
                    AndroidSchedulers.mainThread().createWorker().schedule(() -> wordsDialog.dismiss(), 5, TimeUnit.SECONDS);
                }
            }).subscribeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Observable voteSergeant(List<Player> sergeants, boolean canVote) {
            return Observable.create(subscriber -> {
                Log.d(TAG, "voteSergeant() called with: sergeants = [" + sergeants + "]");
                handsUp(sergeants);
                for (Player player : sergeants) {
                    if (player.getSeq() == mySeq) {
                        sergeantQuitIv.setVisibility(View.VISIBLE);
                        sergeantQuitIv.load(R.drawable.sergeant_quit);
                    }
                }
                mediaHandler.playOnceEffectMusic("voteStart.mp3");
                mediaHandler.playLoopBgMusic("vote-bg.mp3");
                clearSpeak();
                wolfVideoHandler.stop();
                changeContent(null);
                showExplode(false);
                sergeantQuitIv.setVisibility(View.GONE);

                SingleChooseWindow singleChooseWindow = new SingleChooseWindow(GameActivity.this);
                singleChooseWindow.setImgResId(R.drawable.candidate_vote);
                if (!canVote) {
                    singleChooseWindow.setBtResId(R.drawable.cannot_vote);
                } else {
                    if (sergeants == null || sergeants.size() == 0) {
                        //error sergeants cannot be null
                    } else {
                        singleChooseWindow.setBtResId(R.drawable.quit);
                        singleChooseWindow.setOnClickListener(view -> {
                            // Abstaining sends -1. Only on success are taps reset and the button
                            // hidden.
                            userActionService.voteForSergeant(-1, isSuccess -> {
                                if (isSuccess) {
                                    clickState = commonState;
                                    singleChooseWindow.setBtResId(WindowConstant.BUTTON_HIDE);
                                } else {
                                    MsgUtil.netToast(getActivity());
                                }
                            });
                        });

                        // SergeantState takes seat taps for the vote, and its clear service
                        // removes the vote marks and backgrounds through clearVoteSergeant.
                        clickState = new SergeantState(sergeants);
                        ((PeriodState) clickState).setClearService(() -> clearVoteSergeant());
                    }
                }
                changeContent(singleChooseWindow);
            }).subscribeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Observable candidate(List<Player> candidators) {
            return Observable.create(subscriber -> {
                Log.d(TAG, "candidate() called with: candidators = [" + candidators + "]");
                clearCandidate();
                for (Player player : candidators) {
                    getHeadView(player.getSeq()).candidate(true);
                    if (player.getSeq() == mySeq) {
                        //show candidate bg
                        sergeantQuitIv.setVisibility(View.VISIBLE);
                        sergeantQuitIv.load(R.drawable.sergeant_quit);
                    }
                }
            }).subscribeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Observable candidateStart() {
            return Observable.create(subscriber -> {

                Log.d(TAG, "candidateStart() called");
                //招募开始
                clearReady();
                mediaHandler.playOnceBgMusic("sheriff_campaign_sound.mp3");
                BooleanWindow booleanWindow = new BooleanWindow(GameActivity.this);
                Scheduler.Worker worker = AndroidSchedulers.mainThread().createWorker();
                binding.nightTimeView.go(null, TimeConfig.SERGEANT_CANDIDATE_TIME);
                worker.schedule(() -> {
                    booleanWindow.setLeftBack(WindowConstant.BUTTON_HIDE);
                    booleanWindow.setRightBack(WindowConstant.BUTTON_HIDE);
                }, TimeConfig.SERGEANT_CANDIDATE_TIME, TimeUnit.SECONDS);
                booleanWindow.setImg(R.drawable.candidate_start);
                booleanWindow.setLeftBack(R.drawable.candidate_yes);
                booleanWindow.setRightBack(R.drawable.candidate_quit);
                booleanWindow.setBooleanCallback((isCandidate) -> {
                    if (isCandidate) {
                        // Running needs a successful request before the timeout is cancelled and
                        // myHv is marked. Declining sends nothing and only hides the buttons
                        // locally.
                        userActionService.candidateForSergeant(true, isSuccess -> {
                            if (isSuccess) {
                                worker.unsubscribe();
                                booleanWindow.setLeftBack(WindowConstant.BUTTON_HIDE);
                                booleanWindow.setRightBack(WindowConstant.BUTTON_HIDE);

                                binding.myHv.candidate(true);

                            } else {
                                MsgUtil.netToast(getActivity());
                            }
                        });
                    } else {
                        worker.unsubscribe();
                        booleanWindow.setLeftBack(WindowConstant.BUTTON_HIDE);
                        booleanWindow.setRightBack(WindowConstant.BUTTON_HIDE);
                    }
                });
                changeContent(booleanWindow);
            }).subscribeOn(AndroidSchedulers.mainThread());
        }


        @Override
        public Observable speakOrder(boolean isSergeant) {
            return Observable.create(subscriber -> {
                Log.d(TAG, "speakOrder() called");
                clearDialog();
                clearSpeak();
                mediaHandler.playOnceEffectMusic("decide_speak_order.mp3");
                BooleanWindow booleanWindow = new BooleanWindow(GameActivity.this);
                booleanWindow.setImg(R.drawable.speak_order);
                booleanWindow.setLeftBack(WindowConstant.BUTTON_HIDE);
                booleanWindow.setRightBack(WindowConstant.BUTTON_HIDE);
                // Only the sergeant chooses the speaking order. isLeftDirection carries the left/right
                // choice. Everyone else sees the window without buttons.
                if (isSergeant) {
                    booleanWindow.setLeftBack(R.drawable.speak_order_left);
                    booleanWindow.setRightBack(R.drawable.speak_order_right);
                    booleanWindow.setBooleanCallback((isLeftDirection) -> {
                        userActionService.speakOrder(isLeftDirection, isSuccess -> {
                            if (isSuccess) {
                                changeContent(null);
                            } else {
                                MsgUtil.netToast(getActivity());
                            }
                        });
                    });
                }

                changeContent(booleanWindow);
            }).subscribeOn(AndroidSchedulers.mainThread());
        }


        @Override
        public Observable emblemTrans(boolean isMe, List<Player> candidators) {
            return Observable.create(subscriber -> {
                clearDialog();
                clearSpeak();
                mediaHandler.playOnceEffectMusic("hand_over_sheriff.mp3");
                Log.d(TAG, "emblemTrans() called");
                SingleChooseWindow singleChooseWindow = new SingleChooseWindow(GameActivity.this);
                singleChooseWindow.setImgResId(R.drawable.sergeant_trans_emblem);
                if (isMe) {
                    singleChooseWindow.setBtResId(R.drawable.quit);
                    singleChooseWindow.setOnClickListener((v) -> {
                        // Keeping the badge sends -1. On success the frame empties after two
                        // seconds, like a resolved seat choice.
                        userActionService.transEmblem(-1, isSuccess -> {
                            if (isSuccess) {
                                clickState = commonState;
                                singleChooseWindow.setBtResId(WindowConstant.BUTTON_HIDE);
                                AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                                    changeContent(null);
                                }, 2, TimeUnit.SECONDS);
                            } else {
                                MsgUtil.netToast(getActivity());
                            }
                        });
                    });

                    clickState = new EmblemTransState(candidators);
                    ((ImmidateState) clickState).setResultService(isGood -> {
                        clickState = commonState;
                        singleChooseWindow.setBtResId(WindowConstant.BUTTON_HIDE);

                        AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                            changeContent(null);
                        }, 2, TimeUnit.SECONDS);
                    });
                } else {
                    singleChooseWindow.setBtResId(WindowConstant.BUTTON_HIDE);
                }

                changeContent(singleChooseWindow);

            }).subscribeOn(AndroidSchedulers.mainThread());

        }
    }


    class MyHunterServiceImp implements HunterService {
        private final String TAG = HunterService.class.getSimpleName();


        @Override
        public Observable informFire(List<Player> players) {
            return Observable.create(subscriber -> {
                mediaHandler.playOnceBgMusic("hunterfire_tip_sound.mp3");
                clearDialog();
                Log.d(TAG, "informFire() called with: players = [" + players + "]");
                SingleChooseWindow singleChooseWindow = new SingleChooseWindow(GameActivity.this);
                singleChooseWindow.setImgResId(R.drawable.hunter_hint);
                singleChooseWindow.setBtResId(R.drawable.quit);
                Scheduler.Worker worker = AndroidSchedulers.mainThread().createWorker();
                worker.schedule(() -> {
                    changeContent(null);
                    clearHeadsBack();
                    clickState = commonState;
                }, TimeConfig.HUNTER_FIRE_TIME, TimeUnit.SECONDS);
                singleChooseWindow.setOnClickListener(view -> {
                    userActionService.firePerson(-1, isSuccess -> {
                        if (isSuccess) {
                            worker.unsubscribe();
                            clickState = commonState;
                            singleChooseWindow.setBtResId(WindowConstant.BUTTON_HIDE);
                            AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                                changeContent(null);
                            }, 2, TimeUnit.SECONDS);
                        } else {
                            MsgUtil.netToast(getActivity());
                        }
                    });
                });
                changeContent(singleChooseWindow);

                clickState = new FireState(players);
                ((ImmidateState) clickState).setResultService(isGood -> {
                    clickState = commonState;
                    singleChooseWindow.setBtResId(WindowConstant.BUTTON_HIDE);
                    worker.unsubscribe();
                    actionShowDelay();
                });

            }).subscribeOn(AndroidSchedulers.mainThread());
        }
    }


    class MySpeakServiceImp implements SpeakService {
        private final String TAG = SpeakService.class.getSimpleName();

        @Override
        public Observable currentSpeak(Player player, int during) {
            return Observable.create(subscriber -> {
                clickState = commonState;
                Log.d(TAG, "currentSpeak() called with: player = [" + player + "]");
                clearDialog();
                clearHeadsBack();
                clearSpeak();
                showExplode(true);
                if (player != null) {
                    getHeadView(player.getSeq()).speak(true);
                }
                changeContent(videoView);
                // The speaker's video is started on an io worker, off the main thread.
                Schedulers.io().createWorker().schedule(() -> {
                    wolfVideoHandler.show(player.getCgId());
                });

                //show pic
                speakOverIv.setVisibility(mySeq == player.getSeq() ? View.VISIBLE : View.GONE);
                if (mySeq == player.getSeq()) {
                    binding.myHv.hideWindow();
                }

                binding.nightTimeView.go(null, during);
            }).subscribeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Observable prepareSpeak(Player mPlayer) {
            return Observable.create(subscriber -> {
                Log.d(TAG, "prepareSpeak() called");
                binding.myHv.showWindow(mPlayer.getRole());
                Schedulers.io().createWorker().schedule(() -> {
                    wolfVideoHandler.ready();
                });
            }).subscribeOn(AndroidSchedulers.mainThread());

        }
    }

    class MyGamePageServiceImp implements GamePageService {
        private final String TAG = GamePageService.class.getSimpleName();


        @Override
        public Observable<Void> startGame(Player mPlayer) {
            return Observable.<Void>create(subscriber -> {
                Log.d(TAG, "startGame() called");
                //we do not know info until we revieve data confirmed from server
                if (!LogicConfig.seqCheck(mySeq) && mPlayer != null) {
                    mySeq = mPlayer.getSeq();
                    initUsers(gameInfoReadOnlyService.getPlayers());
                }
                clearReady();
                for (AbstractHeadView headView : headViews) {
                    headView.showSeq();
                }
                Role role = mPlayer.getRole();
                binding.myHv.showRole(role);
                mediaHandler.playOnceEffectMusic(role.getSoundSource());
                WolfImageView frameIv = new WolfImageView(GameActivity.this);
                frameIv.setImageResource(R.drawable.ensure_role);
                changeContent(frameIv);
                binding.courseIv.setVisibility(View.VISIBLE);
                binding.courseIv.load(role.getCourseResId(), new ResizeOptions(R.dimen.game_view_course_width, R.dimen.game_view_course_height));
                // The course button opens the role's course only while the screen is visible.
                binding.courseIv.setOnClickListener((v) -> {
                    if (isShowing) {
                        CourseDialog courseDialog = new CourseDialog(GameActivity.this);
                        courseDialog.setRole(role).setType(3);
                        courseDialog.show();
                    }
                });
            }).subscribeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Observable<Void> online(int userSeq, boolean isOnline) {
            return Observable.<Void>create(subscriber -> {
                if (!LogicConfig.seqCheck(userSeq) || userSeq == mySeq) return;
                ((SimpleHeadView) getHeadView(userSeq)).online(isOnline);
            }).subscribeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Observable<Void> reExecution(List<Player> players) {
            return Observable.<Void>create(subscriber -> {
                clickState = commonState;
                handsUp(players);
                mediaHandler.playOnceEffectMusic("referendum_vote_again.mp3");
            }).subscribeOn(AndroidSchedulers.mainThread());
        }


        @Override
        public Observable<Void> explode(Player player, boolean isProphet) {
            return Observable.<Void>create(subscriber -> {
                changeContent(null);
                clearCandidate();
                clearSpeak();
                clearHeadsBack();
                sergeantQuitIv.setVisibility(View.GONE);
                speakOverIv.setVisibility(View.GONE);
                mediaHandler.playOnceEffectMusic("wolfExplode.mp3");
                // The seat's kill sound plays from the completion callback, so it follows the kill
                // sound; seat 4 uses KILLLIST entry 3.
                mediaHandler.playOnceBgMusic("wolfKill.mp3", () -> mediaHandler.playOnceEffectMusic(MediaSound.KILLLIST.get(player.getSeq() - 1)));
                wolfVideoHandler.show("关闭视频");
                wolfVideoHandler.stop();
                binding.myHv.hideWindow();
                AbstractHeadView headView = getHeadView(player.getSeq());
                headView.sergeant(false);
                headView.showRole(Role.WEREWOLF);
                // The extra explode mark is drawn only when isProphet is set.
                if (isProphet) {
                    ((SimpleHeadView) headView).showWolfExplode();
                }

                headView.goDie(player.getAvatar());
                if (isShowing) {
                    WordsDialog wordsDialog = new WordsDialog(getActivity());
                    wordsDialog.setContent(Arrays.asList(player), WordsDialog.TYPE.WOLF);
                    wordsDialog.show();
                    AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
                        @Override
                        public void call() {
                            wordsDialog.dismiss();
                        }
                    }, 5, TimeUnit.SECONDS);
                }

                // An exploded local player gets the exit button.
                if (player.getSeq() == mySeq) {
                    binding.exitBt.setVisibility(View.VISIBLE);
                    binding.exitBt.load(R.drawable.ic_exit);
                }
            }).subscribeOn(AndroidSchedulers.mainThread());

        }

        @Override
        public Observable readyStatus(Player player, List<Player> players) {
            return Observable.create(subscriber -> {
                Log.d(TAG, "readyStatus() called with: player = [" + player + "]");
                getHeadView(player.getSeq()).ready(player.isReady());
                boolean allReady = true;
                for (Player p : players) {
                    allReady &= p.isReady();
                }
                if (allReady) {
                    WolfImageView frameIv = new WolfImageView(GameActivity.this);
                    frameIv.setImageResource(R.drawable.all_ready);
                    changeContent(frameIv);
                }
            }).subscribeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Observable deathStatus(List<Player> deaths) {
            return Observable.create(subscriber -> {
                Log.d(TAG, "deathStatus() called with: deaths = [" + deaths + "]");
                clickState = commonState;
                clearDialog();
                clearCandidate();
                if (deaths == null || deaths.size() == 0) {
                    //no one die
                    if (isShowing) {
                        WordsDialog wordsDialog = new WordsDialog(getActivity());
                        wordsDialog.setContent(deaths, WordsDialog.TYPE.DIE);
                        wordsDialog.show();
                        AndroidSchedulers.mainThread().createWorker().schedule(() -> wordsDialog.dismiss(), 5, TimeUnit.SECONDS);
                    }
                } else {
                    // Two deaths play one combined sound. Any other count plays the first victim's
                    // seat sound, so a single death at seat 5 plays KILLLIST entry 4.
                    if (deaths.size() == 2) {
                        mediaHandler.playOnceEffectMusic("two_dead.mp3");
                    } else {
                        mediaHandler.playOnceBgMusic(MediaSound.KILLLIST.get(deaths.get(0).getSeq() - 1));
                    }
                    if (isShowing) {
                        WordsDialog wordsDialog = new WordsDialog(getActivity());
                        wordsDialog.setContent(deaths, WordsDialog.TYPE.DIE);
                        wordsDialog.show();
                        AndroidSchedulers.mainThread().createWorker().schedule(() -> wordsDialog.dismiss(), 5, TimeUnit.SECONDS);
                    }
                    for (Player player : deaths) {
                        getHeadView(player.getSeq()).goDie(player.getAvatar());
                        // A dead local player loses the explode button and gets the exit button.
                        if (player.getSeq() == mySeq) {
                            showExplode(false);
                            binding.exitBt.setVisibility(View.VISIBLE);
                            binding.exitBt.load(R.drawable.ic_exit);
                        }
                    }
                }
            }).subscribeOn(AndroidSchedulers.mainThread());
        }


        @Override
        public Observable<Void> deathFired(Player player) {
            return Observable.<Void>create(subscriber -> {
                Log.d(TAG, "deathFired() called with: player = [" + player + "]");
                clickState = commonState;
                if (player != null) {
                    mediaHandler.playOnceBgMusic(MediaSound.KILLLIST.get(player.getSeq() - 1));
                    if (isShowing) {
                        WordsDialog wordsDialog = new WordsDialog(getActivity());
                        wordsDialog.setContent(Arrays.asList(player), WordsDialog.TYPE.FIRE);
                        wordsDialog.show();
                        AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
                            @Override
                            public void call() {
                                wordsDialog.dismiss();
                            }
                        }, 5, TimeUnit.SECONDS);
                    }
                    mediaHandler.playOnceEffectMusic("hunterFire.mp3");
                    getHeadView(player.getSeq()).fired(player.getAvatar());
                    if (player.getSeq() == mySeq) {
                        showExplode(false);
                        binding.exitBt.setVisibility(View.VISIBLE);
                        binding.exitBt.load(R.drawable.ic_exit);
                    }
                }
            }).subscribeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Observable timeChange(TimeBucket timeBucket, int index) {
            return Observable.create(subscriber -> {
                Log.d(TAG, "timeChange() called");
                // At night the arrival tip plays first, and its completion callback starts the
                // looping night music; by day only the tip plays.
                mediaHandler.playOnceBgMusic(timeBucket == TimeBucket.NIGHT ? "dark_come_tip.mp3" : "into_white_sound.mp3", () -> {
                    if (timeBucket == TimeBucket.NIGHT) {
                        mediaHandler.playLoopBgMusic("bg.mp3");
                    }
                });

                changeContent(null);
                clearCandidate();
                clearHeadsBack();
                clearSpeak();
                clearDialog();
                wolfVideoHandler.stop();
                wolfVideoHandler.show("不应该有音频视频");
                binding.nightTimeView.setVisibility(View.VISIBLE);
                binding.nightTimeView.setTime(timeBucket);
                binding.nightTimeView.setIndex(index);
                binding.nightTimeView.go(null, 60);
                showExplode(false);
                if (timeBucket == TimeBucket.NIGHT) {
                    // The night overlay is created lazily and only while the screen is visible, so
                    // a night that starts in the background leaves nightDialog null.
                    if (isShowing) {
                        if (nightDialog == null) {
                            nightDialog = new NightDialog(GameActivity.this);
                        }
                        nightDialog.show();
                        nightDialog.enterNight(TimeConfig.NIGHT_TIME);
                    }
                } else {
                    // At daybreak all aim marks clear and the night dialog is discarded, so
                    // showNight only empties the frame until the next night.
                    clearKillInfo();
                    clearHeadsBack();
                    changeContent(null);
                    if (nightDialog != null) {
                        nightDialog.dismiss();
                        nightDialog = null;
                    }
                }

            }).subscribeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Observable gameOver(Winner winner, List<Player> players) {
            return Observable.create(subscriber -> {
                Log.d(TAG, "gameOver() called with: winner = [" + winner + "]");
                mediaHandler.playLoopBgMusic("end.mp3");
                mediaHandler.playOnceBgMusic(winner == Winner.GOOD_CAMP ? "goodman_win.mp3" : "wolfWin.mp3");
                swapUi();
                if (infoWordsDialog != null) {
                    infoWordsDialog.dismiss();
                    infoWordsDialog = null;
                }

                GameResultDialog gameResultDialog = new GameResultDialog(getActivity());
                gameResultDialog.show();
                gameResultDialog.setGameResultCallback((aim) -> {
                    // Only BACK is handled: it leaves for the main screen with the gameover flag.
                    switch (aim) {
                        case BACK:
                            if (gameResultDialog != null) {
                                gameResultDialog.dismiss();
                            }
                            GameActivity.this.finish();
                            Intent intent = new Intent(GameActivity.this.getActivity(), WolfMainActivity.class);
                            intent.putExtra("gameover", true);
                            startActivity(intent);
                            break;
                    }
                });

                gameResultDialog.setPlayers(winner, players);
            }).subscribeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Observable voteExecution(List<Player> executors, boolean canVote) {
            return Observable.create(subscriber -> {
                Log.d(TAG, "voteExecution() called with: executors = [" + executors + "]");
                clearSpeak();
                wolfVideoHandler.stop();
                wolfVideoHandler.show("停止");
                showExplode(false);
                mediaHandler.playOnceBgMusic("referendum_tip.mp3");
                mediaHandler.playLoopBgMusic("vote-bg.mp3");
                SingleChooseWindow singleChooseWindow = new SingleChooseWindow(GameActivity.this);
                singleChooseWindow.setImgResId(R.drawable.vote_execution);
                if (canVote) {
                    singleChooseWindow.setBtResId(R.drawable.quit);
                    singleChooseWindow.setOnClickListener(view -> {
                        userActionService.voteForExecution(-1, isSuccess -> {
                            if (isSuccess) {
                                clickState = commonState;
                                singleChooseWindow.setBtResId(WindowConstant.BUTTON_HIDE);
                            } else {
                                MsgUtil.netToast(getActivity());
                            }
                        });

                    });

                    clickState = new ExecuteState(executors);
                    ((PeriodState) clickState).setClearService(() -> clearHeadsBack());
                } else {
                    clickState = commonState;
                    singleChooseWindow.setBtResId(R.drawable.cannot_vote);
                }
                changeContent(singleChooseWindow);
            }).subscribeOn(AndroidSchedulers.mainThread());
        }


        @Override
        public Observable voteInfo(boolean isDeath, List<Player> heighPlayers, HashMap<Player, List<Player>> voteInfo, int sergeantSeq) {
            return Observable.create(subscriber -> {
                clearHeadsBack();
                clearCandidate();
                clearVoteSergeant();
                changeContent(null);
                clickState = commonState;
                if (heighPlayers != null && heighPlayers.size() == 1) {
                    Player player = heighPlayers.get(0);
                    if (isDeath) {
                        mediaHandler.playOnceBgMusic(MediaSound.KILLLIST.get(player.getSeq() - 1), () -> {
                            mediaHandler.playOnceEffectMusic("speak_dead.mp3");
                        });

                        getHeadView(player.getSeq()).goDie(player.getAvatar());

                        if (player.getSeq() == mySeq) {
                            binding.exitBt.setVisibility(View.VISIBLE);
                            binding.exitBt.load(R.drawable.ic_exit);
                        }
                    } else {
                        mediaHandler.playOnceEffectMusic(MediaSound.CAMPAIGILIST.get(player.getSeq() - 1));
                        clearSergeant();
                        getHeadView(player.getSeq()).sergeant(true);
                    }
                }

                if (isShowing) {
                    if (infoWordsDialog == null) {
                        infoWordsDialog = new InfoWordsDialog(getActivity());
                    }
                    // The same dialog is reused, and isDeath selects the execution or sergeant
                    // theme.
                    infoWordsDialog.setContent(heighPlayers, voteInfo, isDeath ? InfoWordsDialog.THEME.EXECUTION : InfoWordsDialog.THEME.SERGEANT, sergeantSeq);
                    infoWordsDialog.show();
                    AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
                        @Override
                        public void call() {
                            // After five seconds the video handler is readied again, unless swapUi
                            // has set it to null in the meantime.
                            if (wolfVideoHandler == null) {
                                return;
                            }
                            wolfVideoHandler.show("不应该有音频视频");
                            wolfVideoHandler.ready();
                        }
                    }, 5, TimeUnit.SECONDS);
                }
            }).subscribeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Observable noDeath() {
            return Observable.create(subscriber -> {
                mediaHandler.playOnceEffectMusic("referendum_vote_noresult.mp3");
            }).subscribeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Observable noSergeant() {
            return Observable.create(subscriber -> {
                mediaHandler.playOnceBgMusic("vote_campaign_no_result_tip.mp3");
            }).subscribeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Observable cancelGame() {
            return Observable.create(subscriber -> {
                swapUi();
                finish();
                Intent  intent = new Intent(getActivity(), WolfMainActivity.class);
                intent.putExtra("gameover",true);
                startActivity(intent);
            }).subscribeOn(AndroidSchedulers.mainThread());
        }
    }

    class MyMessageServiceImp implements MessageService {
        /**
         * The adapter shares this list, so adding to it and calling notifyDataSetChanged is enough
         * to show a new message.
         */
        private List<String> messages = new ArrayList<>();
        private MessageAdapter messageAdapter = new MessageAdapter(getActivity(), messages);

        MyMessageServiceImp() {
            // Runs during initSysPushListener, after the binding exists.
            binding.messageLv.setAdapter(messageAdapter);
        }

        @Override
        public Observable message(String message) {
            return Observable.create(subscriber -> {
                messages.add(message);
                messageAdapter.notifyDataSetChanged();
            }).subscribeOn(AndroidSchedulers.mainThread());
        }
    }
}
