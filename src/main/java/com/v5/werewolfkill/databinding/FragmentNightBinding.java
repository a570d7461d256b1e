/*
 * Wraps the fragment_night layout, which has one id'd image view under the root. The constructor
 * maps the tree once, keeps the root and the image, and marks itself dirty. Without variables or
 * observables, executeBindings only clears the dirty flag, so the class serves as a typed handle
 * on the image view.
 */
package com.v5.werewolfkill.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.WolfImageView;

/**
 * View holder for fragment_night: the full-screen night image, with no bound variables.
 */
public class FragmentNightBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final WolfImageView imgIv;
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 in the bindings array holds the image; slot 0 holds the root.
        sViewsWithIds.put(R.id.imgIv, 1);
    }

    /**
     * A pending-rebind marker: nonzero until executeBindings runs.
     */
    private long mDirtyFlags;

    public FragmentNightBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Begins with all bits set; invalidateAll at the end of the constructor narrows it to 1.
        this.mDirtyFlags = -1;
        // 2 slots: the one id plus the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Throws ClassCastException if the view with this id is not a WolfImageView.
        this.imgIv = (WolfImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, so bind() on the same view again throws.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the library can look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the lock shared with hasPendingBindings and executeBindings.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports work from construction or invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under one lock means a concurrent invalidateAll either lands
            // before the copy or stays pending for the next run.
            dirtyFlags = mDirtyFlags;
            // Only the flags are cleared. No view properties are set.
            mDirtyFlags = 0;
        }
    }

    public static FragmentNightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching to root only if attachToRoot is true, and
        // returns this class.
        return (FragmentNightBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_night, root, attachToRoot, bindingComponent);
    }
    public static FragmentNightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNightBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout parameters are not applied.
        return bind(inflater.inflate(R.layout.fragment_night, null, false), bindingComponent);
    }
    public static FragmentNightBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNightBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root still tagged for this layout. A null or cleared tag throws
        // RuntimeException.
        if (!"layout/fragment_night_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNightBinding(bindingComponent, view);
    }
}
