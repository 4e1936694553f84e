package com.caltatro.android.apps.mediashell.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class LicensesActivityTest {
    private final String mProxyHost = System.getProperty("https.proxyHost");
    private final String mProxyPort = System.getProperty("https.proxyPort");

    @After
    public void restoreProxy() {
        restore("https.proxyHost", mProxyHost);
        restore("https.proxyPort", mProxyPort);
    }

    @Test
    public void unreadableLicensesShowTheMessageAndClose() throws Exception {
        // The fetch goes to a closed port on this machine through the https proxy settings, so it
        // fails here and nothing leaves the machine.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(closedPort));
        // The task runs at once on the test's thread; its result is posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });

        LicensesActivity activity = Robolectric.buildActivity(LicensesActivity.class).setup().get();

        assertEquals("The licenses are unavailable.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }
}
