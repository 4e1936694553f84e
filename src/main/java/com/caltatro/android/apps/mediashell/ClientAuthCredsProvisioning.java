/*
 * Maintains client auth credentials for the receiver. The last provisioned string is cached in a
 * private SharedPreferences file, and getCreds turns that cached value into a ClientAuthCreds.
 * start launches a self-rescheduling task on a single-thread scheduler that provisions new creds,
 * stores them and pushes them to the receiver. stop shuts the scheduler down, which ends the
 * cycle.
 */
package com.caltatro.android.apps.mediashell;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.caltatro.android.apps.cast.ClientAuthCredsImpl;
import com.caltatro.cast.receiver.CastReceiver;
import com.caltatro.cast.receiver.ClientAuthCreds;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class ClientAuthCredsProvisioning {
    ClientAuthCredsProvisioning(Context context, CastReceiver receiver) {
        mContext = context;
        mReceiver = receiver;
        mPreferences = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        mAttemptCredsProvisioning = new Runnable() {
            @Override
            public void run() {
                // Each run schedules the next one, so attempts continue until stop().
                long delay = attemptCredsProvisioning();
                // If attemptCredsProvisioning throws, nothing reschedules the task and the cycle
                // stops.
                mScheduler.schedule(mAttemptCredsProvisioning, delay, TimeUnit.SECONDS);
            }
        };
    }

    ClientAuthCreds getCreds() {
        return ClientAuthCredsImpl.makeCredsFromString(getCredValues());
    }

    void start() {
        // The delay computed from the cached credentials is ignored; the first
        // provisioning attempt is always made right away.
        String creds = getCredValues();
        long delaySecs = ClientAuthCredsImpl.nextCredsNeededDelaySecs(creds);
        delaySecs = 0;
        mScheduler.schedule(mAttemptCredsProvisioning, delaySecs, TimeUnit.SECONDS);
    }

    void stop() {
        mScheduler.shutdownNow();
    }

    /**
     * On success the new string is saved with apply, which writes to disk asynchronously, and is
     * pushed to the receiver. On failure creds is null and the stored value is kept. The next
     * delay is computed from this attempt's result; a zero becomes RETRY_DELAY_SECS, so an attempt
     * that yields 0 retries 60 seconds later.
     */
    private long attemptCredsProvisioning() {
        String creds = ClientAuthCredsImpl.provisionCredsSync(mContext);
        if (creds != null) {
            mPreferences.edit().putString(CLIENT_AUTH_CREDS_PREFS_KEY, creds).apply();
            mReceiver.setClientAuthCreds(ClientAuthCredsImpl.makeCredsFromString(creds));
        }
        long delaySecs = ClientAuthCredsImpl.nextCredsNeededDelaySecs(creds);
        if (delaySecs == 0)
            delaySecs = RETRY_DELAY_SECS;
        Log.i(TAG, "ClientAuthCredsProvisioning. Next attempt(secs): " + delaySecs);
        return delaySecs;
    }

    /**
     * Returns null when nothing has been stored yet.
     */
    private String getCredValues() {
        return mPreferences.getString(CLIENT_AUTH_CREDS_PREFS_KEY, null);
    }

    private final Context mContext;
    private final CastReceiver mReceiver;
    private final SharedPreferences mPreferences;

    private static final String PREFS_FILE_NAME = "ClientAuthCreds";
    private static final String CLIENT_AUTH_CREDS_PREFS_KEY = "creds";
    private static final long RETRY_DELAY_SECS = 60;
    private static final String TAG = "ClientAuthCredsProvisioning";

    /**
     * A single thread, so provisioning attempts never overlap.
     */
    private final ScheduledExecutorService mScheduler = Executors.newSingleThreadScheduledExecutor();
    private final Runnable mAttemptCredsProvisioning;
}
