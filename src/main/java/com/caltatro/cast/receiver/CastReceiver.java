/*
 * Top-level receiver: initialize creates the native receiver from the Android context, the media
 * and mDNS managers and a Delegate, and must run before any other call, since every method passes
 * its handle. start and stop run the native step between DeviceInfo hooks, and native code later
 * supplies the ApplicationManager. Native code reports events back through Delegate and runs
 * Closure objects on the receiver's own thread.
 */
package com.caltatro.cast.receiver;

import android.content.Context;

import org.chromium.base.CalledByNative;
import org.chromium.base.JNINamespace;

@JNINamespace("cast::jni")
public class CastReceiver {
    /**
     * Work queued through runOnOwnThread; native code calls run.
     */
    public static abstract class Closure {
        @CalledByNative("Closure")
        public abstract void run();
    }

    /**
     * Methods taking Application.State are reached from native code through the FromNative bridges
     * below, which turn ordinals into enum values; the remaining annotated methods are called
     * directly.
     */
    public static abstract class Delegate {
        public abstract void onAppStateChanged(Application app, Application.State newState,
                                               Application.State oldState);

        @CalledByNative("Delegate")
        public abstract void onAppUsageRecorded(Application app);

        public abstract boolean startIdleScreen(Application.State state);

        @CalledByNative("Delegate")
        public abstract void onAppConfigChanged();

        @CalledByNative("Delegate")
        public abstract void onAppCustomError(Application app, int errorCode);

        public abstract void onDeviceConfigChanged(String config);

        @CalledByNative("Delegate")
        public abstract void loadBasicAppConfigs();

        @CalledByNative("Delegate")
        private void onAppStateChangedFromNative(Application app, int newState, int oldState) {
            // Both ints are State ordinals, so (3, 1) reports a change from APP_STATE_STARTING to
            // APP_STATE_RUNNING.
            onAppStateChanged(app, Application.State.values()[newState],
                    Application.State.values()[oldState]);
        }

        @CalledByNative("Delegate")
        private boolean startIdleScreenFromNative(int state) {
            // The boolean from the subclass goes back to native code unchanged.
            return startIdleScreen(Application.State.values()[state]);
        }
    }

    public void initialize(Context context, DeviceInfo deviceInfo, MediaManager mediaManager,
                           MdnsManager mdnsManager, Delegate delegate) {
        mNativeRef = nativeInit(context , mediaManager , mdnsManager, delegate);
        mDeviceInfo = deviceInfo;
    }

    protected void finalize() {
        nativeFinalize(mNativeRef);
    }

    /**
     * Final, so a subclass cannot change the order of before hook, native start and after hook; a
     * null DeviceInfo from initialize throws here before the native start runs.
     */
    public final void start() {
        mDeviceInfo.beforeReceiverStart();
        nativeStart(mNativeRef);
        mDeviceInfo.afterReceiverStart();
    }

    public final void stop() {
        mDeviceInfo.beforeReceiverStop();
        nativeStop(mNativeRef);
        mDeviceInfo.afterReceiverStop();
    }

    public void networkIsUp() {
        nativeNetworkIsUp(mNativeRef);
    }

    public void networkIsDown() {
        nativeNetworkIsDown(mNativeRef);
    }

    public void createSelfSignedCertificate(String commonName, long durationSecs) {
        nativeCreateSelfSignedCertificate(mNativeRef, commonName, durationSecs);
    }

    public void createSelfSignedCertificateWithKey(
            String commonName, long durationSecs, byte[] keyDer) {
        nativeCreateSelfSignedCertificateWithKey(mNativeRef, commonName, durationSecs, keyDer);
    }

    public void setClientAuthCreds(ClientAuthCreds creds) {
        nativeSetClientAuthCreds(mNativeRef, creds);
    }

    public ApplicationManager getAppManager() {
        // Null until native code calls setAppManager.
        return mAppManager;
    }

    public DeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    public void runOnOwnThread(Closure closure) {
        // The closure is handed to native code, which later calls its run method.
        nativeRunOnOwnThread(mNativeRef, closure);
    }

    @CalledByNative
    private void setAppManager(ApplicationManager appManager) {
        mAppManager = appManager;
    }

    private native long nativeInit(Context appContext, MediaManager mediaManager, MdnsManager mdnsManager, Delegate delegate);
    private native void nativeStart(long nativeRef);
    private native void nativeStop(long nativeRef);
    private native void nativeFinalize(long nativeRef);
    private native void nativeNetworkIsUp(long nativeRef);
    private native void nativeNetworkIsDown(long nativeRef);
    private native void nativeCreateSelfSignedCertificate(
            long nativeRef, String commonName, long durationSecs);
    private native void nativeCreateSelfSignedCertificateWithKey(
            long nativeRef, String commonName, long durationSecs, byte[] keyDer);
    private native void nativeSetClientAuthCreds(long nativeRef, ClientAuthCreds clientAuthCreds);
    private native void nativeRunOnOwnThread(long nativeRef, Closure closure);

    /**
     * 0 until initialize stores the handle returned by nativeInit.
     */
    private long mNativeRef = 0;
    private DeviceInfo mDeviceInfo;
    private ApplicationManager mAppManager;
}
