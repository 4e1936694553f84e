// Stand-in for the native side of com.caltatro.cast.receiver.Application (outside code: the native
// cast receiver), as a Robolectric shadow of its native methods. The state is kept in AppPeer.
package com.caltatro.cast.receiver.jni;

import android.util.Log;

import com.caltatro.cast.receiver.Application;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(Application.class)
public class ShadowCastApplication {
    private static final String TAG = "NativeApplication";

    @RealObject private Application mReal;

    /** Null for an application that native never gave a ref. */
    private static AppPeer peer(long ref) {
        AppPeer peer = NativeRefs.get(ref, AppPeer.class);
        if (peer == null) Log.w(TAG, "No native application " + ref);
        return peer;
    }

    @Implementation
    protected void nativeSetState(long ref, int state) {
        AppPeer peer = peer(ref);
        if (peer != null) peer.mManager.setState(peer, state);
    }

    @Implementation
    protected boolean nativeIsRunning(long ref) {
        AppPeer peer = peer(ref);
        return peer != null && peer.isRunning();
    }

    @Implementation
    protected long nativeGetRunningTime(long ref) {
        AppPeer peer = peer(ref);
        return peer == null ? 0 : peer.getRunningTime();
    }

    @Implementation
    protected int nativeGetState(long ref) {
        AppPeer peer = peer(ref);
        return peer == null ? Application.State.APP_STATE_NOT_STARTED.ordinal() : peer.mState;
    }

    @Implementation
    protected String nativeGetStatusText(long ref) {
        AppPeer peer = peer(ref);
        return peer == null ? null : peer.mStatusText;
    }

    @Implementation
    protected void nativeSetStatusText(long ref, String statusText) {
        AppPeer peer = peer(ref);
        if (peer != null) peer.mStatusText = statusText;
    }

    @Implementation
    protected String nativeGetImageUrl(long ref) {
        AppPeer peer = peer(ref);
        return peer == null ? null : peer.mImageUrl;
    }

    @Implementation
    protected void nativeSetImageUrl(long ref, String imageUrl) {
        AppPeer peer = peer(ref);
        if (peer != null) peer.mImageUrl = imageUrl;
    }

    @Implementation
    protected String nativeGetCustomData(long ref) {
        AppPeer peer = peer(ref);
        return peer == null ? null : peer.mCustomData;
    }

    @Implementation
    protected void nativeSetCustomData(long ref, String customData) {
        AppPeer peer = peer(ref);
        if (peer != null) peer.mCustomData = customData;
    }

    @Implementation
    protected void reportCustomError(int errorCode) {
        AppPeer peer = realPeer();
        if (peer != null) peer.mManager.reportCustomError(peer, errorCode);
    }

    /** The peer of the shadowed application itself, for natives that take no ref. */
    AppPeer realPeer() {
        return peer(ReflectionHelpers.<Long>callInstanceMethod(
                Application.class, mReal, "getNativeRef"));
    }
}
