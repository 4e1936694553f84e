package com.caltatro.android.apps.cast;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.caltatro.cast.receiver.CastReceiver;
import com.caltatro.cast.receiver.DeviceInfo;

import java.util.UUID;

/**
 * Device information read from the device: Build, the Wi-Fi IPv4 address, and a device id made
 * once and stored.
 */
public class DeviceInfoImpl extends DeviceInfo {
    private static final String PREFS_FILE_NAME = "DeviceInfo";
    private static final String PREFS_DEVICE_ID_KEY = "device_id";

    protected final Context mContext;
    private final int mSsdpBootId;

    public DeviceInfoImpl(Context context, CastReceiver receiver) {
        mContext = context;
        // UPnP asks that the boot id grow with every start; the start time in seconds does.
        mSsdpBootId = (int) (System.currentTimeMillis() / 1000);
    }

    /** Dotted form of the Wi-Fi address, or null when Wi-Fi has none. */
    @Override
    public String getPrimaryIPv4Address() {
        return NetUtils.getWifiIPv4Address(mContext);
    }

    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public String getDeviceProductName() {
        return Build.PRODUCT;
    }

    @Override
    @SuppressWarnings("deprecation")
    public String getSerialNumber() {
        return Build.SERIAL;
    }

    @Override
    public String getBuildNumber() {
        return Build.ID;
    }

    @Override
    public String getDeviceName() {
        return Build.MODEL;
    }

    /** Made on first use and kept, so the id stays the same across starts. */
    @Override
    public synchronized String getDeviceId() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS_DEVICE_ID_KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(PREFS_DEVICE_ID_KEY, id).apply();
        }
        return id;
    }

    @Override
    public int getSsdpBootId() {
        return mSsdpBootId;
    }

    @Override
    public int getSsdpConfigId() {
        return 1;
    }

    /** Only a "user" build is a production device; eng and userdebug builds are not. */
    @Override
    public boolean isProductionDevice() {
        return "user".equals(Build.TYPE);
    }

    @Override
    public boolean canUploadSerialNumber() {
        return false;
    }

    @Override
    public String getDeviceIconUrl() {
        return "/setup/icon.png";
    }

    @Override
    public String getDeviceIconMimeType() {
        return "image/png";
    }

    @Override
    public int getDeviceIconWidth() {
        return 96;
    }

    @Override
    public int getDeviceIconHeight() {
        return 96;
    }

    @Override
    public int getDeviceIconDepth() {
        return 32;
    }
}
