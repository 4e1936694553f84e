// Stand-in for the native side of com.caltatro.cast.receiver.CastReceiver (outside code: the native
// cast receiver), as a Robolectric shadow of its native methods. The work is in ReceiverPeer.
package com.caltatro.cast.receiver.jni;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.caltatro.cast.receiver.CastReceiver;
import com.caltatro.cast.receiver.ClientAuthCreds;
import com.caltatro.cast.receiver.MdnsManager;
import com.caltatro.cast.receiver.MediaManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(CastReceiver.class)
public class ShadowCastReceiver {
    private static final String TAG = "NativeCastReceiver";

    @RealObject private CastReceiver mReal;

    private static ReceiverPeer peer(long ref) {
        ReceiverPeer peer = NativeRefs.get(ref, ReceiverPeer.class);
        if (peer == null) throw new IllegalStateException("No native receiver " + ref);
        return peer;
    }

    @Implementation
    protected long nativeInit(Context appContext, MediaManager mediaManager,
            MdnsManager mdnsManager, CastReceiver.Delegate delegate) {
        return ReceiverPeer.create(mReal, appContext, mediaManager, mdnsManager, delegate);
    }

    @Implementation
    protected void nativeStart(long ref) {
        peer(ref).start();
    }

    @Implementation
    protected void nativeStop(long ref) {
        peer(ref).stop();
    }

    @Implementation
    protected void nativeFinalize(long ref) {
        NativeRefs.remove(ref);
    }

    @Implementation
    protected void nativeNetworkIsUp(long ref) {
        peer(ref).networkIsUp();
    }

    @Implementation
    protected void nativeNetworkIsDown(long ref) {
        peer(ref).networkIsDown();
    }

    @Implementation
    protected void nativeCreateSelfSignedCertificate(
            long ref, String commonName, long durationSecs) {
        createCertificate(ref, commonName, durationSecs, null);
    }

    @Implementation
    protected void nativeCreateSelfSignedCertificateWithKey(
            long ref, String commonName, long durationSecs, byte[] keyDer) {
        createCertificate(ref, commonName, durationSecs, keyDer);
    }

    private static void createCertificate(
            long ref, String commonName, long durationSecs, byte[] keyDer) {
        try {
            peer(ref).createCertificate(commonName, durationSecs, keyDer);
        } catch (Exception e) {
            Log.e(TAG, "Cannot make the certificate for " + commonName, e);
        }
    }

    @Implementation
    protected void nativeSetClientAuthCreds(long ref, ClientAuthCreds creds) {
        peer(ref).setClientAuthCreds(creds);
    }

    /** The credentials that device auth answers with: the last ones set on the receiver. */
    public ClientAuthCreds getClientAuthCreds() {
        long ref = org.robolectric.util.ReflectionHelpers.getField(mReal, "mNativeRef");
        return peer(ref).getClientAuthCreds();
    }

    /** The receiver's own thread is the main looper. */
    @Implementation
    protected void nativeRunOnOwnThread(long ref, CastReceiver.Closure closure) {
        new Handler(Looper.getMainLooper()).post(() -> closure.run());
    }
}
