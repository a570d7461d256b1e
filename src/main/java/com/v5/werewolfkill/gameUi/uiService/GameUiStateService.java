/*
 * Declares the game-state side of the UI. This covers each seat's state, role, avatar, frame, aim
 * and sequence number, plus period changes, the result display and the exit and setting screens.
 * Seats are addressed by USER_POSITION ints: 0 is the local player and 1 to 11 are the seats
 * around the table. States are addressed by USER_STATE ints, and each set is checked by an
 * @IntDef. Every method except toMain returns an rx Subscription.
 */
package com.v5.werewolfkill.gameUi.uiService;

import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.annotation.UiThread;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.Role;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import rx.Subscription;

/**
 * 和游戏状态有关的ui界面服务
 */
@UiThread
public interface GameUiStateService {

    // state
    int USER_STATE_MASTER = 1;
    int USER_STATE_DIE = 2;
    int USER_STATE_FIRED = 3;
    int USER_STATE_SPEAK = 4;
    int USER_STATE_SERGEANT = 5;
    int USER_STATE_CANDIDATE = 6;
    int USER_STATE_AIMED = 8;
    /**
     * Distinct from USER_STATE_AIMED (8). The state values are not contiguous; 7 is unused.
     */
    int USER_STATE_AimAt = 11;
    int USER_STATE_OFFLINE = 9;
    int USER_STATE_READY = 10;
    int USER_STATE_OPTIONAL = 12;
    int USER_STATE_BACK = 13;
    int USER_STATE_EMPTY = 14;

    @IntDef(flag = true, value = {
            USER_STATE_MASTER, USER_STATE_DIE,
            USER_STATE_FIRED, USER_STATE_SPEAK,
            USER_STATE_SERGEANT, USER_STATE_CANDIDATE,
            USER_STATE_AIMED, USER_STATE_AimAt,
            USER_STATE_OFFLINE, USER_STATE_READY
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface USER_STATE {
    }


    // user position
    int USER_MY = 0;
    /**
     * Left seats count down, with LEFT1 = 4 and LEFT4 = 1, so LEFT4 is numerically next to USER_MY
     * = 0.
     */
    int USER_LEFT1 = 4;
    int USER_LEFT2 = 3;
    int USER_LEFT3 = 2;
    int USER_LEFT4 = 1;
    int USER_TOP1 = 5;
    int USER_TOP2 = 6;
    int USER_TOP3 = 7;
    int USER_RIGHT1 = 8;
    int USER_RIGHT2 = 9;
    int USER_RIGHT3 = 10;
    int USER_RIGHT4 = 11;

    /**
     * Listed in ascending value, so POSITIONS[i] == i for every index 0 to 11; for example,
     * POSITIONS[1] is USER_LEFT4 = 1.
     */
    int[] POSITIONS = new int[]{
            USER_MY,
            USER_LEFT4, USER_LEFT3,
            USER_LEFT2, USER_LEFT1,
            USER_TOP1, USER_TOP2,
            USER_TOP3, USER_RIGHT1,
            USER_RIGHT2, USER_RIGHT3,
            USER_RIGHT4
    };

    @IntDef(flag = true, value = {
            USER_MY,
            USER_LEFT1, USER_LEFT2,
            USER_LEFT3, USER_LEFT4,
            USER_TOP1, USER_TOP2,
            USER_TOP3, USER_RIGHT1,
            USER_RIGHT2, USER_RIGHT3,
            USER_RIGHT4
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface USER_POSITION {
    }

    // group
    int PERIOD_ROOM = 1;
    int PERIOD_WAIT = 2;
    int PERIOD_GAME = 3;
    int PERIOD_MVP = 4;
    int PERIOD_OUT = 5;

    @IntDef(flag = true, value = {
            PERIOD_GAME, PERIOD_MVP,
            PERIOD_ROOM, PERIOD_WAIT,
            PERIOD_OUT
    })
    @interface Period {
    }


    /**
     * WIN_GOOD and WIN_WOLF are drawable resource ids rather than small constants, so showResult
     * receives the image to display. Their numeric values come from the generated R class.
     */
    @DrawableRes
    int WIN_GOOD = R.drawable.result_good;
    @DrawableRes
    int WIN_WOLF = R.drawable.result_bad;

    @IntDef(flag = true, value = {
            WIN_GOOD, WIN_WOLF
    })
    @interface WinCamp{
    }


    Subscription showLog(String log);

    /**
     * Sets one state value for one seat per call.
     */
    Subscription userState(@USER_POSITION int position, @USER_STATE int state);

    Subscription userRole(@USER_POSITION int position, Role role);

    Subscription userAimAt(@USER_POSITION int aimer, @USER_POSITION int aimTo);

    Subscription userAvatar(@USER_POSITION int position, String avatarUrl);

    Subscription userFrame(@USER_POSITION int position, String... frameName);

    /**
     * Overload with an extra exceptState argument, which is also a USER_STATE value.
     */
    Subscription clearUserState(@USER_POSITION int position, @USER_STATE int exceptState);

    Subscription clearUserState(@USER_POSITION int position);

    Subscription periodChange(@Period int period);

    Subscription showWantSpeak(@USER_POSITION int position);

    Subscription showMasterReady();

    Subscription showMyRoleCard();

    Subscription setSeq(@USER_POSITION int position, int seq);

    Subscription showResult(@DrawableRes @WinCamp int winningCamp);

    /**
     * The only method in this interface that returns nothing.
     */
    void toMain();

    Subscription canExit();

    Subscription showSetting();
}
