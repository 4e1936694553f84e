package com.caltatro.android.apps.mediashell.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

/**
 * The cast settings, kept in the default shared preferences: whether cast is enabled, the device
 * name that SettingsActivity writes, and the usage-stats and serial-number flags. A privileged
 * manager also tells its listener when a setting changes, until it is disposed.
 */
public class CastSettingsManager {
    private static final String KEY_CAST_ENABLED = "cast_enabled";
    private static final String KEY_DEVICE_NAME = "display_name";
    private static final String KEY_SEND_USAGE_STATS = "send_usage_stats";
    private static final String KEY_SEND_SERIAL_NUMBER = "send_serial_number";

    /** Each callback does nothing unless overridden. */
    public static abstract class OnSettingChangedListener {
        public void onCastEnabledChanged(boolean enabled) {}

        public void onDeviceNameChanged(String name) {}

        public void onSendUsageStatsChanged(boolean enabled) {}
    }

    private final SharedPreferences mPreferences;
    private SharedPreferences.OnSharedPreferenceChangeListener mPreferenceListener;

    public CastSettingsManager(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static CastSettingsManager createPrivilegedCastSettingsManager(Context context,
            final OnSettingChangedListener listener) {
        final CastSettingsManager manager = new CastSettingsManager(context);
        // The preferences hold their listeners weakly, so the manager keeps this one.
        manager.mPreferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                if (KEY_CAST_ENABLED.equals(key)) {
                    listener.onCastEnabledChanged(manager.isCastEnabled());
                } else if (KEY_DEVICE_NAME.equals(key)) {
                    listener.onDeviceNameChanged(manager.getDeviceName());
                } else if (KEY_SEND_USAGE_STATS.equals(key)) {
                    listener.onSendUsageStatsChanged(manager.isSendUsageStatsEnabled());
                }
            }
        };
        manager.mPreferences.registerOnSharedPreferenceChangeListener(manager.mPreferenceListener);
        return manager;
    }

    public boolean isCastEnabled() {
        return mPreferences.getBoolean(KEY_CAST_ENABLED, true);
    }

    /** Until SettingsActivity first stores it, the name is the one that it would store. */
    public String getDeviceName() {
        return mPreferences.getString(KEY_DEVICE_NAME, "CaltaTro (" + Build.MODEL + ")");
    }

    public boolean isSendUsageStatsEnabled() {
        return mPreferences.getBoolean(KEY_SEND_USAGE_STATS, false);
    }

    public void setSendUsageStatsEnabled(boolean enabled) {
        mPreferences.edit().putBoolean(KEY_SEND_USAGE_STATS, enabled).apply();
    }

    public boolean isSendSerialNumberEnabled() {
        return mPreferences.getBoolean(KEY_SEND_SERIAL_NUMBER, false);
    }

    public void setSendSerialNumberEnabled(boolean enabled) {
        mPreferences.edit().putBoolean(KEY_SEND_SERIAL_NUMBER, enabled).apply();
    }

    public void dispose() {
        if (mPreferenceListener != null) {
            mPreferences.unregisterOnSharedPreferenceChangeListener(mPreferenceListener);
            mPreferenceListener = null;
        }
    }
}
