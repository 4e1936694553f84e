// Stand-in for the native cast receiver's application (outside code): the state that
// com.caltatro.cast.receiver.Application keeps on the native side, the namespaces that an Android
// app takes messages on, and the media session that the Cast V2 channel drives for it.
package com.caltatro.cast.receiver.jni;

import android.os.SystemClock;

import com.caltatro.android.apps.cast.ApplicationOnAndroid;
import com.caltatro.cast.receiver.Application;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class AppPeer {
    private static final AtomicInteger sNextMediaSessionId = new AtomicInteger(1);
    private static final int STARTED = Application.State.APP_STATE_STARTED.ordinal();
    private static final int RUNNING = Application.State.APP_STATE_RUNNING.ordinal();
    private static final int STOPPED = Application.State.APP_STATE_STOPPED.ordinal();
    private static final int ABORTED = Application.State.APP_STATE_ABORTED.ordinal();

    final ManagerPeer mManager;
    final Application mJava;
    final String mAppId;
    final String mDisplayName;
    final String mInstance;
    long mRef;

    int mState = Application.State.APP_STATE_NOT_STARTED.ordinal();
    long mStartedAt = -1;
    String mStatusText;
    String mImageUrl;
    String mCustomData;
    /** The namespaces that the app named in its "ready" message; senders reach it on these. */
    final Set<String> mNamespaces = ConcurrentHashMap.newKeySet();

    private final int mMediaSessionId = sNextMediaSessionId.getAndIncrement();
    private String mPlayerState = "IDLE";
    private double mMediaTime;
    private long mMediaTimeAt;

    AppPeer(ManagerPeer manager, Application app, ConfigPeer config) {
        mManager = manager;
        mJava = app;
        mAppId = config.mAppId;
        mDisplayName = config.mDisplayName;
        mInstance = app.getInstance();
    }

    synchronized boolean isRunning() {
        return mState == STARTED || mState == RUNNING;
    }

    synchronized boolean hasEnded() {
        return mState == STOPPED || mState == ABORTED;
    }

    synchronized long getRunningTime() {
        return mStartedAt < 0 ? 0 : SystemClock.elapsedRealtime() - mStartedAt;
    }

    /** Returns the old state; records the start time on reaching STARTED. */
    synchronized int setState(int state) {
        int old = mState;
        mState = state;
        if (state == STARTED && mStartedAt < 0) mStartedAt = SystemClock.elapsedRealtime();
        return old;
    }

    /**
     * Hands an envelope {senderId, namespace, data} to an Android app through its
     * sendMessageToApp; other applications take none.
     */
    void sendToApp(String senderId, String namespace, String data) {
        if (!(mJava instanceof ApplicationOnAndroid)) return;
        try {
            String envelope = new JSONObject().put("senderId", senderId)
                    .put("namespace", namespace).put("data", data).toString();
            ReflectionHelpers.callInstanceMethod(ApplicationOnAndroid.class, mJava,
                    "sendMessageToApp", ClassParameter.from(String.class, envelope));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    int getMediaSessionId() {
        return mMediaSessionId;
    }

    synchronized String getPlayerState() {
        return mPlayerState;
    }

    /** Media time in seconds: it runs with the wall clock while PLAYING. */
    synchronized double getMediaTime() {
        if (!"PLAYING".equals(mPlayerState)) return mMediaTime;
        return mMediaTime + (System.currentTimeMillis() - mMediaTimeAt) / 1000.0;
    }

    /** Applies PLAY, PAUSE or SEEK (to seekTime seconds, never below 0). */
    synchronized void onMediaCommand(String type, double seekTime) {
        mMediaTime = "SEEK".equals(type) ? Math.max(0.0, seekTime) : getMediaTime();
        mMediaTimeAt = System.currentTimeMillis();
        if ("PLAY".equals(type)) mPlayerState = "PLAYING";
        if ("PAUSE".equals(type)) mPlayerState = "PAUSED";
    }
}
