// Stand-in for the native cast receiver (outside code): the native side of
// com.caltatro.cast.receiver.CastReceiver. It loads the configs, serves Cast V2 over TLS on
// 127.0.0.1, publishes the receiver through the MdnsManager, sets and reports the volume through
// the MediaManager, passes messages between Android apps and their senders, and keeps the TLS key
// and certificate and the client auth credentials.
package com.caltatro.cast.receiver.jni;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.caltatro.cast.receiver.Application;
import com.caltatro.cast.receiver.ApplicationManager;
import com.caltatro.cast.receiver.CastReceiver;
import com.caltatro.cast.receiver.ClientAuthCreds;
import com.caltatro.cast.receiver.DeviceInfo;
import com.caltatro.cast.receiver.MdnsManager;
import com.caltatro.cast.receiver.MediaManager;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.chromium.base.CommandLine;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class ReceiverPeer {
    private static final String TAG = "NativeCastReceiver";
    private static final String SERVICE_TYPE = "_googlecast._tcp";
    private static final long DEFAULT_CERT_SECS = 2 * 24 * 3600;
    static final String NS_SYSTEM = "urn:x-cast:com.google.cast.system";
    static final String SENDER_SYSTEM = "SystemSender";

    final CastReceiver mJava;
    final CastReceiver.Delegate mDelegate;
    final ManagerPeer mManager;
    private final MediaManager mMediaManager;
    private final MdnsManager mMdnsManager;
    /** While the receiver runs, a volume change goes to the senders and the running app. */
    private final MediaManager.EventObserver mVolumeObserver = new MediaManager.EventObserver() {
        @Override
        protected void onMediaEvent(MediaManager.Event event) {
            if (event == MediaManager.Event.VOLUME_CHANGED) onVolumeChanged();
        }

        @Override
        protected void onKeyPressed(int keyCode) {}
    };
    /** Every MdnsManager call runs here, in order; its one thread ends when idle. */
    private final ExecutorService mMdnsExecutor = new ThreadPoolExecutor(0, 1, 1,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), r -> {
                Thread thread = new Thread(r, "NativeCastReceiver-mdns");
                thread.setDaemon(true);
                return thread;
            });
    private long mMdnsHandle = MdnsManager.INVALID_HANDLE;
    private boolean mPublished;

    private boolean mStarted;
    private int mPort;
    private CastV2Server mServer;
    private volatile ClientAuthCreds mCreds;
    private PrivateKey mKey;
    private X509Certificate mCertificate;

    /** nativeInit: makes the receiver and its application manager, as native does. */
    static long create(CastReceiver receiver, Context context, MediaManager mediaManager,
            MdnsManager mdnsManager, CastReceiver.Delegate delegate) {
        ReceiverPeer peer = new ReceiverPeer(receiver, mediaManager, mdnsManager, delegate);
        long managerRef = NativeRefs.add(peer.mManager);
        ApplicationManager appManager = ReflectionHelpers.callStaticMethod(
                ApplicationManager.class, "create", ClassParameter.from(long.class, managerRef));
        ReflectionHelpers.callInstanceMethod(receiver, "setAppManager",
                ClassParameter.from(ApplicationManager.class, appManager));
        return NativeRefs.add(peer);
    }

    private ReceiverPeer(CastReceiver receiver, MediaManager mediaManager, MdnsManager mdnsManager,
            CastReceiver.Delegate delegate) {
        mJava = receiver;
        mMediaManager = mediaManager;
        mMdnsManager = mdnsManager;
        mDelegate = delegate;
        mManager = new ManagerPeer(this);
    }

    void start() {
        synchronized (this) {
            if (mStarted) return;
            mStarted = true;
        }
        Log.i(TAG, "Starting the receiver");
        mDelegate.loadBasicAppConfigs();
        mDelegate.onAppConfigChanged();
        String port = CommandLine.getInstance().getSwitchValue("port-for-cast-v2");
        mPort = port == null ? 8009 : Integer.parseInt(port);
        try {
            synchronized (this) {
                if (mCertificate == null) {
                    createCertificate(mJava.getDeviceInfo().getDeviceId(), DEFAULT_CERT_SECS, null);
                }
                mServer = new CastV2Server(this, mPort, mKey, mCertificate);
            }
            mServer.start();
        } catch (Exception e) {
            // Not served, so not published either.
            Log.e(TAG, "Cannot serve Cast V2 on port " + mPort, e);
            return;
        }
        mMediaManager.addEventObserver(mVolumeObserver);
        publish();
    }

    void stop() {
        CastV2Server server;
        synchronized (this) {
            if (!mStarted) return;
            mStarted = false;
            server = mServer;
            mServer = null;
        }
        Log.i(TAG, "Stopping the receiver");
        mMediaManager.removeEventObserver(mVolumeObserver);
        mManager.stopCurrentApp();
        if (server != null) server.close();
        try {
            // Stop returns once the receiver is withdrawn, so a new start cannot race with it.
            unpublish().get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            Log.w(TAG, "Withdrawing the receiver did not finish", e);
        }
    }

    synchronized boolean isStarted() {
        return mStarted;
    }

    void networkIsUp() {
        if (isStarted()) publish();
    }

    void networkIsDown() {
        if (isStarted()) unpublish();
    }

    /** A device-name change publishes the receiver again under the new name. */
    void onDeviceInfoChanged(DeviceInfo deviceInfo, int changeType) {
        if (deviceInfo != mJava.getDeviceInfo() || !isStarted()
                || changeType != DeviceInfo.ChangeType.CHANGE_TYPE_DEVICE_NAME.ordinal()) {
            return;
        }
        unpublish();
        publish();
    }

    void onAppStateChanged() {
        CastV2Server server;
        synchronized (this) {
            server = mServer;
        }
        if (server != null) server.broadcastReceiverStatus();
    }

    /** Runs the work on the receiver's own thread, the main looper. */
    static void runOnOwnThread(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }

    /** Applies a SET_VOLUME's volume: its level (0.0 to 1.0), its muted, or both. */
    void setVolume(JSONObject volume) {
        if (volume == null) return;
        if (volume.has("level")) {
            mMediaManager.setAudioVolume((float) volume.optDouble("level"), null);
        }
        if (volume.has("muted")) {
            mMediaManager.setAudioMuted(volume.optBoolean("muted"), null);
        }
    }

    /** The volume {level, muted} as the MediaManager answers it. */
    JSONObject getVolume() throws JSONException {
        float[] level = {0};
        boolean[] muted = {false};
        mMediaManager.getAudioVolume(new MediaManager.FloatCallback() {
            @Override
            public void run(boolean success, float value) {
                level[0] = value;
            }
        });
        mMediaManager.getAudioMuted(new MediaManager.BooleanCallback() {
            @Override
            public void run(boolean success, boolean value) {
                muted[0] = value;
            }
        });
        return new JSONObject().put("level", (double) level[0]).put("muted", muted[0]);
    }

    private void onVolumeChanged() {
        onAppStateChanged();
        AppPeer app = mManager.getCurrent();
        if (app == null || !app.isRunning()) return;
        try {
            JSONObject volume = getVolume();
            app.sendToApp(SENDER_SYSTEM, NS_SYSTEM, volume.put("type", "volumechanged").toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * An envelope {senderId, namespace, data} from an app: its system "ready" message, which the
     * receiver keeps and answers, or a message for its senders.
     */
    void onAppMessage(AppPeer app, String message) {
        try {
            JSONObject envelope = new JSONObject(message);
            String namespace = envelope.getString("namespace");
            String data = envelope.getString("data");
            if (!NS_SYSTEM.equals(namespace)) {
                CastV2Server server;
                synchronized (this) {
                    server = mServer;
                }
                if (server != null) {
                    server.sendFromApp(app, envelope.getString("senderId"), namespace, data);
                }
                return;
            }
            JSONObject system = new JSONObject(data);
            if (!"ready".equals(system.optString("type"))) {
                Log.w(TAG, "Unexpected system message from " + app.mInstance + ": " + data);
                return;
            }
            app.mStatusText = system.optString("statusText");
            JSONArray namespaces = system.optJSONArray("activeNamespaces");
            for (int i = 0; namespaces != null && i < namespaces.length(); i++) {
                app.mNamespaces.add(namespaces.getString(i));
            }
            app.sendToApp(SENDER_SYSTEM, NS_SYSTEM, new JSONObject().put("type", "ready")
                    .put("applicationId", app.mAppId).toString());
            onAppStateChanged();
        } catch (JSONException e) {
            Log.w(TAG, "Bad message from " + app.mInstance + ": " + message, e);
        }
    }

    void setClientAuthCreds(ClientAuthCreds creds) {
        mCreds = creds;
    }

    ClientAuthCreds getClientAuthCreds() {
        return mCreds;
    }

    private void publish() {
        mMdnsExecutor.execute(() -> {
            if (mPublished) return;
            mPublished = true;
            mMdnsHandle = mMdnsManager.addService(SERVICE_TYPE, mPort, txtRecords());
            Log.i(TAG, "Published " + SERVICE_TYPE + " on port " + mPort + ": " + mMdnsHandle);
        });
    }

    private Future<?> unpublish() {
        return mMdnsExecutor.submit(() -> {
            if (!mPublished) return;
            mPublished = false;
            mMdnsManager.removeService(mMdnsHandle);
            mMdnsHandle = MdnsManager.INVALID_HANDLE;
            Log.i(TAG, "Withdrew " + SERVICE_TYPE);
        });
    }

    private String[] txtRecords() {
        DeviceInfo info = mJava.getDeviceInfo();
        Application app = mManager.getCurrentApp();
        boolean running = app != null && app.isRunning();
        String runningName = running ? app.getConfig().getDisplayName() : null;
        return new String[] {
                "id", text(info.getDeviceId()),
                "ve", "05",
                "md", text(info.getDeviceModel()),
                "fn", text(info.getDeviceName()),
                "ic", text(info.getDeviceIconUrl()),
                "ca", "5",
                "st", running ? "1" : "0",
                "rs", text(runningName)};
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /** Makes the TLS key (new RSA, or the given PKCS#8 one) and its self-signed certificate. */
    synchronized void createCertificate(String commonName, long durationSecs, byte[] keyDer)
            throws Exception {
        PrivateKey key;
        PublicKey publicKey;
        if (keyDer == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair pair = generator.generateKeyPair();
            key = pair.getPrivate();
            publicKey = pair.getPublic();
        } else {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            key = factory.generatePrivate(new PKCS8EncodedKeySpec(keyDer));
            RSAPrivateCrtKey crtKey = (RSAPrivateCrtKey) key;
            publicKey = factory.generatePublic(
                    new RSAPublicKeySpec(crtKey.getModulus(), crtKey.getPublicExponent()));
        }
        X500Name name = new X500NameBuilder(BCStyle.INSTANCE)
                .addRDN(BCStyle.CN, commonName == null ? "" : commonName).build();
        long now = System.currentTimeMillis();
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name,
                BigInteger.valueOf(now), new Date(now), new Date(now + durationSecs * 1000),
                name, publicKey);
        mCertificate = new JcaX509CertificateConverter().getCertificate(
                builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(key)));
        mKey = key;
        Log.i(TAG, "Made the TLS certificate for CN=" + commonName);
    }
}
