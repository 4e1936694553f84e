// Stand-in for the native side of
// com.caltatro.android.apps.cast.ApplicationOnAndroid.nativeOnMessage (outside code: the native
// cast receiver), as a Robolectric shadow. The receiver takes the envelope in
// ReceiverPeer.onAppMessage.
package com.caltatro.cast.receiver.jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.caltatro.android.apps.cast.ApplicationOnAndroid")
public class ShadowApplicationOnAndroid extends ShadowCastApplication {
    @Implementation
    protected void nativeOnMessage(String message) {
        AppPeer peer = realPeer();
        if (peer != null) peer.mManager.mReceiver.onAppMessage(peer, message);
    }
}
