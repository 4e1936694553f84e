/*
 * Supplies device info to the receiver from cast settings. The device name is read live from a
 * privileged CastSettingsManager, and a name change calls notifyChange with the device-name type.
 * Usage stats changes are only logged, and serial number upload is always refused.
 */
package com.caltatro.android.apps.mediashell;

import android.content.Context;
import android.util.Log;

import com.caltatro.android.apps.cast.DeviceInfoImpl;
import com.caltatro.android.apps.mediashell.settings.CastSettingsManager;
import com.caltatro.cast.receiver.CastReceiver;
import com.caltatro.cast.receiver.DeviceInfo;

class MediaShellDeviceInfoImpl extends DeviceInfoImpl {
    public MediaShellDeviceInfoImpl(Context context, CastReceiver receiver) {
        super(context, receiver);
        mSettings = CastSettingsManager.createPrivilegedCastSettingsManager(context,
                new CastSettingsManager.OnSettingChangedListener() {
                    @Override
                    public void onDeviceNameChanged(String name) {
                        if (DEBUG) Log.d(TAG, "Device name changed to: " + name);
                        notifyChange(DeviceInfo.ChangeType.CHANGE_TYPE_DEVICE_NAME);
                    }

                    @Override
                    public void onSendUsageStatsChanged(boolean enabled) {
                        if (DEBUG) Log.d(TAG, "Send usage stats option changed to: " + enabled);
                    }
                });
    }

    @Override
    public boolean canUploadSerialNumber() {
        return false;
    }

    @Override
    public String getDeviceName() {
        return mSettings.getDeviceName();
    }

    /**
     * Set to true, so both setting callbacks always log.
     */
    private static final boolean DEBUG = true;
    private static final String TAG = "MediaShellDeviceInfoImpl";

    private CastSettingsManager mSettings;
}
