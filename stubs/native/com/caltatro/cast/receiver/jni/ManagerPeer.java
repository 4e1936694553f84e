// Stand-in for the native cast receiver's application manager (outside code): keeps the configs
// and factories of com.caltatro.cast.receiver.ApplicationManager, starts and stops applications
// through their callbacks, follows their states and starts the idle screen.
package com.caltatro.cast.receiver.jni;

import android.util.Log;

import com.caltatro.cast.receiver.Application;
import com.caltatro.cast.receiver.ApplicationConfig;
import com.caltatro.cast.receiver.CastReceiver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ManagerPeer {
    private static final String TAG = "NativeAppManager";
    private static final int SUCCESS = Application.Error.APP_ERROR_SUCCESS.ordinal();
    private static final int NOT_FOUND = Application.Error.APP_ERROR_NOT_FOUND.ordinal();
    private static final int NOT_ALLOWED = Application.Error.APP_ERROR_NOT_ALLOWED.ordinal();
    private static final int STOPPED = Application.State.APP_STATE_STOPPED.ordinal();
    private static final int ABORTED = Application.State.APP_STATE_ABORTED.ordinal();

    /** Native side of a CompletionCallback that native made for an application's start or stop. */
    static final class CallbackPeer {
        final AppPeer mApp;
        final Application.CompletionCallback mCompletion;
        final boolean mForStart;
        boolean mDone;

        CallbackPeer(AppPeer app, Application.CompletionCallback completion, boolean forStart) {
            mApp = app;
            mCompletion = completion;
            mForStart = forStart;
        }
    }

    final ReceiverPeer mReceiver;
    private final Map<String, ConfigPeer> mConfigs = new LinkedHashMap<String, ConfigPeer>();
    private final List<Application.Factory> mFactories = new ArrayList<Application.Factory>();
    private AppPeer mCurrent;
    private int mLastState = Application.State.APP_STATE_NOT_STARTED.ordinal();

    ManagerPeer(ReceiverPeer receiver) {
        mReceiver = receiver;
    }

    synchronized void addConfig(ConfigPeer config) {
        if (config != null) mConfigs.put(config.mAppId, config.copy());
    }

    synchronized void removeConfig(String appId) {
        mConfigs.remove(appId);
    }

    synchronized void clearAllConfigs() {
        mConfigs.clear();
    }

    synchronized int getNumConfigs() {
        return mConfigs.size();
    }

    synchronized ConfigPeer getConfig(String appId) {
        return mConfigs.get(appId);
    }

    /** The config with the highest idle-screen priority above 0, or null. */
    synchronized ConfigPeer getIdleScreenConfig() {
        ConfigPeer best = null;
        for (ConfigPeer config : mConfigs.values()) {
            if (config.mIdleScreenPriority > 0
                    && (best == null || config.mIdleScreenPriority > best.mIdleScreenPriority)) {
                best = config;
            }
        }
        return best;
    }

    /** Takes an array of configs, or {"applications": [...]}, then tells the delegate. */
    void loadConfigsFromString(String data) {
        List<ConfigPeer> loaded = new ArrayList<ConfigPeer>();
        try {
            Object json = new JSONTokener(data).nextValue();
            JSONArray array = json instanceof JSONObject
                    ? ((JSONObject) json).getJSONArray("applications") : (JSONArray) json;
            for (int i = 0; i < array.length(); i++) {
                ConfigPeer config = new ConfigPeer();
                config.parse(array.getJSONObject(i));
                loaded.add(config);
            }
        } catch (JSONException | ClassCastException | NullPointerException e) {
            Log.e(TAG, "Bad application configs: " + data, e);
            return;
        }
        for (ConfigPeer config : loaded) addConfig(config);
        mReceiver.mDelegate.onAppConfigChanged();
    }

    synchronized void addApplicationFactory(Application.Factory factory) {
        mFactories.add(factory);
    }

    synchronized AppPeer getCurrent() {
        return mCurrent;
    }

    Application getCurrentApp() {
        AppPeer current = getCurrent();
        return current == null ? null : current.mJava;
    }

    /** Returns whether an application was created and started. */
    boolean start(String appId, String appLocation, String locale, int launchFrom,
            Application.CompletionCallback completion) {
        ConfigPeer config;
        List<Application.Factory> factories;
        synchronized (this) {
            config = mConfigs.get(appId);
            factories = new ArrayList<Application.Factory>(mFactories);
        }
        ApplicationConfig.LaunchFrom[] froms = ApplicationConfig.LaunchFrom.values();
        int flag = launchFrom >= 0 && launchFrom < froms.length ? froms[launchFrom].getValue() : 0;
        Application app = null;
        int error = SUCCESS;
        if (config == null) {
            error = NOT_FOUND;
        } else if (!config.mHasLaunchInfo || (config.mAcceptFrom & flag) == 0) {
            error = NOT_ALLOWED;
        } else {
            ApplicationConfig javaConfig = ShadowApplicationConfig.newJavaConfig(config);
            for (Application.Factory factory : factories) {
                app = factory.create(javaConfig);
                if (app != null) break;
            }
            if (app == null) error = NOT_FOUND;
        }
        if (error != SUCCESS) {
            Log.w(TAG, "Cannot start " + appId + ": " + Application.Error.values()[error]);
            complete(completion, null, error);
            return false;
        }
        AppPeer peer = new AppPeer(this, app, config);
        peer.mRef = NativeRefs.add(peer);
        ReflectionHelpers.callInstanceMethod(Application.class, app, "setNativeRef",
                ClassParameter.from(long.class, peer.mRef));
        AppPeer previous;
        synchronized (this) {
            previous = mCurrent;
            mCurrent = peer;
        }
        if (previous != null) previous.mJava.stop(newCallback(previous, null, false));
        Log.i(TAG, "Starting " + appId + " as " + peer.mInstance);
        app.start(locale, appLocation, newCallback(peer, completion, true));
        return true;
    }

    void stop(String appId, String launchId, Application.CompletionCallback completion) {
        AppPeer app = getCurrent();
        if (app == null || !app.mAppId.equals(appId)
                || (launchId != null && !launchId.equals(app.mInstance))) {
            complete(completion, null, NOT_FOUND);
            return;
        }
        app.mJava.stop(newCallback(app, completion, false));
    }

    void stopCurrentApp() {
        AppPeer app = getCurrent();
        if (app != null) app.mJava.stop(newCallback(app, null, false));
    }

    boolean idle() {
        AppPeer app = getCurrent();
        if (app == null) return startIdleScreen();
        app.mJava.stop(newCallback(app, null, false));
        return true;
    }

    boolean startIdleScreen() {
        int lastState;
        synchronized (this) {
            lastState = mLastState;
        }
        return startIdleScreen(lastState, null);
    }

    /** Starts the idle-screen config, unless that one just ended; else asks the delegate. */
    private boolean startIdleScreen(int previousState, String endedAppId) {
        ConfigPeer idle = getIdleScreenConfig();
        if (idle != null && !idle.mAppId.equals(endedAppId)) {
            return start(idle.mAppId, null, null,
                    ApplicationConfig.LaunchFrom.FROM_LOCAL.ordinal(), null);
        }
        return ReflectionHelpers.callInstanceMethod(CastReceiver.Delegate.class,
                mReceiver.mDelegate, "startIdleScreenFromNative",
                ClassParameter.from(int.class, previousState));
    }

    /** Application.setState: tells the delegate and senders; a current app that ends idles. */
    void setState(AppPeer app, int state) {
        int old;
        boolean ended = false;
        synchronized (this) {
            old = app.setState(state);
            if (old == state) return;
            if ((state == STOPPED || state == ABORTED) && mCurrent == app) {
                mCurrent = null;
                mLastState = state;
                ended = true;
            }
        }
        CastReceiver.Delegate delegate = mReceiver.mDelegate;
        ReflectionHelpers.callInstanceMethod(CastReceiver.Delegate.class, delegate,
                "onAppStateChangedFromNative", ClassParameter.from(Application.class, app.mJava),
                ClassParameter.from(int.class, state), ClassParameter.from(int.class, old));
        mReceiver.onAppStateChanged();
        if (ended) {
            delegate.onAppUsageRecorded(app.mJava);
            startIdleScreen(state, app.mAppId);
        }
    }

    void reportCustomError(AppPeer app, int errorCode) {
        mReceiver.mDelegate.onAppCustomError(app.mJava, errorCode);
    }

    /** A native-made callback was completed by its application. */
    void onCompleted(CallbackPeer callback, int error) {
        synchronized (callback) {
            if (callback.mDone) return;
            callback.mDone = true;
        }
        AppPeer app = callback.mApp;
        if (!app.hasEnded() && callback.mForStart && error != SUCCESS) {
            setState(app, ABORTED);
        } else if (!app.hasEnded() && !callback.mForStart && error == SUCCESS) {
            setState(app, STOPPED);
        }
        complete(callback.mCompletion, app.mJava, error);
    }

    private Application.CompletionCallback newCallback(AppPeer app,
            Application.CompletionCallback completion, boolean forStart) {
        Application.CompletionCallback callback = ReflectionHelpers.callStaticMethod(
                Application.CompletionCallback.class, "create");
        long ref = NativeRefs.add(new CallbackPeer(app, completion, forStart));
        ReflectionHelpers.callInstanceMethod(callback, "setNativeRef",
                ClassParameter.from(long.class, ref));
        return callback;
    }

    private static void complete(Application.CompletionCallback completion, Application app,
            int error) {
        if (completion == null) return;
        ReflectionHelpers.callInstanceMethod(Application.CompletionCallback.class, completion,
                "onCompletedFromNative", ClassParameter.from(Application.class, app),
                ClassParameter.from(int.class, error));
    }
}
