/*
 * Turns each lobby, matchmaking and in-game action of the local player into one authenticated
 * server request and reports the outcome to a callback the caller passes in. Every request builds
 * a fresh authed Retrofit service and runs on an RxJava background scheduler, and most methods
 * deliver their result on the Android main thread. In-game requests read the room id from the
 * MessageController singleton and the step id from the shared GameInfoService, and several write
 * to that same GameInfoService on success before the callback fires. Role- or sergeant-gated
 * actions send nothing and call nothing back when the local player fails the check.
 */
package com.v5.werewolfkill.gameLogic.logic;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.v5.werewolfkill.base.AppConfig;
import com.v5.werewolfkill.base.WolfApp;
import com.v5.werewolfkill.base.WolfConfigHandler;
import com.v5.werewolfkill.gameLogic.actionCallback.ActionService;
import com.v5.werewolfkill.gameLogic.actionCallback.CheckActionService;
import com.v5.werewolfkill.gameLogic.actionCallback.KillActionService;
import com.v5.werewolfkill.gameLogic.enumValues.Going;
import com.v5.werewolfkill.gameLogic.enumValues.LogicConfig;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.enumValues.Role;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoService;
import com.v5.werewolfkill.message.MessageController;
import com.v5.werewolfkill.net.BaseResult;
import com.v5.werewolfkill.net.BaseService;
import com.v5.werewolfkill.net.MatchResultCallback;
import com.v5.werewolfkill.net.MatchStatusResult;
import com.v5.werewolfkill.net.RetrofitFactory;
import com.v5.werewolfkill.message.wolfUserDefine.UserMessage;
import com.v5.werewolfkill.net.activate.Activation;
import com.v5.werewolfkill.net.base.BaseStatus;
import com.v5.werewolfkill.net.base.BaseStatusCallback;
import com.v5.werewolfkill.net.base.HttpBean;
import com.v5.werewolfkill.net.mvp.NetMvpService;
import com.v5.werewolfkill.net.room.NetRoomService;
import com.v5.werewolfkill.net.roles.NetProphetService;
import com.v5.werewolfkill.net.roles.bean.ProphetValidUser;
import com.v5.werewolfkill.net.room.CreateRoomResult;
import com.v5.werewolfkill.net.room.RoomCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lombok.NonNull;

import me.torrenor.mobilecg.sdk.CGSDKClientImpl;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Holds no request state apart from the injected GameInfoService. Each method issues its own
 * request, and no method waits for or orders another, so the sequencing of game actions comes from
 * the step id GameInfoService holds at the moment of each call.
 */
public class GameActionController implements UserActionService {
    private static final String TAG = GameActionController.class.getSimpleName();
    /**
     * Shared game state that supplies the step id, the local player, the player list and the chat
     * group id, and is updated when replies succeed. The constructor stores it as given, and the
     * in-game methods call into it directly.
     */
    private GameInfoService gameInfoService;

    public GameActionController(GameInfoService gameInfoService) {
        this.gameInfoService = gameInfoService;
    }

    @Override
    public void startInRoom(int roomId, @NonNull ActionService actionService) {
        // The explicit check throws on the caller's thread before any request is built, so a
        // missing callback fails at once instead of later inside an Rx subscriber. The same guard
        // opens most methods below.
        if (actionService == null) {
            throw new NullPointerException("actionService");
        }

        // Success means the reply's status equals BaseResult.STATUS_SUCCESS, and any other status
        // yields false. The returned Subscription is not kept, so the request cannot be cancelled
        // once sent.
        RetrofitFactory.createAuthedRetrofit().create(BaseService.class)
                .roomStart(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> actionService.actionResult(result.getStatus()
                        == BaseResult.STATUS_SUCCESS), throwable -> {
                    // A network or parsing failure is also reported as false, so the callback
                    // hears back on the main thread whether the request failed or the server
                    // refused it.
                    throwable.printStackTrace();
                    actionService.actionResult(false);
                });
    }

    @Override
    public void kickRoom(int roomId, String userId,
                         @NonNull ActionService actionService) {
        if (actionService == null) {
            throw new NullPointerException("actionService");
        }

        // Same request shape as startInRoom, with the target user's id sent alongside the room id.
        // The boolean only says whether the server accepted the kick.
        RetrofitFactory.createAuthedRetrofit().create(BaseService.class)
                .roomKick(roomId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> actionService.actionResult(result.getStatus()
                        == BaseResult.STATUS_SUCCESS), throwable -> {
                    throwable.printStackTrace();
                    actionService.actionResult(false);
                });
    }

    @Override
    public void exitRoom(int roomId, @NonNull ActionService actionService) {
        if (actionService == null) {
            throw new NullPointerException("actionService");
        }

        // Leaves the given room. The outcome reaches the callback as a boolean on the main thread,
        // and errors map to false.
        RetrofitFactory.createAuthedRetrofit().create(BaseService.class)
                .roomExit(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> actionService.actionResult(result.getStatus()
                        == BaseResult.STATUS_SUCCESS), throwable -> {
                    throwable.printStackTrace();
                    actionService.actionResult(false);
                });
    }

    /**
     * Creates a room and returns its number and password through RoomCallback rather than a plain
     * boolean.
     */
    @Override
    public void createRoom(@NonNull RoomCallback roomCallback) {
        if (roomCallback == null) {
            throw new NullPointerException("roomCallback");
        }

        // Uses a full Subscriber because the success reply carries data: the room number and
        // password are read from the reply's result object, and only when the status is
        // STATUS_SUCCESS.
        RetrofitFactory.createAuthedRetrofit().create(BaseService.class)
                .roomCreate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreateRoomResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Failure is signalled by room number 0 with an empty password. The
                        // non-success branch sends the same pair, so callers must test the number
                        // rather than expect a separate error call.
                        roomCallback.roomInfo(0, "");
                    }

                    @Override
                    public void onNext(CreateRoomResult roomResult) {
                        if (roomResult.getStatus() == BaseResult.STATUS_SUCCESS) {
                            roomCallback.roomInfo(roomResult.getResult()
                                    .getRoomNo(), roomResult.getResult().getPasswd());
                        } else {
                            roomCallback.roomInfo(0, "");
                        }
                    }
                });
    }

    @Override
    public void matchStatus(@NonNull MatchResultCallback matchResultCallback) {
        if (matchResultCallback == null) {
            throw new NullPointerException("matchResultCallback");
        }
        // Reports matchmaking progress to the callback as two counts taken from the reply's
        // MatchInfo.
        RetrofitFactory.createAuthedRetrofit().create(BaseService.class)
                .matchingStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchStatusResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged and the callback is not invoked, so a caller
                        // polling this must not wait on it.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(MatchStatusResult matchStatusResult) {
                        // Non-success replies are ignored too, so the callback runs only for a
                        // successful status.
                        if (matchStatusResult.getStatus() == BaseResult.STATUS_SUCCESS) {
                            MatchStatusResult.MatchInfo matchInfo = matchStatusResult
                                    .getResult();
                            // The second argument is the difference between the two counts: with
                            // getNeed() 12 and getMatching() 9 the callback gets result(9, 3).
                            int all = matchInfo.getNeed();
                            int wait = matchInfo.getMatching();
                            matchResultCallback.result(wait, all - wait);
                        }
                    }
                });
    }

    @Override
    public void gameExit(@NonNull ActionService actionService) {
        if (actionService == null) {
            throw new NullPointerException("actionService");
        }
        // The room id is read from MessageController at the time of the call, not passed in, so
        // this exits whichever room that singleton currently holds.
        RetrofitFactory.createAuthedRetrofit().create(BaseService.class)
                .gameExit(MessageController.getInstance().getRoomId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        actionService.actionResult(false);
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        // Any non-success status becomes false. No local state is touched by this
                        // method.
                        actionService.actionResult(baseResult.getStatus() == BaseResult.STATUS_SUCCESS);
                    }
                });
    }

    @Override
    public void wolfKillHimSelf(@NonNull ActionService actionService) {
        if (actionService == null) {
            throw new NullPointerException("actionService");
        }
        // Sends the self-kill request for the room MessageController currently holds.
        RetrofitFactory.createAuthedRetrofit()
                .create(BaseService.class)
                .wolfKillOneself(MessageController.getInstance().getRoomId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        actionService.actionResult(false);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        // On success the local player's seat is marked dead in GameInfoService
                        // before the callback fires, so a callback that reads game state already
                        // sees the death.
                        if (baseResult.getStatus() == BaseResult.STATUS_SUCCESS) {
                            gameInfoService.deathStatus(gameInfoService.getMyself().getSeq());
                            actionService.actionResult(true);
                        } else {
                            actionService.actionResult(false);
                        }
                    }
                });
    }

    @Override
    public void ready(@NonNull ActionService readyService) {
        if (readyService == null) {
            throw new NullPointerException("readyService");
        }
        Log.d(TAG, "ready() called with: readyService = [" + readyService + "]");
        // Reports the local player ready in the room MessageController currently holds.
        RetrofitFactory.createAuthedRetrofit()
                .create(BaseService.class).userReadyReport(MessageController.getInstance()
                .getRoomId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        readyService.actionResult(false);
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        // The ready flag is set only when the local player is known. The callback
                        // still receives the server's verdict even when getMyself() returns null.
                        if (baseResult.getStatus() == BaseResult.STATUS_SUCCESS && gameInfoService.getMyself() != null) {
                            gameInfoService.getMyself().setReady(true);
                        }
                        readyService.actionResult(baseResult.getStatus() == BaseResult.STATUS_SUCCESS);
                    }
                });
    }

    @Override
    public Subscription singleMatch(@NonNull ActionService matchActionService) {
        if (matchActionService == null) {
            throw new NullPointerException("matchActionService");
        }
        Log.d(TAG, "match() called with: matchActionService = [" + matchActionService + "]");
        // The returned Subscription lets the caller drop the pending match request. There is no
        // observeOn here, so the callback runs on an io thread and must not touch views directly.
        return RetrofitFactory.createAuthedRetrofit().create(BaseService.class)
                        .match(true, "werewolf")
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<BaseResult>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                matchActionService.actionResult(false);
                            }

                            @Override
                            public void onNext(BaseResult baseResult) {
                                // Gives true only for STATUS_SUCCESS. Errors give false, also on
                                // the io thread.
                                matchActionService.actionResult(
                                        baseResult.getStatus() == BaseResult.STATUS_SUCCESS);
                            }
                        });
    }

    @Override
    public Subscription match(@NonNull ActionService actionService) {
        if (actionService == null) {
            throw new NullPointerException("actionService");
        }
        // Like singleMatch but without arguments, and with results delivered on the main thread.
        // The caller keeps the Subscription in order to cancel.
        return RetrofitFactory.createAuthedRetrofit().create(BaseService.class)
                        .match()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseResult>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                actionService.actionResult(false);
                            }

                            @Override
                            public void onNext(BaseResult baseResult) {
                                actionService.actionResult(
                                        baseResult.getStatus() == BaseResult.STATUS_SUCCESS);
                            }
                        });
    }

    /**
     * Variant that hands back the reply's integer status instead of a boolean.
     */
    @Override
    public Subscription match(@NonNull Action1<Integer> matchActionService) {
        if (matchActionService == null) {
            throw new NullPointerException("matchActionService");
        }
        Log.d(TAG, "match() called with: matchActionService = [" + matchActionService + "]");
        WolfConfigHandler config = WolfConfigHandler.getInstance(WolfApp.getApp());
        String mine = config.getUserId();
        String partners = "";
        for (String p : AppConfig.USER_ID) {
            if (!TextUtils.equals(p, mine)) {
                partners = partners + p + ",";
            }
        }
        String role =
                AppConfig.ROLE[new Random().nextInt(AppConfig.ROLE.length)];
        return RetrofitFactory.createAuthedRetrofit().create(BaseService.class)
                        .match()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseResult>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // A failed request reaches the callback as -1.
                                matchActionService.call(-1);
                            }

                            @Override
                            public void onNext(BaseResult baseResult) {
                                // The raw status is passed through, so the caller can tell server
                                // codes apart instead of learning only success or failure.
                                matchActionService.call(baseResult.getStatus());
                            }
                        });
    }

    /**
     * Requests a match with a chosen role and a set of partner ids taken from AppConfig. Like
     * singleMatch it has no observeOn, so the callback runs on an io thread.
     */
    @Override
    public Subscription match(String myRoleName, @NonNull ActionService matchActionService) {
        if (matchActionService == null) {
            throw new NullPointerException("matchActionService");
        }

        Log.d(TAG, "match() called with: matchActionService = [" + matchActionService + "]");
        WolfConfigHandler config = WolfConfigHandler.getInstance(WolfApp.getApp());
        String mine = config.getUserId();
        String partners = "";
        // partners lists every configured user id except the current user's, each followed by a
        // comma. For ids a, b, c with current user b it becomes "a,c,". If the current id is not
        // among them, all ids are included, and the trailing comma is sent as is.
        for (String p : AppConfig.USER_ID) {
            if (!TextUtils.equals(p, mine)) {
                partners = partners + p + ",";
            }
        }
        // A null role is replaced by a random entry of AppConfig.ROLE. nextInt(length) yields 0 to
        // length-1, so an empty ROLE array would make nextInt throw.
        if (myRoleName == null) {
            myRoleName = AppConfig.ROLE[new Random().nextInt(AppConfig.ROLE.length)];
        }
        // Sends the flag true, the role, the partner list and a fixed fourth argument.
        return RetrofitFactory.createAuthedRetrofit().create(BaseService.class)
                        .match(true, myRoleName, partners, "wsy_test_ssrew")
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<BaseResult>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                matchActionService.actionResult(false);
                            }

                            @Override
                            public void onNext(BaseResult baseResult) {
                                matchActionService.actionResult(
                                        baseResult.getStatus() == BaseResult.STATUS_SUCCESS);
                            }
                        });
    }

    @Override
    public void matchCancel(@NonNull ActionService matchCancelService) {
        if (matchCancelService == null) {
            throw new NullPointerException("matchCancelService");
        }
        Log.d(TAG, "matchCancel() called with: matchCancelService = [" + matchCancelService + "]");
        // Cancels matchmaking. It subscribes on a new thread and never switches to the main
        // thread, so the callback runs on that worker thread. No Subscription is returned.
        RetrofitFactory.createAuthedRetrofit()
                .create(BaseService.class).matchCancel()
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<BaseResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Errors also arrive on the worker thread, as false.
                        matchCancelService.actionResult(false);
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        matchCancelService.actionResult(baseResult.getStatus() == BaseResult.STATUS_SUCCESS);
                    }
                });
    }

    @Override
    public void gameCancel(@NonNull ActionService gameCancelService) {
        if (gameCancelService == null) {
            throw new NullPointerException("gameCancelService");
        }
        // Cancels the game in the room MessageController currently holds.
        RetrofitFactory.createAuthedRetrofit()
                .create(BaseService.class)
                .gameCancel(MessageController.getInstance().getRoomId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        gameCancelService.actionResult(false);
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        // On success MessageController.mySleep() runs first and the callback then
                        // gets true. Any other status or an error yields false and skips
                        // mySleep().
                        if (baseResult.getStatus() == BaseResult.STATUS_SUCCESS) {
                            MessageController.getInstance().mySleep();
                            gameCancelService.actionResult(true);
                        } else {
                            gameCancelService.actionResult(false);
                        }
                    }
                });
    }

    //候选人报警竞选
    @Override
    public void candidateForSergeant(boolean candidate, @NonNull ActionService candidateService) {
        // Announces or withdraws the local player's candidacy for sergeant in the current step.
        if (candidateService == null) {
            throw new NullPointerException("candidateService");
        }
        Log.d(TAG, "candidateForSergeant() called with: isCandidate = [" + candidate + "], candidateService = [" + candidateService + "]");
        // candidate is encoded as 1 or 0 for the server. The step id is read from GameInfoService
        // at call time, so a call made after the step has advanced carries the newer id.
        RetrofitFactory.createAuthedRetrofit()
                .create(BaseService.class)
                .sergeantCandidateChange(MessageController.getInstance().getRoomId(),
                        gameInfoService.getStepId(),
                        candidate ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        candidateService.actionResult(false);
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        // Only on success is the local candidacy flag updated and
                        // GameInfoService.hasCandidate() called, both before the callback runs.
                        if (baseResult.getStatus() == BaseResult.STATUS_SUCCESS) {
                            gameInfoService.getMyself().setCandidate(candidate);
                            gameInfoService.hasCandidate();
                        }
                        candidateService.actionResult(baseResult
                                .getStatus() == BaseResult.STATUS_SUCCESS);
                    }
                });
    }

    //警长投票
    @Override
    public void voteForSergeant(int seq, @NonNull ActionService voteSergeantService) {
        // Votes for sergeant, with seq as the seat voted for.
        if (voteSergeantService == null) {
            throw new NullPointerException("voteSergeantService");
        }
        Log.d(TAG, "voteForSergeant() called with: seq = [" + seq
                + "], voteSergeantService = [" + voteSergeantService + "]");
        // The third argument is a type code: 1 when LogicConfig.seqCheck accepts seq, 2 otherwise,
        // and seq is sent in both cases. voteForExecution, firePerson and transEmblem use the same
        // 1/2 encoding.
        RetrofitFactory.createAuthedRetrofit()
                .create(BaseService.class)
                .sergeantVote(MessageController.getInstance().getRoomId(),
                        gameInfoService.getStepId(),
                        LogicConfig.seqCheck(seq) ? 1 : 2,
                        seq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        voteSergeantService.actionResult(false);
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        voteSergeantService.actionResult(baseResult
                                .getStatus() == BaseResult.STATUS_SUCCESS);
                    }
                });
    }

    //投票处刑
    @Override
    public void voteForExecution(int seq, @NonNull ActionService voteExecutionService) {
        // Casts the execution vote for seat seq through the voteWerewolf endpoint. No local state
        // changes; the callback only learns whether the server accepted the vote.
        if (voteExecutionService == null) {
            throw new NullPointerException("voteExecutionService");
        }
        Log.d(TAG, "voteForExecution() called with: seq = [" + seq
                + "], voteExecutionService = [" + voteExecutionService + "]");
        RetrofitFactory.createAuthedRetrofit().create(BaseService.class)
                .voteWerewolf(MessageController.getInstance().getRoomId(),
                        gameInfoService.getStepId(),
                        LogicConfig.seqCheck(seq) ? 1 : 2,
                        seq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        voteExecutionService.actionResult(false);
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        voteExecutionService.actionResult(baseResult
                                .getStatus() == BaseResult.STATUS_SUCCESS);
                    }
                });
    }

    //猎人开枪
    @Override
    public void firePerson(int seq, @NonNull ActionService fireActionService) {
        // Sends the hunter's shot at seat seq.
        if (fireActionService == null) {
            throw new NullPointerException("fireActionService");
        }
        Log.d(TAG, "firePerson() called with: seq = [" + seq + "], fireActionService = [" + fireActionService + "]");
        // Only a local HUNTER sends the request. For any other role the method returns without
        // calling fireActionService, so a caller must not block waiting on it. getMyself() must be
        // non-null here.
        if (gameInfoService.getMyself().getRole() == Role.HUNTER) {
            RetrofitFactory.createAuthedRetrofit()
                    .create(BaseService.class)
                    .hunterFire(MessageController.getInstance().getRoomId(),
                            gameInfoService.getStepId(),
                            LogicConfig.seqCheck(seq) ? 1 : 2,
                            seq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseResult>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            fireActionService.actionResult(false);
                        }

                        @Override
                        public void onNext(BaseResult baseResult) {
                            fireActionService.actionResult(baseResult
                                    .getStatus() == BaseResult.STATUS_SUCCESS);
                        }
                    });
        }
    }

    //守卫守人
    @Override
    public void guardPerson(int seq, @NonNull ActionService guardActionService) {
        if (guardActionService == null) {
            throw new NullPointerException("guardActionService");
        }
        Log.d(TAG, "guardPerson() called with: seq = [" + seq + "], guardActionService = [" + guardActionService + "]");
        // Only a local GUARD sends the request; other roles get no callback at all.
        if (gameInfoService.getMyself().getRole() == Role.GUARD) {
            RetrofitFactory.createAuthedRetrofit()
                    .create(BaseService.class)
                    .guardAction(MessageController.getInstance().getRoomId(),
                            gameInfoService.getStepId(),
                            seq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseResult>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            guardActionService.actionResult(false);
                        }

                        @Override
                        public void onNext(BaseResult baseResult) {
                            if (baseResult.getStatus() == BaseResult.STATUS_SUCCESS) {
                                // The guarded seat is recorded locally only after the server
                                // accepts it.
                                gameInfoService.setGuardedUser(seq);
                            }
                            guardActionService.actionResult(baseResult
                                    .getStatus() == BaseResult.STATUS_SUCCESS);
                        }
                    });
        }
    }

    //预言家验人
    @Override
    public void checkPerson(int seq, @NonNull CheckActionService checkActionService) {
        if (checkActionService == null) {
            throw new NullPointerException("checkActionService");
        }
        Log.d(TAG, "checkPerson() called with: seq = [" + seq + "], checkActionService = [" + checkActionService + "]");
        // Only a local PROPHET sends the check, and other roles get no callback. The request goes
        // through NetProphetService, and its reply carries the checked player's role.
        if (gameInfoService.getMyself().getRole() == Role.PROPHET) {
            RetrofitFactory.createAuthedRetrofit()
                    .create(NetProphetService.class)
                    .prophetIdentification(MessageController.getInstance().getRoomId(),
                            gameInfoService.getStepId(),
                            seq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpBean<ProphetValidUser>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            checkActionService.checkResult(false, Role.UNKNOWNROLE);
                        }

                        @Override
                        public void onNext(HttpBean<ProphetValidUser> identifyResult) {
                            if (identifyResult.getStatus() == BaseResult.STATUS_SUCCESS) {
                                // The server's role value is converted with Role.type, stored for
                                // seat seq in GameInfoService, and handed to the callback. The
                                // return keeps the failure call below from also firing.
                                Role role = Role.type(identifyResult
                                        .getResult().getRole());
                                gameInfoService.roleStatus(seq, role);
                                checkActionService.checkResult(true, role);
                                return;
                            }
                            // A non-success status, like an error, gives false with
                            // Role.UNKNOWNROLE.
                            checkActionService.checkResult(false, Role.UNKNOWNROLE);
                        }
                    });
        }
    }

    //狼人杀人
    @Override
    public void killPerson(int seq, @NonNull KillActionService wolfService) {
        if (wolfService == null) {
            throw new NullPointerException("wolfService");
        }
        Log.d(TAG, "killPerson() called with: seq = [" + seq + "], wolfService = [" + wolfService + "]");
        // Only a local WEREWOLF sends the kill; other roles get no callback.
        if (gameInfoService.getMyself().getRole() == Role.WEREWOLF) {
            RetrofitFactory.createAuthedRetrofit()
                    .create(BaseService.class)
                    .wolfKill(MessageController.getInstance().getRoomId(),
                            gameInfoService.getStepId(),
                            seq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseResult>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // Failures pass a null list, so killAimInfo implementations must check
                            // the flag before using the list.
                            wolfService.killAimInfo(false, null);
                        }

                        @Override
                        public void onNext(BaseResult baseResult) {
                            if (baseResult.getStatus() == BaseResult.STATUS_SUCCESS) {
                                // On success the chosen seat is stored on the local player. The
                                // callback then receives every player whose locally known role is
                                // WEREWOLF, in getPlayers() order: with wolves at seats 2 and 7,
                                // the list holds those two players, the local one included.
                                gameInfoService.getMyself().setKilledUserSeq(seq);
                                List<Player> wolfs = new ArrayList<>();
                                for (Player player : gameInfoService.getPlayers()) {
                                    if (player.getRole() == Role.WEREWOLF) {
                                        wolfs.add(player);
                                    }
                                }
                                wolfService.killAimInfo(true, wolfs);
                            } else {
                                wolfService.killAimInfo(false, null);
                            }
                        }
                    });
        }
    }

    //女巫使用解药
    @Override
    public void antidotePerson(boolean anti, @NonNull ActionService antidoteService) {
        if (antidoteService == null) {
            throw new NullPointerException("antidoteService");
        }
        Log.d(TAG, "antidotePerson() called with: use = [" + anti + "], antidoteService = [" + antidoteService + "]");
        // Sends the witch's antidote choice as a boolean for the current step. Unlike
        // poisonPerson, this method makes no local role check before sending.
        RetrofitFactory.createAuthedRetrofit()
                .create(BaseService.class)
                .witchAntidoteAction(MessageController.getInstance().getRoomId(),
                        gameInfoService.getStepId(),
                        anti)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        antidoteService.actionResult(false);
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        antidoteService.actionResult(baseResult.getStatus() == BaseResult.STATUS_SUCCESS);
                    }
                });
    }

    //女巫使用毒药
    @Override
    public void poisonPerson(int seq, @NonNull ActionService poisonService) {
        if (poisonService == null) {
            throw new NullPointerException("poisonService");
        }
        Log.d(TAG, "poisonPerson() called with: seq = [" + seq + "], poisonService = [" + poisonService + "]");
        // Only a local WITCH sends the request; other roles get no callback. Here seqCheck's
        // boolean is sent directly rather than mapped to 1 or 2.
        if (gameInfoService.getMyself().getRole() == Role.WITCH) {
            RetrofitFactory.createAuthedRetrofit()
                    .create(BaseService.class)
                    .witchPoisonAction(
                            MessageController.getInstance().getRoomId(),
                            gameInfoService.getStepId(),
                            seq,
                            LogicConfig.seqCheck(seq))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseResult>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            poisonService.actionResult(false);
                        }

                        @Override
                        public void onNext(BaseResult baseResult) {
                            poisonService.actionResult(baseResult.getStatus() == BaseResult.STATUS_SUCCESS);
                        }
                    });
        }
    }

    //选择警徽流方向
    @Override
    public void speakOrder(boolean left, @NonNull ActionService speakOrderService) {
        if (speakOrderService == null) {
            throw new NullPointerException("speakOrderService");
        }
        Log.d(TAG, "speakOrder() called with: isLeft = [" + left
                + "], speakOrderService = [" + speakOrderService + "]");
        // Only the sergeant sends the order, as the string "left" or "right". Others get no
        // callback.
        if (gameInfoService.isSergeant()) {
            RetrofitFactory.createAuthedRetrofit().create(BaseService.class)
                    .sergeantDecideSpeakOrder(MessageController.getInstance()
                            .getRoomId(), gameInfoService.getStepId(), left ? "left" : "right")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseResult>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            speakOrderService.actionResult(false);
                        }

                        @Override
                        public void onNext(BaseResult baseResult) {
                            speakOrderService.actionResult(baseResult.getStatus() == BaseResult.STATUS_SUCCESS);
                        }
                    });
        }
    }

    //移交警徽
    @Override
    public void transEmblem(int seq, @NonNull ActionService transEmblemService) {
        if (transEmblemService == null) {
            throw new NullPointerException("transEmblemService");
        }
        Log.d(TAG, "transEmblem() called with: seq = [" + seq + "], transEmblemService = [" + transEmblemService + "]");
        // Only the current sergeant passes the emblem; others get no callback.
        if (gameInfoService.isSergeant()) {
            RetrofitFactory.createAuthedRetrofit()
                    .create(BaseService.class)
                    .transferPoliceEmblem(MessageController.getInstance().getRoomId(),
                            gameInfoService.getStepId(),
                            LogicConfig.seqCheck(seq) ? 1 : 2,
                            seq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseResult>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            transEmblemService.actionResult(false);
                        }

                        @Override
                        public void onNext(BaseResult baseResult) {
                            if (baseResult.getStatus() == BaseResult.STATUS_SUCCESS) {
                                // On success the local record of the sergeant's seat is set to seq
                                // before the callback runs.
                                gameInfoService.setSergeantUserSeq(seq);
                            }
                            transEmblemService.actionResult(baseResult.getStatus() == BaseResult.STATUS_SUCCESS);
                        }
                    });
        }
    }

    @Override
    public void speakOver(@NonNull ActionService speakOverService) {
        if (speakOverService == null) {
            throw new NullPointerException("speakOverService");
        }
        Log.d(TAG, "speakOver() called with: speakOverService = [" + speakOverService + "]");
        // Tells the server that the local player has finished speaking in the current step.
        RetrofitFactory.createAuthedRetrofit()
                .create(BaseService.class)
                .speakOver(MessageController.getInstance().getRoomId(), gameInfoService.getStepId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        speakOverService.actionResult(false);
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        if (baseResult.getStatus() == BaseResult.STATUS_SUCCESS) {
                            // The local player's Going state returns to DEFAULT only when the
                            // server accepts. On failure it stays as it was.
                            gameInfoService.getMyself().setGoing(Going.DEFAULT);
                        }
                        speakOverService.actionResult(baseResult.getStatus() == BaseResult.STATUS_SUCCESS);
                    }
                });
    }

    @Override
    public void roomReady(int roomNo, @NonNull ActionService actionService) {
        // Each room action below builds its request on a fresh NetRoomService and hands it to
        // roomAction, which maps the reply to a boolean.
        roomAction(room().v2RoomReady(roomNo), actionService);
    }

    /**
     * A null callback sends the request and drops the reply.
     */
    @Override
    public void roomReadyCancel(int roomNo, ActionService actionService) {
        roomAction(room().v2RoomCancel(roomNo), actionService);
    }

    /**
     * Asks to speak in the room; roomWantSpeakCancel below withdraws the request. Both pass their
     * callback straight to roomAction.
     */
    @Override
    public void roomWantSpeak(int roomNo, @NonNull ActionService actionService) {
        roomAction(room().roomSpeak(roomNo), actionService);
    }

    @Override
    public void roomWantSpeakCancel(int roomNo, @NonNull ActionService actionService) {
        roomAction(room().roomSpeakCancel(roomNo), actionService);
    }

    @Override
    public void candidateMvp(int status, @NonNull ActionService actionService) {
        // status is sent unchanged, together with the room id from MessageController and the
        // current step id, and the reply goes through roomAction.
        roomAction(RetrofitFactory.createAuthedRetrofit().create(NetMvpService.class)
                .mvpCandidate(MessageController.getInstance().getRoomId(), gameInfoService.getStepId(), status), actionService);
    }

    /**
     * The server's names for the room types: 0 public, 1 private. The callback gets the reply's
     * status, or STATUS_ERROR when the request fails.
     */
    @Override
    public void roomType(int roomNo, int type, @NonNull BaseStatusCallback callback) {
        // Any type other than 0 is sent as "private", so 2 or -1 also yields a private room.
        room().v2RoomType(roomNo, type == 0 ? "public" : "private")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.result(result.getStatus()), throwable -> {
                    throwable.printStackTrace();
                    callback.result(BaseStatus.STATUS_ERROR);
                });
    }

    /**
     * Reads the user's game score; on 2000 the urls of a head frame activation (type 1, comma
     * separated) are stored on the player with that id before the callback runs.
     */
    @Override
    public void userInfo(@NonNull BaseStatusCallback callback, String userId) {
        // Uses the net.base BaseService, not the one imported above, for the history lookup.
        RetrofitFactory.createAuthedRetrofit().create(com.v5.werewolfkill.net.base.BaseService.class)
                .getHistory(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Every history entry is scanned. Entries without activations are skipped, as
                    // are activations that are not type 1 or whose value is empty.
                    if (result.getStatus() == BaseResult.STATUS_SUCCESS && result.getResult() != null) {
                        for (com.v5.werewolfkill.net.common.entity.HistoryInfo info : result.getResult()) {
                            if (info.getActivations() == null) continue;
                            for (Activation activation : info.getActivations()) {
                                if (activation.getType() != 1 || TextUtils.isEmpty(activation.getValue())) continue;
                                for (Player player : gameInfoService.getPlayers()) {
                                    // split drops trailing empty strings, so "a,b," gives two
                                    // urls. When several type-1 activations qualify the last one
                                    // wins, and every player whose id equals userId is updated.
                                    if (TextUtils.equals(player.getId(), userId)) player.setFrameUrls(activation.getValue().split(","));
                                }
                            }
                        }
                    }
                    // The status is passed on whatever it is, so a non-success reply skips the
                    // frame update but still reaches the callback.
                    callback.result(result.getStatus());
                }, throwable -> {
                    // Errors report BaseStatus.STATUS_ERROR and leave player frames unchanged.
                    throwable.printStackTrace();
                    callback.result(BaseStatus.STATUS_ERROR);
                });
    }

    /**
     * Chat messages go to the game's group through the chat SDK.
     */
    @Override
    public void sendMsg(UserMessage userMessage) {
        // The message is serialized to JSON with a new Gson and sent to the group id
        // GameInfoService holds. The outcome of the send is not reported back.
        CGSDKClientImpl.getInstance().sendUserDefineMessage(gameInfoService.getGroupId(), new Gson().toJson(userMessage));
    }

    /**
     * Creates a new authed Retrofit service for every room request.
     */
    private NetRoomService room() {
        return RetrofitFactory.createAuthedRetrofit().create(NetRoomService.class);
    }

    /**
     * Common subscription for the room and MVP actions: the call runs on an io thread, the result
     * arrives on the main thread, and success means STATUS_SUCCESS only.
     */
    private void roomAction(Observable<HttpBean> call, ActionService actionService) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Null callbacks are allowed here. The request still runs, and its result or
                    // error is simply not delivered.
                    if (actionService != null) actionService.actionResult(result.getStatus() == BaseResult.STATUS_SUCCESS);
                }, throwable -> {
                    throwable.printStackTrace();
                    if (actionService != null) actionService.actionResult(false);
                });
    }
}
