package com.caltatro.android.apps.cast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;

import com.caltatro.android.apps.mediashell.ChromecastServiceAndroid;
import com.caltatro.android.apps.mediashell.HostedCase;
import com.caltatro.android.apps.mediashell.R;
import com.caltatro.android.apps.mediashell.SettingsActivity;

import org.chromium.base.CommandLine;
import org.junit.Test;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;

/** The receiver as an mDNS browser on 127.0.0.1 finds it: published, withdrawn, renamed. */
public class MdnsTest extends HostedCase {
    /**
     * The fully qualified DNS-SD type the browser listens for; MdnsManagerImpl.addService is given
     * it without the trailing ".local.".
     */
    private static final String TYPE = "_googlecast._tcp.local.";
    /**
     * The name published while display_name is unset, built from the device model.
     */
    private static final String DEFAULT_NAME = "CaltaTro (" + Build.MODEL + ")";

    /** What a browser on 127.0.0.1 has resolved and not seen withdrawn, by name. */
    private static final class Browser implements ServiceListener, AutoCloseable {
        /**
         * Concurrent because JmDNS calls the listener on its own threads while find reads the map
         * on the test thread.
         */
        private final Map<String, ServiceInfo> mFound =
                new ConcurrentHashMap<String, ServiceInfo>();
        private final JmDNS mJmDNS;

        Browser() throws IOException {
            // Bound to loopback so it sees responders on this host; "browser" is the JmDNS
            // instance name.
            mJmDNS = JmDNS.create(InetAddress.getByName("127.0.0.1"), "browser");
            mJmDNS.addServiceListener(TYPE, this);
        }

        /**
         * The resolved service with the given TXT id (other runs on this host publish too) and
         * name in "fn" (any when null), or null.
         */
        ServiceInfo find(String id, String name) {
            // A withdrawn record lasts 1 s; the library's reaper drops it every 10 s: drop it now.
            ((javax.jmdns.impl.JmDNSImpl) mJmDNS).cleanCache();
            for (ServiceInfo info : mFound.values()) {
                Map<String, String> txt = txt(info);
                // Matching on the TXT id filters out other receivers; a null name accepts any fn.
                if (id.equals(txt.get("id")) && (name == null || name.equals(txt.get("fn")))) {
                    return info;
                }
            }
            return null;
        }

        @Override
        public void serviceAdded(ServiceEvent event) {}

        @Override
        public void serviceRemoved(ServiceEvent event) {
            // Entries are keyed by service name, the same key that serviceResolved uses.
            mFound.remove(event.getName());
        }

        @Override
        public void serviceResolved(ServiceEvent event) {
            // Only resolved services, which carry TXT and addresses, are kept; serviceAdded is
            // ignored because its info is not yet resolved.
            mFound.put(event.getName(), event.getInfo());
        }

        @Override
        public void close() throws IOException {
            // Called by try-with-resources at the end of each test.
            mJmDNS.close();
        }
    }

    /**
     * Turns the TXT record into key/value strings so it can be compared with an expected map.
     */
    private static Map<String, String> txt(ServiceInfo info) {
        Map<String, String> txt = new HashMap<String, String>();
        for (String key : Collections.list(info.getPropertyNames())) {
            // Bytes, not getPropertyString: JmDNS reads an empty value as "true".
            txt.put(key, new String(info.getPropertyBytes(key), StandardCharsets.UTF_8));
        }
        return txt;
    }

    /** Waits until the browser has the service of that id with that name in "fn", returns it. */
    private ServiceInfo found(Browser browser, String id, String name) throws Exception {
        // Fails the test if the service is not seen within the 15000 limit given to deliverUntil.
        assertTrue(host.deliverUntil(() -> browser.find(id, name) != null, 15000));
        // Looked up again because deliverUntil returns only a boolean.
        ServiceInfo info = browser.find(id, name);
        // JmDNS adds " (2)" when another responder on this host has the name (another run).
        assertTrue(info.getName(),
                info.getName().matches(Pattern.quote(name) + "( \\(\\d+\\))?"));
        return info;
    }

    /**
     * This is the TXT id value that the browser filters on.
     */
    private String deviceId() {
        return ChromecastServiceAndroid.getInstance().getCastReceiver().getDeviceInfo()
                .getDeviceId();
    }

    @Test
    public void receiverIsPublishedWhileItRunsGoneOnStopAndBackOnRestart() throws Exception {
        confirmLicense();
        try (Browser browser = new Browser()) {
            // Launches SettingsActivity with the package's launch intent so the service is started
            // from its menu.
            SettingsActivity settings = host.launch(SettingsActivity.class,
                    app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            shadowOf(settings).clickMenuItem(R.id.settings_options_start_service);
            host.deliver();
            String id = deviceId();
            ServiceInfo info = found(browser, id, DEFAULT_NAME);

            // The full expected TXT record; the empty rs value relies on txt reading raw bytes.
            Map<String, String> txt = new HashMap<String, String>();
            txt.put("id", id);
            txt.put("ve", "05");
            txt.put("md", Build.MODEL);
            txt.put("fn", DEFAULT_NAME);
            txt.put("ic", "/setup/icon.png");
            txt.put("ca", "5");
            txt.put("st", "0");
            txt.put("rs", "");
            assertEquals(txt, txt(info));
            // The advertised port equals the port-for-cast-v2 command-line switch, and loopback is
            // the only IPv4 address.
            assertEquals(CommandLine.getInstance().getSwitchValue("port-for-cast-v2"),
                    Integer.toString(info.getPort()));
            assertArrayEquals(new InetAddress[] {InetAddress.getByName("127.0.0.1")},
                    info.getInet4Addresses());

            shadowOf(settings).clickMenuItem(R.id.settings_options_stop_service);
            // After the stop, waits up to 10000 for the record to go; the cache purge in find lets
            // this happen without waiting for the reaper.
            assertTrue(host.deliverUntil(() -> browser.find(id, null) == null, 10000));

            // A restart publishes again under the same id and the default name.
            shadowOf(settings).clickMenuItem(R.id.settings_options_restart_service);
            found(browser, id, DEFAULT_NAME);
        }
    }

    @Test
    public void nameChangeInTheSettingsPublishesTheReceiverUnderTheNewName() throws Exception {
        confirmLicense();
        try (Browser browser = new Browser()) {
            // Started directly, not through the settings menu.
            startReceiverService();
            String id = deviceId();
            found(browser, id, DEFAULT_NAME);

            // What the display_name EditTextPreference stores when the user enters a name.
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("display_name", "Living Room").apply();

            // The new name appears in fn, and the default name must disappear within 5000.
            found(browser, id, "Living Room");
            assertTrue(host.deliverUntil(() -> browser.find(id, DEFAULT_NAME) == null, 5000));
        }
    }

    @Test
    public void nothingIsPublishedWithoutAnAddressAndAnOddTrailingNameIsDropped()
            throws Exception {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo local = wifi.getConnectionInfo();
        // Swaps in an empty Wi-Fi connection info so the manager has no address; the real info is
        // kept in local for restoring.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance());
        // A manager built separately from the running receiver, with a random id so that no other
        // publisher matches.
        MdnsManagerImpl mdns = new MdnsManagerImpl(app, new DeviceInfoImpl(app, null));
        String id = UUID.randomUUID().toString();
        // The odd count leaves ve without a value; the published TXT holds only id and fn.
        String[] pairs = {"id", id, "fn", Build.MODEL, "ve"};
        try (Browser browser = new Browser()) {
            // Without an address, addService returns 0 and nothing is published.
            assertEquals(0, mdns.addService("_googlecast._tcp", 8009, pairs));

            shadowOf(wifi).setConnectionInfo(local);
            // With the address restored it returns 1, the handle that removeService gets in
            // finally.
            assertEquals(1, mdns.addService("_googlecast._tcp", 8009, pairs));
            Map<String, String> txt = new HashMap<String, String>();
            txt.put("id", id);
            txt.put("fn", Build.MODEL);
            assertEquals(txt, txt(found(browser, id, Build.MODEL)));
        } finally {
            // Runs even when an assertion fails, so the service with handle 1 is withdrawn.
            mdns.removeService(1);
        }
    }
}
