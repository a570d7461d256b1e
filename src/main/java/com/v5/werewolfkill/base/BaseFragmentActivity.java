package com.v5.werewolfkill.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;
import com.v5.werewolfkill.util.MsgUtil;

public class BaseFragmentActivity extends FragmentActivity {
    private static final String TAG = BaseFragmentActivity.class.getSimpleName();
    /**
     * Starts true before the first resume. onPause sets it false and onResume sets it back to
     * true.
     */
    protected boolean isShowing = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        MsgUtil.log(TAG, "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        MsgUtil.log(TAG, "onStart() called");
        super.onStart();
    }

    @Override
    protected void onResume() {
        MsgUtil.log(TAG, "onResume() called");
        super.onResume();
        // Umeng analytics expects onResume and onPause calls in pairs, so keep both together.
        MobclickAgent.onResume(this);
        isShowing = true;
    }

    @Override
    protected void onPause() {
        MsgUtil.log(TAG, "onPause() called");
        super.onPause();
        MobclickAgent.onPause(this);
        isShowing = false;
    }

    @Override
    protected void onDestroy() {
        MsgUtil.log(TAG, "onDestroy() called");
        super.onDestroy();
    }

    /**
     * Returns this activity, so shared code can call getActivity() as fragments do.
     */
    protected FragmentActivity getActivity() {
        return BaseFragmentActivity.this;
    }
}
