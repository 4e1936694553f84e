/*
 * Exercises the receiver's Cast V2 channel inside the HostedCase harness. startReceiver confirms
 * the license, starts the receiver service and returns its application manager. Tests then start
 * either a URL web app, whose in-process sender inside MediaShellActivity is read by reflection,
 * or a Cast V2 Android app that an activity answers. CastV2TestPeer plays a remote sender over
 * TLS, except in the CLOSE test, where it plays the receiver. Every wait goes through
 * host.deliverUntil with a time limit, and its result is asserted, so a state that is never
 * reached fails the test instead of hanging it.
 */
package com.caltatro.cast.receiver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.view.KeyEvent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.caltatro.android.apps.cast.ClientAuthCredsImpl;
import com.caltatro.android.apps.cast.LaunchAppsTest;
import com.caltatro.android.apps.cast.sdk.CastReceiverConnection;
import com.caltatro.android.apps.cast.sdk.Constants;
import com.caltatro.android.apps.mediashell.ChromecastServiceAndroid;
import com.caltatro.android.apps.mediashell.HostedCase;
import com.caltatro.android.apps.mediashell.MediaShellActivity;
import com.caltatro.cast.proto.DeviceAuth;
import com.caltatro.cast.proto.Transport;
import com.google.protobuf.nano.MessageNano;

import org.chromium.base.CommandLine;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.net.ServerSocket;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * The Cast V2 channel: media keys and seek in a running web app, an Android app's messages, the
 * volume, CLOSE, device auth, framing.
 */
public class CastV2ChannelTest extends HostedCase {
    /**
     * NS_GAME is an app-defined namespace that the Android app declares when it reports itself
     * started; the other three are channel namespaces.
     */
    private static final String NS_CONNECTION = "urn:x-cast:com.google.cast.tp.connection";
    private static final String NS_MEDIA = "urn:x-cast:com.google.cast.media";
    private static final String NS_RECEIVER = "urn:x-cast:com.caltatro.cast.receiver";
    private static final String NS_GAME = "urn:x-cast:com.example.game";

    /**
     * The license is confirmed before the service starts, and the manager is taken from the
     * receiver of the running service instance.
     */
    private ApplicationManager startReceiver() throws Exception {
        confirmLicense();
        startReceiverService();
        return ChromecastServiceAndroid.getInstance().getCastReceiver().getAppManager();
    }

    /** Starts a web app in MediaShellActivity; waits until its sender follows the app's media. */
    private MediaShellActivity startWebApp(ApplicationManager manager) throws Exception {
        // The app id here must match the id passed to start() below.
        manager.addConfig(new ApplicationConfig.Builder().setAppId("WebApp")
                .setLaunchInfo(new ApplicationConfig.LaunchInfo(
                        ApplicationConfig.LaunchType.TYPE_URL, "${POST_DATA}",
                        ApplicationConfig.LaunchFrom.FROM_LOCAL.getValue()))
                .build());
        manager.start("WebApp", "http://127.0.0.1/video", "en",
                ApplicationConfig.LaunchFrom.FROM_LOCAL, null);
        // The web app counts as ready once its sender reports IDLE; until the activity, its sender
        // and the app exist, media() returns null and the check stays false.
        assertTrue(host.deliverUntil(() -> "IDLE".equals(
                media(host.activity(MediaShellActivity.class), "mCurrentPlayerState")), 10000));
        return host.activity(MediaShellActivity.class);
    }

    /** A field of the sender's view of the running app's media, or null before it has one. */
    private static <T> T media(MediaShellActivity activity, String field) {
        // Each hop of the reflection chain is null-checked, so early polls return null instead of
        // throwing.
        Object sender = activity == null ? null
                : ReflectionHelpers.getField(activity, "mCastSender");
        Object app = sender == null ? null
                : ReflectionHelpers.getField(sender, "mCurrentApplication");
        return app == null ? null : ReflectionHelpers.getField(app, field);
    }

    /**
     * The field value reaches the predicate as T through an unchecked generic return, and polling
     * gives up after 5 seconds.
     */
    private <T> boolean awaitMedia(MediaShellActivity activity, String field, Predicate<T> test)
            throws Exception {
        return host.deliverUntil(() -> test.test(media(activity, field)), 5000);
    }

    /**
     * Returns true only if the activity consumed the key and the player state then reached the
     * expected value.
     */
    private boolean press(MediaShellActivity activity, int keyCode, String playerState)
            throws Exception {
        return activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
                && awaitMedia(activity, "mCurrentPlayerState", playerState::equals);
    }

    @Test
    public void mediaKeysPlayAndPauseTheRunningWebApp() throws Exception {
        ApplicationManager manager = startReceiver();
        // A page opened by a plain VIEW intent has no cast app behind it, so the media key below
        // is not consumed.
        MediaShellActivity page = host.launch(MediaShellActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/page")));
        assertFalse(page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_MEDIA_PLAY)));
        page.finish();
        MediaShellActivity activity = startWebApp(manager);

        // Toggling PLAY_PAUSE from PAUSED returns to PLAYING, so each press is checked against the
        // state it should produce.
        assertTrue(press(activity, KeyEvent.KEYCODE_MEDIA_PLAY, "PLAYING"));
        assertTrue(press(activity, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, "PAUSED"));
        assertTrue(press(activity, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, "PLAYING"));
        assertTrue(press(activity, KeyEvent.KEYCODE_MEDIA_PAUSE, "PAUSED"));
        // A repeat (count 1) of a key-down and a key-up are both left unconsumed, so only the
        // first key-down acts.
        assertFalse(activity.dispatchKeyEvent(KeyEvent.changeTimeRepeat(
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY), 0, 1)));
        assertFalse(activity.dispatchKeyEvent(
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY)));
        // A separate sender asks for the media status under the app's transport id and sees the
        // same PAUSED state that the keys produced.
        try (CastV2TestPeer sender = CastV2TestPeer.connect()) {
            String transportId = manager.getCurrentApp().getInstance();
            JSONObject status = new JSONObject(sender.request(transportId, NS_MEDIA,
                    "{\"type\":\"GET_STATUS\",\"requestId\":7}").payloadUtf8);
            assertEquals("PAUSED",
                    status.getJSONArray("status").getJSONObject(0).getString("playerState"));
        }
    }

    @Test
    public void seekMovesTenSecondsFromThePresumedTimeNeverBelowZero() throws Exception {
        MediaShellActivity activity = startWebApp(startReceiver());
        // The in-process sender is used directly so that maybeSeek can be called without a key
        // event.
        InProcessCastV2Sender sender = ReflectionHelpers.getField(activity, "mCastSender");

        // The seek target is read from CastV2Constants.PAYLOAD_SEEK after each call. While paused
        // at 0, a forward seek gives 0 + 10 = 10.
        assertTrue(sender.maybeSeek(true));
        assertEquals(10.0, CastV2Constants.PAYLOAD_SEEK.getDouble("currentTime"), 0);
        assertTrue(awaitMedia(activity, "mLastMediaTime", (Double time) -> time == 10.0));
        assertTrue(press(activity, KeyEvent.KEYCODE_MEDIA_PLAY, "PLAYING"));
        // After about 200 ms of play from 10, the presumed time is near 10.2, so a back seek lands
        // near 0.2, which the assertion allows between 0.1 and 5.
        Thread.sleep(200);
        assertTrue(sender.maybeSeek(false));
        double seekTime = CastV2Constants.PAYLOAD_SEEK.getDouble("currentTime");
        assertTrue(seekTime > 0.1 && seekTime < 5);
        assertTrue(awaitMedia(activity, "mLastMediaTime", (Double time) -> time < 5));
        // From about 0.2 the next back seek would be about -9.8, so it is clamped to 0.
        assertTrue(sender.maybeSeek(false));
        assertEquals(0.0, CastV2Constants.PAYLOAD_SEEK.getDouble("currentTime"), 0);
    }

    @Test
    public void seekWhilePlayingFromAReportedZeroCountsTheTimeSince() throws Exception {
        MediaShellActivity activity = startWebApp(startReceiver());
        InProcessCastV2Sender sender = ReflectionHelpers.getField(activity, "mCastSender");
        // A status saying PLAYING at 0 is injected straight into the in-process app with its
        // current session id. After 200 ms, a forward seek gives about 0.2 + 10, counted from when
        // that report arrived.
        Transport.CastMessage status = new Transport.CastMessage();
        status.namespace = NS_MEDIA;
        status.payloadUtf8 = "{\"type\":\"MEDIA_STATUS\",\"status\":[{\"mediaSessionId\":"
                + media(activity, "mCurrentMediaSessionId")
                + ",\"playerState\":\"PLAYING\",\"currentTime\":0}]}";
        ((InProcessCastV2Application) ReflectionHelpers.getField(sender, "mCurrentApplication"))
                .onMessage(status);
        Thread.sleep(200);
        assertTrue(sender.maybeSeek(true));
        double seekTime = CastV2Constants.PAYLOAD_SEEK.getDouble("currentTime");
        assertTrue(seekTime > 10.1 && seekTime < 15);
    }

    /**
     * Here the test plays the receiver: BIND is made unbindable so no receiver service answers,
     * and the port-for-cast-v2 switch points the activity's sender at this listener.
     */
    @Test
    public void closeFromReceiverShutsTheSenderDownAndOnPauseClosesTheConnection()
            throws Exception {
        // The test plays the receiver here: no receiver service runs.
        shadowOf(app).declareActionUnbindable("com.caltatro.cast.action.BIND");
        try (ServerSocket receiver = CastV2TestPeer.listen(app)) {
            CommandLine.getInstance().appendSwitchWithValue(
                    "port-for-cast-v2", Integer.toString(receiver.getLocalPort()));
            MediaShellActivity activity = host.launch(MediaShellActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/page")));
            try (CastV2TestPeer sender = CastV2TestPeer.accept(receiver)) {
                // The sender opens with CONNECT and GET_STATUS; pausing the activity makes it send
                // CLOSE and then end the stream, so read() returns null.
                assertEquals("CONNECT", sender.readType());
                assertEquals("GET_STATUS", sender.readType());
                InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
                assertEquals("CLOSE", sender.readType());
                assertNull(sender.read());
            }
            // Resuming reconnects. A CLOSE from the receiver side still lets the sender send its
            // queued GET_STATUS, after which it closes and disconnects.
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
            try (CastV2TestPeer sender = CastV2TestPeer.accept(receiver)) {
                assertEquals("CONNECT", sender.readType());
                sender.send("receiver-0", "sender-inprocess", NS_CONNECTION,
                        "{\"type\":\"CLOSE\"}");
                assertEquals("GET_STATUS", sender.readType());
                assertEquals("CLOSE", sender.readType());
                assertNull(sender.read());
            }
        }
    }

    /** Starts CastApp, a Cast V2 Android app that an activity answers, with no connection yet. */
    private void startAndroidApp(ApplicationManager manager) throws Exception {
        // The Android app is an EXEC launch from Cast V2; its start action is answered before
        // start() so that the launch has an activity to reach.
        manager.addConfig(new ApplicationConfig.Builder().setAppId("CastApp")
                .setLaunchInfo(new ApplicationConfig.LaunchInfo(
                        ApplicationConfig.LaunchType.TYPE_EXEC, "",
                        ApplicationConfig.LaunchFrom.FROM_CAST_V2.getValue()))
                .build());
        LaunchAppsTest.answer(app, Constants.CAST_ACTION_START, "cast", "CastApp");
        manager.start("CastApp", "", "en", ApplicationConfig.LaunchFrom.FROM_CAST_V2, null);
        host.deliver();
    }

    @Test
    public void androidAppAndItsSendersExchangeMessagesOnItsNamespaces() throws Exception {
        startAndroidApp(startReceiver());
        // A copy-on-write list lets the delegate callbacks append while deliverUntil checks its
        // size.
        List<String> calls = new CopyOnWriteArrayList<String>();
        // A one-element array lets the anonymous delegate store the sender id for later comparison
        // and replies.
        String[] senderId = {null};
        CastReceiverConnection connection = new CastReceiverConnection(app,
                new CastReceiverConnection.Delegate("CastApp") {
                    @Override
                    protected void onReady(String appId) {
                        calls.add("ready " + appId);
                    }

                    @Override
                    protected void onSenderConnected(String id, String userAgent) {
                        senderId[0] = id;
                        calls.add("connected " + userAgent);
                    }

                    @Override
                    protected void onSenderDisconnected(String id) {
                        // This records whether the departing id is the same sender that connected,
                        // not the id itself.
                        calls.add("left " + id.equals(senderId[0]));
                    }

                    @Override
                    protected void onMessageReceived(String id, String namespace, String data) {
                        calls.add("message " + data);
                    }

                    @Override
                    protected void onSystemVolumeChanged(double level, boolean muted) {
                        calls.add("muted " + muted);
                    }

                    @Override
                    protected void onStopReceived() {}
                });
        connection.connect();
        host.deliver();
        // The status text and NS_GAME are declared here; the receiver's status and the app's
        // message filtering below both reflect them.
        assertTrue(connection.notifyStarted("Round 3", List.of(NS_GAME)));
        host.deliver();
        assertTrue(connection.isReady());

        try (CastV2TestPeer sender = CastV2TestPeer.connect()) {
            // The transportId taken from the receiver's status is the address for the app's own
            // CONNECT and messages.
            JSONObject application = new JSONObject(sender.request("receiver-0", NS_RECEIVER,
                    "{\"type\":\"GET_STATUS\",\"requestId\":1}").payloadUtf8)
                    .getJSONObject("status").getJSONArray("applications").getJSONObject(0);
            assertEquals("Round 3", application.getString("statusText"));
            String transportId = application.getString("transportId");
            sender.send("sender-test", transportId, NS_CONNECTION,
                    "{\"type\":\"CONNECT\",\"userAgent\":\"phone\"}");
            sender.send("sender-test", transportId, "urn:x-cast:com.example.other", "{\"m\":0}");
            sender.send("sender-test", transportId, NS_GAME, "move 1");
            sender.send("sender-test", "receiver-0", NS_RECEIVER,
                    "{\"type\":\"SET_VOLUME\",\"requestId\":2,\"volume\":{\"muted\":true}}");
            // Only four callbacks arrive: the message on the undeclared namespace produces none,
            // so the list matches exactly.
            assertTrue(host.deliverUntil(() -> calls.size() == 4, 5000));
            assertEquals(List.of("ready CastApp", "connected phone", "message move 1",
                    "muted true"), calls);

            // A reply to the stored id and a broadcast to "*" both reach the one connected sender,
            // in the order they were sent.
            assertTrue(connection.sendMessage(senderId[0], NS_GAME, "{\"score\":2}"));
            assertTrue(connection.sendMessage("*", NS_GAME, "{\"all\":1}"));
            host.deliver();
            Transport.CastMessage answer = sender.readOn(NS_GAME);
            assertEquals(transportId, answer.sourceId);
            assertEquals("sender-test", answer.destinationId);
            assertEquals("{\"score\":2}", answer.payloadUtf8);
            assertEquals("{\"all\":1}", sender.readOn(NS_GAME).payloadUtf8);

            // A CLOSE on the connection namespace makes the delegate see the same id leave, which
            // is recorded as "left true".
            sender.send("sender-test", transportId, NS_CONNECTION, "{\"type\":\"CLOSE\"}");
            assertTrue(host.deliverUntil(() -> calls.contains("left true"), 5000));
        }
    }

    /** Sends SET_VOLUME; whether the receiver's status then shows the level and the mute. */
    private boolean setVolume(CastV2TestPeer sender, String volume, double level, boolean muted)
            throws Exception {
        // After sending SET_VOLUME, this polls GET_STATUS until the level matches within 1e-6 and
        // the mute flag agrees, because the level is a computed double.
        sender.send("sender-test", "receiver-0", NS_RECEIVER,
                "{\"type\":\"SET_VOLUME\",\"requestId\":2,\"volume\":" + volume + "}");
        return host.deliverUntil(() -> {
            try {
                JSONObject now = new JSONObject(sender.request("receiver-0", NS_RECEIVER,
                        "{\"type\":\"GET_STATUS\",\"requestId\":3}").payloadUtf8)
                        .getJSONObject("status").getJSONObject("volume");
                return Math.abs(now.getDouble("level") - level) < 1e-6
                        && now.getBoolean("muted") == muted;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 5000);
    }

    @Test
    public void senderSetsTheVolumeAndTheMuteOfTheMusicStream() throws Exception {
        startReceiver();
        AudioManager audio = app.getSystemService(AudioManager.class);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        try (CastV2TestPeer sender = CastV2TestPeer.connect()) {
            // A level of 0.5 becomes the integer index max / 2, and the status reports that index
            // over max: with a max of 15, the index is 7 and the level about 0.467.
            assertTrue(setVolume(sender, "{\"level\":0.5}", (double) (max / 2) / max, false));
            assertEquals(max / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
            assertTrue(setVolume(sender, "{\"level\":1.0}", 1.0, false));
            assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
            // Muting alone leaves the level at 1.0 and mutes the music stream.
            assertTrue(setVolume(sender, "{\"muted\":true}", 1.0, true));
            assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        }
    }

    @Test
    public void deviceAuthIsSignedWithTheProvisionedCredentials() throws Exception {
        startReceiver();
        // An empty challenge is enough to ask the receiver for a signed response.
        DeviceAuth.DeviceAuthMessage challenge = new DeviceAuth.DeviceAuthMessage();
        challenge.challenge = new DeviceAuth.AuthChallenge();
        Transport.CastMessage request = CastV2TestPeer.message(
                "sender-test", "receiver-0", "urn:x-cast:com.google.cast.tp.deviceauth");
        request.payloadType = Transport.CastMessage.BINARY;
        request.payloadBinary = MessageNano.toByteArray(challenge);
        DeviceAuth.AuthResponse[] response = new DeviceAuth.AuthResponse[1];

        try (CastV2TestPeer sender = CastV2TestPeer.connect()) {
            // Provisioning runs in the background: until it is done, the answer is an error.
            assertTrue(host.deliverUntil(() -> {
                try {
                    sender.send(request);
                    response[0] = DeviceAuth.DeviceAuthMessage.parseFrom(
                            sender.read().payloadBinary).response;
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                return response[0] != null;
            }, 20000));
            // The credentials the app stored in its preferences must provide the same certificate
            // that the response carries.
            String stored = app.getSharedPreferences("ClientAuthCreds", 0).getString("creds", null);
            assertArrayEquals(ClientAuthCredsImpl.makeCredsFromString(stored).getCerts(),
                    response[0].clientAuthCertificate);
            // The signature covers the DER encoding of the receiver's TLS certificate and is
            // checked with the public key of the returned client auth certificate.
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(CertificateFactory.getInstance("X.509").generateCertificate(
                    new ByteArrayInputStream(response[0].clientAuthCertificate)));
            signature.update(sender.peerCertificate().getEncoded());
            assertTrue(signature.verify(response[0].signature));
        }
    }

    @Test
    public void messagesSurviveWriteAndParseAndDropValuesOutsideTheirEnums() throws Exception {
        Transport.CastMessage message =
                CastV2TestPeer.message("sender-0", "receiver-0", NS_MEDIA);
        message.payloadType = Transport.CastMessage.BINARY;
        message.payloadBinary = new byte[] {1, 2, 3};
        byte[] bytes = MessageNano.toByteArray(message);
        // Writing, parsing and writing again must give identical bytes, for both the binary
        // transport message and the auth message with its repeated intermediate certificates.
        assertArrayEquals(bytes, MessageNano.toByteArray(Transport.CastMessage.parseFrom(bytes)));

        DeviceAuth.DeviceAuthMessage auth = new DeviceAuth.DeviceAuthMessage();
        auth.response = new DeviceAuth.AuthResponse();
        auth.response.signature = new byte[] {4};
        auth.response.clientAuthCertificate = new byte[] {5};
        auth.response.intermediateCertificate = new byte[][] {{6}, {7}};
        auth.response.signatureAlgorithm = DeviceAuth.RSASSA_PSS;
        bytes = MessageNano.toByteArray(auth);
        assertArrayEquals(bytes,
                MessageNano.toByteArray(DeviceAuth.DeviceAuthMessage.parseFrom(bytes)));

        // A value outside the enum is dropped: the value parsed before it stays.
        message.payloadType = 7;
        Transport.CastMessage parsed = new Transport.CastMessage();
        parsed.payloadType = Transport.CastMessage.STRING;
        // Merging into an object already set to STRING shows that the unknown value 7 is skipped
        // rather than written over it.
        MessageNano.mergeFrom(parsed, MessageNano.toByteArray(message));
        assertEquals(Transport.CastMessage.STRING, (int) parsed.payloadType);
        // With no earlier value, the dropped enum leaves the optional algorithm field null.
        auth.response.signatureAlgorithm = 9;
        assertNull(DeviceAuth.DeviceAuthMessage.parseFrom(MessageNano.toByteArray(auth))
                .response.signatureAlgorithm);
    }
}
