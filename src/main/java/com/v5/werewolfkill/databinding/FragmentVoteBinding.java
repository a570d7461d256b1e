/*
 * Gives typed access to the views of the voting fragment layout: a background image, a ViewPager,
 * a cross image, left and right buttons, and the root. The factory methods reach the constructor
 * either via DataBindingUtil or via bind's root-tag check. The constructor fetches five id-tagged
 * views plus the root from mapBindings and stores them as final fields. The binding keeps one
 * lock-guarded dirty flag: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it.
 */
package com.v5.werewolfkill.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.WolfImageView;

public class FragmentVoteBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final WolfImageView backgroundIv;
    public final ImageView crossIv;
    public final RelativeLayout leftBt;
    public final RelativeLayout rightBt;
    public final ViewPager viewPager;
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundIv, 1);
        // R.id.view_pager is assigned slot 2, which is why the viewPager field is read from
        // bindings[2].
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.crossIv, 3);
        sViewsWithIds.put(R.id.leftBt, 4);
        sViewsWithIds.put(R.id.rightBt, 5);
    }

    private long mDirtyFlags;

    public FragmentVoteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six slots: five ids plus the root at 0. crossIv is cast to a plain ImageView, so the
        // view at slot 3 must be at least that type.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backgroundIv = (WolfImageView) bindings[1];
        this.crossIv = (ImageView) bindings[3];
        this.leftBt = (RelativeLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // With the root tag cleared, binding this view again fails the check in bind.
        this.mboundView0.setTag(null);
        this.rightBt = (RelativeLayout) bindings[5];
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        // The -1 becomes 0x1, so the new binding reports pending work until its first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables belong to this binding, so every call returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flag under the lock is all that happens, and no view is touched.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentVoteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentVoteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentVoteBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_vote, root, attachToRoot, bindingComponent);
    }
    public static FragmentVoteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentVoteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_vote, null, false), bindingComponent);
    }
    public static FragmentVoteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentVoteBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must be tagged for this layout, otherwise a RuntimeException reports the tag it
        // found.
        if (!"layout/fragment_vote_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVoteBinding(bindingComponent, view);
    }
}
