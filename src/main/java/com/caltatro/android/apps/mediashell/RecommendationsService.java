/*
 * Handles two actions in an IntentService that work as a loop. ACTION_RECOMMEND posts an ongoing,
 * high-priority recommendation notification for a tutorial video, but only while a private
 * shared-preferences flag says the video has not been seen. Tapping that notification sends
 * ACTION_PLAY_TUTORIAL back to this same service. That action opens the video in a viewer
 * activity, cancels the notification and sets the flag, so later ACTION_RECOMMEND intents post
 * nothing. SettingsActivity sends ACTION_RECOMMEND through a repeating alarm.
 */
package com.caltatro.android.apps.mediashell;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

public class RecommendationsService extends IntentService {
    public static final String ACTION_RECOMMEND =
            "com.caltatro.android.apps.mediashell.ACTION_RECOMMEND";

    public static final String ACTION_PLAY_TUTORIAL =
            "com.caltatro.android.apps.mediashell.ACTION_PLAY_TUTORIAL";

    private static final String TAG = "RecommendationsService";
    private static final boolean DEBUG = false;

    private static final String PREFS_FILE_NAME = "RecommendationsService";

    private static final String PREFS_SEEN_TUTORIAL_KEY = "user_has_seen_tutorial_video";
    private static final boolean PREFS_SEEN_TUTORIAL_DEFAULT = false;

    private static final String TUTORIAL_VIDEO_URL = "https://www.youtube.com/watch?v=5UWMQNgcMdg";

    private static final int TUTORIAL_NOTIFICATION_ID = 1;

    private static final int TUTORIAL_COLOR = Color.argb(255, 3, 169, 244);

    /**
     * Cached for as long as this service instance lives, so repeated recommendations reuse the
     * same PendingIntent instead of building a new one each time.
     */
    private PendingIntent mPendingTutorialIntent;

    private SharedPreferences mPreferences;

    public RecommendationsService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(TAG, "onHandleIntent: " + intent.toString());

        // Loaded lazily on the first intent. The two public flag methods read mPreferences
        // directly, so calling them before any intent has arrived throws NullPointerException.
        if (mPreferences == null) {
            mPreferences = getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        }

        if (ACTION_PLAY_TUTORIAL.equals(intent.getAction())) {
            // open the tutorial video
            Log.d(TAG, "Launching user tutorial video.");

            Intent startTutorialIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(TUTORIAL_VIDEO_URL));
            // Needed because the activity is started from a Service context, which has no task of
            // its own to launch into.
            startTutorialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startTutorialIntent);

            // clear the notification
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Uses the same id that buildCastTutorialRecommendation notifies with.
            // SettingsActivity's cancel(1) calls also hit this id.
            notificationManager.cancel(TUTORIAL_NOTIFICATION_ID);

            // user has seen video
            setUserHasSeenTutorialVideo(true);
            mPendingTutorialIntent = null; // so it is recreated later if needed.

        } else if (ACTION_RECOMMEND.equals(intent.getAction())) {
            if (!hasUserSeenTutorialVideo()) {
                buildCastTutorialRecommendation();
            }

        } else {
            Log.e(TAG, "Invalid intent: " + intent.getAction());
        }
    }

    private void buildCastTutorialRecommendation() {
        if (mPendingTutorialIntent == null) {
            // intent to be launched when the user clicks the notification
            Intent tutorialIntent = new Intent(this, RecommendationsService.class);
            tutorialIntent.setAction(ACTION_PLAY_TUTORIAL);
            // Request code 0 and flags 0 mean an existing matching PendingIntent is returned as it
            // is rather than replaced.
            mPendingTutorialIntent = PendingIntent.getService(this, 0, tutorialIntent, 0);
        }

        // setOngoing(true) stops the user from swiping the notification away, so only a cancel
        // call on this id removes it.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(getApplicationContext())
                        .setContentInfo(getString(R.string.tutorial_source))
                        .setContentTitle(getString(R.string.tutorial_text))
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setColor(TUTORIAL_COLOR)
                        .setOngoing(true)
                        .setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon))
                        .setSmallIcon(R.mipmap.app_icon)
                        .setContentIntent(mPendingTutorialIntent);

        Notification notification = new NotificationCompat.BigPictureStyle(builder).build();
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(TUTORIAL_NOTIFICATION_ID, notification);
    }

    public boolean hasUserSeenTutorialVideo() {
        // The default of false means a fresh install shows the recommendation until the video has
        // been played once.
        return mPreferences.getBoolean(PREFS_SEEN_TUTORIAL_KEY, PREFS_SEEN_TUTORIAL_DEFAULT);
    }

    public void setUserHasSeenTutorialVideo(boolean hasSeenVideo) {
        mPreferences.edit().putBoolean(PREFS_SEEN_TUTORIAL_KEY, hasSeenVideo).apply();
    }
}
