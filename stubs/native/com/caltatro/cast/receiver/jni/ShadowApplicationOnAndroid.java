// Stand-in for the native side of
// com.caltatro.android.apps.cast.ApplicationOnAndroid.nativeOnMessage (outside code: the native
// cast receiver), as a Robolectric shadow. The receiver takes the envelope in
// ReceiverPeer.onAppMessage.
package com.caltatro.cast.receiver.jni;

import android.util.Log;

import com.caltatro.cast.receiver.Application;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(className = "com.caltatro.android.apps.cast.ApplicationOnAndroid")
public class ShadowApplicationOnAndroid extends ShadowCastApplication {
    @RealObject private Application mReal;

    @Implementation
    protected void nativeOnMessage(String message) {
        AppPeer peer = NativeRefs.get(ReflectionHelpers.<Long>callInstanceMethod(
                Application.class, mReal, "getNativeRef"), AppPeer.class);
        if (peer == null) {
            Log.w("NativeApplication", "No native application for a message: " + message);
            return;
        }
        peer.mManager.mReceiver.onAppMessage(peer, message);
    }
}
