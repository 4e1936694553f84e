// Stand-in for the native side of com.caltatro.cast.receiver.Application.CompletionCallback
// (outside code: the native cast receiver), as a Robolectric shadow of its native method.
package com.caltatro.cast.receiver.jni;

import android.util.Log;

import com.caltatro.cast.receiver.Application;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Application.CompletionCallback.class)
public class ShadowCompletionCallback extends ShadowCallbackBase {
    /** The application completed a callback that native made for its start or stop. */
    @Implementation
    protected void nativeOnCompleted(long ref, long appRef, int error) {
        ManagerPeer.CallbackPeer callback = NativeRefs.get(ref, ManagerPeer.CallbackPeer.class);
        if (callback == null) {
            Log.w("NativeCompletion", "No native callback " + ref);
            return;
        }
        callback.mApp.mManager.onCompleted(callback, error);
    }
}
