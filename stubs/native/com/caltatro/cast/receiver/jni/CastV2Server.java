// Stand-in for the native cast receiver's Cast V2 server (outside code): TLS on 127.0.0.1, framed
// com.caltatro.cast.proto.Transport.CastMessage, answering the connection, heartbeat, receiver
// (status and volume), media and device-auth namespaces that InProcessCastV2Sender and its
// applications use, and passing messages between an Android app and the senders connected to it.
package com.caltatro.cast.receiver.jni;

import android.util.Log;

import com.caltatro.cast.proto.DeviceAuth;
import com.caltatro.cast.proto.Transport;
import com.caltatro.cast.receiver.ClientAuthCreds;
import com.google.protobuf.nano.MessageNano;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

final class CastV2Server {
    private static final String TAG = "NativeCastV2Server";
    private static final String RECEIVER = "receiver-0";
    private static final String NS_CONNECTION = "urn:x-cast:com.google.cast.tp.connection";
    private static final String NS_HEARTBEAT = "urn:x-cast:com.google.cast.tp.heartbeat";
    private static final String NS_RECEIVER = "urn:x-cast:com.caltatro.cast.receiver";
    private static final String NS_MEDIA = "urn:x-cast:com.google.cast.media";
    private static final String NS_DEVICE_AUTH = "urn:x-cast:com.google.cast.tp.deviceauth";
    private static final int MAX_MESSAGE_SIZE = 64 * 1024;
    private static final AtomicInteger sNextConnectionId = new AtomicInteger(1);

    private final ReceiverPeer mReceiver;
    private final X509Certificate mCertificate;
    private final SSLServerSocket mServerSocket;
    private final List<Connection> mConnections = new CopyOnWriteArrayList<Connection>();

    CastV2Server(ReceiverPeer receiver, int port, PrivateKey key, X509Certificate certificate)
            throws Exception {
        mReceiver = receiver;
        mCertificate = certificate;
        char[] password = "cast".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        keyStore.setKeyEntry("cast", key, password, new Certificate[] {certificate});
        KeyManagerFactory keyManagers =
                KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        mServerSocket = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(
                port, 50, InetAddress.getByAddress(new byte[] {127, 0, 0, 1}));
    }

    void start() {
        Log.i(TAG, "Serving Cast V2 on 127.0.0.1:" + mServerSocket.getLocalPort());
        startThread("NativeCastV2Server", () -> {
            try {
                while (true) {
                    Connection connection = new Connection(mServerSocket.accept());
                    mConnections.add(connection);
                    startThread("NativeCastV2Connection", connection);
                }
            } catch (IOException e) {
                Log.d(TAG, "Server socket closed");
            }
        });
    }

    /** Sends CLOSE from receiver-0 to every sender, then closes every socket. */
    void close() {
        try {
            mServerSocket.close();
        } catch (IOException e) {
            Log.w(TAG, "Closing the server socket", e);
        }
        for (Connection connection : mConnections) {
            for (String sender : connection.senders()) {
                connection.send(message(RECEIVER, sender, NS_CONNECTION, "{\"type\":\"CLOSE\"}"));
            }
            connection.close();
        }
    }

    /** Unsolicited RECEIVER_STATUS (requestId 0) to every sender connected to receiver-0. */
    void broadcastReceiverStatus() {
        for (Connection connection : mConnections) {
            for (String sender : connection.senders()) {
                connection.send(message(RECEIVER, sender, NS_RECEIVER, receiverStatus(0)));
            }
        }
    }

    /**
     * A message from the app to one of its senders, or with senderId "*" to every sender connected
     * to it.
     */
    void sendFromApp(AppPeer app, String senderId, String namespace, String data) {
        for (Connection connection : mConnections) {
            for (String sender : connection.sendersOf(app.mInstance)) {
                if ("*".equals(senderId) || senderId.equals(connection.senderId(sender))) {
                    connection.send(message(app.mInstance, sender, namespace, data));
                }
            }
        }
    }

    private static void startThread(String name, Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(true);
        thread.start();
    }

    private static Transport.CastMessage message(String source, String destination,
            String namespace, Object payload) {
        Transport.CastMessage message = new Transport.CastMessage();
        message.protocolVersion = Transport.CastMessage.CASTV2_1_0;
        message.sourceId = source;
        message.destinationId = destination;
        message.namespace = namespace;
        if (payload instanceof byte[]) {
            message.payloadType = Transport.CastMessage.BINARY;
            message.payloadBinary = (byte[]) payload;
        } else {
            message.payloadType = Transport.CastMessage.STRING;
            message.payloadUtf8 = payload.toString();
        }
        return message;
    }

    private String receiverStatus(Object requestId) {
        try {
            JSONObject status = new JSONObject();
            AppPeer app = mReceiver.mManager.getCurrent();
            if (app != null) {
                JSONObject application = new JSONObject();
                application.put("appId", app.mAppId);
                application.put("displayName", app.mDisplayName);
                application.put("statusText", app.mStatusText == null ? "" : app.mStatusText);
                application.put("transportId", app.mInstance);
                application.put("sessionId", app.mInstance);
                status.put("applications", new JSONArray().put(application));
            }
            status.put("volume", mReceiver.getVolume());
            return new JSONObject().put("type", "RECEIVER_STATUS").put("requestId", requestId)
                    .put("status", status).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String mediaStatus(AppPeer app, Object requestId) throws JSONException {
        JSONObject status = new JSONObject()
                .put("mediaSessionId", app.getMediaSessionId())
                .put("playerState", app.getPlayerState())
                .put("currentTime", app.getMediaTime());
        return new JSONObject().put("type", "MEDIA_STATUS").put("requestId", requestId)
                .put("status", new JSONArray().put(status)).toString();
    }

    /** Answers a challenge with a response signed by the client auth credentials, or an error. */
    private byte[] deviceAuth(byte[] payload) throws Exception {
        DeviceAuth.DeviceAuthMessage request = DeviceAuth.DeviceAuthMessage.parseFrom(payload);
        if (request.challenge == null) return null;
        Integer algorithm = request.challenge.signatureAlgorithm;
        ClientAuthCreds creds = mReceiver.getClientAuthCreds();
        DeviceAuth.DeviceAuthMessage answer = new DeviceAuth.DeviceAuthMessage();
        if (creds == null || (algorithm != null && algorithm == DeviceAuth.RSASSA_PSS)) {
            answer.error = new DeviceAuth.AuthError();
            answer.error.errorType = creds == null ? DeviceAuth.AuthError.INTERNAL_ERROR
                    : DeviceAuth.AuthError.SIGNATURE_ALGORITHM_UNAVAILABLE;
            return MessageNano.toByteArray(answer);
        }
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(mCertificate.getEncoded());
        List<Certificate> certs = new ArrayList<Certificate>(CertificateFactory
                .getInstance("X.509")
                .generateCertificates(new ByteArrayInputStream(creds.getCerts())));
        answer.response = new DeviceAuth.AuthResponse();
        answer.response.signature = creds.makeRsaSigner().signHash(hash);
        answer.response.clientAuthCertificate = certs.get(0).getEncoded();
        answer.response.intermediateCertificate = new byte[certs.size() - 1][];
        for (int i = 1; i < certs.size(); i++) {
            answer.response.intermediateCertificate[i - 1] = certs.get(i).getEncoded();
        }
        answer.response.signatureAlgorithm = DeviceAuth.RSASSA_PKCS1_V15;
        return MessageNano.toByteArray(answer);
    }

    /** One sender's TLS connection, read on its own thread. */
    private final class Connection implements Runnable {
        private final Socket mSocket;
        private final int mId = sNextConnectionId.getAndIncrement();
        /** Virtual connections, as "source>destination". */
        private final Set<String> mVirtual = new LinkedHashSet<String>();

        Connection(Socket socket) {
            mSocket = socket;
        }

        List<String> senders() {
            return sendersOf(RECEIVER);
        }

        synchronized List<String> sendersOf(String destination) {
            List<String> senders = new ArrayList<String>();
            for (String pair : mVirtual) {
                if (pair.endsWith(">" + destination)) {
                    senders.add(pair.substring(0, pair.indexOf('>')));
                }
            }
            return senders;
        }

        /** The id that an app knows a sender of this connection by. */
        String senderId(String source) {
            return mId + ":" + source;
        }

        /** Tells the current app of a sender that connected to it or left. */
        private void announce(String source, String destination, String type, String userAgent)
                throws JSONException {
            AppPeer app = mReceiver.mManager.getCurrent();
            if (app == null || !destination.equals(app.mInstance)) return;
            JSONObject system = new JSONObject().put("type", type)
                    .put("senderId", senderId(source));
            if (userAgent != null) system.put("userAgent", userAgent);
            app.sendToApp(ReceiverPeer.SENDER_SYSTEM, ReceiverPeer.NS_SYSTEM, system.toString());
        }

        synchronized void send(Transport.CastMessage message) {
            try {
                DataOutputStream out = new DataOutputStream(mSocket.getOutputStream());
                out.writeInt(message.getSerializedSize());
                out.write(MessageNano.toByteArray(message));
                out.flush();
            } catch (IOException e) {
                Log.w(TAG, "Cannot send to a sender: " + e);
            }
        }

        void close() {
            try {
                mSocket.close();
            } catch (IOException e) {
                Log.w(TAG, "Closing a sender connection", e);
            }
        }

        @Override
        public void run() {
            try {
                DataInputStream in = new DataInputStream(mSocket.getInputStream());
                while (true) {
                    int size = in.readInt();
                    if (size < 0 || size > MAX_MESSAGE_SIZE) throw new IOException("Size " + size);
                    byte[] buffer = new byte[size];
                    in.readFully(buffer);
                    handle(Transport.CastMessage.parseFrom(buffer));
                }
            } catch (IOException e) {
                Log.d(TAG, "Sender connection ended: " + e);
            } finally {
                mConnections.remove(this);
                close();
                // Its senders have left the app.
                AppPeer app = mReceiver.mManager.getCurrent();
                List<String> senders =
                        app == null ? new ArrayList<String>() : sendersOf(app.mInstance);
                try {
                    for (String sender : senders) {
                        announce(sender, app.mInstance, "senderdisconnected", null);
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        private void handle(Transport.CastMessage message) {
            String namespace = message.namespace;
            String source = message.sourceId == null ? "" : message.sourceId;
            String destination = message.destinationId == null ? "" : message.destinationId;
            try {
                if (NS_DEVICE_AUTH.equals(namespace)) {
                    byte[] answer = deviceAuth(message.payloadBinary);
                    if (answer != null) send(message(destination, source, namespace, answer));
                    return;
                }
                AppPeer app = mReceiver.mManager.getCurrent();
                if (app != null && destination.equals(app.mInstance)
                        && app.mNamespaces.contains(namespace)
                        && sendersOf(destination).contains(source)) {
                    // A connected sender's message on one of the app's namespaces, of any text.
                    app.sendToApp(senderId(source), namespace, message.payloadUtf8);
                    return;
                }
                JSONObject payload = new JSONObject(message.payloadUtf8);
                String type = payload.optString("type");
                Object requestId = payload.opt("requestId");
                if (requestId == null) requestId = 0;
                if (NS_CONNECTION.equals(namespace)) {
                    String pair = source + ">" + destination;
                    boolean changed;
                    synchronized (this) {
                        changed = "CONNECT".equals(type) ? mVirtual.add(pair)
                                : "CLOSE".equals(type) && mVirtual.remove(pair);
                    }
                    if (changed) {
                        announce(source, destination, "CONNECT".equals(type) ? "senderconnected"
                                : "senderdisconnected",
                                "CONNECT".equals(type) ? payload.optString("userAgent") : null);
                    }
                } else if (NS_RECEIVER.equals(namespace) && RECEIVER.equals(destination)
                        && "SET_VOLUME".equals(type)) {
                    JSONObject volume = payload.optJSONObject("volume");
                    Object id = requestId;
                    ReceiverPeer.runOnOwnThread(() -> {
                        mReceiver.setVolume(volume);
                        send(message(destination, source, namespace, receiverStatus(id)));
                    });
                } else if (NS_HEARTBEAT.equals(namespace) && "PING".equals(type)) {
                    send(message(destination, source, namespace, "{\"type\":\"PONG\"}"));
                } else if (NS_RECEIVER.equals(namespace) && RECEIVER.equals(destination)
                        && "GET_STATUS".equals(type)) {
                    send(message(destination, source, namespace, receiverStatus(requestId)));
                } else if (NS_MEDIA.equals(namespace)) {
                    if (app == null || !destination.equals(app.mInstance)) return;
                    if ("PLAY".equals(type) || "PAUSE".equals(type) || "SEEK".equals(type)) {
                        app.onMediaCommand(type, payload.optDouble("currentTime", 0));
                    } else if (!"GET_STATUS".equals(type)) {
                        return;
                    }
                    send(message(destination, source, namespace, mediaStatus(app, requestId)));
                }
            } catch (Exception e) {
                Log.w(TAG, "Cannot handle a message on " + namespace, e);
            }
        }
    }
}
