/*
 * Wraps the fragment_game layout: an exit button, a night time view, a room settings view and a
 * vote info image. The constructor maps the tree once and casts each id'd view out of the bindings
 * array into a public field, where callers use it directly. There are no variables, so the dirty
 * flag only tracks whether executeBindings has run since the last invalidateAll, and that run sets
 * no view property.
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

/**
 * View holder for fragment_game: the exit button, the day and night clock, the settings panel and
 * the vote info button, with no bound variables.
 */
public class FragmentGameBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final WolfElasticImageView exitBt;
    public final NightTimeView nightTimeView;
    public final RoomSettingView settingView;
    public final WolfImageView voteInfoIv;
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot from 1 to 4. For example, R.id.voteInfoIv maps to 4, so
        // bindings[4] becomes voteInfoIv in the constructor.
        sViewsWithIds.put(R.id.exitBt, 1);
        sViewsWithIds.put(R.id.nightTimeView, 2);
        sViewsWithIds.put(R.id.settingView, 3);
        sViewsWithIds.put(R.id.voteInfoIv, 4);
    }

    /**
     * Zero means that nothing is pending; 0x1 is the only bit set after construction.
     */
    private long mDirtyFlags;

    public FragmentGameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Set to all bits at first, then narrowed to 1 by invalidateAll at the end, so the binding
        // reports pending work from the start.
        this.mDirtyFlags = -1;
        // 5 slots: the 4 ids plus the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each cast throws ClassCastException if the layout's view with that id has a different
        // type. The order of the assignments does not matter, only the slot numbers.
        this.exitBt = (WolfElasticImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, so bind() on the same view again throws.
        this.mboundView0.setTag(null);
        this.nightTimeView = (NightTimeView) bindings[2];
        this.settingView = (RoomSettingView) bindings[3];
        this.voteInfoIv = (WolfImageView) bindings[4];
        // Ties this binding to the root view so the library can look it up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that also guards the reads in hasPendingBindings and
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame; it does not run here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work between any invalidateAll and the next executeBindings.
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
        // No observables are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under one lock means an invalidateAll from another thread
            // is either included in this run or left pending for the next.
            dirtyFlags = mDirtyFlags;
            // Only the flags are cleared. No view properties are set.
            mDirtyFlags = 0;
        }
    }

    public static FragmentGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_game, attaching it to root only when
        // attachToRoot is true, and returns this class for the tagged root.
        return (FragmentGameBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_game, root, attachToRoot, bindingComponent);
    }
    public static FragmentGameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGameBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout parameters are not applied and the
        // view is not attached anywhere.
        return bind(inflater.inflate(R.layout.fragment_game, null, false), bindingComponent);
    }
    public static FragmentGameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGameBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, a foreign layout's tag, or a view whose tag this class already cleared all
        // fail here with RuntimeException.
        if (!"layout/fragment_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGameBinding(bindingComponent, view);
    }
}
