/*
 * Drives the receiver service through the settings menu, boot broadcasts, preference changes and
 * stored credentials under the Host, then checks the state each step leaves. The static
 * mReceiverInited flag tells whether the receiver is up, and serving confirms this by opening a
 * real socket to the Cast V2 port named on the command line. Every test confirms the licence
 * before the service starts, except the one about a refused licence. After each action the tests
 * call host.deliver or deliverUntil, so queued work runs before the assertions read the result.
 */
package com.caltatro.android.apps.mediashell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Menu;

import androidx.test.platform.app.InstrumentationRegistry;

import com.caltatro.android.apps.cast.CastReceiverServiceBase;
import com.caltatro.android.apps.cast.ClientAuthCredsImpl;
import com.caltatro.cast.receiver.CastReceiver;
import com.caltatro.cast.receiver.DeviceInfo;
import com.caltatro.cast.receiver.jni.ShadowCastReceiver;

import org.chromium.base.CommandLine;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The receiver service: starts and stops, the licence, cast enabled, device name, credentials. */
public class ReceiverServiceTest extends HostedCase {
    private SettingsActivity openSettings() {
        return host.launch(SettingsActivity.class, new Intent(app, SettingsActivity.class));
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    /**
     * The receiver comes from the process-wide singleton, so it is meaningful only after the
     * service has started.
     */
    private static CastReceiver receiver() {
        return ChromecastServiceAndroid.getInstance().getCastReceiver();
    }

    /** Whether the receiver serves Cast V2 on its port. */
    private static boolean serving() {
        // The port is read from the port-for-cast-v2 switch on each call; parseInt throws
        // NumberFormatException if the switch is absent or not a number.
        int port = Integer.parseInt(CommandLine.getInstance().getSwitchValue("port-for-cast-v2"));
        // A connection that succeeds means something accepts on the port; any IOException, such as
        // a refused connection, counts as not serving.
        try (Socket socket = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Polls for up to 5000 ms until the options menu holds exactly the given ids in the given
     * order. A missing menu or a wrong item count fails that poll before any item is compared.
     * Example: after a start the expected ids are stop and then restart, so a menu of three items,
     * or one with the two swapped, keeps polling.
     */
    private boolean menuShows(SettingsActivity activity, int... itemIds) throws Exception {
        return host.deliverUntil(() -> {
            Menu menu = shadowOf(activity).getOptionsMenu();
            if (menu == null || menu.size() != itemIds.length) return false;
            for (int i = 0; i < itemIds.length; i++) {
                if (menu.getItem(i).getItemId() != itemIds[i]) return false;
            }
            return true;
        }, 5000);
    }

    @Test
    public void startStopAndRestartFromTheMenu() throws Exception {
        confirmLicense();
        SettingsActivity settings = openSettings();

        // Once the receiver is up, the menu offers stop and restart in place of start.
        shadowOf(settings).clickMenuItem(R.id.settings_options_start_service);
        assertTrue(menuShows(settings, R.id.settings_options_stop_service,
                R.id.settings_options_restart_service));
        assertTrue(CastReceiverServiceBase.mReceiverInited);
        assertTrue(serving());

        shadowOf(settings).clickMenuItem(R.id.settings_options_stop_service);
        // deliver runs the queued stop, so the flag and port checks see its effect.
        host.deliver();
        assertFalse(CastReceiverServiceBase.mReceiverInited);
        assertFalse(serving());
        // A bind of the screen's (flags 0) that comes after the stop, as a start's wait may have
        // seen the receiver up just before it, creates nothing.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(settings);
        CastReceiverServiceBase.mReceiverInited = true;
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(settings);
        host.deliver();
        assertNull(host.service(MediaShellCastReceiverService.class));
        assertFalse(serving());

        shadowOf(settings).clickMenuItem(R.id.settings_options_restart_service);
        // Restart gets up to 10000 ms, twice the other waits, because it has to bring the receiver
        // down and then up again.
        assertTrue(host.deliverUntil(() -> serving(), 10000));
        assertTrue(CastReceiverServiceBase.mReceiverInited);
    }

    @Test
    public void refusedLicenceLeavesTheReceiverOff() throws Exception {
        // Without confirmLicense the licence state stays as HostedCase reset it, so the service is
        // created but the receiver is never initialised.
        SettingsActivity settings = openSettings();

        shadowOf(settings).clickMenuItem(R.id.settings_options_start_service);
        host.deliver();

        assertNotNull(host.service(MediaShellCastReceiverService.class));
        assertFalse(CastReceiverServiceBase.mReceiverInited);
    }

    @Test
    public void bootStartsTheReceiverOnlyWhenStartOnBootIsSet() throws Exception {
        confirmLicense();
        // With start_on_boot off, the boot broadcast alone must not start the receiver.
        prefs().edit().putBoolean("start_on_boot", false).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        host.deliver();
        assertFalse(CastReceiverServiceBase.mReceiverInited);

        // Screen-on goes straight to the listener, once before and once after start_on_boot is
        // turned on; neither call starts the receiver, so only a boot broadcast is acted on.
        new AutoStartListener().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        prefs().edit().putBoolean("start_on_boot", true).commit();
        new AutoStartListener().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        host.deliver();
        assertFalse(CastReceiverServiceBase.mReceiverInited);

        // With start_on_boot set, the same boot broadcast now starts the receiver.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        host.deliver();
        assertTrue(CastReceiverServiceBase.mReceiverInited);
    }

    @Test
    public void disablingCastStopsTheReceiverAndEnablingStartsIt() throws Exception {
        confirmLicense();
        startReceiverService();

        // Committing the preference is enough: the running service reacts once deliver runs the
        // queued work.
        prefs().edit().putBoolean("cast_enabled", false).commit();
        host.deliver();
        assertFalse(CastReceiverServiceBase.mReceiverInited);
        assertFalse(serving());

        prefs().edit().putBoolean("cast_enabled", true).commit();
        host.deliver();
        assertTrue(CastReceiverServiceBase.mReceiverInited);
        assertTrue(serving());

        // Once the service is stopped, its settings no longer start the receiver.
        app.stopService(new Intent(app, MediaShellCastReceiverService.class));
        host.deliver();
        // The toggle ends on true, the value that restarted the receiver above, so a listener
        // still active after the stop would show up as a running receiver.
        prefs().edit().putBoolean("cast_enabled", false).commit();
        prefs().edit().putBoolean("cast_enabled", true).commit();
        host.deliver();
        assertFalse(CastReceiverServiceBase.mReceiverInited);
        assertFalse(serving());
    }

    @Test
    public void displayNameIsTheDeviceNameAndItsChangeTellsObservers() throws Exception {
        confirmLicense();
        startReceiverService();
        // The observer is added after the service has started, so changes made during start-up are
        // not counted.
        DeviceInfo deviceInfo = receiver().getDeviceInfo();
        final List<DeviceInfo.ChangeType> changes = new ArrayList<DeviceInfo.ChangeType>();
        deviceInfo.addObserver(new DeviceInfo.Observer() {
            @Override
            public void onDeviceInfoChanged(DeviceInfo.ChangeType type) {
                changes.add(type);
            }
        });

        // One name change must give exactly one observer call, and its type must be device-name.
        prefs().edit().putString("display_name", "Living room").commit();
        host.deliver();

        assertEquals("Living room", deviceInfo.getDeviceName());
        assertEquals(1, changes.size());
        assertEquals(DeviceInfo.ChangeType.CHANGE_TYPE_DEVICE_NAME, changes.get(0));
    }

    @Test
    public void storedCredentialsReachTheReceiverAtOnceAndFreshOnesFollow() throws Exception {
        // provisionCredsSync produces a credential string in advance; storing it under creds in
        // ClientAuthCreds before the start lets the service hand it to the receiver at once.
        String stored = ClientAuthCredsImpl.provisionCredsSync(app);
        SharedPreferences credsPrefs = app.getSharedPreferences("ClientAuthCreds",
                Context.MODE_PRIVATE);
        credsPrefs.edit().putString("creds", stored).commit();
        confirmLicense();

        startReceiverService();
        ShadowCastReceiver nativeReceiver = Shadow.extract(receiver());
        // Read right after the start, before any more work is delivered.
        byte[] atOnce = nativeReceiver.getClientAuthCreds().getCerts();

        // Waits up to 10000 ms for background provisioning to write a different string to the same
        // preference.
        assertTrue(host.deliverUntil(() -> !stored.equals(credsPrefs.getString("creds", null)),
                10000));
        byte[] fresh = ClientAuthCredsImpl.makeCredsFromString(
                credsPrefs.getString("creds", null)).getCerts();
        // The receiver must then get the fresh certificates within 5000 ms.
        assertTrue(host.deliverUntil(() -> Arrays.equals(fresh,
                nativeReceiver.getClientAuthCreds().getCerts()), 5000));
        // Background provisioning may already have finished when the receiver is first asked.
        assertTrue(Arrays.equals(atOnce, ClientAuthCredsImpl.makeCredsFromString(stored).getCerts())
                || Arrays.equals(atOnce, fresh));
    }
}
