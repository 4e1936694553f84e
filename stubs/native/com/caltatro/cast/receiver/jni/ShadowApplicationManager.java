// Stand-in for the native side of com.caltatro.cast.receiver.ApplicationManager (outside code: the
// native cast receiver), as a Robolectric shadow of its native methods. The work is in ManagerPeer.
package com.caltatro.cast.receiver.jni;

import com.caltatro.cast.receiver.Application;
import com.caltatro.cast.receiver.ApplicationConfig;
import com.caltatro.cast.receiver.ApplicationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ApplicationManager.class)
public class ShadowApplicationManager {
    private static ManagerPeer peer(long ref) {
        ManagerPeer peer = NativeRefs.get(ref, ManagerPeer.class);
        if (peer == null) throw new IllegalStateException("No native app manager " + ref);
        return peer;
    }

    @Implementation
    protected Application nativeGetCurrentApp(long ref) {
        return peer(ref).getCurrentApp();
    }

    @Implementation
    protected boolean nativeIdle(long ref) {
        return peer(ref).idle();
    }

    @Implementation
    protected void nativeStart(long ref, String appId, String appLocation, String locale,
            int launchFrom, Application.CompletionCallback completion) {
        peer(ref).start(appId, appLocation, locale, launchFrom, completion);
    }

    @Implementation
    protected void nativeStartIdleScreen(long ref) {
        peer(ref).startIdleScreen();
    }

    @Implementation
    protected void nativeStop(long ref, String appId, String launchId, int launchFrom,
            Application.CompletionCallback completion) {
        peer(ref).stop(appId, launchId, completion);
    }

    @Implementation
    protected void nativeStopCurrentApp(long ref) {
        peer(ref).stopCurrentApp();
    }

    @Implementation
    protected int nativeGetNumConfigs(long ref) {
        return peer(ref).getNumConfigs();
    }

    @Implementation
    protected void nativeClearAllConfigs(long ref) {
        peer(ref).clearAllConfigs();
    }

    @Implementation
    protected void nativeAddConfig(long ref, long configRef) {
        peer(ref).addConfig(NativeRefs.get(configRef, ConfigPeer.class));
    }

    @Implementation
    protected void nativeRemoveConfig(long ref, String appId) {
        peer(ref).removeConfig(appId);
    }

    @Implementation
    protected ApplicationConfig nativeGetConfig(long ref, String appId) {
        ConfigPeer config = peer(ref).getConfig(appId);
        return config == null ? null : ShadowApplicationConfig.newJavaConfig(config);
    }

    @Implementation
    protected ApplicationConfig nativeGetIdleScreenConfig(long ref) {
        ConfigPeer config = peer(ref).getIdleScreenConfig();
        return config == null ? null : ShadowApplicationConfig.newJavaConfig(config);
    }

    @Implementation
    protected void nativeLoadConfigsFromString(long ref, String data) {
        peer(ref).loadConfigsFromString(data);
    }

    @Implementation
    protected void nativeAddApplicationFactory(long ref, Application.Factory factory) {
        peer(ref).addApplicationFactory(factory);
    }
}
