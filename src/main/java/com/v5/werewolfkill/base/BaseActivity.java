/*
 * Base activity for the app's screens: it logs each lifecycle step, reports resume and pause to
 * Umeng's MobclickAgent, keeps isShowing up to date, and calls afterViews from onPostCreate.
 * checkUpdateInfo fetches the update info on an io thread and handles the reply on the main
 * thread. It compares the force version first and then the latest one against the version_name
 * string with isNewer, and opens an UpdateDialog whose click opens the update url.
 */
package com.v5.werewolfkill.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.net.common.CommonNetHandler;
import com.v5.werewolfkill.net.common.entity.UpdateBean;
import com.v5.werewolfkill.net.common.entity.UpdateInfo;
import com.v5.werewolfkill.util.MsgUtil;
import com.v5.werewolfkill.views.dialog.UpdateDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseActivity extends FragmentActivity {
    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Set true in onResume and false in onPause, so it is false while the activity is paused; it
     * also starts true before the first resume.
     */
    protected boolean isShowing = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        MsgUtil.log(TAG, "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");
        super.onCreate(savedInstanceState);
    }

    /**
     * onCreate has set the content and bound the views by now.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        afterViews();
    }

    /**
     * Runs once, after onCreate has bound the views.
     */
    protected void afterViews() {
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

    protected FragmentActivity getActivity() {
        return BaseActivity.this;
    }

    /**
     * Asks the common server whether this version must (force) or may (latest) update, and shows
     * the update dialog if so. A forced update can't be closed.
     */
    protected void checkUpdateInfo() {
        // The running version is read from the version_name string resource, for example "1.9".
        String version = getString(R.string.version_name);
        CommonNetHandler.getInstance().getUpdateInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    UpdateInfo info = result.getResult();
                    // The reply may come after the activity started finishing, and then no dialog
                    // is opened.
                    if (info == null || isFinishing()) {
                        return;
                    }
                    // Force is tested first, so when both versions are newer the forced dialog is
                    // the one shown.
                    if (isNewer(info.getForce(), version)) {
                        showUpdateDialog(info.getForce(), true);
                    } else if (isNewer(info.getLatest(), version)) {
                        showUpdateDialog(info.getLatest(), false);
                    }
                }, throwable -> MsgUtil.log(TAG, "checkUpdateInfo failed: " + throwable));
    }

    private void showUpdateDialog(UpdateBean update, boolean force) {
        UpdateDialog dialog = new UpdateDialog(this);
        dialog.setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getUrl())));
            // For a forced update the dialog stays open after the url is opened.
            if (!force) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * True when update names a version above current, compared number by number ("1.10" is above
     * "1.9").
     */
    static boolean isNewer(UpdateBean update, String current) {
        if (update == null || update.getVersion() == null) {
            return false;
        }
        // Each part goes through Integer.parseInt, so a part that is not a whole number throws
        // NumberFormatException.
        String[] latest = update.getVersion().split("\\.");
        String[] mine = current.split("\\.");
        // A missing part counts as 0, so "2.0" equals "2". For "1.10" against "1.9", part 0 gives
        // 1 and 1, and part 1 gives 10 against 9, so the result is true.
        for (int i = 0; i < Math.max(latest.length, mine.length); i++) {
            int latestPart = i < latest.length ? Integer.parseInt(latest[i].trim()) : 0;
            int minePart = i < mine.length ? Integer.parseInt(mine[i].trim()) : 0;
            if (latestPart != minePart) {
                return latestPart > minePart;
            }
        }
        // Only equal versions reach here, and they are not newer.
        return false;
    }
}
