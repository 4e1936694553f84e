/*
 * Supplies client credentials to native code: certificate bytes from getCerts, and an RsaSigner
 * that turns hash bytes into signature bytes.
 */
package com.caltatro.cast.receiver;

import org.chromium.base.CalledByNative;
import org.chromium.base.JNINamespace;

@JNINamespace("cast::jni")
public interface ClientAuthCreds {
    @CalledByNative
    byte[] getCerts();

    @CalledByNative
    RsaSigner makeRsaSigner();

    public static interface RsaSigner {
        @CalledByNative("RsaSigner")
        byte[] signHash(byte[] hash);
    }
}
