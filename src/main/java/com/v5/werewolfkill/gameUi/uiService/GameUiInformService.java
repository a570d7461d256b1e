/*
 * Declares the prompt-style UI calls the game logic makes: room info, the day and night timer,
 * vote and MVP dialogs, seat click modes, video and yes/no windows, countdowns and toasts. Integer
 * options are grouped into constant sets, each paired with an @IntDef annotation that lint uses to
 * check arguments. Each call returns an rx Subscription. Because the interface is marked
 * @UiThread, lint expects callers on the main thread.
 */
package com.v5.werewolfkill.gameUi.uiService;

import android.support.annotation.IntDef;
import android.support.annotation.UiThread;
import android.view.View;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoService;
import com.v5.werewolfkill.message.wolfGameAction.announceResult.VoteItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import lombok.NonNull;

import rx.Subscription;

/**
 * 根据情况进行的提示信息
 */
@UiThread
public interface GameUiInformService {

    // vote type
    int VOTE_DEFAULT = 0;
    int VOTE_SERGEANT = 1;
    int VOTE_EXECUTION = 2;
    int VOTE_MVP = 3;

    /**
     * With SOURCE retention the annotation serves only compile-time checks and is absent from
     * compiled classes.
     */
    @IntDef(flag = true, value = {
            VOTE_DEFAULT, VOTE_SERGEANT,
            VOTE_EXECUTION, VOTE_MVP
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface VoteType {
    }


    // time
    int TIME_DAY = 1;
    int TIME_NIGHT = 2;
    int TIME_HIDE = 3;

    @IntDef(flag = true, value = {
            TIME_DAY, TIME_HIDE, TIME_NIGHT
    })
    @interface TIME_ZONE {
    }


    // button
    int BUTTON_LEFT = 1;
    int BUTTON_RIGHT = 2;
    int BUTTON_DEFAULT = 3;

    @IntDef(flag = true, value = {
            BUTTON_LEFT, BUTTON_DEFAULT,
            BUTTON_RIGHT
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface BUTTON_HIDE {
    }


    // seat list
    int CLICK_MODE_EXECUTION = 1;
    int CLICK_MODE_SERGEANT = 2;
    int CLICK_MODE_MVP = 3;
    int CLICK_MODE_DEFAULT = 4;

    @IntDef(flag = true, value = {
            CLICK_MODE_EXECUTION, CLICK_MODE_SERGEANT,
            CLICK_MODE_DEFAULT, CLICK_MODE_MVP
    })
    @interface ClickMode {
    }


    /**
     * roomType is checked against the RoomType set declared in GameInfoService.
     */
    Subscription roomInfo(@GameInfoService.RoomType int roomType);

    Subscription showTime(@TIME_ZONE int time, int second);

    /**
     * type takes a VoteType value, for example VOTE_SERGEANT = 1; sheriffSeat is a single seat
     * number given alongside the seat and vote lists.
     */
    Subscription dialogVoteInfo(@VoteType int type, List<Integer> seats, List<VoteItem> voteItems, int sheriffSeat);

    Subscription dialogMvp(List<Player> players, List<VoteItem> voteItems);

    Subscription setClickState(List<Integer> seats, @ClickMode int state);

    /**
     * leftHide and rightHide each take a BUTTON_HIDE value, for example BUTTON_LEFT = 1.
     */
    Subscription setVideoWindow(String title, String content, @BUTTON_HIDE int leftHide, @BUTTON_HIDE int rightHide);

    Subscription hideButton(@BUTTON_HIDE int button);

    /**
     * The three visibility arguments are plain ints with no annotation. listeners is varargs, so
     * zero or more listeners may be given.
     */
    Subscription setBooleanWindow(int visibility, int leftVisibility, int rightVisibility, View.OnClickListener... listeners);

    Subscription countDown(int second);

    Subscription toast(@NonNull String msg);

}
