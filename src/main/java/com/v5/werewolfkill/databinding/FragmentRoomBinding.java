/*
 * Gives typed access to the views of the waiting-room fragment layout: six elastic image buttons,
 * a ready panel, a room-info view, a room-settings view and the root. Callers get an instance from
 * the inflate or bind factories. Each path constructs the binding from a root whose tag names this
 * layout. The constructor maps nine id-tagged views into slots 1 to 9, with the root in slot 0,
 * and assigns them to the public fields. A lock-guarded dirty flag then tracks whether
 * executeBindings still has to run.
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
import com.v5.werewolfkill.views.RoomInfoView;
import com.v5.werewolfkill.views.WolfElasticImageView;

public class FragmentRoomBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final WolfElasticImageView cancelBt;
    public final WolfElasticImageView courseIv;
    public final WolfElasticImageView exitBt;
    public final WolfElasticImageView readyBt;
    public final RelativeLayout readyRl;
    public final RoomInfoView roomInfo;
    public final RoomSettingView settingView;
    public final WolfElasticImageView shareToFriends;
    public final WolfElasticImageView wantSpeakBt;
    private final RelativeLayout mboundView0;

    static {
        // With null includes, mapBindings only looks for the ids in the table below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exitBt, 1);
        sViewsWithIds.put(R.id.roomInfo, 2);
        sViewsWithIds.put(R.id.wantSpeakBt, 3);
        // The resource id uses an underscore while the field is shareToFriends. Slot 4 is what
        // links them, since the constructor reads bindings[4].
        sViewsWithIds.put(R.id.share_to_friends, 4);
        sViewsWithIds.put(R.id.courseIv, 5);
        sViewsWithIds.put(R.id.readyRl, 6);
        sViewsWithIds.put(R.id.readyBt, 7);
        sViewsWithIds.put(R.id.cancelBt, 8);
        sViewsWithIds.put(R.id.settingView, 9);
    }

    private long mDirtyFlags;

    public FragmentRoomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Ten slots means nine table entries plus the root at 0. Each cast below depends on the
        // view at that slot being of the matching type.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cancelBt = (WolfElasticImageView) bindings[8];
        this.courseIv = (WolfElasticImageView) bindings[5];
        this.exitBt = (WolfElasticImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root tag makes a second bind() on the same view throw.
        this.mboundView0.setTag(null);
        this.readyBt = (WolfElasticImageView) bindings[7];
        this.readyRl = (RelativeLayout) bindings[6];
        this.roomInfo = (RoomInfoView) bindings[2];
        this.settingView = (RoomSettingView) bindings[9];
        this.shareToFriends = (WolfElasticImageView) bindings[4];
        this.wantSpeakBt = (WolfElasticImageView) bindings[3];
        setRootTag(root);
        // The flag goes from -1 to 0x1 here, and a rebind is requested before the binding is
        // returned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the lock because executeBindings, which clears it, may run
        // later from a posted rebind.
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
        // Any variable id is rejected with false, because none exist for this layout.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is reset under the lock and nothing else is done. This ends the pending state
        // that invalidateAll started.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentRoomBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_room, root, attachToRoot, bindingComponent);
    }
    public static FragmentRoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRoomBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflation has no parent, so the resulting root is not attached anywhere before bind
        // checks it.
        return bind(inflater.inflate(R.layout.fragment_room, null, false), bindingComponent);
    }
    public static FragmentRoomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRoomBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes. Anything else raises a RuntimeException that
        // shows the tag found.
        if (!"layout/fragment_room_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRoomBinding(bindingComponent, view);
    }
}
