package com.caltatro.cast.receiver;

import org.chromium.base.CalledByNative;
import org.chromium.base.JNINamespace;

/**
 * Interface to provide information about the device.
 */
@JNINamespace("cast::jni")
public abstract class DeviceInfo {
    /**
     * Possible changes to device information.
     */
    public enum ChangeType {
        /** Indicates no change. */
        CHANGE_TYPE_NOTHING,

        /** Indicates that the device name has changed. */
        CHANGE_TYPE_DEVICE_NAME,

        /** Indicates that the primary IP address has changed. */
        CHANGE_TYPE_IP_ADDRESS,

        /** Indicates that the SSDP config id has changed. */
        CHANGE_TYPE_SSDP_CONFIG_ID,

        /**
         * Catch-all for large changes. Indicates that multiple pieces of the device information
         * have changed simultaneously.
         */
        CHANGE_TYPE_OTHERS
    }

    /**
     * Observer interface for device info changes.
     */
    public abstract static class Observer {
        private long mNativeRef = 0;
        protected Observer() {}

        @CalledByNative("Observer")
        private void setNativeRef(long nativeRef) {
            mNativeRef = nativeRef;
        }

        @CalledByNative("Observer")
        private void onDeviceInfoChangedFromNative(int type) {
            onDeviceInfoChanged(ChangeType.values()[type]);
        }

        public abstract void onDeviceInfoChanged(ChangeType type);
    }

    /**
     * Called to create the native-side NativeDeviceInfo.
     */
    public void initialize() {
        nativeCreateNativeDeviceInfo();
    }

    /**
     * Register an observer for device name and IP address changes.
     * @param observer The observer to be notified of changes. The observer should unregister itself
     *                 before the DeviceInfo goes away.
     */
    public void addObserver(Observer observer) {
        nativeAddObserver(observer.mNativeRef);
    }

    /**
     * Unregister an observer for device name and IP address changes.
     * @param observer The observer to be unregistered.
     */
    public void removeObserver(Observer observer) {
        nativeRemoveObserver(observer.mNativeRef);
    }

    /**
     * Notifies the DeviceInfo that something has changed.
     * @param type The type of change that occured.
     */
    public void notifyChange(ChangeType type) {
        nativeNotifyChange(type.ordinal());
    }

    /**
     * Notify the DeviceInfo that the receiver is about to start.
     */
    public void beforeReceiverStart() {
        // Default implementation does nothing.
    }

    /**
     * Notify the DeviceInfo that the receiver has just started.
     */
    public void afterReceiverStart() {
        // Default implementation does nothing.
    }

    /**
     * Notify the DeviceInfo that the receiver is about to stop.
     */
    public void beforeReceiverStop() {
        // Default implementation does nothing.
    }

    /**
     * Notify the DeviceInfo that the receiver has just stopped.
     */
    public void afterReceiverStop() {
        // Default implementation does nothing.
    }

    /**
     * Returns the IPv4 address to use for this device.
     */
    @CalledByNative
    public abstract String getPrimaryIPv4Address();

    /**
     * Returns the device model to use for this device.
     */
    @CalledByNative
    public abstract String getDeviceModel();

    /**
     * Returns the device manufacturer to use for this device.
     */
    @CalledByNative
    public abstract String getDeviceManufacturer();

    /**
     * Returns the product name to use for this device.
     */
    @CalledByNative
    public abstract String getDeviceProductName();

    /**
     * Returns the serial number to use for this device.
     */
    @CalledByNative
    public abstract String getSerialNumber();

    /**
     * Returns the build number to use for this device.
     */
    @CalledByNative
    public abstract String getBuildNumber();

    /**
     * Returns the device firendly name to use for this device.
     */
    @CalledByNative
    public abstract String getDeviceName();

    /**
     * Returns the device ID to use for this device.
     */
    @CalledByNative
    public abstract String getDeviceId();

    /**
     * Returns the adapter boot id to use for this device.
     */
    @CalledByNative
    public abstract int getSsdpBootId();

    /**
     * Returns the adapter config id to use for this device.
     */
    @CalledByNative
    public abstract int getSsdpConfigId();

    /**
     * Indicates if this is a production device.
     */
    @CalledByNative
    public abstract boolean isProductionDevice();

    /**
     * Returns whether the serial number can be uploaded.
     */
    @CalledByNative
    public abstract boolean canUploadSerialNumber();

    /**
     * Returns device icon information.
     */
    @CalledByNative
    public abstract String getDeviceIconUrl();
    @CalledByNative
    public abstract String getDeviceIconMimeType();
    @CalledByNative
    public abstract int getDeviceIconWidth();
    @CalledByNative
    public abstract int getDeviceIconHeight();
    @CalledByNative
    public abstract int getDeviceIconDepth();

    // Methods implemented by native code.
    private native void nativeCreateNativeDeviceInfo();
    private native void nativeAddObserver(long nativeRef);
    private native void nativeRemoveObserver(long nativeRef);
    private native void nativeNotifyChange(int changeType);
}
