// Stand-in for the vendor SDK's progress dialog helper, written for this project; not the vendor's code.
package me.torrenor.mobilecg.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shows one progress dialog at a time. Call on the main thread.
 */
public class DialogHandle {
    private static final DialogHandle INSTANCE = new DialogHandle();

    private ProgressDialog progressDialog;

    public static DialogHandle getInstance_() {
        return INSTANCE;
    }

    /**
     * Replaces any dialog still showing.
     */
    public void showProgressDialog(Context context, String message) {
        closeProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void closeProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }
}
