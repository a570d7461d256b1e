/*
 * Wraps the fragment_words_hint layout, a dialog-like panel with a background image, a text view
 * and two buttons. The constructor maps the view tree once, assigns each id'd view from its slot
 * to a public field, and starts dirty. Callers fill contentTv and attach click handlers to leftBt
 * and rightBt themselves. Since there are no variables, executeBindings only clears the dirty
 * flag.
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
import android.widget.TextView;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.WolfElasticImageView;
import com.v5.werewolfkill.views.WolfImageView;

/**
 * View holder for fragment_words_hint: the dialog background, the hint text and the ensure and
 * quit buttons, with no bound variables.
 */
public class FragmentWordsHintBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final WolfImageView backIv;
    public final TextView contentTv;
    public final WolfElasticImageView leftBt;
    public final WolfElasticImageView rightBt;
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers in order: backIv 1, contentTv 2, leftBt 3, rightBt 4, with the root at 0.
        // For example, the view with R.id.rightBt lands in bindings[4], which the constructor
        // casts into rightBt.
        sViewsWithIds.put(R.id.backIv, 1);
        sViewsWithIds.put(R.id.contentTv, 2);
        sViewsWithIds.put(R.id.leftBt, 3);
        sViewsWithIds.put(R.id.rightBt, 4);
    }

    /**
     * Nonzero means a rebind has been requested and not yet run.
     */
    private long mDirtyFlags;

    public FragmentWordsHintBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits at first; invalidateAll at the end of the constructor sets it to 1.
        this.mDirtyFlags = -1;
        // 5 slots: the 4 ids plus the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each cast throws ClassCastException if the layout's view for that id has a different
        // type. The two buttons share one type and are told apart only by slot.
        this.backIv = (WolfImageView) bindings[1];
        this.contentTv = (TextView) bindings[2];
        this.leftBt = (WolfElasticImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, so bind() on the same view again throws.
        this.mboundView0.setTag(null);
        this.rightBt = (WolfElasticImageView) bindings[4];
        // Stores this binding on the root so the library can find it from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The write shares its lock with the reads in hasPendingBindings and executeBindings.
            mDirtyFlags = 0x1L;
        }
        // Schedules the rebind for a later frame; nothing runs inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until the next executeBindings.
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
        // No observed fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // One locked read-and-clear, so an invalidateAll on another thread either lands in
            // this run or stays pending for the next.
            dirtyFlags = mDirtyFlags;
            // Only the flags are cleared. No view properties are set.
            mDirtyFlags = 0;
        }
    }

    public static FragmentWordsHintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWordsHintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_words_hint, attaching to root only when
        // attachToRoot is true.
        return (FragmentWordsHintBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_words_hint, root, attachToRoot, bindingComponent);
    }
    public static FragmentWordsHintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWordsHintBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent drops the root's XML layout parameters and leaves the view
        // unattached.
        return bind(inflater.inflate(R.layout.fragment_words_hint, null, false), bindingComponent);
    }
    public static FragmentWordsHintBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWordsHintBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root still tagged for this layout is accepted. A null tag, another layout's tag,
        // or a cleared tag throws RuntimeException.
        if (!"layout/fragment_words_hint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWordsHintBinding(bindingComponent, view);
    }
}
