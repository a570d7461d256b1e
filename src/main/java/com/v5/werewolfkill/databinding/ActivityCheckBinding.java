/*
 * Binds the activity_check layout to typed fields. The constructor has the data binding library
 * walk the inflated tree once, placing each view with a listed id into an array slot chosen by
 * sViewsWithIds, then casts each slot into a public final field. No layout variables or observable
 * fields are handled, so the binding's only state is mDirtyFlags, which invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears. The static factories are the entry points:
 * both bind overloads check the root's tag and then call the constructor, while the inflate
 * overloads either pass through bind or hand the layout to DataBindingUtil.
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

public class ActivityCheckBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null here and resolves only the ids listed
     * below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; for example
     * R.id.back_btn goes to slot 16, which the constructor casts to backBtn. Slot 0 is kept for
     * the root, which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.check_bg_img, 2);
        sViewsWithIds.put(R.id.can_video_btn, 3);
        sViewsWithIds.put(R.id.cannot_video_btn, 4);
        sViewsWithIds.put(R.id.video_goto_setting_btn, 5);
        sViewsWithIds.put(R.id.video_ok_img, 6);
        sViewsWithIds.put(R.id.video_msg, 7);
        sViewsWithIds.put(R.id.audioIv, 8);
        sViewsWithIds.put(R.id.voice_msg, 9);
        sViewsWithIds.put(R.id.can_voice_btn, 10);
        sViewsWithIds.put(R.id.cannot_voice_btn, 11);
        sViewsWithIds.put(R.id.voice_goto_setting_btn, 12);
        sViewsWithIds.put(R.id.voice_ok_img, 13);
        sViewsWithIds.put(R.id.check_result_img, 14);
        sViewsWithIds.put(R.id.check_result_btn, 15);
        sViewsWithIds.put(R.id.back_btn, 16);
    }
    public final com.v5.werewolfkill.views.WolfImageView audioIv;
    public final com.v5.werewolfkill.views.WolfElasticImageView backBtn;
    public final com.v5.werewolfkill.views.WolfElasticImageView canVideoBtn;
    public final com.v5.werewolfkill.views.WolfElasticImageView canVoiceBtn;
    public final com.v5.werewolfkill.views.WolfElasticImageView cannotVideoBtn;
    public final com.v5.werewolfkill.views.WolfElasticImageView cannotVoiceBtn;
    public final com.v5.werewolfkill.views.WolfImageView checkBgImg;
    public final com.v5.werewolfkill.views.WolfElasticImageView checkResultBtn;
    public final com.v5.werewolfkill.views.WolfImageView checkResultImg;
    /**
     * The layout root, kept private; it has no id entry and is taken from slot 0.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final com.v5.werewolfkill.views.WolfElasticImageView videoGotoSettingBtn;
    public final com.v5.werewolfkill.views.WolfImageView videoMsg;
    public final com.v5.werewolfkill.views.WolfImageView videoOkImg;
    public final me.torrenor.mobilecg.views.VideoView videoView;
    public final com.v5.werewolfkill.views.WolfElasticImageView voiceGotoSettingBtn;
    public final com.v5.werewolfkill.views.WolfImageView voiceMsg;
    public final com.v5.werewolfkill.views.WolfImageView voiceOkImg;

    public ActivityCheckBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 17 is the array length: slots 1 to 16 from sViewsWithIds plus slot 0 for the root, so
        // adding an id means giving it slot 17, raising this count and adding a cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.audioIv = (com.v5.werewolfkill.views.WolfImageView) bindings[8];
        this.backBtn = (com.v5.werewolfkill.views.WolfElasticImageView) bindings[16];
        this.canVideoBtn = (com.v5.werewolfkill.views.WolfElasticImageView) bindings[3];
        this.canVoiceBtn = (com.v5.werewolfkill.views.WolfElasticImageView) bindings[10];
        this.cannotVideoBtn = (com.v5.werewolfkill.views.WolfElasticImageView) bindings[4];
        this.cannotVoiceBtn = (com.v5.werewolfkill.views.WolfElasticImageView) bindings[11];
        this.checkBgImg = (com.v5.werewolfkill.views.WolfImageView) bindings[2];
        this.checkResultBtn = (com.v5.werewolfkill.views.WolfElasticImageView) bindings[15];
        this.checkResultImg = (com.v5.werewolfkill.views.WolfImageView) bindings[14];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, so the layout tag that bind checks no longer sits
        // on the view.
        this.mboundView0.setTag(null);
        this.videoGotoSettingBtn = (com.v5.werewolfkill.views.WolfElasticImageView) bindings[5];
        this.videoMsg = (com.v5.werewolfkill.views.WolfImageView) bindings[7];
        this.videoOkImg = (com.v5.werewolfkill.views.WolfImageView) bindings[6];
        this.videoView = (me.torrenor.mobilecg.views.VideoView) bindings[1];
        this.voiceGotoSettingBtn = (com.v5.werewolfkill.views.WolfElasticImageView) bindings[12];
        this.voiceMsg = (com.v5.werewolfkill.views.WolfImageView) bindings[9];
        this.voiceOkImg = (com.v5.werewolfkill.views.WolfImageView) bindings[13];
        // Registers this binding on the root view before the first rebind is requested.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 is used; the write is synchronized because executeBindings reads and clears
        // the same field under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending; once executeBindings resets the field to 0,
            // this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variableId is accepted, so every call returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step so a concurrent invalidateAll is not lost
        // between the read and the reset; no view is updated from them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; this initializer runs as soon as super returns, so the
     * constructor's invalidateAll then replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityCheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCheckBinding)DataBindingUtil.<ActivityCheckBinding>inflate(inflater, com.v5.werewolfkill.R.layout.activity_check, root, attachToRoot, bindingComponent);
    }
    public static ActivityCheckBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCheckBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the new root comes back detached and
        // is then checked by bind.
        return bind(inflater.inflate(com.v5.werewolfkill.R.layout.activity_check, null, false), bindingComponent);
    }
    public static ActivityCheckBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCheckBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; calling equals on the literal means a null tag
        // also fails, and the message shows whatever tag was found.
        if (!"layout/activity_check_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCheckBinding(bindingComponent, view);
    }
}
