/*
 * Binds the activity_room layout to typed view fields: the static id table assigns slots, the
 * constructor collects the views into an array by slot through mapBindings and casts each into a
 * field. The static inflate and bind overloads are the way in, with bind checking the root's
 * layout tag first. With no variables, the dirty flags only track whether a rebind is pending and
 * executeBindings just clears them.
 */
package com.v5.werewolfkill.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.v5.werewolfkill.R;

public class ActivityRoomBinding extends ViewDataBinding {
    /**
     * Null since no binding layouts are included in this one.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 7 for the named views; slot 0 is the root, which is why mapBindings is
     * sized 8, and a new id needs a slot below that size.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.backgroundIv, 1);
        sViewsWithIds.put(R.id.roomBackIv, 2);
        sViewsWithIds.put(R.id.numberLl, 3);
        sViewsWithIds.put(R.id.exitBt, 4);
        sViewsWithIds.put(R.id.headGrid, 5);
        sViewsWithIds.put(R.id.inviteIv, 6);
        sViewsWithIds.put(R.id.readyIv, 7);
    }
    // views
    public final com.v5.werewolfkill.views.WolfImageView backgroundIv;
    public final com.v5.werewolfkill.views.WolfElasticImageView exitBt;
    public final android.widget.GridView headGrid;
    public final com.v5.werewolfkill.views.WolfImageView inviteIv;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.LinearLayout numberLl;
    public final com.v5.werewolfkill.views.WolfImageView readyIv;
    public final com.v5.werewolfkill.views.WolfImageView roomBackIv;

    /**
     * All bits set at start, keeping hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityRoomBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each slot holds the view found for its id; a missing id leaves null there and a
        // different view class fails the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.backgroundIv = (com.v5.werewolfkill.views.WolfImageView) bindings[1];
        this.exitBt = (com.v5.werewolfkill.views.WolfElasticImageView) bindings[4];
        this.headGrid = (android.widget.GridView) bindings[5];
        this.inviteIv = (com.v5.werewolfkill.views.WolfImageView) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the marker tag so the root cannot pass bind's tag check a second time.
        this.mboundView0.setTag(null);
        this.numberLl = (android.widget.LinearLayout) bindings[3];
        this.readyIv = (com.v5.werewolfkill.views.WolfImageView) bindings[7];
        this.roomBackIv = (com.v5.werewolfkill.views.WolfImageView) bindings[2];
        // Attaches this binding to the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough with no variables; nonzero means pending.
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
     * No variables exist in this layout, so false is returned for any id.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so no rebind is requested here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock; there are no values to apply afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil so the parent and attach flag shape the inflated root.
        return android.databinding.DataBindingUtil.<ActivityRoomBinding>inflate(inflater, R.layout.activity_room, root, attachToRoot, bindingComponent);
    }
    public static ActivityRoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRoomBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Parentless inflate, then the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_room, null, false), bindingComponent);
    }
    public static ActivityRoomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRoomBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, including null after a previous bind, throws
        // RuntimeException.
        if (!"layout/activity_room_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRoomBinding(bindingComponent, view);
    }
}
