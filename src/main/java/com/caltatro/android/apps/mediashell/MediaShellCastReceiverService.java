/*
 * Runs the cast receiver as an Android service. The base class decides when to build the receiver;
 * building it here initializes the browser, registers PlayReady key system names with media DRM,
 * and takes the receiver from the ChromecastServiceAndroid singleton. A privileged settings
 * manager supplies the cast-enabled state and forwards its changes to the base class.
 */
package com.caltatro.android.apps.mediashell;

import android.content.Context;

import com.caltatro.android.apps.cast.CastReceiverServiceBase;
import com.caltatro.android.apps.mediashell.settings.CastSettingsManager;
import com.caltatro.cast.receiver.CastReceiver;

import java.util.UUID;

import org.chromium.chromecast.shell.CastBrowserHelper;
import org.chromium.media.MediaDrmBridge;

/** Background service that manages a CastReceiver instance. */
public class MediaShellCastReceiverService extends CastReceiverServiceBase {
    private static final String[] PLAYREADY_KEY_SYSTEMS =
            new String[] {"com.microsoft.playready", "com.youtube.playready"};

    @Override
    public void onCreate() {
        // mSettings is created before super.onCreate, so isReceiverEnabled can already read it if
        // the base class asks during creation.
        mSettings = CastSettingsManager.createPrivilegedCastSettingsManager(this,
                new CastSettingsManager.OnSettingChangedListener() {
                    @Override
                    public void onCastEnabledChanged(boolean enabled) {
                        onReceiverEnabledStateChanged(enabled);
                    }
                });
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // The singleton may already have been deleted by native code, so it is null-checked.
        ChromecastServiceAndroid chromecastServiceAndroid = ChromecastServiceAndroid.getInstance();
        if (chromecastServiceAndroid != null) {
            chromecastServiceAndroid.onAndroidServiceDestroyed();
        }
        mSettings.dispose();
        super.onDestroy();
    }

    @Override
    protected boolean isReceiverEnabled() {
        return mSettings.isCastEnabled();
    }

    @Override
    protected CastReceiver buildCastReceiver() {
        Context context = getApplicationContext();
        // The singleton is read last, after config and browser initialization, and is used without
        // a null check, so it must exist by this point.
        ChromecastConfigAndroid.initializeForBrowser(context);
        CastBrowserHelper.initializeBrowser(context);
        initializePlatformKeySystems();
        return ChromecastServiceAndroid.getInstance().getCastReceiver();
    }

    private static void initializePlatformKeySystems() {
        // Maps each listed key system name to the same PLAYREADY_UUID.
        for (int i = 0; i < PLAYREADY_KEY_SYSTEMS.length; i++) {
            MediaDrmBridge.addKeySystemUuidMapping(PLAYREADY_KEY_SYSTEMS[i], PLAYREADY_UUID);
        }
    }

    private static final UUID PLAYREADY_UUID =
            UUID.fromString("9A04F079-9840-4286-AB92-E65BE0885F95");
    private CastSettingsManager mSettings;
}
