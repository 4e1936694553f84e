/*
 * Reacts to boot, clock-change and package add or replace broadcasts. Once the clock reads a
 * plausible year and the start_on_boot preference allows it (default true), it starts
 * MediaShellCastReceiverService and schedules a repeating alarm that sends ACTION_RECOMMEND to
 * RecommendationsService. Any other action is logged as unexpected and otherwise ignored.
 */
package com.caltatro.android.apps.mediashell;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.Calendar;

/** Class to listen for boot completion and start receiver service. */
public class AutoStartListener extends BroadcastReceiver {
    private static final String TAG = "AutoStartListener";
    /**
     * Uses request code 0 and no flags, so each call yields a matching PendingIntent and
     * AlarmManager replaces the earlier alarm rather than adding a second one. The first firing
     * comes about 5000 ms after the call on the elapsed clock and may wake the device.
     */
    private void schedulePeriodicRecommendationUpdate(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, RecommendationsService.class);
        intent.setAction(RecommendationsService.ACTION_RECOMMEND);
        PendingIntent alarmIntent = PendingIntent.getService(context, 0, intent, 0);

        // Set up periodic alarm for every twelve hours.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                INITIAL_RECOMMENDATION_DELAY_MILLIS, AlarmManager.INTERVAL_HALF_DAY, alarmIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive()");
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)
                || intent.getAction().equals(Intent.ACTION_TIME_CHANGED)
                || intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)
                || intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
            Calendar time = Calendar.getInstance();
            // Does nothing while the clock reads a year before 2015; because ACTION_TIME_CHANGED
            // also reaches this branch, the work runs again once the time is set.
            if (time.get(Calendar.YEAR) < 2015) {
                Log.d(TAG, "Time is not correct yet: time=" + time);
                return;
            }
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            boolean startOnBoot = preferences.getBoolean("start_on_boot", true);
            Log.d(TAG, "start_on_boot=" + startOnBoot);
            if (startOnBoot) {
                Log.d(TAG, "Starting Cast Receiver service if not started yet.");
                // Calling startService on a running service only delivers another start command,
                // so repeated broadcasts do not create a second service.
                context.startService(new Intent(context, MediaShellCastReceiverService.class));
                schedulePeriodicRecommendationUpdate(context);
            }
            return;
        } else {
            Log.wtf(TAG, "Not expected intent received: intent=" + intent.getAction());
        }
    }
    /**
     * Delay before the first recommendation update, in milliseconds of elapsed realtime.
     */
    private static final int INITIAL_RECOMMENDATION_DELAY_MILLIS = 5000;
}
