/*
 * Holds the process-wide CastReceiver that native code creates, initializes and deletes through
 * the @CalledByNative methods. createService builds the receiver and device info and publishes the
 * singleton. initialize then wires in media, mDNS, the delegate, client auth creds and the app
 * factories, and starts a volume OSD when the system volume is fixed. deleteService clears the
 * singleton and releases the media manager and the creds provisioning. The Android service reads
 * the receiver through getInstance and reports its own destruction through
 * onAndroidServiceDestroyed.
 */
package com.caltatro.android.apps.mediashell;

import android.content.Context;
import android.util.Log;

import com.caltatro.android.apps.cast.CastReceiverServiceBase;
import com.caltatro.android.apps.cast.CastV2ApplicationFactory;
import com.caltatro.android.apps.cast.DialApplicationFactory;
import com.caltatro.android.apps.cast.MdnsManagerImpl;
import com.caltatro.android.apps.cast.MediaManagerImpl;
import com.caltatro.cast.receiver.ApplicationManager;
import com.caltatro.cast.receiver.CastReceiver;
import com.caltatro.cast.receiver.ClientAuthCreds;
import com.caltatro.cast.receiver.DeviceInfo;

import org.chromium.base.CalledByNative;
import org.chromium.base.JNINamespace;

/** Native-created singleton that sets up the CastReceiver and its application factories. */
@JNINamespace("chromecast")
public class ChromecastServiceAndroid {
    /**
     * Returns null before createService runs and after deleteService.
     */
    public static ChromecastServiceAndroid getInstance() {
        return sInstance;
    }

    @CalledByNative
    private static ChromecastServiceAndroid createService(Context context) {
        return new ChromecastServiceAndroid(context);
    }

    /**
     * A second construction while an instance exists throws, so there is at most one instance
     * until deleteService clears sInstance.
     */
    private ChromecastServiceAndroid(Context context) {
        if (sInstance != null) {
            throw new IllegalStateException("ChromecastServiceAndroid already exists.");
        }
        sInstance = this;
        mCastReceiver = new CastReceiver();
        mDeviceInfo = new MediaShellDeviceInfoImpl(context, mCastReceiver);
        mDeviceInfo.initialize();
    }

    @CalledByNative
    private void deleteService() {
        if (sInstance == null) {
            throw new IllegalStateException("ChromecastServiceAndroid does not exist.");
        }
        sInstance = null;
        // mMediaManager and mCredsProvisioning are both set only in initialize, so this check
        // skips the release steps when deletion comes before initialization.
        if (mMediaManager != null) {
            mMediaManager.release();
            mCredsProvisioning.stop();
        }
    }

    /**
     * Only stops the volume OSD; the receiver and singleton stay until native code calls
     * deleteService.
     */
    public void onAndroidServiceDestroyed() {
        if (mVolumeOsd != null) {
            mVolumeOsd.stop();
            mVolumeOsd = null;
        }
    }

    public CastReceiver getCastReceiver() {
        return mCastReceiver;
    }

    @CalledByNative
    private void initialize(final Context context) {
        Log.i(TAG, "initialize()");

        CastReceiverServiceBase.changePorts(context);

        MediaManagerImpl mediaManager = new MediaManagerImpl(context, mCastReceiver);
        mMediaManager = mediaManager;
        MdnsManagerImpl mdnsManager = new MdnsManagerImpl(context, mDeviceInfo);
        CastReceiverDelegateAndroid delegate =
                new CastReceiverDelegateAndroid(context, mCastReceiver, mDeviceInfo);

        // Credentials are set after the receiver is initialized, and later provisioning attempts
        // keep updating them on it.
        mCastReceiver.initialize(context, mDeviceInfo, mediaManager, mdnsManager, delegate);
        initializeClientAuthCredsProvisioning(context, mCastReceiver);

        // Factories are registered on the receiver's own thread rather than the caller's, in
        // order: Cast V2, DIAL, then ApplicationOnMediaShellFactory.
        mCastReceiver.runOnOwnThread(new CastReceiver.Closure() {
            @Override
            public void run() {
                ApplicationManager appManager = mCastReceiver.getAppManager();
                appManager.addApplicationFactory(
                        new CastV2ApplicationFactory(context, mCastReceiver, mDeviceInfo));
                appManager.addApplicationFactory(new DialApplicationFactory(context, mCastReceiver));
                appManager.addApplicationFactory(
                        new ApplicationOnMediaShellFactory(context, mCastReceiver));
            }
        });

        // The OSD is created only for a fixed system volume; otherwise mVolumeOsd is null, which
        // onAndroidServiceDestroyed checks before stopping it.
        if (mediaManager.isFixedSystemVolume()) {
            mVolumeOsd = new VolumeOsd(context, mediaManager);
            mVolumeOsd.start();
        } else {
            mVolumeOsd = null;
        }
    }

    /**
     * Cached creds from preferences are given to the receiver synchronously, so it holds the
     * stored value before start schedules the first background provisioning attempt.
     */
    private void initializeClientAuthCredsProvisioning(Context context, CastReceiver receiver) {
        mCredsProvisioning = new ClientAuthCredsProvisioning(context, receiver);
        ClientAuthCreds creds = mCredsProvisioning.getCreds();
        receiver.setClientAuthCreds(creds);
        mCredsProvisioning.start();
    }

    private static final String TAG = "ChromecastServiceAndroid";

    private static ChromecastServiceAndroid sInstance = null;

    private CastReceiver mCastReceiver;
    private DeviceInfo mDeviceInfo;
    private VolumeOsd mVolumeOsd;
    private MediaManagerImpl mMediaManager;
    private ClientAuthCredsProvisioning mCredsProvisioning;
}
