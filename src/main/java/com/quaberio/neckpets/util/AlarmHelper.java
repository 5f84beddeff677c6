/*
 * Books and removes exact-time alarms whose PendingIntent is keyed by the notification id, so
 * registering the same id again replaces the earlier alarm and its text.
 */
package com.quaberio.neckpets.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.quaberio.neckpets.MyApplication;

import java.util.Calendar;

/**
 * Local notifications that cocos books: one alarm per id, which AlarmReceiver turns into a
 * notification. The month is counted from 1, as cocos gives it.
 */
public class AlarmHelper {

    public static void registerAlarm(String title, String content, int year, int month, int day, int hour, int min, int id) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months are zero-based, so cocos month 3 becomes 2, which is March; clear()
        // above zeroes the seconds and milliseconds.
        calendar.set(year, month - 1, day, hour, min);
        Intent intent = alarmIntent()
                .putExtra(AlarmReceiver.TITLE, title)
                .putExtra(AlarmReceiver.CONTENT, content)
                .putExtra(AlarmReceiver.ID, id);
        // The id serves as request code; FLAG_UPDATE_CURRENT swaps in the new extras when an alarm
        // with that id already exists.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context(), id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager().set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    public static void removeAlarm(long id) {
        // PendingIntent matching ignores extras, so a plain intent to AlarmReceiver with the same
        // id finds the booked one; FLAG_NO_CREATE gives null when none was booked.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context(), (int) id, alarmIntent(),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null) {
            alarmManager().cancel(pendingIntent);
            pendingIntent.cancel();
        }
    }

    private static Context context() {
        return MyApplication.getInstance();
    }

    private static Intent alarmIntent() {
        return new Intent(context(), AlarmReceiver.class);
    }

    private static AlarmManager alarmManager() {
        return (AlarmManager) context().getSystemService(Context.ALARM_SERVICE);
    }
}
