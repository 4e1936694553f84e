package com.caltatro.android.apps.mediashell;

import android.content.Context;
import android.util.Log;

import com.caltatro.android.apps.mediashell.settings.CastSettingsManager;

/** Chromecast configuration that the browser takes when it starts in this process. */
public final class ChromecastConfigAndroid {
    private static final String TAG = "ChromecastConfigAndroid";

    private ChromecastConfigAndroid() {}

    /** Runs before the browser starts; reports the settings that it starts with. */
    public static void initializeForBrowser(Context context) {
        CastSettingsManager settings = new CastSettingsManager(context);
        Log.i(TAG, "Browser starts for \"" + settings.getDeviceName() + "\", usage stats "
                + (settings.isSendUsageStatsEnabled() ? "on" : "off"));
    }
}
