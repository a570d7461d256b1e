/*
 * Posts a system notification telling the user a game has started; tapping it opens the main
 * activity through a pending intent built with TaskStackBuilder.
 */
package com.v5.werewolfkill.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.base.WolfApp;
import com.v5.werewolfkill.base.WolfMainActivity;

public class SysInform {
    public static void sysInform() {
        Context context = WolfApp.getApp();
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(WolfApp.getApp())
                        .setSmallIcon(R.drawable.icon_jpeg)
                        .setContentTitle("狼人杀世界")
                        .setContentText("您有游戏已开始");
// Creates an explicit intent for an Activity in your app
        Intent resultIntent = new Intent(context, WolfMainActivity.class);

        // Wrapping the intent in a task stack lets the notification start the main activity as its
        // own task.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
// Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(resultIntent);
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        mBuilder.setContentIntent(resultPendingIntent);
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is the current time in milliseconds cast to int, so each call posts a separate
        // notification instead of replacing the last; the cast wraps, so ids can be negative.
        mNotificationManager.notify((int) System.currentTimeMillis(), mBuilder.build());
    }
}
