package com.caltatro.android.apps.cast;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

/**
 * Publishes mDNS services through JmDNS, bound to the device's Wi-Fi IPv4 address only. With no
 * Wi-Fi address nothing is published.
 */
public final class JmDNSImpl {
    private static final String TAG = "JmDNSImpl";

    private static JmDNS sJmDNS;
    private static WifiManager.MulticastLock sMulticastLock;

    private JmDNSImpl() {}

    /** Starts JmDNS on the Wi-Fi address unless it runs already. */
    public static synchronized void create(Context context) {
        if (sJmDNS != null) {
            return;
        }
        String address = NetUtils.getWifiIPv4Address(context);
        if (address == null) {
            Log.w(TAG, "No Wi-Fi IPv4 address: mDNS not started");
            return;
        }
        try {
            WifiManager wifiManager = (WifiManager)
                    context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Wi-Fi drops multicast packets unless a lock asks for them.
            sMulticastLock = wifiManager.createMulticastLock(TAG);
            sMulticastLock.acquire();
            sJmDNS = JmDNS.create(InetAddress.getByName(address), null);
        } catch (IOException e) {
            Log.e(TAG, "Cannot start mDNS on " + address, e);
            releaseMulticastLock();
        }
    }

    /**
     * Publishes the service under the given name; the attributes come as name, value pairs and an
     * odd trailing name is dropped. The latch is counted down whatever the outcome.
     *
     * @return whether the service was published.
     */
    public static synchronized boolean addService(Context context, CountDownLatch countDown,
            String serviceType, String name, int port, String[] attributesAndValues) {
        try {
            create(context);
            if (sJmDNS == null) {
                return false;
            }
            Map<String, String> txtRecords = new HashMap<String, String>();
            final int length = attributesAndValues.length - attributesAndValues.length % 2;
            for (int i = 0; i < length; i += 2) {
                txtRecords.put(attributesAndValues[i], attributesAndValues[i + 1]);
            }
            sJmDNS.registerService(
                    ServiceInfo.create(serviceType + ".local.", name, port, 0, 0, txtRecords));
            return true;
        } catch (IOException e) {
            Log.e(TAG, "Cannot publish " + serviceType + " as " + name, e);
            return false;
        } finally {
            countDown.countDown();
        }
    }

    /** Withdraws every published service. */
    public static synchronized void destroyAllServices() {
        if (sJmDNS != null) {
            sJmDNS.unregisterAllServices();
        }
    }

    /** Stops JmDNS; a later addService starts it again. */
    public static synchronized void destroy(Context context) {
        if (sJmDNS != null) {
            try {
                sJmDNS.close();
            } catch (IOException e) {
                Log.e(TAG, "Cannot close mDNS", e);
            }
            sJmDNS = null;
        }
        releaseMulticastLock();
    }

    private static void releaseMulticastLock() {
        if (sMulticastLock != null && sMulticastLock.isHeld()) {
            sMulticastLock.release();
        }
        sMulticastLock = null;
    }
}
