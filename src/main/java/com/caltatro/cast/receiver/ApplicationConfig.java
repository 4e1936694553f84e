/*
 * Describes one launchable application. Builder accumulates settings in a native builder object,
 * either through setters or from JSON text, and build returns the finished config;
 * ApplicationConfig itself has only a private constructor, reached from native code through
 * create. A config keeps the app id, LaunchInfo and DialInfo as Java fields and reads every other
 * setting from native code on each call through its handle, which ApplicationManager.addConfig
 * passes on. LaunchInfo and DialInfo are plain value holders that native code builds and reads
 * through their annotated factories and getters.
 */
package com.caltatro.cast.receiver;

import org.chromium.base.CalledByNative;
import org.chromium.base.JNINamespace;

@JNINamespace("cast::jni")
public class ApplicationConfig {
    /**
     * Each Builder owns one native builder, allocated by nativeInit when the field initializer
     * runs and released in finalize, so the handle stays valid for the Builder's whole Java
     * lifetime.
     */
    public static class Builder {
        public ApplicationConfig build() {
            return nativeBuild(mNativeRef);
        }

        public void clear() {
            nativeClear(mNativeRef);
        }

        /**
         * Every setter returns the Builder that native code hands back, so calls chain as
         * builder.setAppId(id).setDisplayName(name).build() as long as native code returns a
         * Builder.
         */
        public Builder setAppId(String appId) {
            return nativeSetAppId(mNativeRef, appId);
        }

        public Builder setDisplayName(String displayName) {
            return nativeSetDisplayName(mNativeRef, displayName);
        }

        public Builder setLaunchInfo(LaunchInfo launchInfo) {
            return nativeSetLaunchInfo(mNativeRef, launchInfo);
        }

        public Builder setIdleScreenPriority(int priority) {
            return nativeSetIdleScreenPriority(mNativeRef, priority);
        }

        public Builder setResolutionHeight(int resolutionHeight) {
            return nativeSetResolutionHeight(mNativeRef, resolutionHeight);
        }

        public Builder setUsesIpc(boolean usesIpc) {
            return nativeSetUsesIpc(mNativeRef, usesIpc);
        }

        public Builder setEnabledForDev(boolean enabledForDev) {
            return nativeSetEnabledForDev(mNativeRef, enabledForDev);
        }

        public Builder setDialInfo(DialInfo info) {
            return nativeSetDialInfo(mNativeRef, info);
        }

        public Builder parseJson(String jsonText) {
            return nativeParseJson(mNativeRef, jsonText);
        }

        @CalledByNative("Builder")
        private static void noOp() {}

        @NativeCall("Builder")
        private native long nativeInit();
        @NativeCall("Builder")
        private native void nativeFinalizeBuilder(long nativeRef);
        @NativeCall("Builder")
        private native ApplicationConfig nativeBuild(long nativeRef);
        @NativeCall("Builder")
        private native void nativeClear(long nativeRef);
        @NativeCall("Builder")
        private native Builder nativeSetAppId(long nativeRef, String appId);
        @NativeCall("Builder")
        private native Builder nativeSetDisplayName(long nativeRef, String displayName);
        @NativeCall("Builder")
        private native Builder nativeSetLaunchInfo(long nativeRef, LaunchInfo launchInfo);
        @NativeCall("Builder")
        private native Builder nativeSetIdleScreenPriority(long nativeRef, int priority);
        @NativeCall("Builder")
        private native Builder nativeSetResolutionHeight(long nativeRef, int resolutionHeight);
        @NativeCall("Builder")
        private native Builder nativeSetUsesIpc(long nativeRef, boolean usesIpc);
        @NativeCall("Builder")
        private native Builder nativeSetEnabledForDev(long nativeRef, boolean enabledForDev);
        @NativeCall("Builder")
        private native Builder nativeSetDialInfo(long nativeRef, DialInfo dialInfo);
        @NativeCall("Builder")
        private native Builder nativeParseJson(long nativeRef, String jsonText);

        protected void finalize() { nativeFinalizeBuilder(mNativeRef); }

        /**
         * Set during construction, before any method can run, so every setter, clear and build see
         * a live native handle.
         */
        private long mNativeRef = nativeInit();
    }

    /**
     * Passed to native code by ordinal, so constant order matters; NUM_LAUNCH_TYPES has ordinal 3,
     * equal to the number of constants before it.
     */
    public static enum LaunchType {
        TYPE_UNKNOWN,
        TYPE_URL,
        TYPE_EXEC,
        NUM_LAUNCH_TYPES
    }

    /**
     * Stores the launch type as an int so native code can create and read it without the enum;
     * acceptFrom is an int, the same type LaunchFrom.or produces.
     */
    public static class LaunchInfo {
        public LaunchInfo(LaunchType type, String source, int acceptFrom) {
            // Converts the enum to its ordinal, so new LaunchInfo(TYPE_EXEC, source, 0) stores 2.
            this(type.ordinal(), source, acceptFrom);
        }

        @CalledByNative("LaunchInfo")
        private static LaunchInfo create(int type, String source, int acceptFrom) {
            return new LaunchInfo(type, source, acceptFrom);
        }

        @CalledByNative("LaunchInfo")
        public String getSource() {
            return mSource;
        }

        @CalledByNative("LaunchInfo")
        public int getAcceptFrom() {
            return mAcceptFrom;
        }

        @CalledByNative("LaunchInfo")
        private int getNativeType() {
            return mType;
        }

        public LaunchType getType() {
            // Maps the stored int back by position; a value outside 0 to 3 from native code throws
            // ArrayIndexOutOfBoundsException.
            return LaunchType.values()[mType];
        }

        private LaunchInfo(int type, String source, int acceptFrom) {
            mType = type;
            mSource = source;
            mAcceptFrom = acceptFrom;
        }

        private int mType;
        private String mSource;
        private int mAcceptFrom;
    }

    /**
     * Values are distinct bits so they can be combined: FROM_LOCAL.or(FROM_DIAL) gives 1 | 2 = 3,
     * and FROM_CAST_V2.or(3) gives 7, while FROM_UNKNOWN is 0 and leaves any mask unchanged.
     */
    public static enum LaunchFrom {
        FROM_UNKNOWN(0),
        FROM_LOCAL(1),
        FROM_DIAL(2),
        FROM_CAST_V2(4);

        public int getValue() { return mValue; }
        public int or(LaunchFrom launchFrom) { return or(launchFrom.getValue()); }
        public int or(int value) { return mValue | value; }
        private LaunchFrom(int value) { mValue = value; }
        private final int mValue;
    }

    /**
     * Has no setters, so its values are fixed at construction; native code builds instances
     * through create and reads them through the annotated getters.
     */
    public static class DialInfo {
        public DialInfo(boolean useChannel, boolean allowRestart, String extraInfo) {
            mUseChannel = useChannel;
            mAllowRestart = allowRestart;
            mExtraInfo = extraInfo;
        }

        @CalledByNative("DialInfo")
        private static DialInfo create(boolean useChannel, boolean allowRestart, String extraInfo) {
            return new DialInfo(useChannel, allowRestart, extraInfo);
        }

        @CalledByNative("DialInfo")
        public boolean getUseChannel() { return mUseChannel; }

        @CalledByNative("DialInfo")
        public boolean getAllowRestart() { return mAllowRestart; }

        @CalledByNative("DialInfo")
        public String getExtraInfo() { return mExtraInfo; }

        private boolean mUseChannel;
        private boolean mAllowRestart;
        private String mExtraInfo;
    }

    long getNativeRef() {
        return mNativeRef;
    }

    /**
     * Returns the value captured when the object was constructed, without a native call;
     * getLaunchInfo and getDialInfo work the same way.
     */
    public String getAppId() {
        return mAppId;
    }

    public LaunchInfo getLaunchInfo() {
        return mLaunchInfo;
    }

    /**
     * This getter and the ones below query native code on every call, so they reflect the native
     * object rather than a Java copy.
     */
    public String getDisplayName() {
        return nativeGetDisplayName(mNativeRef);
    }

    public int getIdleScreenPriority() {
        return nativeGetIdleScreenPriority(mNativeRef);
    }

    public int getResolutionHeight() {
        return nativeGetResolutionHeight(mNativeRef);
    }

    public boolean getUsesIpc() {
        return nativeGetUsesIpc(mNativeRef);
    }

    public boolean getEnabledForDev() {
        return nativeGetEnabledForDev(mNativeRef);
    }

    public String getWebAppUrl(String appLocation) {
        return nativeGetWebAppUrl(mNativeRef, appLocation);
    }

    public String[] getExternalCommandLine(String appLocation) {
        return nativeGetExternalCommandLine(mNativeRef, appLocation);
    }

    public DialInfo getDialInfo() {
        return mDialInfo;
    }

    public String toJson() {
        return nativeToJson(mNativeRef);
    }

    @Override
    protected void finalize() {
        // Releases the native config through its handle when the Java object is finalized.
        nativeFinalize(mNativeRef);
    }

    @CalledByNative
    private static ApplicationConfig create(
            long nativeRef, String appId, LaunchInfo launchInfo, DialInfo dialInfo) {
        return new ApplicationConfig(nativeRef, appId, launchInfo, dialInfo);
    }

    private ApplicationConfig(
            long nativeRef, String appId, LaunchInfo launchInfo, DialInfo dialInfo) {
        mNativeRef = nativeRef;
        mAppId = appId;
        mLaunchInfo = launchInfo;
        mDialInfo = dialInfo;
    }

    private native void nativeFinalize(long nativeRef);

    private native String nativeGetDisplayName(long nativeRef);
    private native boolean nativeGetEnabledForDev(long nativeRef);
    private native String[] nativeGetExternalCommandLine(long nativeRef, String appLocation);
    private native int nativeGetIdleScreenPriority(long nativeRef);
    private native int nativeGetResolutionHeight(long nativeRef);
    private native boolean nativeGetUsesIpc(long nativeRef);
    private native String nativeGetWebAppUrl(long nativeRef, String appLocation);
    private native String nativeToJson(long nativeRef);

    private long mNativeRef;
    private LaunchInfo mLaunchInfo;
    private DialInfo mDialInfo;
    private String mAppId;
}
