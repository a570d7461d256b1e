/*
 * Builds an in-room settings panel that slides in and out over a full-screen backdrop. A settings
 * button toggles it, and tapping the backdrop closes it. Callers fill the vertical list contentLl
 * with rows through chained add* methods; every add except the exit button also appends a divider
 * image. isShowing records the requested state and flips as soon as show or hide starts, not when
 * the animation ends. Whenever the panel is toggled from inside the view, the optional listener
 * set by addVisListener runs after the state change.
 */
package com.v5.werewolfkill.dialog;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.util.ErrorUtil;
import com.v5.werewolfkill.util.MsgUtil;
import com.v5.werewolfkill.views.SettingBooleanView;
import com.v5.werewolfkill.views.SettingInputView;
import com.v5.werewolfkill.views.WolfElasticImageView;
import com.v5.werewolfkill.views.WolfImageView;

public class RoomSettingView extends RelativeLayout {
    /**
     * Set at the start of show and hide, so during an exit animation it already reads false and
     * show() may be called again.
     */
    private boolean isShowing = false;
    private static final String TAG = RoomSettingView.class.getSimpleName();
    RelativeLayout screenRl;
    RelativeLayout contentRl;
    LinearLayout contentLl;
    WolfImageView backIv;
    WolfElasticImageView exitIv;
    /**
     * A single listener, replaced on each addVisListener call; it gets the clicked view, either
     * the backdrop or the settings button.
     */
    private View.OnClickListener settingListener;

    public RoomSettingView(Context context) {
        super(context);
        init(context);
    }

    public RoomSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_room_setting, null, false);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(view, lp);
        screenRl = (RelativeLayout) view.findViewById(R.id.screenRl);
        // A backdrop tap can only happen while it is visible, so it always closes the panel before
        // notifying the listener.
        screenRl.setOnClickListener(v -> {
            hide();
            if (settingListener != null) {
                settingListener.onClick(v);
            }
        });
        contentRl = (RelativeLayout) view.findViewById(R.id.contentRl);
        // Setting even a null listener makes contentRl clickable, so taps on the panel are
        // consumed here and do not fall through to screenRl, which would close it.
        contentRl.setOnClickListener(null);
        contentLl = (LinearLayout) view.findViewById(R.id.contentLl);
        backIv = (WolfImageView) view.findViewById(R.id.backIv);
        backIv.load(R.drawable.dialog_setting_back);
        //按钮控制
        WolfImageView settingIv = (WolfImageView) view.findViewById(R.id.settingIv);
        settingIv.load(R.drawable.setting_room);
        // The listener runs after toggling, so calling isShowing() inside it returns the new
        // state.
        settingIv.setOnClickListener(v -> {
            if (isShowing) {
                hide();
            } else {
                show();
            }
            if (settingListener != null) {
                settingListener.onClick(v);
            }
        });
    }

    public RoomSettingView addVisListener(View.OnClickListener onClickListener) {
        settingListener = onClickListener;
        return this;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void show() {
        MsgUtil.log(TAG, "show() called");
        // A repeated show is rejected without restarting the animation or changing state.
        if (isShowing){
            ErrorUtil.errorAccess();
            return;
        }
        isShowing = true;
        // Any running exit animation is cleared before screenRl is made visible, so the backdrop
        // ends up visible even when show interrupts a hide.
        contentRl.clearAnimation();
        screenRl.setVisibility(VISIBLE);
        Animation enterA = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_enter_anim);
        // 500 ms replaces whatever duration the animation resource declares; setFillAfter keeps
        // the panel at its entered position after the animation finishes.
        enterA.setDuration(500);
        enterA.setFillAfter(true);
        contentRl.startAnimation(enterA);
    }

    public void hide() {
        MsgUtil.log(TAG, "hide() called");
        if (!isShowing) {
            ErrorUtil.errorAccess();
            return;
        }
        // screenRl stays visible while the panel animates out; it is only set GONE in
        // onAnimationEnd below.
        isShowing = false;
        contentRl.clearAnimation();
        Animation exitA = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_exit_anim);
        exitA.setDuration(500);
        exitA.setFillAfter(true);
        exitA.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                MsgUtil.log(TAG, "onAnimationStart() called with: animation = [" + animation + "]");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MsgUtil.log(TAG, "onAnimationEnd() called with: animation = [" + animation + "]");
                // Hiding the backdrop only after the exit animation lets the panel be seen leaving
                // before the overlay goes away.
                screenRl.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                MsgUtil.log(TAG, "onAnimationRepeat() called with: animation = [" + animation + "]");
            }
        });
        contentRl.startAnimation(exitA);
    }

    /**
     * Appends a full-width, horizontally centred divider image after each row.
     */
    private void addLine() {
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lineParams.gravity = Gravity.CENTER_HORIZONTAL;
        WolfImageView lineIv = new WolfImageView(getContext());
        lineIv.load(R.drawable.dialog_setting_line);
        contentLl.addView(lineIv, lineParams);
    }

    /**
     * Rows are 283 by 40 dimension units with 15-unit margins above and below; getDimension
     * returns pixels as a float, and the cast truncates it.
     */
    public RoomSettingView addBooleanView(SettingBooleanView rowView) {
        int width = (int) getResources().getDimension(R.dimen.dimen_283);
        int height = (int) getResources().getDimension(R.dimen.dimen_40);
        LinearLayout.LayoutParams pubParams = new LinearLayout.LayoutParams(width, height);
        pubParams.topMargin = (int) getResources().getDimension(R.dimen.dimen_15);
        pubParams.bottomMargin = (int) getResources().getDimension(R.dimen.dimen_15);
        pubParams.gravity = Gravity.CENTER_HORIZONTAL;
        contentLl.addView(rowView, pubParams);
        addLine();
        return this;
    }

    /**
     * Checks only the direct children of contentLl by id, so a view nested inside a row is not
     * found.
     */
    public boolean hasView(@IdRes int viewId) {
        if (contentLl != null) {
            for (int i = 0; i < contentLl.getChildCount(); i++) {
                if (contentLl.getChildAt(i).getId() == viewId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first direct child whose id matches, or null when none does or contentLl is
     * missing.
     */
    public View getView(@IdRes int viewId) {
        if (contentLl != null) {
            for (int i = 0; i < contentLl.getChildCount(); i++) {
                if (contentLl.getChildAt(i).getId() == viewId) {
                    return contentLl.getChildAt(i);
                }
            }
        }
        return null;
    }

    /**
     * Same size, margins and trailing divider as addBooleanView.
     */
    public RoomSettingView addInputView(SettingInputView rowView) {
        int width = (int) getResources().getDimension(R.dimen.dimen_283);
        int height = (int) getResources().getDimension(R.dimen.dimen_40);
        LinearLayout.LayoutParams pubParams = new LinearLayout.LayoutParams(width, height);
        pubParams.topMargin = (int) getResources().getDimension(R.dimen.dimen_15);
        pubParams.bottomMargin = (int) getResources().getDimension(R.dimen.dimen_15);
        pubParams.gravity = Gravity.CENTER_HORIZONTAL;
        contentLl.addView(rowView, pubParams);
        addLine();
        return this;
    }

    /**
     * The count row is taller than the other rows (62 units) and has 4-unit margins; the image
     * view itself carries the click listener.
     */
    public RoomSettingView addCountView(View.OnClickListener onClickListener) {
        int width = (int) getResources().getDimension(R.dimen.dimen_283);
        int height = (int) getResources().getDimension(R.dimen.dimen_62);
        LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(width, height);
        countParams.gravity = Gravity.CENTER_HORIZONTAL;
        countParams.topMargin = (int) getResources().getDimension(R.dimen.dimen_4);
        countParams.bottomMargin = (int) getResources().getDimension(R.dimen.dimen_4);
        WolfImageView countIv = new WolfImageView(getContext());
        countIv.setOnClickListener(onClickListener);
        countIv.load(R.drawable.dialog_setting_count);
        contentLl.addView(countIv, countParams);
        addLine();
        return this;
    }

    /**
     * Same geometry as the boolean and input rows, but the row is an image whose click goes to the
     * given listener.
     */
    public RoomSettingView addModeView(View.OnClickListener onClickListener) {
        int width = (int) getResources().getDimension(R.dimen.dimen_283);
        int height = (int) getResources().getDimension(R.dimen.dimen_40);
        LinearLayout.LayoutParams modeParams = new LinearLayout.LayoutParams(width, height);
        modeParams.gravity = Gravity.CENTER_HORIZONTAL;
        modeParams.topMargin = (int) getResources().getDimension(R.dimen.dimen_15);
        modeParams.bottomMargin = (int) getResources().getDimension(R.dimen.dimen_15);
        WolfImageView modeIv = new WolfImageView(getContext());
        modeIv.setOnClickListener(onClickListener);
        modeIv.load(R.drawable.dialog_setting_mod);
        contentLl.addView(modeIv, modeParams);
        addLine();
        return this;
    }

    /**
     * Creates the exit button at most once while it is in contentLl; no divider is added after it.
     */
    public RoomSettingView addExitView(int btRes, View.OnClickListener onClickListener) {
        // When the button already exists, only its listener is replaced, and btRes is not applied.
        if (getView(R.id.view_setting_game_exit) != null) {
            exitIv.setOnClickListener(onClickListener);
        } else {
            int width = (int) getResources().getDimension(R.dimen.dimen_110);
            int height = (int) getResources().getDimension(R.dimen.dimen_35);
            LinearLayout.LayoutParams exitParams = new LinearLayout.LayoutParams(width, height);
            exitParams.gravity = Gravity.CENTER_HORIZONTAL;
            exitParams.topMargin = (int) getResources().getDimension(R.dimen.dimen_15);
            exitParams.bottomMargin = (int) getResources().getDimension(R.dimen.dimen_15);
            exitIv = new WolfElasticImageView(getContext());
            exitIv.setId(R.id.view_setting_game_exit);
            exitIv.load(btRes);
            exitIv.setOnClickListener(onClickListener);
            contentLl.addView(exitIv, exitParams);
        }
        return this;
    }

    /**
     * Does nothing until an exit button has been created by addExitView.
     */
    public RoomSettingView hideExitView(boolean hide) {
        if (exitIv != null) {
            exitIv.setVisibility(hide ? GONE : VISIBLE);
        }
        return this;
    }

    /**
     * Removes every row and divider, including the exit button, so the next addExitView builds a
     * fresh one.
     */
    public RoomSettingView cleanViews() {
        contentLl.removeAllViews();
        return this;
    }
}
