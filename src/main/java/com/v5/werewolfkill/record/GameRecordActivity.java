/*
 * Shows the record of one finished game: which side won, every seat with its avatar, role and
 * alive state, and the list of recorded actions. onCreate binds the views, collects the eleven
 * surrounding head views in layout order and requests the record for the room id passed in the
 * launch intent. The response arrives on the main thread and drives loadGameResult, loadUserAvatar
 * and loadActionDetail. loadUserAvatar finds the current user's seat, fills the own head view and
 * then places the other players around it in seat order. Each head view also sends its own history
 * request to apply an avatar frame. mSelfUser stays null until the own seat is found, which gates
 * showMyInfoGame.
 */
package com.v5.werewolfkill.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.base.BaseActivity;
import com.v5.werewolfkill.base.WolfConfigHandler;
import com.v5.werewolfkill.course.CourseDialog;
import com.v5.werewolfkill.dialog.PlayerInfoDialog;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.enumValues.Role;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoReadOnlyService;
import com.v5.werewolfkill.net.RetrofitFactory;
import com.v5.werewolfkill.net.activate.Activation;
import com.v5.werewolfkill.net.base.BaseService;
import com.v5.werewolfkill.net.base.HttpBean;
import com.v5.werewolfkill.net.common.entity.HistoryInfo;
import com.v5.werewolfkill.record.model.GameRecordAction;
import com.v5.werewolfkill.record.model.GameRecordResult;
import com.v5.werewolfkill.record.model.GameRecordUser;
import com.v5.werewolfkill.util.MsgUtil;
import com.v5.werewolfkill.views.NightTimeView;
import com.v5.werewolfkill.views.WolfImageView;
import com.v5.werewolfkill.views.head.MyHeadView;
import com.v5.werewolfkill.views.head.SimpleHeadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameRecordActivity extends BaseActivity {

    private static final String TAG = GameRecordActivity.class.getSimpleName();

    /**
     * Intent extra key under which start stores the room id that onCreate reads back.
     */
    public static final String ROOM_ID = "room_id";

    /**
     * Puts the room id into the launching intent as a string extra and starts this screen from the
     * given context.
     */
    public static void start(Context context, String roomId) {
        Intent intent = new Intent(context, GameRecordActivity.class);
        intent.putExtra(ROOM_ID, roomId);
        context.startActivity(intent);
    }

    @BindView(R.id.background_iv)
    WolfImageView mBackgroundIv;

    @BindView(R.id.result_iv)
    WolfImageView mResultIv;

    @BindView(R.id.nightTimeView)
    NightTimeView nightTimeView;

    @BindView(R.id.exit_iv)
    WolfImageView mExitIv;

    @BindView(R.id.left4Hv)
    SimpleHeadView left4Hv;

    @BindView(R.id.left3Hv)
    SimpleHeadView left3Hv;

    @BindView(R.id.left2Hv)
    SimpleHeadView left2Hv;

    @BindView(R.id.left1Hv)
    SimpleHeadView left1Hv;

    @BindView(R.id.top1Hv)
    SimpleHeadView top1Hv;

    @BindView(R.id.top2Hv)
    SimpleHeadView top2Hv;

    @BindView(R.id.top3Hv)
    SimpleHeadView top3Hv;


    @BindView(R.id.right1Hv)
    SimpleHeadView right1Hv;

    @BindView(R.id.right2Hv)
    SimpleHeadView right2Hv;

    @BindView(R.id.right3Hv)
    SimpleHeadView right3Hv;

    @BindView(R.id.right4Hv)
    SimpleHeadView right4Hv;

    @BindView(R.id.myHv)
    MyHeadView myHeadView;

    @BindView(R.id.game_record_info_view)
    GameRecordInfoView gameRecordInfoView;

    /**
     * The eleven surrounding head views, in the order left4 to left1, top1 to top3, right1 to
     * right4; index c of the seat walk in loadUserAvatar picks the view for the c-th seat after
     * the own one.
     */
    private ArrayList<SimpleHeadView> mHeadIvs;
    /**
     * Own seat's record; null until loadUserAvatar finds the own id among the players.
     */
    private GameRecordUser mSelfUser;

    /**
     * Id of the logged-in user, compared against each player's id to find the own seat.
     */
    private String mUserId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_record_detail);
        ButterKnife.bind(this);
        Display display = getWindowManager().getDefaultDisplay();
        // Decodes the background at a quarter of the display width and height, which keeps the
        // decoded bitmap small for a backdrop.
        mBackgroundIv.load(R.drawable.background, new ResizeOptions(display.getWidth() / 4, display.getHeight() / 4));
        nightTimeView.setGameRecord();
        mExitIv.load(R.drawable.ic_exit);
        mExitIv.setOnClickListener((v) -> finish());
        // The add order decides where each seat appears: the seat right after the own one goes to
        // left4, the next to left3, and so on round to right4.
        mHeadIvs = new ArrayList<>(11);
        mHeadIvs.add(left4Hv);
        mHeadIvs.add(left3Hv);
        mHeadIvs.add(left2Hv);
        mHeadIvs.add(left1Hv);
        mHeadIvs.add(top1Hv);
        mHeadIvs.add(top2Hv);
        mHeadIvs.add(top3Hv);
        mHeadIvs.add(right1Hv);
        mHeadIvs.add(right2Hv);
        mHeadIvs.add(right3Hv);
        mHeadIvs.add(right4Hv);

        Intent intent = getIntent();
        String roomId = intent.getStringExtra(ROOM_ID);
        mUserId = WolfConfigHandler.getInstance(this).getUserId();
        // Fetches the record on an io thread and delivers it on the main thread, so onNext can
        // touch views directly; a network error only shows a toast and leaves the screen with its
        // static content.
        RetrofitFactory.createAuthedRetrofit().create(BaseService.class).gameRecordDetail(roomId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpBean<GameRecordResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        MsgUtil.netToast(GameRecordActivity.this);
                    }

                    @Override
                    public void onNext(HttpBean<GameRecordResult> gameRecordResultHttpBean) {
                        GameRecordResult result = gameRecordResultHttpBean.getResult();
                        loadGameResult(result.isWolfWin());
                        loadUserAvatar(result.users);
                        loadActionDetail(result.actions);
                    }
                });
    }

    /**
     * A wolf win shows the bad-side result image, any other outcome the good-side one.
     */
    private void loadGameResult(boolean isWolfWin) {
        mResultIv.load(isWolfWin ? R.drawable.result_bad : R.drawable.result_good);
    }

    /**
     * Requires exactly PLAYER_COUNT users; any other count is logged and nothing is drawn, because
     * the seat walk below looks up every seat number.
     */
    private void loadUserAvatar(List<GameRecordUser> users) {
        int size = users.size();
        if (size != GameInfoReadOnlyService.PLAYER_COUNT) {
            MsgUtil.log(TAG, "user size is not 12 error!");
            return;
        }
        // Indexes users by seat number so the walk can fetch seats independent of list order; a
        // duplicate seat keeps the later user.
        HashMap<Integer, GameRecordUser> userHashMap = new HashMap<>();
        // -1 means the own id was not seen; if several users carry the own id, the last one's seat
        // is used.
        int userSeq = -1;
        for (int i = 0; i < size; i++) {
            GameRecordUser user = users.get(i);
            String id = user.id;
            int seq = user.seq;
            if (mUserId.equals(id)) {
                userSeq = seq;
            }
            userHashMap.put(seq, user);
        }

        // Without an own seat there is no anchor for the layout, so no heads are loaded and
        // mSelfUser stays null.
        if (userSeq == -1) {
            MsgUtil.log(TAG, "user seq is -1 error!");
            return;
        }
        mSelfUser = userHashMap.get(userSeq);
        loadSelfHeadAndInfo(mSelfUser);

        // walk the other seats clockwise from the own seat, wrapping after seat 12
        for (int i = userSeq, c = 0; c < size - 1; c++) {
            // Incrementing before the lookup skips the own seat; with a count of 12 and own seat
            // 10, c=0 reads seat 11, c=1 seat 12, c=2 wraps to seat 1, and c=10 ends at seat 9.
            i++;
            if (i > GameInfoReadOnlyService.PLAYER_COUNT) {
                i -= GameInfoReadOnlyService.PLAYER_COUNT;
            }
            GameRecordUser user = userHashMap.get(i);
            SimpleHeadView headView = mHeadIvs.get(c);
            loadOthersAvatar(headView, user);
        }
    }

    /**
     * Fills the own head view from the record, then requests the player's history; the frame is
     * applied later, only if an activation of type 1 carries a non-empty value.
     */
    private void loadSelfHeadAndInfo(GameRecordUser user) {
        myHeadView.setSeq(user.seq);
        myHeadView.showSeq();
        if (!user.isLive()) {
            myHeadView.goDie(user.avatar);
        }
        myHeadView.showRole(Role.type(user.role));
        myHeadView.setAvatar(user.avatar);

        RetrofitFactory.createAuthedRetrofit().create(BaseService.class).getHistory(user.id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(httpBean -> {
                    HistoryInfo[] result = httpBean.getResult();
                    // A missing or empty history leaves the head without a frame.
                    if (result == null || result.length <= 0) {
                        return;
                    }
                    HistoryInfo historyInfo = result[0];
                    int win = historyInfo.getWin();
                    int fail = historyInfo.getFail();
                    int total = win + fail;
                    int rate = 0;
                    if (total != 0) {
                        rate = (int) (win * 100.0f / total);
                    }
                    Activation[] activations = historyInfo.getActivations();
                    if (activations == null || activations.length <= 0) {
                        return;
                    }

                    for (Activation activation : activations) {
                        switch (activation.getType()) {
                            // 头像框
                            case 1:
                                String headValue = activation.getValue();
                                if (!TextUtils.isEmpty(headValue)) {
                                    // The value is comma-separated: field 0 is the frame used
                                    // while alive and field 4, the grey one, is used once the
                                    // player is dead.
                                    String[] headResult = headValue.split(",");
                                    String frameOrigin = headResult[0];
                                    String frameGrey = headResult[4];
                                    myHeadView.setFrame(user.isLive() ? frameOrigin : frameGrey);
                                }
                                break;
                            case 2:
                                String showValue = activation.getValue();

                                break;
                            default:
                                break;
                        }
                    }
                }, throwable -> throwable.printStackTrace());
    }

    /**
     * Gives another player's head the same seq, role, death and frame display as the own head,
     * plus a click that opens that player's profile.
     */
    private void loadOthersAvatar(SimpleHeadView headView, GameRecordUser user) {
        headView.setAvatar(user.avatar);
        headView.setSeq(user.seq);
        headView.showSeq();
        headView.showRole(Role.type(user.role));
        if (!user.isLive()) {
            headView.goDie(user.avatar);
        }

        // The Player is built once here and captured by the listener, so every click shows this
        // record's data for the seat.
        Player player = new Player();
        player.setAvatar(user.avatar);
        player.setGender(user.gender);
        player.setId(user.id);
        player.setNickName(user.nickName);
        headView.setOnClickListener(v -> {
            PlayerInfoDialog dialog = new PlayerInfoDialog(headView);
            dialog.setPlayer(player);
            dialog.show();
        });

        // Same history handling as in loadSelfHeadAndInfo, applied to this head view; a failed
        // request is only printed.
        RetrofitFactory.createAuthedRetrofit().create(BaseService.class).getHistory(user.id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(httpBean -> {
                    HistoryInfo[] result = httpBean.getResult();
                    if (result == null || result.length <= 0) {
                        return;
                    }
                    HistoryInfo historyInfo = result[0];
                    int win = historyInfo.getWin();
                    int fail = historyInfo.getFail();
                    int total = win + fail;
                    int mvp = historyInfo.getMvp();
                    int rate = 0;
                    if (total != 0) {
                        rate = (int) (win * 100.0f / total);
                    }
                    Activation[] activations = historyInfo.getActivations();
                    if (activations == null || activations.length <= 0) {
                        return;
                    }

                    for (Activation activation : activations) {
                        switch (activation.getType()) {
                            // 头像框
                            case 1:
                                String headValue = activation.getValue();
                                if (!TextUtils.isEmpty(headValue)) {
                                    String[] headResult = headValue.split(",");
                                    String frameOrigin = headResult[0];
                                    String frameGrey = headResult[4];
                                    headView.setFrame(user.isLive() ? frameOrigin : frameGrey);
                                }
                                break;
                            case 2:
                                String showValue = activation.getValue();
                                break;
                            default:
                                break;
                        }
                    }
                }, throwable -> throwable.printStackTrace());
    }

    /**
     * Passes the record's action list on to the info view as received.
     */
    private void loadActionDetail(List<GameRecordAction> gameRecordActions) {
        gameRecordInfoView.setContent(gameRecordActions);
    }


    /**
     * Opens the course dialog for the role currently held by myHeadView; nothing happens while
     * isShowing is false.
     */
    public void bumpCourse(View view) {
        if (isShowing) {
            CourseDialog courseDialog = new CourseDialog(this);
            Role role = myHeadView.getRole();
            courseDialog.setRole(role).setType(3);
            courseDialog.show();
        }
    }

    /**
     * Shows the own profile. It does nothing until mSelfUser is set, once the record has loaded
     * and the own seat was found.
     */
    public void showMyInfoGame(View view) {
        if (mSelfUser == null) {
            return;
        }
        Player player = new Player();
        player.setAvatar(mSelfUser.avatar);
        player.setGender(mSelfUser.gender);
        player.setId(mSelfUser.id);
        player.setNickName(mSelfUser.nickName);
        // The dialog is anchored to the view that was clicked.
        PlayerInfoDialog dialog = new PlayerInfoDialog(view);
        dialog.setPlayer(player);
        dialog.show();
    }
}
