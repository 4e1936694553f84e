// Stand-in for the native side of com.caltatro.cast.receiver.ApplicationConfig (outside code: the
// native cast receiver), as a Robolectric shadow of its native methods.
package com.caltatro.cast.receiver.jni;

import com.caltatro.cast.receiver.ApplicationConfig;

import org.json.JSONException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(ApplicationConfig.class)
public class ShadowApplicationConfig {
    /** Makes a Java config the way native does, on its own copy of the given peer. */
    static ApplicationConfig newJavaConfig(ConfigPeer source) {
        ConfigPeer peer = source.copy();
        long ref = NativeRefs.add(peer);
        ApplicationConfig.LaunchInfo launchInfo = null;
        if (peer.mHasLaunchInfo) {
            launchInfo = ReflectionHelpers.callStaticMethod(ApplicationConfig.LaunchInfo.class,
                    "create", ClassParameter.from(int.class, peer.mType),
                    ClassParameter.from(String.class, peer.mSource),
                    ClassParameter.from(int.class, peer.mAcceptFrom));
        }
        ApplicationConfig.DialInfo dialInfo = null;
        if (peer.mHasDialInfo) {
            dialInfo = ReflectionHelpers.callStaticMethod(ApplicationConfig.DialInfo.class,
                    "create", ClassParameter.from(boolean.class, peer.mUseChannel),
                    ClassParameter.from(boolean.class, peer.mAllowRestart),
                    ClassParameter.from(String.class, peer.mExtraInfo));
        }
        return ReflectionHelpers.callStaticMethod(ApplicationConfig.class, "create",
                ClassParameter.from(long.class, ref),
                ClassParameter.from(String.class, peer.mAppId),
                ClassParameter.from(ApplicationConfig.LaunchInfo.class, launchInfo),
                ClassParameter.from(ApplicationConfig.DialInfo.class, dialInfo));
    }

    private static ConfigPeer peer(long ref) {
        ConfigPeer peer = NativeRefs.get(ref, ConfigPeer.class);
        return peer != null ? peer : new ConfigPeer();
    }

    @Implementation
    protected void nativeFinalize(long ref) {
        NativeRefs.remove(ref);
    }

    @Implementation
    protected String nativeGetDisplayName(long ref) {
        return peer(ref).mDisplayName;
    }

    @Implementation
    protected boolean nativeGetEnabledForDev(long ref) {
        return peer(ref).mEnabledForDev;
    }

    @Implementation
    protected String[] nativeGetExternalCommandLine(long ref, String appLocation) {
        return peer(ref).getExternalCommandLine(appLocation);
    }

    @Implementation
    protected int nativeGetIdleScreenPriority(long ref) {
        return peer(ref).mIdleScreenPriority;
    }

    @Implementation
    protected int nativeGetResolutionHeight(long ref) {
        return peer(ref).mResolutionHeight;
    }

    @Implementation
    protected boolean nativeGetUsesIpc(long ref) {
        return peer(ref).mUsesIpc;
    }

    @Implementation
    protected String nativeGetWebAppUrl(long ref, String appLocation) {
        return peer(ref).getWebAppUrl(appLocation);
    }

    @Implementation
    protected String nativeToJson(long ref) {
        try {
            return peer(ref).toJson().toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
