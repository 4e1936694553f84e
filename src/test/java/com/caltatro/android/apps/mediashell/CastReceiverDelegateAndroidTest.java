/*
 * Runs the receiver service under the Host on a chosen build type and checks what the receiver's
 * delegate adds to the application manager. startReceiverOn sets the build type, registers a local
 * receiver that records each dev-tools broadcast in mDevTools, and confirms the licence, all
 * before starting the service, so no broadcast sent during start-up is missed. start launches an
 * app and polls the Host until that app runs. The debug-build test follows the Fling config
 * through a config reload, a launch, its tag and dev-tools broadcast, and the home intent after a
 * stop; the production test compares the broadcasts for two apps.
 */
package com.caltatro.android.apps.mediashell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.caltatro.cast.receiver.Application;
import com.caltatro.cast.receiver.ApplicationConfig;
import com.caltatro.cast.receiver.ApplicationConfig.LaunchFrom;
import com.caltatro.cast.receiver.ApplicationManager;
import com.caltatro.cast.receiver.jni.ShadowCastReceiverDelegateAndroid;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;

/** What the receiver's delegate adds: the Fling config, app tags, dev tools and the home screen. */
public class CastReceiverDelegateAndroidTest extends HostedCase {
    /**
     * Actions of the dev-tools broadcasts in arrival order; the tests compare its toString, so
     * both order and count matter.
     */
    private final List<String> mDevTools = new ArrayList<String>();

    private ApplicationManager startReceiverOn(String buildType) throws Exception {
        // The build type must be set before the service starts, because the two tests expect the
        // delegate to act differently on userdebug and user builds.
        ShadowBuild.setType(buildType);
        IntentFilter filter = new IntentFilter("castEnableDevTools");
        filter.addAction("castDisableDevTools");
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mDevTools.add(intent.getAction());
            }
        }, filter);
        confirmLicense();
        startReceiverService();
        // The manager is read from the singleton that the service start sets up, so this must come
        // after startReceiverService.
        return ChromecastServiceAndroid.getInstance().getCastReceiver().getAppManager();
    }

    /** Starts the app and waits until it has started. */
    private Application start(ApplicationManager manager, String appId) throws Exception {
        // The app's URL is built from its id, and the launch is marked as local.
        manager.start(appId, "http://127.0.0.1/" + appId, "en", LaunchFrom.FROM_LOCAL, null);
        // The null check stops the state read from failing before any app is current; polling
        // gives up after 5000 ms.
        assertTrue(host.deliverUntil(() -> manager.getCurrentApp() != null
                && manager.getCurrentApp().getState() == Application.State.APP_STATE_RUNNING,
                5000));
        return manager.getCurrentApp();
    }

    @Test
    public void devDeviceGetsFlingOnEveryConfigChangeAndDevToolsForApps() throws Exception {
        ApplicationManager manager = startReceiverOn("userdebug");
        ApplicationConfig fling = manager.getConfig("Fling");
        // getWebAppUrl returns the URL it is given unchanged, so a Fling launch runs whatever URL
        // it passes.
        assertEquals("http://127.0.0.1/x", fling.getWebAppUrl("http://127.0.0.1/x"));
        // Fling accepts launches over DIAL as well as local ones.
        assertEquals(LaunchFrom.FROM_DIAL.or(LaunchFrom.FROM_LOCAL),
                fling.getLaunchInfo().getAcceptFrom());
        // Even after clearing and loading an empty list, a Fling config is present, so the
        // delegate adds it again on each config change.
        manager.clearAllConfigs();
        manager.loadConfigsFromString("[]");
        assertNotNull(manager.getConfig("Fling"));

        start(manager, "Fling");
        List<String> tagged = ShadowCastReceiverDelegateAndroid.getTaggedAppIds();
        assertEquals("Fling", tagged.get(tagged.size() - 1));
        // On a userdebug build the only broadcast so far is an enable.
        assertEquals("[castEnableDevTools]", mDevTools.toString());

        manager.stopCurrentApp();
        // The stop leads to a home activity, which the Host records in otherActivities; the poll
        // waits for it.
        assertTrue(host.deliverUntil(() -> !host.otherActivities.isEmpty(), 5000));
        Intent home = host.otherActivities.get(0);
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void productionDeviceGivesDevToolsOnlyToAppsEnabledForDev() throws Exception {
        ApplicationManager manager = startReceiverOn("user");
        // On a user build no Fling config is added.
        assertNull(manager.getConfig("Fling"));
        for (String appId : new String[] {"Plain", "ForDev"}) {
            // The two configs differ only in enabled-for-dev, which is true for ForDev alone; both
            // take a local URL launch.
            manager.addConfig(new ApplicationConfig.Builder().setAppId(appId)
                    .setEnabledForDev("ForDev".equals(appId))
                    .setLaunchInfo(new ApplicationConfig.LaunchInfo(
                            ApplicationConfig.LaunchType.TYPE_URL, "${POST_DATA}",
                            LaunchFrom.FROM_LOCAL.getValue()))
                    .build());
        }

        start(manager, "Plain");
        start(manager, "ForDev");

        // Plain gets a disable and then ForDev gets an enable, in that order.
        assertEquals("[castDisableDevTools, castEnableDevTools]", mDevTools.toString());
    }
}
