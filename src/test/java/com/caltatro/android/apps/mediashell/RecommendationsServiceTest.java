/*
 * Checks the tutorial recommendation. A boot, or a restart from the settings menu, schedules a
 * single repeating alarm. Sending that alarm's intent makes RecommendationsService post an ongoing
 * tutorial notification, and opening the notification starts a view intent and stops any later
 * posts. recommendationAlarm checks the alarm's shape and returns its PendingIntent, so a test can
 * fire it by hand. handled drains both the Host's queue and the service's own looper, because the
 * service handles intents on that looper, which the Host's delivery does not run.
 */
package com.caltatro.android.apps.mediashell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

/** The tutorial recommendation: scheduled at boot and on restart, posted until it is watched. */
public class RecommendationsServiceTest extends HostedCase {
    private ShadowNotificationManager notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class));
    }

    private ShadowAlarmManager alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class));
    }

    /** The one alarm, which must recommend every twelve hours. */
    private PendingIntent recommendationAlarm() {
        // Exactly one alarm must exist, so peekNextScheduledAlarm picks that one; its repeat
        // interval must be INTERVAL_HALF_DAY, twelve hours.
        assertEquals(1, alarms().getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_HALF_DAY, alarm.getIntervalMs());
        assertEquals(RecommendationsService.ACTION_RECOMMEND,
                shadowOf(alarm.operation).getSavedIntent().getAction());
        return alarm.operation;
    }

    /** Starts the service as the app asked and waits until it has handled the intent. */
    private void handled() throws Exception {
        host.deliver();
        RecommendationsService service = host.service(RecommendationsService.class);
        // The service keeps its looper in the private field mServiceLooper, reached here by
        // reflection; idling it runs the queued intent, and the second deliver runs whatever that
        // work posted back.
        shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper")).idle();
        host.deliver();
    }

    @Test
    public void tutorialIsRecommendedEveryTwelveHoursUntilItIsWatched() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        host.deliver();
        PendingIntent recommend = recommendationAlarm();

        // An intent with an unknown action posts nothing and is only logged.
        app.startService(new Intent(app, RecommendationsService.class).setAction("other"));
        handled();
        assertEquals(0, notifications().size());
        assertTrue(ShadowLog.getLogsForTag("RecommendationsService").stream()
                .anyMatch(log -> log.msg.equals("Invalid intent: other")));

        // Sending the PendingIntent by hand plays the part of the alarm going off.
        recommend.send();
        handled();
        Notification tutorial = notifications().getNotification(1);
        assertEquals("Watch how to cast to this TV",
                tutorial.extras.getString(Notification.EXTRA_TITLE));
        // FLAG_ONGOING_EVENT is set, so the user cannot swipe the notification away.
        assertNotEquals(0, tutorial.flags & Notification.FLAG_ONGOING_EVENT);

        // Opening the notification removes it and starts one view activity, which the Host
        // records.
        tutorial.contentIntent.send();
        handled();
        assertEquals(0, notifications().size());
        assertEquals(1, host.otherActivities.size());
        assertEquals(Intent.ACTION_VIEW, host.otherActivities.get(0).getAction());
        assertEquals("https://www.youtube.com/watch?v=5UWMQNgcMdg",
                host.otherActivities.get(0).getDataString());

        // Once the tutorial has been watched, a later alarm posts nothing.
        recommend.send();
        handled();
        assertEquals(0, notifications().size());
    }

    @Test
    public void bootWithoutStartOnBootSchedulesNothing() throws Exception {
        // With start_on_boot off, the boot broadcast schedules no alarm.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("start_on_boot", false).commit();

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        host.deliver();

        assertEquals(0, alarms().getScheduledAlarms().size());
    }

    @Test
    public void restartServiceSchedulesTheRecommendation() throws Exception {
        confirmLicense();
        startReceiverService();
        SettingsActivity settings = host.launch(SettingsActivity.class,
                new Intent(app, SettingsActivity.class));
        host.deliver();

        // The restart item is passed to onOptionsItemSelected directly instead of being clicked.
        settings.onOptionsItemSelected(shadowOf(settings).getOptionsMenu()
                .findItem(R.id.settings_options_restart_service));

        recommendationAlarm();
        // The restart binds the settings screen to the new service in the background.
        assertTrue(host.deliverUntil(
                () -> shadowOf(app).getBoundServiceConnections().size() == 2, 15000));
    }
}
