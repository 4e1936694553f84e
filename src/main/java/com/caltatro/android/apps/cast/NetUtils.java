package com.caltatro.android.apps.cast;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Locale;

/** Network facts of the device. */
public final class NetUtils {
    private NetUtils() {}

    /**
     * Returns the hardware address of the named interface as "AA:BB:CC:DD:EE:FF", or null when
     * the interface or its address is missing.
     */
    public static String getMACAddress(String interfaceName) {
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName(interfaceName);
            byte[] mac = networkInterface == null ? null : networkInterface.getHardwareAddress();
            if (mac == null || mac.length == 0) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : mac) {
                if (builder.length() > 0) {
                    builder.append(':');
                }
                builder.append(String.format("%02X", b));
            }
            return builder.toString();
        } catch (SocketException e) {
            return null;
        }
    }

    /** Dotted form of the device's Wi-Fi IPv4 address, or null when Wi-Fi has none. */
    public static String getWifiIPv4Address(Context context) {
        WifiManager wifiManager =
                (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int address = wifiManager == null ? 0 : wifiManager.getConnectionInfo().getIpAddress();
        if (address == 0) {
            return null;
        }
        // The int holds the address in network order, lowest byte first.
        return String.format(Locale.US, "%d.%d.%d.%d", address & 0xff, (address >> 8) & 0xff,
                (address >> 16) & 0xff, (address >> 24) & 0xff);
    }
}
