// Stand-in for the native side of com.caltatro.cast.receiver.ApplicationConfig.Builder (outside
// code: the native cast receiver), as a Robolectric shadow of its native methods.
package com.caltatro.cast.receiver.jni;

import com.caltatro.cast.receiver.ApplicationConfig;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(ApplicationConfig.Builder.class)
public class ShadowApplicationConfigBuilder {
    @RealObject private ApplicationConfig.Builder mReal;

    private static ConfigPeer peer(long ref) {
        ConfigPeer peer = NativeRefs.get(ref, ConfigPeer.class);
        if (peer == null) throw new IllegalStateException("No native builder " + ref);
        return peer;
    }

    @Implementation
    protected long nativeInit() {
        return NativeRefs.add(new ConfigPeer());
    }

    @Implementation
    protected void nativeFinalizeBuilder(long ref) {
        NativeRefs.remove(ref);
    }

    @Implementation
    protected ApplicationConfig nativeBuild(long ref) {
        return ShadowApplicationConfig.newJavaConfig(peer(ref));
    }

    @Implementation
    protected void nativeClear(long ref) {
        peer(ref).clear();
    }

    @Implementation
    protected ApplicationConfig.Builder nativeSetAppId(long ref, String appId) {
        peer(ref).mAppId = appId;
        return mReal;
    }

    @Implementation
    protected ApplicationConfig.Builder nativeSetDisplayName(long ref, String displayName) {
        peer(ref).mDisplayName = displayName;
        return mReal;
    }

    @Implementation
    protected ApplicationConfig.Builder nativeSetLaunchInfo(
            long ref, ApplicationConfig.LaunchInfo info) {
        ConfigPeer peer = peer(ref);
        peer.mHasLaunchInfo = info != null;
        if (info != null) {
            peer.mType = ReflectionHelpers.callInstanceMethod(info, "getNativeType");
            peer.mSource = info.getSource();
            peer.mAcceptFrom = info.getAcceptFrom();
        }
        return mReal;
    }

    @Implementation
    protected ApplicationConfig.Builder nativeSetIdleScreenPriority(long ref, int priority) {
        peer(ref).mIdleScreenPriority = priority;
        return mReal;
    }

    @Implementation
    protected ApplicationConfig.Builder nativeSetResolutionHeight(long ref, int height) {
        peer(ref).mResolutionHeight = height;
        return mReal;
    }

    @Implementation
    protected ApplicationConfig.Builder nativeSetUsesIpc(long ref, boolean usesIpc) {
        peer(ref).mUsesIpc = usesIpc;
        return mReal;
    }

    @Implementation
    protected ApplicationConfig.Builder nativeSetEnabledForDev(long ref, boolean enabledForDev) {
        peer(ref).mEnabledForDev = enabledForDev;
        return mReal;
    }

    @Implementation
    protected ApplicationConfig.Builder nativeSetDialInfo(
            long ref, ApplicationConfig.DialInfo info) {
        ConfigPeer peer = peer(ref);
        peer.mHasDialInfo = info != null;
        if (info != null) {
            peer.mUseChannel = info.getUseChannel();
            peer.mAllowRestart = info.getAllowRestart();
            peer.mExtraInfo = info.getExtraInfo();
        }
        return mReal;
    }

    @Implementation
    protected ApplicationConfig.Builder nativeParseJson(long ref, String jsonText) {
        peer(ref).parseJson(jsonText);
        return mReal;
    }
}
