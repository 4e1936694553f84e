// Stand-in for the native cast receiver's application config (outside code): what
// ApplicationConfig and its Builder keep on the native side, with its JSON form.
package com.caltatro.cast.receiver.jni;

import android.util.Log;

import com.caltatro.cast.receiver.ApplicationConfig;

import org.json.JSONException;
import org.json.JSONObject;

/** One config, or the state of one Builder. Configs are copied by value wherever they go. */
final class ConfigPeer {
    private static final String TAG = "NativeAppConfig";
    private static final String POST_DATA = "${POST_DATA}";
    private static final int TYPE_URL = ApplicationConfig.LaunchType.TYPE_URL.ordinal();
    private static final int TYPE_EXEC = ApplicationConfig.LaunchType.TYPE_EXEC.ordinal();

    String mAppId;
    String mDisplayName;
    boolean mHasLaunchInfo;
    int mType;
    String mSource;
    int mAcceptFrom;
    int mIdleScreenPriority;
    int mResolutionHeight;
    boolean mUsesIpc;
    boolean mEnabledForDev;
    boolean mHasDialInfo;
    boolean mUseChannel;
    boolean mAllowRestart;
    String mExtraInfo;

    ConfigPeer copy() {
        ConfigPeer c = new ConfigPeer();
        c.copyFrom(this);
        return c;
    }

    void copyFrom(ConfigPeer o) {
        mAppId = o.mAppId;
        mDisplayName = o.mDisplayName;
        mHasLaunchInfo = o.mHasLaunchInfo;
        mType = o.mType;
        mSource = o.mSource;
        mAcceptFrom = o.mAcceptFrom;
        mIdleScreenPriority = o.mIdleScreenPriority;
        mResolutionHeight = o.mResolutionHeight;
        mUsesIpc = o.mUsesIpc;
        mEnabledForDev = o.mEnabledForDev;
        mHasDialInfo = o.mHasDialInfo;
        mUseChannel = o.mUseChannel;
        mAllowRestart = o.mAllowRestart;
        mExtraInfo = o.mExtraInfo;
    }

    void clear() {
        copyFrom(new ConfigPeer());
    }

    String getWebAppUrl(String appLocation) {
        return mType == TYPE_URL && mSource != null ? withPostData(mSource, appLocation) : null;
    }

    String[] getExternalCommandLine(String appLocation) {
        if (mType != TYPE_EXEC || mSource == null || mSource.trim().isEmpty()) return new String[0];
        String[] args = mSource.trim().split("\\s+");
        for (int i = 0; i < args.length; i++) args[i] = withPostData(args[i], appLocation);
        return args;
    }

    private static String withPostData(String text, String appLocation) {
        return text.replace(POST_DATA, appLocation == null ? "" : appLocation);
    }

    JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("app_id", mAppId);
        json.put("display_name", mDisplayName);
        if (mHasLaunchInfo) {
            json.put("launch_type",
                    mType == TYPE_URL ? "url" : mType == TYPE_EXEC ? "exec" : "unknown");
            json.put("source", mSource);
            json.put("accept_from", mAcceptFrom);
        }
        json.put("idle_screen_priority", mIdleScreenPriority);
        json.put("resolution_height", mResolutionHeight);
        json.put("uses_ipc", mUsesIpc);
        json.put("enabled_for_dev", mEnabledForDev);
        if (mHasDialInfo) {
            JSONObject dial = new JSONObject();
            dial.put("use_channel", mUseChannel);
            dial.put("allow_restart", mAllowRestart);
            dial.put("extra_info", mExtraInfo);
            json.put("dial_info", dial);
        }
        return json;
    }

    /** Sets the fields whose keys are present; bad JSON is logged and changes nothing. */
    boolean parseJson(String text) {
        try {
            parse(new JSONObject(text));
            return true;
        } catch (JSONException | NullPointerException e) {
            Log.e(TAG, "Bad application config JSON: " + text, e);
            return false;
        }
    }

    void parse(JSONObject json) throws JSONException {
        ConfigPeer c = copy();
        if (json.has("app_id")) c.mAppId = json.getString("app_id");
        if (json.has("display_name")) c.mDisplayName = json.getString("display_name");
        if (json.has("launch_type") || json.has("source") || json.has("accept_from")) {
            c.mHasLaunchInfo = true;
            if (json.has("launch_type")) {
                String type = json.getString("launch_type");
                c.mType = "url".equals(type) ? TYPE_URL : "exec".equals(type) ? TYPE_EXEC : 0;
            }
            if (json.has("source")) c.mSource = json.getString("source");
            if (json.has("accept_from")) c.mAcceptFrom = json.getInt("accept_from");
        }
        if (json.has("idle_screen_priority")) {
            c.mIdleScreenPriority = json.getInt("idle_screen_priority");
        }
        if (json.has("resolution_height")) c.mResolutionHeight = json.getInt("resolution_height");
        if (json.has("uses_ipc")) c.mUsesIpc = json.getBoolean("uses_ipc");
        if (json.has("enabled_for_dev")) c.mEnabledForDev = json.getBoolean("enabled_for_dev");
        if (json.has("dial_info")) {
            JSONObject dial = json.getJSONObject("dial_info");
            c.mHasDialInfo = true;
            if (dial.has("use_channel")) c.mUseChannel = dial.getBoolean("use_channel");
            if (dial.has("allow_restart")) c.mAllowRestart = dial.getBoolean("allow_restart");
            if (dial.has("extra_info")) c.mExtraInfo = dial.getString("extra_info");
        }
        copyFrom(c);
    }
}
