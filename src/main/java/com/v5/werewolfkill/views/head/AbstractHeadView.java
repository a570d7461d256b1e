/*
 * Base type for a player's head view in the game UI. It keeps the seat number and declares the
 * display operations that game code calls on each seat, such as role, speaking, sergeant,
 * candidate, kill aim and death. Views built through the attribute constructor post a HeadEvent on
 * the EventBus when tapped, so subscribers learn which head was touched.
 */
package com.v5.werewolfkill.views.head;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.v5.werewolfkill.gameLogic.enumValues.Role;
import com.v5.werewolfkill.views.events.HeadEvent;

import lombok.NonNull;

import org.greenrobot.eventbus.EventBus;

/**
 * 每个玩家的串联头像类 必须继承此类, 然后setOnClickListener事件将会发布event
 */
public abstract class AbstractHeadView extends RelativeLayout {
    
    /**
     * Seat number read by subclasses, for example when showSeq picks the number image.
     */
    protected int seq;
    
    public AbstractHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // Posts on every tap; setting another click listener on this view replaces this one and
        // stops the events.
        setOnClickListener(view -> EventBus.getDefault().post(new HeadEvent(this)));
    }
    
    /**
     * This constructor sets no click listener, so heads created this way post no HeadEvent.
     */
    public AbstractHeadView(Context context) {
        super(context);
    }
    
    public int getSeq() {
        return seq;
    }
    
    public void setSeq(int seq) {
        this.seq = seq;
    }
    
    // 释放自身资源
    public abstract void freeMemory();
    
    // 显示序号
    public abstract void showSeq();
    
    // 显示背景
    public abstract void setBackGround(Background backGround);
    
    // 显示身份
    public abstract void showRole(Role role);
    
    // 显示发言
    public abstract void speak(boolean isSpeaking);
    
    // 是否是警长
    public abstract void sergeant(boolean isSergeant);
    
    // 显示警徽候选
    public abstract void candidate(boolean isCandidate);
    
    // 显示准备状判定
    public abstract void ready(boolean isReady);
    
    // 刀谁
    public abstract void aimAt(int targetSeqFrom0, boolean isKilled);
    
    // 判断是否刀你
    public abstract void aimed(boolean isKilled);
    
    // 你死亡了
    public abstract void goDie(String avatarUrl);
    
    // 你开枪了
    public abstract void fired(String avatarUrl);
    
    /**
     * Lombok's NonNull adds no check to an abstract method; MyHeadView rejects null itself.
     */
    public abstract void setAvatar(@NonNull String url);
    
}
