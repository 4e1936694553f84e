package com.caltatro.cast.receiver;

import android.content.Context;
import android.util.Base64;

import com.caltatro.android.apps.cast.ClientAuthCredsImpl;
import com.caltatro.cast.proto.Transport;
import com.google.protobuf.nano.MessageNano;

import org.chromium.base.CommandLine;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/** One end of a raw Cast V2 channel for tests: framed CastMessages over TLS on 127.0.0.1. */
public final class CastV2TestPeer implements Closeable {
    private final SSLSocket mSocket;
    private final DataInputStream mIn;
    private final DataOutputStream mOut;

    private CastV2TestPeer(Socket socket) throws IOException {
        mSocket = (SSLSocket) socket;
        mSocket.setSoTimeout(10000);
        mIn = new DataInputStream(mSocket.getInputStream());
        mOut = new DataOutputStream(mSocket.getOutputStream());
    }

    /** Connects as a sender to the receiver, on the port the app chose. */
    public static CastV2TestPeer connect() throws Exception {
        int port = Integer.parseInt(CommandLine.getInstance().getSwitchValue("port-for-cast-v2"));
        CastV2TestPeer peer = new CastV2TestPeer(
                trustingContext().getSocketFactory().createSocket("127.0.0.1", port));
        peer.mSocket.startHandshake();
        return peer;
    }

    /** TLS for a client that takes any certificate, as the app's own sender does. */
    public static SSLContext trustingContext() throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[] {new X509TrustManager() {
            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {}

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {}
        }}, null);
        return context;
    }

    /** Listens as a receiver, on a free port of 127.0.0.1, with a key the app provisions. */
    static ServerSocket listen(Context appContext) throws Exception {
        ServerSocket server = serverContext(appContext).getServerSocketFactory()
                .createServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        server.setSoTimeout(10000);
        return server;
    }

    /** TLS for the server's side, with a key and self-signed certificate the app provisions. */
    public static SSLContext serverContext(Context appContext) throws Exception {
        String[] creds = ClientAuthCredsImpl.provisionCredsSync(appContext).split(":");
        char[] password = "test".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        keys.setKeyEntry("receiver", KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.decode(creds[1], Base64.NO_WRAP))), password,
                new Certificate[] {CertificateFactory.getInstance("X.509").generateCertificate(
                        new ByteArrayInputStream(Base64.decode(creds[2], Base64.NO_WRAP)))});
        KeyManagerFactory keyManagers =
                KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    static CastV2TestPeer accept(ServerSocket server) throws IOException {
        return new CastV2TestPeer(server.accept());
    }

    X509Certificate peerCertificate() throws IOException {
        return (X509Certificate) mSocket.getSession().getPeerCertificates()[0];
    }

    /** A message with every always-written field set, carrying text until told otherwise. */
    static Transport.CastMessage message(String source, String destination, String namespace) {
        Transport.CastMessage message = new Transport.CastMessage();
        message.protocolVersion = Transport.CastMessage.CASTV2_1_0;
        message.sourceId = source;
        message.destinationId = destination;
        message.namespace = namespace;
        message.payloadType = Transport.CastMessage.STRING;
        return message;
    }

    public void send(String source, String destination, String namespace, String json)
            throws IOException {
        Transport.CastMessage message = message(source, destination, namespace);
        message.payloadUtf8 = json;
        send(message);
    }

    void send(Transport.CastMessage message) throws IOException {
        byte[] bytes = MessageNano.toByteArray(message);
        mOut.writeInt(bytes.length);
        mOut.write(bytes);
        mOut.flush();
    }

    /** The next message, or null when the other end has closed the channel. */
    Transport.CastMessage read() throws IOException {
        try {
            byte[] bytes = new byte[mIn.readInt()];
            mIn.readFully(bytes);
            return Transport.CastMessage.parseFrom(bytes);
        } catch (EOFException closed) {
            return null;
        }
    }

    /** The type of the next message's JSON payload, or null when the channel has closed. */
    String readType() throws IOException, JSONException {
        Transport.CastMessage message = read();
        return message == null ? null : new JSONObject(message.payloadUtf8).getString("type");
    }

    /** Sends a request from "sender-test" and returns the next message on its namespace. */
    Transport.CastMessage request(String destination, String namespace, String json)
            throws IOException {
        send("sender-test", destination, namespace, json);
        return readOn(namespace);
    }

    /** The next message on the namespace, or null when the channel has closed. */
    Transport.CastMessage readOn(String namespace) throws IOException {
        Transport.CastMessage message;
        do {
            message = read();
        } while (message != null && !namespace.equals(message.namespace));
        return message;
    }

    @Override
    public void close() throws IOException {
        mSocket.close();
    }
}
