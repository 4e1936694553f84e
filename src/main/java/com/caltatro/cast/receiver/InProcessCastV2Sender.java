/*
 * Connects to a cast receiver on localhost over TLS and speaks the CastV2 protocol to it, using
 * length-prefixed protobuf frames with JSON payloads. start() creates a SocketHandler on its own
 * thread; it connects, starts a SocketListener thread for reads, queues CONNECT and GET_STATUS,
 * then writes queued messages in order. Incoming messages go through the synchronized onMessage,
 * which routes them by namespace and keeps at most one InProcessCastV2Application for the running
 * receiver app. The public maybe* methods forward media commands to that application. shutDown
 * queues a CLOSE message and then a sentinel, so the writer sends everything queued before closing
 * the socket.
 */
package com.caltatro.cast.receiver;

import android.util.Log;

import com.google.protobuf.nano.MessageNano;
import com.caltatro.cast.proto.Transport;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.security.cert.X509Certificate;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.chromium.base.CommandLine;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the sending part of the CastV2 protocol, in process to the receiver.
 */
public final class InProcessCastV2Sender {
    private static final boolean DEBUG = false;
    private static final String TAG = "InProcessCastV2Sender";

    /**
     * Connected application within the cast receiver.
     */
    private InProcessCastV2Application mCurrentApplication;

    /**
     * The SSL socket factory that allows the connection between the sender and the receiver.
     */
    private final SSLSocketFactory mSslSocketFactory;

    /**
     * Socket handler for the connection with the receiver (runnable).
     */
    private SocketHandler mSocketHandler;

    /**
     * Both check methods are empty, so a context initialised with this manager lets the TLS
     * handshake complete with whatever certificate chain the local receiver presents.
     */
    private static final TrustManager[] TRUST_ALL_CERTS = new TrustManager[] {
            new X509TrustManager() {
                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return null;
                }

                @Override
                public void checkServerTrusted(X509Certificate[] certs, String authType) { }

                @Override
                public void checkClientTrusted(X509Certificate[] certs, String authType) { }
            }
    };

    /**
     * Sentinel message asking: MUST be compared with "==" and we will shut down the connection.
     */
    private static final Transport.CastMessage SENTINEL_CLOSE = new Transport.CastMessage();

    /**
     * The factory is built once per sender; it is null when TLS setup failed, and start() then
     * refuses to open a connection.
     */
    public InProcessCastV2Sender() {
        mSslSocketFactory = buildSslSocketFactory();
    }

    /**
     * Passing null key managers and a null SecureRandom to init selects the platform defaults;
     * only the trust managers are replaced. Any exception is logged and turned into a null return.
     */
    private static SSLSocketFactory buildSslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, TRUST_ALL_CERTS, null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            Log.e(TAG, "Couldn't initialize in-process sender", e);
        }
        return null;
    }

    /**
     * A CLOSE whose source is the receiver id tears down the whole connection. A CLOSE from the
     * tracked app only forgets it, so later maybe* calls return false. A CLOSE from any other
     * source is ignored.
     */
    private void handleConnectionNamespace(Transport.CastMessage message, boolean fromAppId) {
        try {
            JSONObject payload = new JSONObject(message.payloadUtf8);
            String messageType = payload.getString(CastV2Constants.PAYLOAD_KEY_TYPE);
            if (CastV2Constants.MESSAGE_TYPE_CLOSE.equals(messageType)) {
                String fromAppTransportId = message.sourceId;
                if (fromAppTransportId.equals(CastV2Constants.DESTINATION_RECEIVER)) {
                    shutDown();
                } else if (fromAppId) {
                    mCurrentApplication = null;
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "Invalid JSON data in connection namespace.", e);
        }
    }

    /**
     * Each PING is answered with a PONG addressed to the receiver; other heartbeat types are
     * dropped.
     */
    private void handleHeartbeatNamespace(Transport.CastMessage message){
        try {
            JSONObject payload = new JSONObject(message.payloadUtf8);
            String messageType = payload.getString(CastV2Constants.PAYLOAD_KEY_TYPE);
            if (CastV2Constants.MESSAGE_TYPE_PING.equals(messageType)) {
                sendMessage(CastV2Constants.NAMESPACE_HEARTBEAT, CastV2Constants.PAYLOAD_PONG);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Invalid JSON data in heartbeat namespace.", e);
        }
    }

    /**
     * Only a RECEIVER_STATUS with exactly one application that has a transportId keeps an
     * application tracked. For example, a null applications field, a list of 0 or 2 entries, or an
     * entry without transportId all clear mCurrentApplication.
     */
    private void handleReceiverNamespace(Transport.CastMessage message) {
        try {
            JSONObject payload = new JSONObject(message.payloadUtf8);
            String messageType = payload.getString(CastV2Constants.PAYLOAD_KEY_TYPE);
            if (!CastV2Constants.MESSAGE_TYPE_RECEIVER_STATUS.equals(messageType)) return;

            JSONObject status = payload.getJSONObject(CastV2Constants.PAYLOAD_KEY_STATUS);
            if (status.isNull(CastV2Constants.PAYLOAD_KEY_APPLICATIONS)) {
                mCurrentApplication = null;
                return;
            }

            JSONArray applications = status.getJSONArray(CastV2Constants.PAYLOAD_KEY_APPLICATIONS);
            if (applications.length() != 1) {
                // We can only support a single app at the moment.
                Log.d(TAG, "Application list had " + applications.length() + " applications, " +
                        "expected 1.");
                mCurrentApplication = null;
                return;
            }

            JSONObject application = applications.getJSONObject(0);
            if (!application.has(CastV2Constants.PAYLOAD_KEY_TRANSPORT_ID)) {
                // Current application doesn't expose transportId for Cast V2 control API.
                Log.d(TAG, "Current application doesn't support V2 Media commands.");
                mCurrentApplication = null;
                return;
            }

            // 1-1 mapping, simply create an application that wraps our sender for this transport.
            String newTransportId = application.getString(CastV2Constants.PAYLOAD_KEY_TRANSPORT_ID);
            // A status naming the same transportId keeps the existing object and its cached player
            // state and media time. A different id replaces it, and start() on the new one sends
            // the invisible connect and a media GET_STATUS.
            if (mCurrentApplication == null
                    || !newTransportId.equals(mCurrentApplication.getTransportId())) {
                Log.d(TAG, "Creating application manager for transportId="+newTransportId);
                mCurrentApplication = new InProcessCastV2Application(this, newTransportId);
                mCurrentApplication.start();
            }
        } catch (JSONException e) {
            Log.e(TAG, "Invalid JSON data in receiver namespace.", e);
        }
    }

    /**
     * Runs on the listener thread, while the maybe* methods run on callers' threads; sharing this
     * lock keeps mCurrentApplication consistent between them. fromCurrentAppId is computed once
     * before dispatch, so a handler that clears the application does not affect this message's
     * routing.
     */
    private synchronized void onMessage(Transport.CastMessage message) {
        String namespace = message.namespace;

        boolean fromCurrentAppId = mCurrentApplication != null
                && message.sourceId.equals(mCurrentApplication.getTransportId());

        if (CastV2Constants.NAMESPACE_CONNECTION.equals(namespace)) {
            handleConnectionNamespace(message, fromCurrentAppId);
        } else if (CastV2Constants.NAMESPACE_HEARTBEAT.equals(namespace)) {
            handleHeartbeatNamespace(message);
        } else if (CastV2Constants.NAMESPACE_RECEIVER.equals(namespace)) {
            handleReceiverNamespace(message);
        } else if (fromCurrentAppId) {
            mCurrentApplication.onMessage(message);
        }
    }

    /**
     * Sends the specified message with the specified namespace to the receiver.
     *
     * @param namespace The namespace of the CastV2 message to send.
     * @param message The JSON message to send.
     */
    private void sendMessage(String namespace, JSONObject message) {
        sendMessage(CastV2Constants.DESTINATION_RECEIVER, namespace, message);
    }

    /**
     * Each maybe* method returns false without sending anything when no application is tracked.
     * Otherwise it delegates to the application and returns true.
     */
    public synchronized boolean maybePause() {
        if (mCurrentApplication == null) {
            return false;
        }

        mCurrentApplication.sendPause();
        return true;
    }

    public synchronized boolean maybePlay() {
        if (mCurrentApplication == null) {
            return false;
        }

        mCurrentApplication.sendPlay();
        return true;
    }

    public synchronized boolean maybeSeek(boolean forward) {
        if (mCurrentApplication == null) {
            return false;
        }

        mCurrentApplication.sendSeek(forward);
        return true;
    }

    public synchronized boolean maybeTogglePlaying() {
        if (mCurrentApplication == null) {
            return false;
        }

        mCurrentApplication.togglePlaying();
        return true;
    }

    /**
     * Sends the specified message with the specified namespace to the receiver.
     *
     * @param destinationId The destination of the message to send
     * @param namespace The namespace of the CastV2 message to send.
     * @param message The JSON message to send.
     */
    void sendMessage(String destinationId, String namespace, JSONObject message) {
        // Builds a string-payload CastMessage from the in-process source id. It only enqueues the
        // message, so callers never block on the socket; the handler thread writes it later.
        // start() must have created mSocketHandler first.
        Transport.CastMessage proto = new Transport.CastMessage();
        proto.protocolVersion = Transport.CastMessage.CASTV2_1_0;
        proto.sourceId = CastV2Constants.SOURCE_INPROCESS;
        proto.destinationId = destinationId;
        proto.namespace = namespace;
        proto.payloadType = Transport.CastMessage.STRING;
        proto.payloadUtf8 = message.toString();

        mSocketHandler.enqueueToSend(proto);
    }

    /**
     * Does nothing before start(). Because the CLOSE message is queued ahead of SENTINEL_CLOSE,
     * the writer sends it before closing the socket. It is reached from handleConnectionNamespace,
     * from the listener after a read failure, and from outside callers.
     */
    public void shutDown() {
        if (mSocketHandler != null) {
            Log.i(TAG, "Shutting down in-process cast receiver connection");
            sendMessage(CastV2Constants.NAMESPACE_CONNECTION, CastV2Constants.PAYLOAD_CLOSE);
            mSocketHandler.enqueueToSend(SENTINEL_CLOSE);
        }
    }

    public void start() {
        if (mSslSocketFactory == null) {
            Log.e(TAG, "Can't start sender without SSL socket factory.");
            return;
        }

        // Each start() creates a fresh handler and writer thread; the previous handler's queue is
        // no longer reachable through mSocketHandler.
        mSocketHandler = new SocketHandler();
        new Thread(mSocketHandler).start();
    }

    /**
     * Runnable which is in charge of initiating the connection to the sender, sending and listening
     * to messages.
     */
    class SocketHandler implements Runnable {
        /** SSL socket with which the connection to the in-process activity is made */
        private SSLSocket mCurrentSocket;

        /** Queue used to pass messages to this Runnable for processing */
        private final LinkedBlockingQueue<Transport.CastMessage> mSendMessageQueue =
                new LinkedBlockingQueue<Transport.CastMessage>();

        /** SSL port for the cast v2 receiver */
        private final int mSslPort;

        /**
         * The port comes from the command-line switch when it is present and parses as an integer.
         * Otherwise the default is used; for example a value of "abc" is logged and ignored.
         */
        public SocketHandler() {
            int port = CastV2Constants.DEFAULT_CAST_V2_SSL_PORT;
            CommandLine cmd = CommandLine.getInstance();
            if (cmd.hasSwitch(CastV2Constants.SWITCH_PORT_FOR_CAST_V2)) {
                String value = cmd.getSwitchValue(CastV2Constants.SWITCH_PORT_FOR_CAST_V2);
                try {
                    port = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    Log.e(TAG, "Invalid flag for cast v2 port: \"" + value + "\" using default " +
                            "value " + port);
                }
            }
            mSslPort = port;
        }

        private void handleCloseConnection() {
            try {
                mCurrentSocket.close();
            } catch (IOException e) {
                Log.e(TAG, "Error closing local SSL connection", e);
            }
        }

        /**
         * take() blocks until a message arrives. Each frame is a 4-byte big-endian length from
         * writeInt followed by the serialized proto; for example, a 57-byte message is sent as 00
         * 00 00 39 and then those 57 bytes. The sentinel is matched by reference, so only that
         * exact object ends the loop.
         */
        private void processSendMessageQueue() {
            try {
                OutputStream outputStream = mCurrentSocket.getOutputStream();
                DataOutputStream dos = new DataOutputStream(outputStream);
                while (true) {
                    Transport.CastMessage message = mSendMessageQueue.take();

                    if (message == SENTINEL_CLOSE) {
                        handleCloseConnection();
                        return;
                    }

                    dos.writeInt(message.getSerializedSize());
                    outputStream.write(MessageNano.toByteArray(message));
                }
            } catch (Exception e) {
                Log.e(TAG, "Connection interrupted in cast sender thread.", e);
                try {
                    mCurrentSocket.close();
                } catch (IOException e2) {
                    Log.e(TAG, "Failed to close cast socket while dying.", e2);
                }
            }
        }

        /**
         * Opens a plain TCP socket to localhost and layers TLS over it; autoClose true makes
         * closing the SSL socket close the TCP one too. The handshake is forced here so failures
         * surface before the listener starts. Returns false when any step throws IOException.
         */
        private boolean setupConnection() {
            try {
                Socket socket = new Socket("localhost", mSslPort);
                mCurrentSocket = (SSLSocket)
                        mSslSocketFactory.createSocket(socket, "localhost", mSslPort, true);
                mCurrentSocket.startHandshake();

                // Launch a thread to listen to messages from the receiver.
                new Thread(new SocketListener(mCurrentSocket.getInputStream())).start();
                return true;
            } catch (IOException e) {
                Log.e(TAG, "Could not connect to in-process sender.", e);
            }

            return false;
        }

        /**
         * Enqueues a message to be sent to the in-process cast receiver.
         */
        public void enqueueToSend(Transport.CastMessage message) {
            mSendMessageQueue.offer(message);
        }

        @Override
        public void run() {
            if (!setupConnection()) {
                Log.e(TAG, "Could not set up in-process connection. Exiting.");
                return;
            }

            // These two messages are queued before the drain loop starts, so they are the first
            // frames on the wire. The receiver's status reply drives handleReceiverNamespace to
            // create the application.
            sendMessage(CastV2Constants.NAMESPACE_CONNECTION,
                    CastV2Constants.PAYLOAD_CONNECT);
            sendMessage(CastV2Constants.NAMESPACE_RECEIVER,
                    CastV2Constants.PAYLOAD_GET_STATUS);
            processSendMessageQueue();
        }
    }

    /**
     * Listener of messages from the in-process cast receiver.
     */
    class SocketListener implements Runnable {
        final InputStream mInputStream;

        SocketListener(InputStream inputStream) {
            mInputStream = inputStream;
        }

        /**
         * Reads the same framing the writer produces: a 4-byte length, then exactly that many
         * bytes, which are parsed and handed to onMessage on this thread. The end of the stream or
         * a read error closes the stream and calls shutDown, which makes the writer thread close
         * the socket and exit as well.
         */
        @Override
        public void run() {
            try {
                DataInputStream dis = new DataInputStream(mInputStream);
                while (true) {
                    int messageSize = dis.readInt();
                    byte[] buffer = new byte[messageSize];
                    dis.readFully(buffer);
                    Transport.CastMessage message = Transport.CastMessage.parseFrom(buffer);
                    onMessage(message);
                }
            } catch (IOException e) {
                Log.e(TAG, "Failed reading from in-process cast stream", e);
                try {
                    mInputStream.close();
                } catch (IOException e2) {
                    Log.e(TAG, "Failed to close stream while dying.", e2);
                }
                shutDown();
            }
        }
    }
}
