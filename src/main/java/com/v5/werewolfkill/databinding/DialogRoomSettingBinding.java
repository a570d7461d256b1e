/*
 * Gives typed access to the views of the room-settings dialog layout: two image views, two
 * relative layouts, one linear layout and the root. Every static inflate or bind path ends in the
 * constructor, either through DataBindingUtil or through bind after a tag check. The constructor
 * resolves each view with mapBindings and the id-to-slot table, then marks the binding dirty. The
 * only mutable state is the dirty flag, guarded by the object's lock: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package com.v5.werewolfkill.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.WolfImageView;

public class DialogRoomSettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final WolfImageView backIv;
    public final LinearLayout contentLl;
    public final RelativeLayout contentRl;
    public final RelativeLayout screenRl;
    public final WolfImageView settingIv;
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the array mapBindings returns, and slot 0 is held for the root.
        // For example, R.id.backIv mapped to 3 is why backIv is read from bindings[3].
        sViewsWithIds.put(R.id.screenRl, 1);
        sViewsWithIds.put(R.id.contentRl, 2);
        sViewsWithIds.put(R.id.backIv, 3);
        sViewsWithIds.put(R.id.contentLl, 4);
        sViewsWithIds.put(R.id.settingIv, 5);
    }

    private long mDirtyFlags;

    public DialogRoomSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The size 6 is the five ids above plus the root in slot 0. If a slot number here
        // disagreed with the table, a cast below would fail or pick up the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backIv = (WolfImageView) bindings[3];
        this.contentLl = (LinearLayout) bindings[4];
        this.contentRl = (RelativeLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Slot 0 is the root view passed in. Once its layout tag is cleared, calling bind() a
        // second time on the same view fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.screenRl = (RelativeLayout) bindings[1];
        this.settingIv = (WolfImageView) bindings[5];
        setRootTag(root);
        // Replaces the -1 set above with 0x1 and requests a rebind, so hasPendingBindings stays
        // true until executeBindings first runs.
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
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock is the whole body. No view changes, but
        // this is what ends the pending state.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogRoomSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogRoomSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogRoomSettingBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_room_setting, root, attachToRoot, bindingComponent);
    }
    public static DialogRoomSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogRoomSettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_room_setting, null, false), bindingComponent);
    }
    public static DialogRoomSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogRoomSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws, and the message includes
        // the tag the view actually had.
        if (!"layout/dialog_room_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogRoomSettingBinding(bindingComponent, view);
    }
}
