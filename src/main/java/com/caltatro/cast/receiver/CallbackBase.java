/*
 * Holds the native handle shared by callbacks; 0 means the callback was made in Java, so
 * fromNative is false and finalize releases nothing, while native code sets a nonzero handle
 * through setNativeRef.
 */
package com.caltatro.cast.receiver;

import org.chromium.base.CalledByNative;
import org.chromium.base.JNINamespace;

@JNINamespace("cast::jni")
abstract class CallbackBase {
    @CalledByNative
    long getNativeRef() {
        return mNativeRef;
    }

    protected CallbackBase() {}

    protected boolean fromNative() {
        return mNativeRef != 0;
    }

    @Override
    protected void finalize() {
        if (fromNative())
            nativeFinalize(mNativeRef);
    }

    @CalledByNative
    private void setNativeRef(long nativeRef) {
        mNativeRef = nativeRef;
    }

    private native void nativeFinalize(long nativeRef);

    private long mNativeRef = 0;
}
