package com.caltatro.android.apps.cast;

import android.util.Log;

import com.caltatro.cast.receiver.Application;
import com.caltatro.cast.receiver.CastReceiver;

/**
 * Base delegate of the receiver: logs what native reports. Subclasses add the platform's reactions
 * and call through to these.
 */
public class CastReceiverDelegate extends CastReceiver.Delegate {
    private static final String TAG = "CastReceiverDelegate";

    protected final CastReceiver mReceiver;

    public CastReceiverDelegate(CastReceiver receiver) {
        mReceiver = receiver;
    }

    @Override
    public void onAppStateChanged(Application app, Application.State newState,
            Application.State oldState) {
        Log.d(TAG, "App " + app.getConfig().getAppId() + ": " + oldState + " -> " + newState);
    }

    @Override
    public void onAppUsageRecorded(Application app) {
        Log.d(TAG, "App usage recorded: " + app.getConfig().getAppId());
    }

    /** Returns whether an idle screen was started; the base starts none. */
    @Override
    public boolean startIdleScreen(Application.State state) {
        Log.d(TAG, "startIdleScreen: previous state " + state);
        return false;
    }

    @Override
    public void onAppConfigChanged() {
        Log.d(TAG, "App configs changed: " + mReceiver.getAppManager().getNumConfigs());
    }

    @Override
    public void onAppCustomError(Application app, int errorCode) {
        Log.w(TAG, "App " + app.getConfig().getAppId() + " reported error " + errorCode);
    }

    @Override
    public void onDeviceConfigChanged(String config) {
        Log.d(TAG, "Device config changed: " + config);
    }

    /** The basic configs come from native's own sources; nothing is added here. */
    @Override
    public void loadBasicAppConfigs() {
        Log.d(TAG, "loadBasicAppConfigs");
    }
}
