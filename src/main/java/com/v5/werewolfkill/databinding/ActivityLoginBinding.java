/*
 * Wraps an inflated activity_login view tree. The static inflate and bind methods check the root's
 * layout tag, then build the binding. The constructor maps the tagged and id'd views into a
 * six-slot array and casts each slot to its field. setAuthInfo stores the value, sets dirty bit
 * 0x1 and schedules a rebind. executeBindings later swaps the flags out under the lock and, when
 * either bit is set, writes the account into accountEt. Only that one text property ever changes
 * after construction.
 */
package com.v5.werewolfkill.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.v5.werewolfkill.R;

/**
 * Holds the views of R.layout.activity_login as typed fields, and its one variable, authInfo,
 * whose account is written into accountEt.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    /**
     * The layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and slot 1 is accountEt, both found by their tags ("layout/activity_login_0"
     * and "binding_1"). The 4 ids fill slots 2 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backgroundIv, 2);
        sViewsWithIds.put(R.id.loginIv, 3);
        sViewsWithIds.put(R.id.wxLoginIv, 4);
        sViewsWithIds.put(R.id.registerIv, 5);
    }
    public final android.widget.EditText accountEt;
    public final android.widget.ImageView backgroundIv;
    public final android.widget.ImageView loginIv;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ImageView registerIv;
    public final android.widget.ImageView wxLoginIv;
    // variables
    private com.v5.werewolfkill.auth.AuthInfo mAuthInfo;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, accountEt at 1, and ids 2 to 5 from sViewsWithIds, which must
        // match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.accountEt = (android.widget.EditText) bindings[1];
        // The "binding_1" tag only served to find the view.
        this.accountEt.setTag(null);
        this.backgroundIv = (android.widget.ImageView) bindings[2];
        this.loginIv = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's layout tag makes a second bind on the same view throw.
        this.mboundView0.setTag(null);
        this.registerIv = (android.widget.ImageView) bindings[5];
        this.wxLoginIv = (android.widget.ImageView) bindings[4];
        // setRootTag lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        // Schedules the first bind at once. Before any setAuthInfo, mAuthInfo is null and
        // accountEt receives null, which a TextView shows as empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is authInfo's bit, 0x2 the "everything" bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after each
            // setAuthInfo.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Refuses every id: no BR id exists for authInfo (DataBinderMapper knows only "_all"), so
     * the variable is set through setAuthInfo only.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    public void setAuthInfo(com.v5.werewolfkill.auth.AuthInfo AuthInfo) {
        // The value is stored before the bit is set, so a rebind that sees the bit also sees the
        // new value.
        this.mAuthInfo = AuthInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings for later; the text does not change during this
        // call.
        super.requestRebind();
    }
    public com.v5.werewolfkill.auth.AuthInfo getAuthInfo() {
        return mAuthInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change notification ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setAuthInfo made during the
            // bind sets a fresh bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String authInfoAccount = null;
        com.v5.werewolfkill.auth.AuthInfo authInfo = mAuthInfo;

        // 0x3 covers both bits. After setAuthInfo alone, flags are 0x1, and 0x1 & 0x3 is 1, so the
        // text updates; after invalidateAll they are 0x2 and it updates too. At 0, nothing is
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
                if (authInfo != null) {
                    // read authInfo.account
                    authInfoAccount = authInfo.getAccount();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.accountEt.setText(authInfoAccount);
        }
    }
    /**
     * flag 0 (0x1L): authInfo
     * flag 1 (0x2L): null
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding)DataBindingUtil.<ActivityLoginBinding>inflate(inflater, com.v5.werewolfkill.R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the result goes through bind and its tag check.
        return bind(inflater.inflate(com.v5.werewolfkill.R.layout.activity_login, null, false), bindingComponent);
    }
    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check rejects any view not inflated from activity_login.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
