/*
 * Exposes the 34 identified views of the activity_wolf_main layout, plus its root, as typed public
 * fields. At construction, mapBindings walks the tree once into a 35-slot array using the
 * id-to-slot table sViewsWithIds, and the constructor casts each slot to its field's view type; a
 * field type that disagrees with the inflated view fails there with a ClassCastException. No
 * variables or observed fields exist, so rebinding only sets and clears mDirtyFlags through
 * invalidateAll, hasPendingBindings and executeBindings. Instances come from the inflate and bind
 * factories, and bind refuses any root that does not carry this layout's tag.
 */
package com.v5.werewolfkill.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.v5.werewolfkill.R;

public class ActivityWolfMainBinding extends ViewDataBinding {
    /**
     * Null because no included layouts are declared; every slot is resolved from sViewsWithIds
     * alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 34 in the order listed here. For example, R.id.quick_start_btn is 29 and
     * becomes quickStartBtn, and R.id.mainFrame is 34 and becomes mainFrame.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backgroundIv, 1);
        sViewsWithIds.put(R.id.main_functions_ll, 2);
        sViewsWithIds.put(R.id.notice_btn, 3);
        sViewsWithIds.put(R.id.live_btn, 4);
        sViewsWithIds.put(R.id.course_btn, 5);
        sViewsWithIds.put(R.id.feedback_btn, 6);
        sViewsWithIds.put(R.id.bottomColumnLl, 7);
        sViewsWithIds.put(R.id.friends_btn, 8);
        sViewsWithIds.put(R.id.score_btn, 9);
        sViewsWithIds.put(R.id.rank_btn, 10);
        sViewsWithIds.put(R.id.guild_btn, 11);
        sViewsWithIds.put(R.id.main_head, 12);
        sViewsWithIds.put(R.id.myHv, 13);
        sViewsWithIds.put(R.id.leftArrow, 14);
        sViewsWithIds.put(R.id.rightArrow, 15);
        sViewsWithIds.put(R.id.centerRl, 16);
        sViewsWithIds.put(R.id.zoneBack, 17);
        sViewsWithIds.put(R.id.user_name_txt, 18);
        sViewsWithIds.put(R.id.historyRl, 19);
        sViewsWithIds.put(R.id.mvpTv, 20);
        sViewsWithIds.put(R.id.sum_txt, 21);
        sViewsWithIds.put(R.id.rate_txt, 22);
        sViewsWithIds.put(R.id.zoneRl, 23);
        sViewsWithIds.put(R.id.zoneBt, 24);
        sViewsWithIds.put(R.id.detailBt, 25);
        sViewsWithIds.put(R.id.aimZoneTv, 26);
        sViewsWithIds.put(R.id.zoneHintTv, 27);
        sViewsWithIds.put(R.id.new_room, 28);
        sViewsWithIds.put(R.id.quick_start_btn, 29);
        sViewsWithIds.put(R.id.zoneLv, 30);
        sViewsWithIds.put(R.id.enter_room, 31);
        sViewsWithIds.put(R.id.mediaCheckIv, 32);
        sViewsWithIds.put(R.id.settingView, 33);
        sViewsWithIds.put(R.id.mainFrame, 34);
    }
    /**
     * The root view, slot 0, and the only field not found through an id in sViewsWithIds.
     */
    public final android.widget.RelativeLayout activityWolfMain;
    public final android.widget.TextView aimZoneTv;
    public final com.v5.werewolfkill.views.WolfImageView backgroundIv;
    public final android.widget.LinearLayout bottomColumnLl;
    public final android.widget.RelativeLayout centerRl;
    public final com.v5.werewolfkill.views.WolfElasticImageView courseBtn;
    public final com.v5.werewolfkill.views.WolfImageView detailBt;
    public final com.v5.werewolfkill.views.WolfElasticImageView enterRoom;
    public final com.v5.werewolfkill.views.WolfElasticImageView feedbackBtn;
    public final com.v5.werewolfkill.views.WolfElasticImageView friendsBtn;
    public final com.v5.werewolfkill.views.WolfElasticImageView guildBtn;
    public final android.widget.RelativeLayout historyRl;
    public final com.v5.werewolfkill.views.WolfImageView leftArrow;
    public final com.v5.werewolfkill.views.WolfElasticImageView liveBtn;
    public final android.widget.FrameLayout mainFrame;
    public final android.widget.LinearLayout mainFunctionsLl;
    public final android.widget.RelativeLayout mainHead;
    public final com.v5.werewolfkill.views.WolfImageView mediaCheckIv;
    public final com.v5.werewolfkill.views.StrokeTextView mvpTv;
    public final com.v5.werewolfkill.views.head.SimpleHeadView myHv;
    public final com.v5.werewolfkill.views.WolfElasticImageView newRoom;
    public final com.v5.werewolfkill.views.WolfElasticImageView noticeBtn;
    public final com.v5.werewolfkill.views.WolfElasticImageView quickStartBtn;
    public final com.v5.werewolfkill.views.WolfElasticImageView rankBtn;
    public final com.v5.werewolfkill.views.StrokeTextView rateTxt;
    public final com.v5.werewolfkill.views.WolfImageView rightArrow;
    public final com.v5.werewolfkill.views.WolfElasticImageView scoreBtn;
    /**
     * Typed as RoomSettingView, so the view inflated under R.id.settingView must be that class or
     * a subclass for the constructor's cast to pass.
     */
    public final com.v5.werewolfkill.dialog.RoomSettingView settingView;
    public final com.v5.werewolfkill.views.StrokeTextView sumTxt;
    public final android.widget.TextView userNameTxt;
    public final com.v5.werewolfkill.views.WolfImageView zoneBack;
    public final com.v5.werewolfkill.views.WolfImageView zoneBt;
    public final android.widget.TextView zoneHintTv;
    public final android.widget.ListView zoneLv;
    public final android.widget.RelativeLayout zoneRl;

    public ActivityWolfMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 35 slots: 0 for the root and 1 to 34 for the table entries. Adding an id means giving it
        // slot 35, raising this count to 36 and adding a matching cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.activityWolfMain = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag right after the root is taken from slot 0, once mapping has used
        // it.
        this.activityWolfMain.setTag(null);
        this.aimZoneTv = (android.widget.TextView) bindings[26];
        this.backgroundIv = (com.v5.werewolfkill.views.WolfImageView) bindings[1];
        this.bottomColumnLl = (android.widget.LinearLayout) bindings[7];
        this.centerRl = (android.widget.RelativeLayout) bindings[16];
        this.courseBtn = (com.v5.werewolfkill.views.WolfElasticImageView) bindings[5];
        this.detailBt = (com.v5.werewolfkill.views.WolfImageView) bindings[25];
        this.enterRoom = (com.v5.werewolfkill.views.WolfElasticImageView) bindings[31];
        this.feedbackBtn = (com.v5.werewolfkill.views.WolfElasticImageView) bindings[6];
        this.friendsBtn = (com.v5.werewolfkill.views.WolfElasticImageView) bindings[8];
        this.guildBtn = (com.v5.werewolfkill.views.WolfElasticImageView) bindings[11];
        this.historyRl = (android.widget.RelativeLayout) bindings[19];
        this.leftArrow = (com.v5.werewolfkill.views.WolfImageView) bindings[14];
        this.liveBtn = (com.v5.werewolfkill.views.WolfElasticImageView) bindings[4];
        this.mainFrame = (android.widget.FrameLayout) bindings[34];
        this.mainFunctionsLl = (android.widget.LinearLayout) bindings[2];
        this.mainHead = (android.widget.RelativeLayout) bindings[12];
        this.mediaCheckIv = (com.v5.werewolfkill.views.WolfImageView) bindings[32];
        this.mvpTv = (com.v5.werewolfkill.views.StrokeTextView) bindings[20];
        this.myHv = (com.v5.werewolfkill.views.head.SimpleHeadView) bindings[13];
        this.newRoom = (com.v5.werewolfkill.views.WolfElasticImageView) bindings[28];
        this.noticeBtn = (com.v5.werewolfkill.views.WolfElasticImageView) bindings[3];
        this.quickStartBtn = (com.v5.werewolfkill.views.WolfElasticImageView) bindings[29];
        this.rankBtn = (com.v5.werewolfkill.views.WolfElasticImageView) bindings[10];
        this.rateTxt = (com.v5.werewolfkill.views.StrokeTextView) bindings[22];
        this.rightArrow = (com.v5.werewolfkill.views.WolfImageView) bindings[15];
        this.scoreBtn = (com.v5.werewolfkill.views.WolfElasticImageView) bindings[9];
        this.settingView = (com.v5.werewolfkill.dialog.RoomSettingView) bindings[33];
        this.sumTxt = (com.v5.werewolfkill.views.StrokeTextView) bindings[21];
        this.userNameTxt = (android.widget.TextView) bindings[18];
        this.zoneBack = (com.v5.werewolfkill.views.WolfImageView) bindings[17];
        this.zoneBt = (com.v5.werewolfkill.views.WolfImageView) bindings[24];
        this.zoneHintTv = (android.widget.TextView) bindings[27];
        this.zoneLv = (android.widget.ListView) bindings[30];
        this.zoneRl = (android.widget.RelativeLayout) bindings[23];
        // Attaches this binding to the root view so it can be looked up from the view.
        setRootTag(root);
        // Ends construction with the binding marked dirty and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero mask marks the binding dirty; 1 is the single bit this class uses.
                mDirtyFlags = 0x1L;
        }
        // The lock is released before the rebind is requested; scheduling is left to the base
        // class.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so it
            // sees their latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, and false is returned.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap to 0 is atomic with respect to invalidateAll; a call made after it sets the
        // flag again and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at all ones (-1 as a long) until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityWolfMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWolfMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_wolf_main under root and builds the binding;
        // the cast assumes that layout maps to this class.
        return (ActivityWolfMainBinding)DataBindingUtil.<ActivityWolfMainBinding>inflate(inflater, com.v5.werewolfkill.R.layout.activity_wolf_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityWolfMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWolfMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the inflated tree stays detached and is then
        // validated by bind.
        return bind(inflater.inflate(com.v5.werewolfkill.R.layout.activity_wolf_main, null, false), bindingComponent);
    }
    public static ActivityWolfMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWolfMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag string pairs this class with activity_wolf_main; a view inflated from any other
        // layout, or one with no tag, throws a RuntimeException that shows the tag found.
        if (!"layout/activity_wolf_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWolfMainBinding(bindingComponent, view);
    }
}
