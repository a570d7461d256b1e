/*
 * Gives typed access to the views of the activity_test layout. One tree walk at construction fills
 * a 19-slot array whose indices come from sViewsWithIds, and each slot is cast into a public final
 * field, with the root held as pageRl. There are no layout variables or observed fields; the only
 * mutable state is mDirtyFlags, guarded by the instance lock and shared by invalidateAll,
 * hasPendingBindings and executeBindings. Callers obtain instances through the static inflate and
 * bind methods, and the bind overloads accept only a root tagged for this layout.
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

public class ActivityTestBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; slots run 1 to 18 without gaps. For example, R.id.myHv is
     * slot 14 and lands in myHv, while slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nightTimeView, 1);
        sViewsWithIds.put(R.id.exitBt, 2);
        sViewsWithIds.put(R.id.horiLineRl, 3);
        sViewsWithIds.put(R.id.top1Hv, 4);
        sViewsWithIds.put(R.id.top2Hv, 5);
        sViewsWithIds.put(R.id.top3Hv, 6);
        sViewsWithIds.put(R.id.dayTimeView, 7);
        sViewsWithIds.put(R.id.left1Hv, 8);
        sViewsWithIds.put(R.id.left2Hv, 9);
        sViewsWithIds.put(R.id.left3Hv, 10);
        sViewsWithIds.put(R.id.left4Hv, 11);
        sViewsWithIds.put(R.id.frameLayout, 12);
        sViewsWithIds.put(R.id.roundImg, 13);
        sViewsWithIds.put(R.id.myHv, 14);
        sViewsWithIds.put(R.id.right1Hv, 15);
        sViewsWithIds.put(R.id.right2Hv, 16);
        sViewsWithIds.put(R.id.right3Hv, 17);
        sViewsWithIds.put(R.id.right4Hv, 18);
    }
    public final com.v5.werewolfkill.views.DayTimeView dayTimeView;
    public final com.v5.werewolfkill.views.WolfElasticImageView exitBt;
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.RelativeLayout horiLineRl;
    public final com.v5.werewolfkill.views.head.SimpleHeadView left1Hv;
    public final com.v5.werewolfkill.views.head.SimpleHeadView left2Hv;
    public final com.v5.werewolfkill.views.head.SimpleHeadView left3Hv;
    public final com.v5.werewolfkill.views.head.SimpleHeadView left4Hv;
    public final com.v5.werewolfkill.views.head.MyHeadView myHv;
    public final com.v5.werewolfkill.views.NightTimeView nightTimeView;
    /**
     * Root of the layout (slot 0); unlike the other fields, it has no entry in sViewsWithIds.
     */
    public final android.widget.RelativeLayout pageRl;
    public final com.v5.werewolfkill.views.head.SimpleHeadView right1Hv;
    public final com.v5.werewolfkill.views.head.SimpleHeadView right2Hv;
    public final com.v5.werewolfkill.views.head.SimpleHeadView right3Hv;
    public final com.v5.werewolfkill.views.head.SimpleHeadView right4Hv;
    public final com.v5.werewolfkill.views.AnimatorImageView roundImg;
    public final com.v5.werewolfkill.views.head.SimpleHeadView top1Hv;
    public final com.v5.werewolfkill.views.head.SimpleHeadView top2Hv;
    public final com.v5.werewolfkill.views.head.SimpleHeadView top3Hv;

    public ActivityTestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 19 is one more than the highest slot, 18, so each index from sViewsWithIds
        // fits in the returned array.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.dayTimeView = (com.v5.werewolfkill.views.DayTimeView) bindings[7];
        this.exitBt = (com.v5.werewolfkill.views.WolfElasticImageView) bindings[2];
        this.frameLayout = (android.widget.FrameLayout) bindings[12];
        this.horiLineRl = (android.widget.RelativeLayout) bindings[3];
        this.left1Hv = (com.v5.werewolfkill.views.head.SimpleHeadView) bindings[8];
        this.left2Hv = (com.v5.werewolfkill.views.head.SimpleHeadView) bindings[9];
        this.left3Hv = (com.v5.werewolfkill.views.head.SimpleHeadView) bindings[10];
        this.left4Hv = (com.v5.werewolfkill.views.head.SimpleHeadView) bindings[11];
        this.myHv = (com.v5.werewolfkill.views.head.MyHeadView) bindings[14];
        this.nightTimeView = (com.v5.werewolfkill.views.NightTimeView) bindings[1];
        this.pageRl = (android.widget.RelativeLayout) bindings[0];
        // The layout tag is removed from the root once the array has been built.
        this.pageRl.setTag(null);
        this.right1Hv = (com.v5.werewolfkill.views.head.SimpleHeadView) bindings[15];
        this.right2Hv = (com.v5.werewolfkill.views.head.SimpleHeadView) bindings[16];
        this.right3Hv = (com.v5.werewolfkill.views.head.SimpleHeadView) bindings[17];
        this.right4Hv = (com.v5.werewolfkill.views.head.SimpleHeadView) bindings[18];
        this.roundImg = (com.v5.werewolfkill.views.AnimatorImageView) bindings[13];
        this.top1Hv = (com.v5.werewolfkill.views.head.SimpleHeadView) bindings[4];
        this.top2Hv = (com.v5.werewolfkill.views.head.SimpleHeadView) bindings[5];
        this.top3Hv = (com.v5.werewolfkill.views.head.SimpleHeadView) bindings[6];
        // Stores this binding on the root so it can be retrieved from the view later, for example
        // through DataBindingUtil.getBinding.
        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind, which executeBindings later consumes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 is a single dirty bit; during construction it overwrites the
                // all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Apart from the field initializer, only invalidateAll sets the flags, so this stays
            // true from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id matches, so the caller is told the variable was not set.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen under one lock, so a concurrent invalidateAll either lands
        // before the read or leaves a fresh flag for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set before the constructor body runs, and the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes the layout id to DataBindingUtil, which inflates into root and attaches the
        // result to it when attachToRoot is true.
        return (ActivityTestBinding)DataBindingUtil.<ActivityTestBinding>inflate(inflater, com.v5.werewolfkill.R.layout.activity_test, root, attachToRoot, bindingComponent);
    }
    public static ActivityTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTestBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, and the detached root goes straight to bind for the tag
        // check.
        return bind(inflater.inflate(com.v5.werewolfkill.R.layout.activity_test, null, false), bindingComponent);
    }
    public static ActivityTestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTestBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged for this layout, including one with no tag, with a
        // RuntimeException naming the tag found.
        if (!"layout/activity_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTestBinding(bindingComponent, view);
    }
}
