/*
 * Plays the receiver's side of CastReceiverConnection through ICastReceiverService. The @Before
 * method binds app-1 with bindInternal to a Messenger whose handler records each incoming message
 * as its what code, a space and its data. It then builds the app's connection with a Delegate that
 * logs every callback as text, connects it, and obtains a Messenger to the app from
 * connectInternal for sendToApp to use. Tests compare the two logs, mReceived and mDelegateCalls,
 * as whole lists after host.deliver. The last two tests build their own connection or query the
 * package manager and do not use the shared one.
 */
package com.caltatro.android.apps.cast.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.caltatro.android.apps.cast.ICastReceiverService;
import com.caltatro.android.apps.mediashell.HostedCase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** An app's connection to the receiver service; the test plays the receiver's side. */
public class CastReceiverConnectionTest extends HostedCase {
    /**
     * An app namespace, not the system one, so messages on it go to onMessageReceived.
     */
    private static final String NAMESPACE = "urn:x-cast:com.example.test";

    /** What the receiver's side got: the message code, then its data. */
    private final List<String> mReceived = new ArrayList<String>();
    /** What reached the app's Delegate. */
    private final List<String> mDelegateCalls = new ArrayList<String>();
    private CastReceiverConnection mConnection;
    private Messenger mToApp;

    @Before
    public void connect() throws Exception {
        confirmLicense();
        // Uses the binder from onBind directly instead of a real bindService.
        ICastReceiverService service = ICastReceiverService.Stub.asInterface(
                startReceiverService().onBind(new Intent()));
        // Everything the app sends afterwards arrives at this handler and is logged in mReceived.
        service.bindInternal("app-1", new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                mReceived.add(message.what + " "
                        + CastReceiverConnection.getDataFromMessage(message));
            }
        }).getBinder());
        // The Delegate id, app-1, matches the binding above, so the connect succeeds; app-2 in the
        // refused test has no binding and fails.
        mConnection = new CastReceiverConnection(app, new CastReceiverConnection.Delegate("app-1") {
            @Override
            protected void onReady(String senderAppId) {
                mDelegateCalls.add("ready " + senderAppId);
            }

            @Override
            protected void onSenderConnected(String senderId, String userAgent) {
                mDelegateCalls.add("connected " + senderId + " " + userAgent);
            }

            @Override
            protected void onSenderDisconnected(String senderId) {
                mDelegateCalls.add("disconnected " + senderId);
            }

            @Override
            protected void onSystemVolumeChanged(double volume, boolean isMuted) {
                mDelegateCalls.add("volume " + volume + " " + isMuted);
            }

            @Override
            protected void onVisibilityChanged(boolean isVisible) {
                mDelegateCalls.add("visible " + isVisible);
            }

            @Override
            protected void onStandbyChanged(boolean isStandby) {
                mDelegateCalls.add("standby " + isStandby);
            }

            @Override
            protected void onMessageReceived(String senderId, String namespace, String message) {
                mDelegateCalls.add("message " + senderId + " " + namespace + " " + message);
            }

            @Override
            protected void onStopReceived() {
                mDelegateCalls.add("stop");
            }
        });
        mConnection.connect();
        host.deliver();
        // connectInternal is called after the app has connected, and its binder lets sendToApp
        // reach the app.
        mToApp = new Messenger(service.connectInternal("app-1"));
        // Clears whatever connecting produced so each test starts with an empty log.
        mReceived.clear();
    }

    /** Sends a message from the receiver's side; a system one when data is a JSON object. */
    private void sendToApp(String namespace, Object data) throws Exception {
        // Wraps senderId, namespace and data into the JSON the app parses; data always goes as a
        // string, so a JSON object arrives as its text.
        mToApp.send(CastReceiverConnection.buildMessageWithData(new JSONObject()
                .put("senderId", "sender-1").put("namespace", namespace)
                .put("data", data.toString()).toString()));
        host.deliver();
    }

    private static JSONObject system(String type) throws Exception {
        return new JSONObject().put("type", type);
    }

    @Test
    public void beforeReadyOnlySystemMessagesPassAndTheSystemSenderIdIsReserved()
            throws Exception {
        // Before the app is ready, a message on a non-system namespace is refused.
        assertFalse(mConnection.sendMessage("sender-1", NAMESPACE, "early"));
        // notifyStarted sends two messages: the started notice with null data, then a
        // system-namespace ready message carrying statusText and activeNamespaces.
        assertTrue(mConnection.notifyStarted("Playing", List.of(NAMESPACE)));
        host.deliver();
        assertEquals(2, mReceived.size());
        assertEquals(Constants.MESSAGE_NOTIFY_STARTED + " null", mReceived.get(0));
        // Drops the leading message code and space to parse the JSON that follows.
        JSONObject ready = new JSONObject(mReceived.get(1).substring(3));
        assertEquals(Constants.SENDER_ID_SYSTEM, ready.getString("senderId"));
        assertEquals(Constants.NAMESPACE_SYSTEM, ready.getString("namespace"));
        JSONObject readyData = new JSONObject(ready.getString("data"));
        assertEquals("ready", readyData.getString("type"));
        assertEquals("Playing", readyData.getString("statusText"));
        assertEquals(NAMESPACE, readyData.getJSONArray("activeNamespaces").getString(0));

        // A system ready message with an applicationId makes the connection ready and reaches
        // onReady.
        sendToApp(Constants.NAMESPACE_SYSTEM, system("ready").put("applicationId", "CastApp"));
        assertEquals(List.of("ready CastApp"), mDelegateCalls);
        mReceived.clear();
        assertTrue(mConnection.sendMessage("sender-1", NAMESPACE, "hello"));
        // Sending as the system sender id is refused even after ready.
        assertFalse(mConnection.sendMessage(Constants.SENDER_ID_SYSTEM, NAMESPACE, "forged"));
        assertTrue(mConnection.setAppData("page=2"));
        assertTrue(mConnection.notifyStopped());
        host.deliver();
        // Only three messages leave the app, since the forged one is refused; app data is sent as
        // plain text, and the stop notice carries no data.
        assertEquals(List.of(Constants.MESSAGE_MESSAGE + " {\"senderId\":\"sender-1\","
                        + "\"namespace\":\"" + NAMESPACE + "\",\"data\":\"hello\"}",
                Constants.MESSAGE_UPDATE_APP_DATA + " page=2",
                Constants.MESSAGE_NOTIFY_STOPPED + " null"), mReceived);
    }

    @Test
    public void systemMessagesReachTheDelegateAndOtherNamespacesReachOnMessageReceived()
            throws Exception {
        String system = Constants.NAMESPACE_SYSTEM;
        // Each system message type reaches its own Delegate callback, with fields taken from the
        // data JSON.
        sendToApp(system, system("senderconnected").put("senderId", "sender-2")
                .put("userAgent", "phone"));
        sendToApp(system, system("senderdisconnected").put("senderId", "sender-2"));
        sendToApp(system, system("volumechanged").put("level", 0.5).put("muted", true));
        sendToApp(system, system("visibilitychanged").put("visible", false));
        sendToApp(system, system("standbychanged").put("standby", true));
        sendToApp(NAMESPACE, "hi");
        // A bare MESSAGE_STOP with no data reaches onStopReceived.
        mToApp.send(Message.obtain(null, Constants.MESSAGE_STOP));
        host.deliver();
        // The log follows send order, and the level 0.5 arrives as a double.
        assertEquals(List.of("connected sender-2 phone", "disconnected sender-2",
                "volume 0.5 true", "visible false", "standby true",
                "message sender-1 " + NAMESPACE + " hi", "stop"), mDelegateCalls);
    }

    @Test
    public void aConnectTheServiceRefusesIsReportedAndReleasesTheBinding() throws Exception {
        List<Boolean> completed = new ArrayList<Boolean>();
        // app-2 was never bound with bindInternal, so the service refuses the connect.
        CastReceiverConnection refused = new CastReceiverConnection(app,
                new CastReceiverConnection.Delegate("app-2") {
                    @Override
                    protected void onConnectCompleted(boolean success) {
                        completed.add(success);
                    }

                    @Override
                    protected void onStopReceived() {
                    }
                });
        refused.connect();
        host.deliver();
        // onConnectCompleted reports false exactly once.
        assertEquals(List.of(false), completed);
        // The refused binding is released, leaving one entry in Robolectric's list of unbound
        // connections.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void onlyAServiceSignedLikeThisAppIsChosen() throws Exception {
        // Another app, not signed like this one, lists its service first.
        ComponentName other = new ComponentName("com.caltatro.cast.other",
                "com.caltatro.cast.other.Receiver");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(other);
        IntentFilter filter = new IntentFilter("com.caltatro.cast.action.BIND");
        // Priority 1 makes the other app's service resolve first, so the choice must come from the
        // signature check.
        filter.setPriority(1);
        shadowOf(app.getPackageManager()).addIntentFilterForService(other, filter);
        // The resolved intent skips the other package and targets this app's own.
        assertEquals(app.getPackageName(),
                CastReceiverConnection.resolveServiceAndBuildIntent(app).getPackage());
    }
}
