/*
 * Tests the licenses screen by making its fixed https address go through a one-shot proxy on
 * loopback that answers CONNECT and then serves a page over TLS. openServing starts that server
 * thread, points the https proxy settings at it, and swaps in a trusting socket factory and an
 * accept-all hostname verifier. Only then does it build the activity, so the fetch made during
 * setup() reaches the local server. The background task is made to run inline before each test.
 * After each test the captured proxy properties and TLS defaults are put back, because they are
 * JVM-wide and would otherwise leak into later tests.
 */
package com.caltatro.android.apps.mediashell.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.caltatro.android.apps.mediashell.R;
import com.caltatro.cast.receiver.CastV2TestPeer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The licenses screen. Its fixed https address is reached through the https proxy settings, which
 * point at this machine, so nothing leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class LicensesActivityTest {
    /**
     * These are read when the test instance is built, before any test changes them; a null means
     * the property was unset and restore() clears it.
     */
    private final String mProxyHost = System.getProperty("https.proxyHost");
    private final String mProxyPort = System.getProperty("https.proxyPort");
    /**
     * The defaults are kept so that the trusting factory and verifier installed by openServing do
     * not stay in place for later tests.
     */
    private final SSLSocketFactory mSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
    private final HostnameVerifier mVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * With the executor replaced by a direct call, the fetch happens during setup() on the test
     * thread rather than on another thread.
     */
    @Before
    public void runTasksAtOnce() {
        // The task runs on the test's thread; its result is posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * This runs after every test, including failed ones, so the settings changed by useProxy and
     * openServing never outlive their test.
     */
    @After
    public void restore() {
        restore("https.proxyHost", mProxyHost);
        restore("https.proxyPort", mProxyPort);
        HttpsURLConnection.setDefaultSSLSocketFactory(mSocketFactory);
        HttpsURLConnection.setDefaultHostnameVerifier(mVerifier);
    }

    /**
     * Once these properties are set, an https connection sends CONNECT to this loopback port
     * instead of going straight to the licenses host.
     */
    private static void useProxy(int port) {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port));
    }

    /** Opens the screen while a proxy on this machine, also the licenses host, serves the page. */
    private LicensesActivity openServing(String page) throws Exception {
        // Port 0 picks any free port, and the backlog of 1 is enough because the server accepts a
        // single connection.
        final ServerSocket proxy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // The server side of the TLS uses the key the app provisions; the client accepts it only
        // because of the trusting factory and verifier installed below.
        final SSLSocketFactory serverTls =
                CastV2TestPeer.serverContext(RuntimeEnvironment.getApplication()).getSocketFactory();
        Thread server = new Thread(() -> {
            // It answers CONNECT, then serves the page.
            try (Socket socket = proxy.accept()) {
                // The CONNECT request head is read and discarded, so the proxied target host is
                // never checked.
                readHead(socket.getInputStream());
                write(socket.getOutputStream(), "HTTP/1.1 200 Connection established\r\n\r\n");
                // The TLS layer is put over the already accepted socket; with autoClose set to
                // false, the try-with-resources block still closes the plain socket.
                SSLSocket tls = (SSLSocket) serverTls.createSocket(socket, "127.0.0.1",
                        socket.getPort(), false);
                tls.setUseClientMode(false);
                readHead(tls.getInputStream());
                // Content-Length counts chars, which equals the byte count only for ASCII pages:
                // the licenses page is 27 chars and 27 UTF-8 bytes.
                write(tls.getOutputStream(), "HTTP/1.1 200 OK\r\nContent-Length: "
                        + page.length() + "\r\nConnection: close\r\n\r\n" + page);
                tls.close();
            } catch (IOException e) {
                // This failure ends only the server thread; the test thread instead sees the fetch
                // fail or time out.
                throw new RuntimeException(e);
            }
        });
        server.start();
        // The proxy is set after the server starts and before the activity exists, so the fetch
        // made in setup() goes through it.
        useProxy(proxy.getLocalPort());
        HttpsURLConnection.setDefaultSSLSocketFactory(
                CastV2TestPeer.trustingContext().getSocketFactory());
        HttpsURLConnection.setDefaultHostnameVerifier((host, session) -> true);

        LicensesActivity activity = Robolectric.buildActivity(LicensesActivity.class).setup().get();
        // The join is bounded at 10 seconds, so a fetch that never connects cannot hang the test;
        // the listener is closed either way.
        server.join(10000);
        proxy.close();
        return activity;
    }

    @Test
    public void licensesAreFetchedAndShown() throws Exception {
        final String page = "<p>Open source licenses</p>";
        LicensesActivity activity = openServing(page);

        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals(page, shadowOf(webView).getLastLoadDataWithBaseURL().data);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyLicensesShowTheMessageAndClose() throws Exception {
        // An empty body takes the same path as a failed fetch: a toast, a hidden progress bar and
        // a finishing activity.
        LicensesActivity activity = openServing("");

        assertEquals("The licenses are unavailable.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreadableLicensesShowTheMessageAndClose() throws Exception {
        // Binding a port and closing the socket again leaves a port with nothing listening, so the
        // proxy connection fails.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        useProxy(closedPort);

        LicensesActivity activity = Robolectric.buildActivity(LicensesActivity.class).setup().get();

        assertEquals("The licenses are unavailable.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /**
     * Reads up to the blank line that ends an HTTP head, or until the stream ends; matched counts
     * the chars of CRLFCRLF seen in a row. For input CR LF CR CR LF CR LF, matched reaches 3,
     * falls back to 1 on the second CR, and then reaches 4.
     */
    private static void readHead(InputStream in) throws IOException {
        for (int matched = 0; matched < 4; ) {
            int b = in.read();
            if (b < 0) return;
            matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : (b == '\r' ? 1 : 0);
        }
    }

    /**
     * Flushing makes the bytes reach the peer before this side blocks on its next read.
     */
    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /**
     * A null value is cleared instead of set, because System.setProperty does not accept a null
     * value.
     */
    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }
}
