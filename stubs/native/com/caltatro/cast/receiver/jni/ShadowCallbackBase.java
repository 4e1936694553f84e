// Stand-in for the native side of com.caltatro.cast.receiver.CallbackBase (outside code: the
// native cast receiver), as a Robolectric shadow of its native method.
package com.caltatro.cast.receiver.jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.caltatro.cast.receiver.CallbackBase")
public class ShadowCallbackBase {
    @Implementation
    protected void nativeFinalize(long ref) {
        NativeRefs.remove(ref);
    }
}
