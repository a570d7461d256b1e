// Stand-in for the vendor SDK's toast helper, written for this project; not the vendor's code.
package me.torrenor.mobilecg.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    private static final ToastUtils INSTANCE = new ToastUtils();

    private volatile Context context;

    /**
     * One instance; it shows toasts with the application context of the latest call.
     */
    public static ToastUtils getInstance_(Context context) {
        INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return INSTANCE;
    }

    /**
     * A short toast, shown on the main thread whatever thread calls.
     */
    public void toast(final String message) {
        final Context ctx = context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
