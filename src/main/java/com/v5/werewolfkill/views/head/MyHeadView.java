/*
 * Shows the local player's own seat in a game: an avatar, a role card, a seat number, sergeant and
 * candidate badges, a death marker and a video view, all inflated from one layout. Overlays such
 * as the kill aim, role window, coloured background and speaking animation are created on demand
 * inside rolePosition. Each one is replaced by removing the previous instance first, so at most
 * one of each exists. The role on the card is kept for getRole. freeMemory detaches every child
 * and drops most references, so the view is not meant to be used afterwards.
 */
package com.v5.werewolfkill.views.head;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.Role;
import com.v5.werewolfkill.gameUi.UiStyle;
import com.v5.werewolfkill.views.SpeakView;
import com.v5.werewolfkill.views.WolfImageView;
import com.v5.werewolfkill.views.WolfVideoView;

import lombok.NonNull;

/**
 * 游戏中自己的头像ui及点击事件定义处
 */
public class MyHeadView extends AbstractHeadView {
    
    /**
     * rolePosition holds all on-demand overlays; rootRl is the inflated layout.
     */
    private RelativeLayout rootRl, rolePosition;
    
    /**
     * aimedIv, windowView and backgroundIv are built on demand; the others come from the layout in
     * init.
     */
    private WolfImageView sergeantIv, dieIv, rightTopIv, seqIv, roleIv, aimedIv, windowView, backgroundIv;
    
    private WolfVideoView wolfVV;
    
    private SimpleHeadView meHv;
    
    private SpeakView speakView;

    /**
     * Stays UNKNOWNROLE until showRole is called.
     */
    private Role role = Role.UNKNOWNROLE;
    
    public MyHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        init(context);
    }
    
    @Override
    public void freeMemory() {
        // 移除子view并释放引用
        rolePosition.removeAllViews();
        // Removing rootRl's children after rolePosition's empties the whole inflated layout.
        rootRl.removeAllViews();
        sergeantIv = null;
        dieIv = null;
        rightTopIv = null;
        seqIv = null;
        roleIv = null;
        wolfVV = null;
        meHv = null;
        rolePosition = null;
        rootRl = null;
    }
    
    private void init(Context context) {
        // Inflated with attachToRoot false, so the root gets layout params generated for this
        // parent and is then added explicitly.
        rootRl = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.view_my_head, this, false);
        addView(rootRl);
        rolePosition = rootRl.findViewById(R.id.rolePosition);
        roleIv = rootRl.findViewById(R.id.roleIv);
        meHv = rootRl.findViewById(R.id.meHv);
        meHv.setSeq(0);
        seqIv = rootRl.findViewById(R.id.seqIv);
        rightTopIv = rootRl.findViewById(R.id.rightTopIv);
        dieIv = rootRl.findViewById(R.id.dieIv);
        wolfVV = rootRl.findViewById(R.id.wolfVV);
        sergeantIv = rootRl.findViewById(R.id.sergeantIv);
        // 牌的逻辑
        roleIv.load(R.drawable.card_unknown, new ResizeOptions(R.dimen.view_head_my_card_width, R.dimen.view_head_my_card_height));
    }
    
    public WolfVideoView getWolfVV() {
        return wolfVV;
    }
    
    /**
     * This view never marks a kill target on itself; it only shows being aimed at.
     */
    @Override
    public void aimAt(int targetSeqFrom0, boolean isKilled) {
        return;
    }
    
    @Override
    public void aimed(boolean isKilled) {
        // aimedIv is shared with explode, so showing the aim replaces any explode icon, and the
        // other way round.
        if (isKilled) {
            if (aimedIv != null) {
                rolePosition.removeView(aimedIv);
            }
            aimedIv = new WolfImageView(getContext());
            aimedIv.load(R.drawable.kill_aim);
            int aimedSize = (int) (getContext().getResources().getDimension(R.dimen.view_head_my_aimed_size));
            RelativeLayout.LayoutParams aimedParams = new RelativeLayout.LayoutParams(aimedSize, aimedSize);
            aimedParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            rolePosition.addView(aimedIv, aimedParams);
        } else {
            if (aimedIv != null) {
                rolePosition.removeView(aimedIv);
                aimedIv = null;
            }
        }
    }
    
    public void showWindow(Role role) {
        // UNKNOWNROLE means no window: any current one is removed and nothing replaces it.
        if (role == Role.UNKNOWNROLE) {
            if (windowView != null) {
                rolePosition.removeView(windowView);
                windowView = null;
            }
        } else {
            if (windowView != null) {
                rolePosition.removeView(windowView);
            }
            windowView = new WolfImageView(getContext());
            // Each Role supplies its own window image through getWindowResId.
            windowView.load(role.getWindowResId());
            RelativeLayout.LayoutParams windowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rolePosition.addView(windowView, windowParams);
        }
    }
    
    public void hideWindow() {
        // The video view is only hidden here; callers that need it again must change its
        // visibility through getWolfVV.
        wolfVV.setVisibility(GONE);
        if (windowView != null) {
            rolePosition.removeView(windowView);
            windowView = null;
        }
    }
    
    @Override
    public void showSeq() {
        seqIv.setVisibility(VISIBLE);
        // Uses the seq stored by setSeq, so setSeq has to come first; the image is chosen by
        // UiStyle for the COMMON state.
        seqIv.load(UiStyle.seqResId(seq, UiStyle.NumberState.COMMON), new ResizeOptions(R.dimen.view_head_my_seq_size, R.dimen.view_head_my_seq_size));
    }
    
    @Override
    public void setSeq(int seq) {
        super.setSeq(seq);
    }
    
    @Override
    public void setBackGround(Background backGround) {
        // WHILE only removes the current tint image from the container.
        if (backGround == Background.WHILE) {
            if (backgroundIv != null) {
                rolePosition.removeView(backgroundIv);
            }
        } else {
            if (backgroundIv != null) {
                rolePosition.removeView(backgroundIv);
            }
            backgroundIv = new WolfImageView(getContext());
            backgroundIv.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            backgroundIv.load(backGround == Background.RED ? R.drawable.back_red_my : R.drawable.back_green_my);
            // Index 0 puts the tint behind every other overlay in rolePosition.
            rolePosition.addView(backgroundIv, 0, backParams);
        }
    }
    
    @Override
    public void showRole(Role role) {
        // Kept so that getRole reports the last role shown.
        this.role = role;
        roleIv.load(UiStyle.cardResId(role), new ResizeOptions(R.dimen.view_head_my_card_width, R.dimen.view_head_my_card_height));
    }
    
    @Override
    public void speak(boolean isSpeaking) {
        if (isSpeaking) {
            // Replaces any running animation view, so only one SpeakView sits in the container.
            if (speakView != null) {
                rolePosition.removeView(speakView);
            }
            speakView = new SpeakView(getContext());
            // 自定义粒子view动画
            int speakSize = (int) (getContext().getResources().getDimension(R.dimen.view_head_my_speak_size));
            int marginLeft = (int) (getContext().getResources().getDimension(R.dimen.view_head_my_speak_left));
            int marginTop = (int) (getContext().getResources().getDimension(R.dimen.view_head_my_speak_top));
            LayoutParams speakParam = new LayoutParams(speakSize, speakSize);
            speakParam.addRule(CENTER_IN_PARENT);
            speakParam.setMargins(marginLeft, marginTop, 0, 0);
            rolePosition.addView(speakView, speakParam);
        } else {
            if (speakView != null) {
                rolePosition.removeView(speakView);
                speakView = null;
            }
        }
    }
    
    @Override
    public void candidate(boolean isCandidate) {
        // The null check keeps this call harmless after freeMemory has cleared rightTopIv.
        if (rightTopIv != null) {
            rightTopIv.setVisibility(isCandidate ? VISIBLE : GONE);
            if (isCandidate) {
                rightTopIv.load(R.drawable.sergeant_hands_up, new ResizeOptions(R.dimen.view_head_my_right_top_size, R.dimen.view_head_my_right_top_size));
            }
        }
    }
    
    @Override
    public void sergeant(boolean isSergeant) {
        sergeantIv.setVisibility(isSergeant ? VISIBLE : GONE);
        if (isSergeant) {
            sergeantIv.load(R.drawable.sergeant, new ResizeOptions(R.dimen.view_head_my_right_top_size, R.dimen.view_head_my_right_top_size));
        }
    }
    
    /**
     * Readiness is not shown on this view.
     */
    @Override
    public void ready(boolean isReady) {
        return;
    }
    
    // 炸弹ui逻辑
    public void explode(boolean isExploded, View.OnClickListener onClickListener) {
        // The listener is attached to the explode icon, so it can fire only while the icon is
        // shown and is detached when the icon is removed.
        if (isExploded) {
            if (aimedIv != null) {
                rolePosition.removeView(aimedIv);
            }
            aimedIv = new WolfImageView(getContext());
            aimedIv.load(R.drawable.wolf_explode);
            int aimedSize = (int) (getContext().getResources().getDimension(R.dimen.view_head_my_aimed_size));
            RelativeLayout.LayoutParams aimedParams = new RelativeLayout.LayoutParams(aimedSize, aimedSize);
            aimedParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            rolePosition.addView(aimedIv, aimedParams);
            aimedIv.setOnClickListener(onClickListener);
        } else {
            if (aimedIv != null) {
                aimedIv.setOnClickListener(null);
                rolePosition.removeView(aimedIv);
                aimedIv = null;
            }
        }
    }
    
    @Override
    public void goDie(String avatarFilterPngUrl) {
        // Both death paths show dieIv with their own image and grey the avatar through meHv's
        // colorFilter with the given URL.
        dieIv.setVisibility(VISIBLE);
        dieIv.load(R.drawable.tombstone, new ResizeOptions(R.dimen.view_head_my_tomb_width, R.dimen.view_head_my_tomb_heigth));
        meHv.colorFilter(avatarFilterPngUrl);
    }
    
    @Override
    public void fired(String avatarFilterPngUrl) {
        dieIv.setVisibility(VISIBLE);
        // Same as goDie, but with the hunter's shot marker.
        dieIv.load(R.drawable.hunter_dot, new ResizeOptions(R.dimen.view_head_my_tomb_width, R.dimen.view_head_my_tomb_heigth));
        meHv.colorFilter(avatarFilterPngUrl);
    }
    
    public Role getRole() {
        return role;
    }

    /**
     * Forwards the frame image URL to the embedded avatar view.
     */
    public void setFrame(String frameUrl) {
        meHv.setFrame(frameUrl);
    }

    @Override
    public void setAvatar(@NonNull String url) {
        // Rejects null with the message "avatar" before the avatar view is touched.
        if (url == null) throw new NullPointerException("avatar");
        meHv.setAvatar(url);
    }
}
