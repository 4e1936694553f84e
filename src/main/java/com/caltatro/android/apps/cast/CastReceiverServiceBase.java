package com.caltatro.android.apps.cast;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import com.caltatro.cast.receiver.CastReceiver;

import org.chromium.base.CommandLine;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * Service that runs the cast receiver while the licence is confirmed and the receiver is enabled,
 * and hands the receiver's binder API to the apps that it launches. It also holds the licence
 * state that SettingsActivity reads and writes.
 */
public abstract class CastReceiverServiceBase extends Service {
    private static final String TAG = "CastReceiverServiceBase";

    private static final int CAST_V2_PORT = 8009;
    private static final String SWITCH_PORT_FOR_CAST_V2 = "port-for-cast-v2";

    /** -1 until the licence check answers; 1 when the licence is allowed. */
    public static volatile int licenseCheckResponse = -1;
    public static volatile String licenseCheckErrMsg = null;
    public static volatile String apkCheckErrMsg = null;
    public static final byte[] SALT = new byte[] {
            -46, 65, 30, -128, -103, -57, 74, -64, 51, 88,
            -95, -45, 77, -117, -36, -113, -11, 32, -64, 89};
    /** The licence key of the app; none is kept here. */
    public static final String BASE64_PUBLIC_KEY = "";
    /** True while a receiver service has its receiver started. */
    public static volatile boolean mReceiverInited = false;

    private CastReceiver mCastReceiver;
    private ICastReceiverServiceImpl mBinder;
    private boolean mReceiverStarted = false;

    protected abstract boolean isReceiverEnabled();

    protected abstract CastReceiver buildCastReceiver();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startReceiverIfAllowed();
        return START_STICKY;
    }

    /** Null until the receiver has been built. */
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        stopReceiver();
        super.onDestroy();
    }

    protected void onReceiverEnabledStateChanged(boolean enabled) {
        Log.i(TAG, "Receiver enabled: " + enabled);
        if (enabled) {
            startReceiverIfAllowed();
        } else {
            stopReceiver();
        }
    }

    /** The licence is confirmed by this run's check or by an earlier allowed check. */
    private boolean isLicenseConfirmed() {
        return licenseCheckResponse == 1 || PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext()).getBoolean("license_check", false);
    }

    private void startReceiverIfAllowed() {
        if (mReceiverStarted) {
            return;
        }
        if (!isLicenseConfirmed()) {
            Log.w(TAG, "The licence is not confirmed: the receiver stays off");
            return;
        }
        if (!isReceiverEnabled()) {
            Log.i(TAG, "Cast is disabled: the receiver stays off");
            return;
        }
        if (mCastReceiver == null) {
            mCastReceiver = buildCastReceiver();
            mBinder = new ICastReceiverServiceImpl(this, mCastReceiver.getDeviceInfo());
        }
        mCastReceiver.start();
        mReceiverStarted = true;
        mReceiverInited = true;
    }

    private void stopReceiver() {
        if (mReceiverStarted) {
            mCastReceiver.stop();
            mReceiverStarted = false;
            mReceiverInited = false;
        }
    }

    /**
     * Chooses the Cast V2 port, 8009 when it is free and else any free one, and hands it on as the
     * command-line switch that the receiver and the in-process sender read.
     */
    public static void changePorts(Context context) {
        int port = CAST_V2_PORT;
        try {
            new ServerSocket(port, 1, InetAddress.getLoopbackAddress()).close();
        } catch (IOException inUse) {
            try {
                ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
                port = socket.getLocalPort();
                socket.close();
            } catch (IOException e) {
                Log.e(TAG, "No free port: keeping " + port, e);
            }
        }
        Log.i(TAG, "Cast V2 port: " + port);
        CommandLine.getInstance().appendSwitchWithValue(SWITCH_PORT_FOR_CAST_V2,
                Integer.toString(port));
    }
}
