/*
 * Advertises a DNS-SD service for this receiver on the local network and later withdraws it,
 * through either Android's NsdManager or JmDNSImpl, chosen by the useNsdManager flag. addService
 * builds the service from the device name, type, port and attribute pairs, then blocks on a
 * one-count latch for up to two seconds while the result arrives, returning 1 or 0. removeService
 * tears down whichever backend was used; the NsdManager path needs the listener stored by the
 * preceding addService. wakeSystem separately takes a timed partial wake lock.
 */
package com.caltatro.android.apps.cast;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.PowerManager;
import android.util.Log;

import com.caltatro.cast.receiver.DeviceInfo;
import com.caltatro.cast.receiver.MdnsManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class MdnsManagerImpl implements MdnsManager {

    private static final String TAG = "MdnsManagerImpl";
    private static final boolean DEBUG = false;

    private final PowerManager mPowerManager;
    /**
     * Partial wake lock keeps the CPU running while the screen may stay off; created once here and
     * reused by wakeSystem.
     */
    private final PowerManager.WakeLock mWakeLockForKernel;

    private Context mContext;
    private NsdManager mNsdManager;

    private NsdManager.RegistrationListener mRegistrationListener;
    /**
     * Volatile because the NsdManager callback writes it on another thread and addService reads it
     * after the latch wait.
     */
    private volatile boolean mRegistrationSuccess;
    private String mServiceName;
    private DeviceInfo mDeviceInfo;

    // When false, services are registered through JmDNS instead of NsdManager
    private boolean useNsdManager = false;

    public MdnsManagerImpl(Context context, DeviceInfo deviceInfo) {
        mContext = context;
        mDeviceInfo = deviceInfo;
        mPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mWakeLockForKernel = mPowerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK, TAG);
        if (!useNsdManager) {
            JmDNSImpl.create(context);
        }
    }

    @Override
    public long addService(String serviceType, int servicePort, String[] attributesAndValues) {
        Log.d(TAG, "Registered mDNS service, port=" + servicePort);
        final CountDownLatch countDown = new CountDownLatch(1);
        if (useNsdManager) {
            mNsdManager = (NsdManager) mContext.getSystemService(Context.NSD_SERVICE);

            NsdServiceInfo serviceInfo = new NsdServiceInfo();
            serviceInfo.setServiceName(mDeviceInfo.getDeviceName());
            serviceInfo.setServiceType(serviceType);
            serviceInfo.setPort(servicePort);

            // Rounds the array down to an even length so a trailing name without a value is
            // ignored, e.g. 5 entries give length 4 and pairs (0,1) and (2,3).
            final int length = attributesAndValues.length - attributesAndValues.length % 2;
            for (int i = 0; i < length; i += 2) {
                // "ve" is always advertised with the fixed value "04"
                if ("ve".equals(attributesAndValues[i])) {
                    serviceInfo.setAttribute("ve", "04");
                } else {
                    serviceInfo.setAttribute(attributesAndValues[i],
                            attributesAndValues[i + 1]);
                }
                Log.d(TAG, String.format("attribute name: %s, value: %s",
                        attributesAndValues[i], attributesAndValues[i + 1]));
            }
            // "rs" is added last, without a value
            serviceInfo.setAttribute("rs", (String) null);

            // Reset before each registration so a success from an earlier call cannot be reported
            // for this one.
            mRegistrationSuccess = false;
            mRegistrationListener = new NsdManager.RegistrationListener() {
                @Override
                public void onServiceRegistered(NsdServiceInfo serviceInfo) {
                    // NsdManager may rename the service to resolve a name conflict, so the name it
                    // reports is kept rather than the requested one.
                    mServiceName = serviceInfo.getServiceName();
                    mRegistrationSuccess = true;
                    // Both the success and failure callbacks release the latch so addService stops
                    // waiting as soon as either arrives.
                    countDown.countDown();
                }

                @Override
                public void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
                    Log.w(TAG, "onRegistrationFailed: " + errorCode);
                    countDown.countDown();
                }

                @Override
                public void onServiceUnregistered(NsdServiceInfo serviceInfo) {
                }

                @Override
                public void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
                    Log.w(TAG, "onUnregistrationFailed: " + errorCode);
                }
            };
            // The same listener object must later be passed to unregisterService, which is why it
            // is kept in a field.
            mNsdManager.registerService(
                    serviceInfo, NsdManager.PROTOCOL_DNS_SD, mRegistrationListener);
        } else {
            mRegistrationSuccess = JmDNSImpl.addService(mContext, countDown, serviceType,
                    mDeviceInfo.getDeviceName(), servicePort, attributesAndValues);
        }

        try {
            // Waits at most two seconds; if the callback has not arrived by then, or the wait is
            // interrupted, the current value of mRegistrationSuccess is returned as is.
            countDown.await(2000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
        }

        // The returned id is just 1 for success or 0 for failure, not a per-service handle.
        return mRegistrationSuccess ? 1 : 0;
    }

    @Override
    public boolean removeService(long serviceId) {
        Log.d(TAG, "removeService()");
        if (useNsdManager) {
            if (mNsdManager != null) {
                if (mRegistrationListener != null) {
                    mNsdManager.unregisterService(mRegistrationListener);
                    // Clearing the listener prevents a second removeService from unregistering the
                    // same listener again.
                    mRegistrationListener = null;
                }
                mNsdManager = null;
            }
        } else {
            JmDNSImpl.destroyAllServices();
            JmDNSImpl.destroy(mContext);
        }
        return true;
    }

    /**
     * The wake lock is held for timeoutMillis and only taken while the device is not interactive.
     */
    public void wakeSystem(int timeoutMillis) {
        // Only acquired while the device is not interactive; acquire with a timeout releases the
        // lock automatically after timeoutMillis.
        if (!mPowerManager.isInteractive()) {
            mWakeLockForKernel.acquire(timeoutMillis);
        }
    }

}
