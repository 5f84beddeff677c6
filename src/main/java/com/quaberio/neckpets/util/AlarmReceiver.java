/*
 * Runs when an alarm fires and posts its notification, using the title, content and id extras
 * AlarmHelper put on the intent.
 */
package com.quaberio.neckpets.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zhixizg.zzwwj.R;

/**
 * Shows the notification of an alarm booked by AlarmHelper.
 */
public class AlarmReceiver extends BroadcastReceiver {
    static final String TITLE = "title";
    static final String CONTENT = "content";
    static final String ID = "id";
    private static final String CHANNEL = "alarm";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A channel must exist before notifying on API 26 and later; creating one with an id that
        // already exists does not add a second channel.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                context.getString(R.string.alarm_channel), NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(intent.getStringExtra(TITLE))
                .setContentText(intent.getStringExtra(CONTENT))
                .setAutoCancel(true)
                .build();
        // Using the id means a later alarm with the same id replaces this notification; a missing
        // extra falls back to 0.
        manager.notify(intent.getIntExtra(ID, 0), notification);
    }
}
