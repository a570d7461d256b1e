/*
 * Binds the view_head layout's root and its eleven named ImageViews to fields so code can reach
 * each one without a findViewById lookup. Slots come from the static id table, the constructor
 * fills them from the array mapBindings returns, and the static inflate and bind methods create
 * instances, with bind rejecting a view whose tag is not this layout's marker. No variables are
 * declared, so setVariable refuses every id and executeBindings only resets the pending flags.
 */
package com.v5.werewolfkill.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.v5.werewolfkill.R;

public class ViewHeadBinding extends ViewDataBinding {
    /**
     * Null: no included binding layouts to nest.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 11 for the named ImageViews, with slot 0 taken by the root; this is why 12 is
     * passed to mapBindings, and adding a view means adding a slot and raising that count.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.picIv, 1);
        sViewsWithIds.put(R.id.frameIv, 2);
        sViewsWithIds.put(R.id.offlineIv, 3);
        sViewsWithIds.put(R.id.aimedIv, 4);
        sViewsWithIds.put(R.id.leftTopIv, 5);
        sViewsWithIds.put(R.id.leftBottomIv, 6);
        sViewsWithIds.put(R.id.voteSergeantIv, 7);
        sViewsWithIds.put(R.id.rightTopIv, 8);
        sViewsWithIds.put(R.id.sergeantIv, 9);
        sViewsWithIds.put(R.id.rightBottomIv, 10);
        sViewsWithIds.put(R.id.aimAtSeqIv, 11);
    }
    // views
    public final android.widget.ImageView aimAtSeqIv;
    public final android.widget.ImageView aimedIv;
    public final android.widget.ImageView frameIv;
    public final android.widget.ImageView leftBottomIv;
    public final android.widget.ImageView leftTopIv;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ImageView offlineIv;
    public final android.widget.ImageView picIv;
    public final android.widget.ImageView rightBottomIv;
    public final android.widget.ImageView rightTopIv;
    public final android.widget.ImageView sergeantIv;
    public final android.widget.ImageView voteSergeantIv;

    /**
     * Begins as all ones so a fresh binding reports pending work until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    public ViewHeadBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns views indexed by slot; bindings[11] is aimAtSeqIv, and an id absent from the
        // inflated tree leaves its slot null, so the matching field is null too.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.aimAtSeqIv = (android.widget.ImageView) bindings[11];
        this.aimedIv = (android.widget.ImageView) bindings[4];
        this.frameIv = (android.widget.ImageView) bindings[2];
        this.leftBottomIv = (android.widget.ImageView) bindings[6];
        this.leftTopIv = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the marker tag means bind on this root would now throw, so each root is bound
        // once.
        this.mboundView0.setTag(null);
        this.offlineIv = (android.widget.ImageView) bindings[3];
        this.picIv = (android.widget.ImageView) bindings[1];
        this.rightBottomIv = (android.widget.ImageView) bindings[10];
        this.rightTopIv = (android.widget.ImageView) bindings[8];
        this.sergeantIv = (android.widget.ImageView) bindings[9];
        this.voteSergeantIv = (android.widget.ImageView) bindings[7];
        // Keeps this binding on the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        // Schedules the first rebind, which only clears the flags set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for everything since no variables exist; hasPendingBindings
                // treats any nonzero value as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Refuses every variable id, as the layout has none.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no rebind follows a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps this in step with invalidateAll;
        // nothing is written to the views afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ViewHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the parent's layout parameters and the attach flag apply
        // to the inflated head.
        return android.databinding.DataBindingUtil.<ViewHeadBinding>inflate(inflater, R.layout.view_head, root, attachToRoot, bindingComponent);
    }
    public static ViewHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewHeadBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes get no parent to resolve
        // against, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.view_head, null, false), bindingComponent);
    }
    public static ViewHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewHeadBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or foreign tag, or one cleared by an earlier bind, throws RuntimeException
        // naming the tag that was found.
        if (!"layout/view_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHeadBinding(bindingComponent, view);
    }
}
