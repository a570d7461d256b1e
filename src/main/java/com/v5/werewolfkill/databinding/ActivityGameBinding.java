/*
 * Binds the activity_game layout to typed fields: a static table gives each view id a slot number,
 * the constructor has the base class walk the inflated tree into an array indexed by those slots,
 * and each slot is cast into a public field. Callers reach it through the static inflate and bind
 * methods; the no-parent inflate and both bind overloads pass a tag check in bind before the
 * constructor runs. The layout declares no variables, so the dirty-flag methods only record
 * whether a rebind is pending, and executeBindings sets no view values.
 */
package com.v5.werewolfkill.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.v5.werewolfkill.R;

public class ActivityGameBinding extends ViewDataBinding {
    /**
     * Null because the layout nests no other binding layouts, so mapBindings has no included
     * bindings to build.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the array mapBindings returns; slot 0 is the
     * root, so these slots run 1 to 21, and the size 22 passed to mapBindings must stay one above
     * the highest slot or the top slots fall outside the array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.backgroundIv, 1);
        sViewsWithIds.put(R.id.messageLv, 2);
        sViewsWithIds.put(R.id.exitBt, 3);
        sViewsWithIds.put(R.id.nightTimeView, 4);
        sViewsWithIds.put(R.id.courseIv, 5);
        sViewsWithIds.put(R.id.horiLineRl, 6);
        sViewsWithIds.put(R.id.top1Hv, 7);
        sViewsWithIds.put(R.id.top2Hv, 8);
        sViewsWithIds.put(R.id.top3Hv, 9);
        sViewsWithIds.put(R.id.left1Hv, 10);
        sViewsWithIds.put(R.id.left2Hv, 11);
        sViewsWithIds.put(R.id.left3Hv, 12);
        sViewsWithIds.put(R.id.left4Hv, 13);
        sViewsWithIds.put(R.id.frameLayout, 14);
        sViewsWithIds.put(R.id.myHv, 15);
        sViewsWithIds.put(R.id.right1Hv, 16);
        sViewsWithIds.put(R.id.right2Hv, 17);
        sViewsWithIds.put(R.id.right3Hv, 18);
        sViewsWithIds.put(R.id.right4Hv, 19);
        sViewsWithIds.put(R.id.voteInfoIv, 20);
        sViewsWithIds.put(R.id.vCloudTv, 21);
    }
    // views
    public final com.v5.werewolfkill.views.WolfImageView backgroundIv;
    public final com.v5.werewolfkill.views.WolfImageView courseIv;
    public final com.v5.werewolfkill.views.WolfElasticImageView exitBt;
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.RelativeLayout horiLineRl;
    public final com.v5.werewolfkill.views.head.SimpleHeadView left1Hv;
    public final com.v5.werewolfkill.views.head.SimpleHeadView left2Hv;
    public final com.v5.werewolfkill.views.head.SimpleHeadView left3Hv;
    public final com.v5.werewolfkill.views.head.SimpleHeadView left4Hv;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ListView messageLv;
    public final com.v5.werewolfkill.views.head.MyHeadView myHv;
    public final com.v5.werewolfkill.views.NightTimeView nightTimeView;
    public final com.v5.werewolfkill.views.head.SimpleHeadView right1Hv;
    public final com.v5.werewolfkill.views.head.SimpleHeadView right2Hv;
    public final com.v5.werewolfkill.views.head.SimpleHeadView right3Hv;
    public final com.v5.werewolfkill.views.head.SimpleHeadView right4Hv;
    public final com.v5.werewolfkill.views.head.SimpleHeadView top1Hv;
    public final com.v5.werewolfkill.views.head.SimpleHeadView top2Hv;
    public final com.v5.werewolfkill.views.head.SimpleHeadView top3Hv;
    public final android.widget.TextView vCloudTv;
    public final com.v5.werewolfkill.views.WolfImageView voteInfoIv;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings zeroes it.
     */
    private long mDirtyFlags = -1;

    public ActivityGameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // bindings[n] holds the view whose id was put with slot n; an id missing from the layout
        // leaves its slot null, and a view of another class makes the matching cast below throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.backgroundIv = (com.v5.werewolfkill.views.WolfImageView) bindings[1];
        this.courseIv = (com.v5.werewolfkill.views.WolfImageView) bindings[5];
        this.exitBt = (com.v5.werewolfkill.views.WolfElasticImageView) bindings[3];
        this.frameLayout = (android.widget.FrameLayout) bindings[14];
        this.horiLineRl = (android.widget.RelativeLayout) bindings[6];
        this.left1Hv = (com.v5.werewolfkill.views.head.SimpleHeadView) bindings[10];
        this.left2Hv = (com.v5.werewolfkill.views.head.SimpleHeadView) bindings[11];
        this.left3Hv = (com.v5.werewolfkill.views.head.SimpleHeadView) bindings[12];
        this.left4Hv = (com.v5.werewolfkill.views.head.SimpleHeadView) bindings[13];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag on the root, so a later bind(View) on this same root fails
        // the tag check and throws.
        this.mboundView0.setTag(null);
        this.messageLv = (android.widget.ListView) bindings[2];
        this.myHv = (com.v5.werewolfkill.views.head.MyHeadView) bindings[15];
        this.nightTimeView = (com.v5.werewolfkill.views.NightTimeView) bindings[4];
        this.right1Hv = (com.v5.werewolfkill.views.head.SimpleHeadView) bindings[16];
        this.right2Hv = (com.v5.werewolfkill.views.head.SimpleHeadView) bindings[17];
        this.right3Hv = (com.v5.werewolfkill.views.head.SimpleHeadView) bindings[18];
        this.right4Hv = (com.v5.werewolfkill.views.head.SimpleHeadView) bindings[19];
        this.top1Hv = (com.v5.werewolfkill.views.head.SimpleHeadView) bindings[7];
        this.top2Hv = (com.v5.werewolfkill.views.head.SimpleHeadView) bindings[8];
        this.top3Hv = (com.v5.werewolfkill.views.head.SimpleHeadView) bindings[9];
        this.vCloudTv = (android.widget.TextView) bindings[21];
        this.voteInfoIv = (com.v5.werewolfkill.views.WolfImageView) bindings[20];
        // Stores this binding on the root view so DataBindingUtil can find the binding again from
        // that view.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, which ends in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used because there are no variables; any nonzero value means a
                // rebind is pending.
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
     * The layout declares no variables, so every id is refused and false is returned.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock clears the pending state without racing
        // invalidateAll; with no variables there is no view value to set afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which applies root and attachToRoot the way
        // LayoutInflater does and returns the binding for the new tree.
        return android.databinding.DataBindingUtil.<ActivityGameBinding>inflate(inflater, R.layout.activity_game, root, attachToRoot, bindingComponent);
    }
    public static ActivityGameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGameBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against any
        // parent, then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_game, null, false), bindingComponent);
    }
    public static ActivityGameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGameBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must still carry the marker tag that the layout gives it; a view from another
        // layout, an untagged view, or a root already bound (its tag cleared by the constructor)
        // throws RuntimeException with the tag found.
        if (!"layout/activity_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGameBinding(bindingComponent, view);
    }
}
