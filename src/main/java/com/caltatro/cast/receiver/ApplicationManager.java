/*
 * Java face of a native application manager, made only by native code through create with an
 * existing handle. Every method forwards to native code with that handle: launching and stopping
 * apps with a CompletionCallback, starting the idle screen, and managing the set of configs, which
 * can be added one at a time, loaded from a string, looked up by app id or cleared. Factories
 * registered with addApplicationFactory are the objects whose create method native code calls to
 * build Application instances.
 */
package com.caltatro.cast.receiver;

import org.chromium.base.CalledByNative;
import org.chromium.base.JNINamespace;

@JNINamespace("cast::jni")
public class ApplicationManager {

    public Application getCurrentApp() {
        return nativeGetCurrentApp(mNativeRef);
    }

    public boolean idle() {
        return nativeIdle(mNativeRef);
    }

    public void start(String appId, String data, String locale,
                      ApplicationConfig.LaunchFrom launchFrom,
                      Application.CompletionCallback completion) {
        // ordinal() passes the enum position, not the flag from getValue(). For example,
        // FROM_CAST_V2 arrives as 3.
        nativeStart(mNativeRef, appId, data, locale, launchFrom.ordinal(), completion);
    }

    public void startIdleScreen() {
        nativeStartIdleScreen(mNativeRef);
    }

    public void stop(String appId, String launchId, ApplicationConfig.LaunchFrom launchFrom,
                     Application.CompletionCallback completion) {
        // Converts launchFrom by ordinal like start, so FROM_DIAL arrives as 2.
        nativeStop(mNativeRef, appId, launchId, launchFrom.ordinal(), completion);
    }
    
    public void stopCurrentApp() {
    	nativeStopCurrentApp(mNativeRef);
    }

    public int getNumConfigs() {
        return nativeGetNumConfigs(mNativeRef);
    }

    public void clearAllConfigs() {
        nativeClearAllConfigs(mNativeRef);
    }

    public void addConfig(ApplicationConfig config) {
        // Only the config's native handle crosses over, not the Java object, so its Java fields
        // for app id, LaunchInfo and DialInfo are not passed separately.
        nativeAddConfig(mNativeRef, config.getNativeRef());
    }

    public void removeConfig(String appId) {
        nativeRemoveConfig(mNativeRef, appId);
    }

    public ApplicationConfig getConfig(String appId) {
        return nativeGetConfig(mNativeRef, appId);
    }

    public ApplicationConfig getIdleScreenConfig() {
        return nativeGetIdleScreenConfig(mNativeRef);
    }

    public void loadConfigsFromString(String data) {
        // The whole string goes to native code as is; no parsing happens on the Java side.
        nativeLoadConfigsFromString(mNativeRef, data);
    }

    public void addApplicationFactory(Application.Factory appFactory) {
        nativeAddApplicationFactory(mNativeRef, appFactory);
    }

    @CalledByNative
    private static ApplicationManager create(long nativeRef) {
        return new ApplicationManager(nativeRef);
    }

    private ApplicationManager(long nativeRef) {
        mNativeRef = nativeRef;
    }

    private native Application nativeGetCurrentApp(long nativeRef);
    private native boolean nativeIdle(long nativeRef);
    private native void nativeStart(long nativeRef, String appId, String appLocation,
                                    String locale, int launchFrom,
                                    Application.CompletionCallback completion);
    private native void nativeStartIdleScreen(long nativeRef);
    private native void nativeStop(long nativeRef, String appId, String launchId,
                                   int launchFrom,
                                   Application.CompletionCallback completion);
    private native void nativeStopCurrentApp(long nativeRef);
    private native int nativeGetNumConfigs(long nativeRef);
    private native void nativeClearAllConfigs(long nativeRef);
    private native void nativeAddConfig(long nativeRef, long configNativeRef);
    private native void nativeRemoveConfig(long nativeRef, String appId);
    private native ApplicationConfig nativeGetConfig(long nativeRef, String appId);
    private native ApplicationConfig nativeGetIdleScreenConfig(long nativeRef);
    private native void nativeLoadConfigsFromString(long nativeRef, String data);
    private native void nativeAddApplicationFactory(
            long nativeRef, Application.Factory appFactory);

    private long mNativeRef;
}
