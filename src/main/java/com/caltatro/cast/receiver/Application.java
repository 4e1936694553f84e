/*
 * Wraps a native application instance: native code builds the Java object through a Factory, hands
 * it its handle with setNativeRef, then drives it through getInstance, start and stop. Most
 * getters and setters forward to native code with that handle, so state, status text, image URL
 * and custom data live natively, while the config stays in Java. Enums cross the boundary as
 * ordinals, and start and stop report their results through CompletionCallback.
 */
package com.caltatro.cast.receiver;

import org.chromium.base.CalledByNative;
import org.chromium.base.JNINamespace;
import org.chromium.base.NativeClassQualifiedName;

@JNINamespace("cast::jni")
public abstract class Application {
    /**
     * Reports the outcome of start or stop. A callback made by native code carries a handle and
     * forwards the result back with the app's handle and the error ordinal; one built in Java has
     * handle 0, so onCompleted does nothing unless a subclass overrides it.
     */
    public static class CompletionCallback extends CallbackBase {
        public void onCompleted(Application app, Error error) {
            if (fromNative())
                nativeOnCompleted(getNativeRef(), app.mNativeRef, error.ordinal());
        }

        @CalledByNative("CompletionCallback")
        private static CompletionCallback create() {
            return new CompletionCallback();
        }

        @CalledByNative("CompletionCallback")
        void onCompletedFromNative(Application app, int error) {
            // The int is an Error ordinal, so 0 maps to APP_ERROR_SUCCESS and any value above 5
            // throws ArrayIndexOutOfBoundsException.
            onCompleted(app, Error.values()[error]);
        }

        @NativeClassQualifiedName("JniApplication::JniCompletionCallback")
        @NativeCall("CompletionCallback")
        private native void nativeOnCompleted(long nativeRef, long appNativeRef, int error);
    }

    public static interface Factory {
        @CalledByNative("Factory")
        Application create(ApplicationConfig config);
    }

    /**
     * Declaration order is the wire format, because setState and getState pass ordinals;
     * reordering or inserting constants changes what native code sees.
     */
    public static enum State {
        APP_STATE_NOT_STARTED,
        APP_STATE_STARTING,
        APP_STATE_STARTED,
        APP_STATE_RUNNING,
        APP_STATE_STOPPING,
        APP_STATE_STOPPED,
        APP_STATE_ABORTED;
    }

    public static enum Error {
        APP_ERROR_SUCCESS,
        APP_ERROR_NOT_FOUND,
        APP_ERROR_BAD_PARAMETER,
        APP_ERROR_NOT_ALLOWED,
        APP_ERROR_CANCELED,
        APP_ERROR_SYSTEM_ERROR
    }

    long getNativeRef() {
        return mNativeRef;
    }

    protected Application(ApplicationConfig config) {
        mConfig = config;
    }

    /**
     * True while the handle is 0, which holds from construction until native code calls
     * setNativeRef with a nonzero value.
     */
    protected boolean isDestroyed() {
        return mNativeRef == 0;
    }

    protected void setState(State state) {
        nativeSetState(mNativeRef, state.ordinal());
    }

    public boolean isRunning() {
        return nativeIsRunning(mNativeRef);
    }

    public long getRunningTime() {
        return nativeGetRunningTime(mNativeRef);
    }

    public ApplicationConfig getConfig() {
        return mConfig;
    }

    public State getState() {
        // Decodes the native int as a State ordinal; 2, for example, gives APP_STATE_STARTED.
        return State.values()[nativeGetState(mNativeRef)];
    }

    public String getStatusText() {
        return nativeGetStatusText(mNativeRef);
    }

    public void setStatusText(String statusText) {
        nativeSetStatusText(mNativeRef, statusText);
    }

    public String getImageUrl() {
        return nativeGetImageUrl(mNativeRef);
    }

    public void setImageUrl(String imageUrl) {
        nativeSetImageUrl(mNativeRef, imageUrl);
    }

    public String getCustomData() {
        return nativeGetCustomData(mNativeRef);
    }

    public void setCustomData(String customData) {
        nativeSetCustomData(mNativeRef, customData);
    }

    @CalledByNative
    public abstract String getInstance();

    @CalledByNative
    public abstract void start(String locale, String data, CompletionCallback callback);
    @CalledByNative
    public abstract void stop(CompletionCallback callback);

    protected native void reportCustomError(int errorCode);

    @CalledByNative
    private void setNativeRef(long nativeRef) {
        mNativeRef = nativeRef;
    }

    private native void nativeSetState(long nativeRef, int state);
    private native boolean nativeIsRunning(long nativeRef);
    private native long nativeGetRunningTime(long nativeRef);
    private native int nativeGetState(long nativeRef);
    private native String nativeGetStatusText(long nativeRef);
    private native void nativeSetStatusText(long nativeRef, String statusText);
    private native String nativeGetImageUrl(long nativeRef);
    private native void nativeSetImageUrl(long nativeRef, String imageUrl);
    private native String nativeGetCustomData(long nativeRef);
    private native void nativeSetCustomData(long nativeRef, String customData);

    private long mNativeRef;
    private ApplicationConfig mConfig;
}
