/*
 * Handles the cast receiver's callbacks for this shell. On app state changes it tags app starts in
 * native code and toggles web dev tools through a local broadcast. When idle it opens the home
 * screen, and when app configs change it adds a URL-launched app on non-production devices. Each
 * override runs the base implementation first; the production flag is read once in the
 * constructor.
 */
package com.caltatro.android.apps.mediashell;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.caltatro.android.apps.cast.CastReceiverDelegate;
import com.caltatro.cast.receiver.Application;
import com.caltatro.cast.receiver.ApplicationConfig;
import com.caltatro.cast.receiver.CastReceiver;
import com.caltatro.cast.receiver.DeviceInfo;

import org.chromium.base.JNINamespace;

/** Android implementation of the CastReceiverDelegate. */
@JNINamespace("chromecast")
class CastReceiverDelegateAndroid extends CastReceiverDelegate {
    @Override
    public void onAppStateChanged(Application app,
            Application.State newState, Application.State oldState) {
        super.onAppStateChanged(app, newState, oldState);
        // STARTING reports the app id to native code. STARTED sets dev tools: on for every app on
        // non-production devices, and on production devices only when the app config allows dev
        // use.
        if (newState == Application.State.APP_STATE_STARTING) {
            nativeTagAppStart(app.getConfig().getAppId());
        }
        if (newState == Application.State.APP_STATE_STARTED) {
            enableDevTools(!mIsProductionDevice || app.getConfig().getEnabledForDev());
        }
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers in this process that are registered
     * for that action get it.
     */
    private void enableDevTools(boolean enable) {
        String action = enable ? "castEnableDevTools" : "castDisableDevTools";
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(action));
    }

    @Override
    public boolean startIdleScreen(Application.State previousAppState) {
        // The base result is ignored and this always returns true. NEW_TASK is needed because
        // mContext is a plain Context, and NO_HISTORY keeps the home activity out of the back
        // stack once the user leaves it.
        super.startIdleScreen(previousAppState);
        Log.d(TAG, "Idle: launching home screen");
        mContext.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
        return true;
    }

    @Override
    public void onAppConfigChanged() {
        super.onAppConfigChanged();

        // Runs on every config change, after the base handling. The entry uses TYPE_URL, so
        // ApplicationOnMediaShellFactory accepts it. Its URL template is ${POST_DATA}, and it can
        // be launched from DIAL or locally.
        if (!mIsProductionDevice) {
            // Add the Fling app on non-production devices.
            mReceiver.getAppManager().addConfig(new ApplicationConfig.Builder()
                                                        .setAppId("Fling")
                                                        .setDialInfo(new ApplicationConfig.DialInfo(
                                                                true, true, ""))
                                                        .setLaunchInfo(
                                                                new ApplicationConfig.LaunchInfo(
                                                                        ApplicationConfig.LaunchType
                                                                                .TYPE_URL,
                                                                        "${POST_DATA}",
                                                                        ApplicationConfig
                                                                                        .LaunchFrom
                                                                                        .FROM_DIAL
                                                                                .or(ApplicationConfig
                                                                                                .LaunchFrom
                                                                                                .FROM_LOCAL)))
                                                        .build());
        }
    }

    CastReceiverDelegateAndroid(Context context, CastReceiver receiver, DeviceInfo deviceInfo) {
        super(receiver);
        mContext = context;
        mIsProductionDevice = deviceInfo.isProductionDevice();
    }

    private final Context mContext;
    private final boolean mIsProductionDevice;

    /**
     * Implemented in native code in the chromecast JNI namespace; receives the id of the app that
     * is starting.
     */
    private native static void nativeTagAppStart(String appId);
    private static final String TAG = "CastReceiverDelegateAndroid";
}
