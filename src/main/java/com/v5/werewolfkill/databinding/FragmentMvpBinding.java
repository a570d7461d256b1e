/*
 * Gives typed access to the views of the MVP result fragment layout: a title image, a result panel
 * and image, a head view, a list, and again and countdown images. All factory methods funnel into
 * the constructor, which pulls the seven id-tagged views and the root out of the array from
 * mapBindings. After construction the only state that changes is a single dirty flag.
 * invalidateAll raises it and requests a rebind, executeBindings lowers it, and hasPendingBindings
 * reports it, each under the binding's own lock.
 */
package com.v5.werewolfkill.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.WolfImageView;
import com.v5.werewolfkill.views.head.SimpleHeadView;

public class FragmentMvpBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final WolfImageView againIv;
    public final WolfImageView countDownIv;
    public final SimpleHeadView headView;
    public final ListView listView;
    public final WolfImageView resultIv;
    public final RelativeLayout resultLl;
    public final WolfImageView titleIv;
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run 1 to 7 in layout order, and 0 is the root. For example, againIv is
        // registered at 6 and therefore read from bindings[6].
        sViewsWithIds.put(R.id.titleIv, 1);
        sViewsWithIds.put(R.id.resultLl, 2);
        sViewsWithIds.put(R.id.resultIv, 3);
        sViewsWithIds.put(R.id.headView, 4);
        sViewsWithIds.put(R.id.listView, 5);
        sViewsWithIds.put(R.id.againIv, 6);
        sViewsWithIds.put(R.id.countDownIv, 7);
    }

    private long mDirtyFlags;

    public FragmentMvpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The size 8 is seven id-tagged views plus the root. Adding a view to the table without
        // raising this count would put its slot outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.againIv = (WolfImageView) bindings[6];
        this.countDownIv = (WolfImageView) bindings[7];
        this.headView = (SimpleHeadView) bindings[4];
        this.listView = (ListView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root is slot 0. Nulling its tag means a repeat bind() on it will not match and will
        // throw.
        this.mboundView0.setTag(null);
        this.resultIv = (WolfImageView) bindings[3];
        this.resultLl = (RelativeLayout) bindings[2];
        this.titleIv = (WolfImageView) bindings[1];
        setRootTag(root);
        // This leaves the flag at 0x1 before the constructor returns, so a fresh binding always
        // reports pending bindings at first.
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
        // No variable ids are handled, so callers always get false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag swap under the lock happens here. Its effect is that hasPendingBindings
        // turns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentMvpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMvpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMvpBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_mvp, root, attachToRoot, bindingComponent);
    }
    public static FragmentMvpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMvpBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This path skips DataBindingUtil.inflate and builds the binding through bind's tag check
        // instead.
        return bind(inflater.inflate(R.layout.fragment_mvp, null, false), bindingComponent);
    }
    public static FragmentMvpBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMvpBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names this exact layout. A mismatched or already-cleared tag throws,
        // quoting whatever tag the view held.
        if (!"layout/fragment_mvp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMvpBinding(bindingComponent, view);
    }
}
