/*
 * Gives typed access to the views of the after-game fragment layout: two elastic image buttons, a
 * plain image view, a night-time view, a room-settings view and the root. The inflate overloads
 * either let DataBindingUtil build the binding or inflate the layout without a parent and pass it
 * to bind. bind checks the root tag before constructing. The constructor fills the public fields
 * from the slot array, clears the root tag and marks one pending rebind. Access to the dirty flag
 * is locked in every method that touches it.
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
import com.v5.werewolfkill.dialog.RoomSettingView;
import com.v5.werewolfkill.views.NightTimeView;
import com.v5.werewolfkill.views.WolfElasticImageView;
import com.v5.werewolfkill.views.WolfImageView;

public class FragmentAfterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final WolfElasticImageView exitBt;
    public final WolfElasticImageView fuPanIv;
    public final NightTimeView nightTimeView;
    public final WolfImageView resultIv;
    public final RoomSettingView settingView;
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to array slots starting at 1 because slot 0 is the root. So exitBt, put at 1
        // here, comes from bindings[1].
        sViewsWithIds.put(R.id.exitBt, 1);
        sViewsWithIds.put(R.id.resultIv, 2);
        sViewsWithIds.put(R.id.nightTimeView, 3);
        sViewsWithIds.put(R.id.settingView, 4);
        sViewsWithIds.put(R.id.fuPanIv, 5);
    }

    private long mDirtyFlags;

    public FragmentAfterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six slots: the five ids above plus the root. Each cast below must match the view type at
        // that slot in the layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.exitBt = (WolfElasticImageView) bindings[1];
        this.fuPanIv = (WolfElasticImageView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root loses its layout tag, so a later bind() on this same view throws.
        this.mboundView0.setTag(null);
        this.nightTimeView = (NightTimeView) bindings[3];
        this.resultIv = (WolfImageView) bindings[2];
        this.settingView = (RoomSettingView) bindings[4];
        setRootTag(root);
        // This sets the flag to 0x1 right after it was set to -1, and requestRebind schedules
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
        // The binding declares no variables, so the call always reports false and keeps nothing.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, with no view updates after. Afterwards
        // hasPendingBindings returns false until invalidateAll is called again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentAfterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAfterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentAfterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_after, root, attachToRoot, bindingComponent);
    }
    public static FragmentAfterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAfterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with a null parent and not attached, and bind's tag check then
        // decides whether it is accepted.
        return bind(inflater.inflate(R.layout.fragment_after, null, false), bindingComponent);
    }
    public static FragmentAfterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAfterBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from a different layout, or already bound once, fails here with a
        // RuntimeException.
        if (!"layout/fragment_after_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAfterBinding(bindingComponent, view);
    }
}
