/*
 * Drives the receiver's ApplicationManager through starting and stopping web apps, DIAL apps and
 * Cast V2 Android apps, and checks the resulting activities, app states and completion errors.
 * Each test first calls startReceiver, which confirms the license, starts the receiver service and
 * keeps the receiver and its manager in fields. The start and stop helpers pass a Completion that
 * records the reported error, then run host.deliver before returning. Non-web apps are prepared
 * with addConfig plus answer, which registers AndroidApp in Robolectric's package manager under a
 * matching intent filter so the launch intent has an activity to resolve to. Launched activities
 * other than MediaShellActivity are read from host.otherActivities, whose last entry is the most
 * recent.
 */
package com.caltatro.android.apps.cast;

import static com.caltatro.cast.receiver.Application.Error.APP_ERROR_CANCELED;
import static com.caltatro.cast.receiver.Application.Error.APP_ERROR_NOT_ALLOWED;
import static com.caltatro.cast.receiver.Application.Error.APP_ERROR_NOT_FOUND;
import static com.caltatro.cast.receiver.Application.Error.APP_ERROR_SUCCESS;
import static com.caltatro.cast.receiver.Application.State.APP_STATE_RUNNING;
import static com.caltatro.cast.receiver.Application.State.APP_STATE_STARTING;
import static com.caltatro.cast.receiver.Application.State.APP_STATE_STOPPED;
import static com.caltatro.cast.receiver.Application.State.APP_STATE_STOPPING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.view.KeyEvent;

import com.caltatro.android.apps.cast.sdk.CastReceiverConnection;
import com.caltatro.android.apps.cast.sdk.Constants;
import com.caltatro.android.apps.mediashell.ChromecastServiceAndroid;
import com.caltatro.android.apps.mediashell.HostedCase;
import com.caltatro.android.apps.mediashell.MediaShellActivity;
import com.caltatro.cast.receiver.Application;
import com.caltatro.cast.receiver.ApplicationConfig;
import com.caltatro.cast.receiver.ApplicationConfig.LaunchFrom;
import com.caltatro.cast.receiver.ApplicationManager;
import com.caltatro.cast.receiver.CastReceiver;
import com.google.tv.dial.launcher.IDialLaunchService;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** Launching apps: web apps in MediaShellActivity, DIAL apps and Cast V2 Android apps. */
public class LaunchAppsTest extends HostedCase {
    /**
     * Action that the DIAL test registers AndroidApp for through answer.
     */
    private static final String DIAL_LAUNCH = "org.dialmultiscreen.action.DIAL_LAUNCH";
    /**
     * Prefix of the extra keys read from the DIAL launch intent; APP_ID and LAUNCH_DATA are
     * appended to it.
     */
    private static final String DIAL_EXTRA = "org.dialmultiscreen.intent.extra.";

    /** An Android app; the tests say which intents it answers. */
    public static class AndroidApp extends Activity {
    }

    /** Keeps the error that a start or stop completed with. */
    private static class Completion extends Application.CompletionCallback {
        /**
         * Stays null until onCompleted runs, so a test can assert that a start or stop is still
         * pending.
         */
        Application.Error error;

        @Override
        public void onCompleted(Application app, Application.Error error) {
            this.error = error;
        }
    }

    /**
     * Set by startReceiver, which every test calls first.
     */
    private CastReceiver mReceiver;
    private ApplicationManager mManager;

    /**
     * The receiver is read from the ChromecastServiceAndroid singleton only after the license is
     * confirmed and the service started, so both fields refer to the running receiver.
     */
    private void startReceiver() throws Exception {
        confirmLicense();
        startReceiverService();
        mReceiver = ChromecastServiceAndroid.getInstance().getCastReceiver();
        mManager = mReceiver.getAppManager();
    }

    /**
     * Starts appId with locale "en" and delivers once; error is still null if the start has not
     * finished by then, as in the DIAL and Cast V2 tests, which wait for the app's own notice.
     */
    private Completion start(String appId, String data, LaunchFrom from) throws Exception {
        Completion completion = new Completion();
        mManager.start(appId, data, "en", from, completion);
        host.deliver();
        return completion;
    }

    /**
     * Stops appId as a local request with no extra data; error stays null while the stop waits on
     * the app, as the Cast V2 test shows with the app in STOPPING.
     */
    private Completion stop(String appId) throws Exception {
        Completion completion = new Completion();
        mManager.stop(appId, null, LaunchFrom.FROM_LOCAL, completion);
        host.deliver();
        return completion;
    }

    /** Adds a config that is not a web app, accepting launches from the given source. */
    private void addConfig(String appId, boolean usesIpc, LaunchFrom acceptFrom) {
        // The launch info uses TYPE_EXEC with an empty second argument, and the accepted source is
        // passed as LaunchFrom's numeric value.
        mManager.addConfig(new ApplicationConfig.Builder().setAppId(appId).setUsesIpc(usesIpc)
                .setLaunchInfo(new ApplicationConfig.LaunchInfo(
                        ApplicationConfig.LaunchType.TYPE_EXEC, "", acceptFrom.getValue()))
                .build());
    }

    /** Makes AndroidApp answer the action for scheme://appId. */
    public static void answer(Context app, String action, String scheme, String appId) {
        // addActivityIfNotPresent adds the component once, so a second call to answer for another
        // action only adds another filter.
        ComponentName component = new ComponentName(app, AndroidApp.class);
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        packageManager.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addDataScheme(scheme);
        filter.addDataAuthority(appId, null);
        packageManager.addIntentFilterForActivity(component, filter);
    }

    private Intent lastOtherActivity() {
        // Throws on an empty list because index -1 is out of range; homeStarted checks emptiness
        // first for that reason.
        return host.otherActivities.get(host.otherActivities.size() - 1);
    }

    /**
     * True when the most recent entry in host.otherActivities carries CATEGORY_HOME.
     */
    private boolean homeStarted() {
        return !host.otherActivities.isEmpty()
                && lastOtherActivity().hasCategory(Intent.CATEGORY_HOME);
    }

    @Test
    public void webAppRunsInMediaShellActivityUntilTheMediaStopKey() throws Exception {
        startReceiver();
        // The page URL is the launch data and reaches MediaShellActivity as its intent data.
        Completion started = start("Fling", "http://127.0.0.1/page", LaunchFrom.FROM_LOCAL);

        MediaShellActivity activity = host.activity(MediaShellActivity.class);
        assertEquals("http://127.0.0.1/page", activity.getIntent().getDataString());
        // The first web app of this receiver gets instance mediashell-0; the stop test shows that
        // the next gets mediashell-1.
        assertEquals("mediashell-0", activity.getIntent().getStringExtra(
                "com.caltatro.android.apps.mediashell.intent.extra.APP_INSTANCE"));
        Application webApp = mManager.getCurrentApp();
        assertEquals("mediashell-0", webApp.getInstance());
        assertEquals(APP_ERROR_SUCCESS, started.error);
        // Only the page-loaded notice, sent through the activity's connection, makes it RUNNING.
        assertEquals(APP_STATE_RUNNING, webApp.getState());

        // true means the activity consumed MEDIA_STOP; after delivery the activity is destroyed,
        // the app is STOPPED, no app is current and home is started.
        assertTrue(activity.dispatchKeyEvent(
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_STOP)));
        host.deliver();
        assertTrue(activity.isDestroyed());
        assertEquals(APP_STATE_STOPPED, webApp.getState());
        assertNull(mManager.getCurrentApp());
        assertTrue(homeStarted());
    }

    @Test
    public void stopAndStopCurrentAppFromTheReceiverCloseTheWebApp() throws Exception {
        startReceiver();
        start("Fling", "http://127.0.0.1/a", LaunchFrom.FROM_LOCAL);
        Application first = mManager.getCurrentApp();

        // Stopping by id both finishes MediaShellActivity and marks the first instance STOPPED.
        assertEquals(APP_ERROR_SUCCESS, stop("Fling").error);
        assertNull(host.activity(MediaShellActivity.class));
        assertEquals(APP_STATE_STOPPED, first.getState());
        assertTrue(homeStarted());

        // The instance counter keeps advancing across stops, so the second launch is mediashell-1.
        start("Fling", "http://127.0.0.1/b", LaunchFrom.FROM_LOCAL);
        assertEquals("mediashell-1", mManager.getCurrentApp().getInstance());
        // Cleared so that homeStarted can pass only if stopCurrentApp itself starts home again.
        host.otherActivities.clear();
        // stopCurrentApp takes no callback, so its effects are checked only after host.deliver.
        mManager.stopCurrentApp();
        host.deliver();
        assertNull(host.activity(MediaShellActivity.class));
        assertNull(mManager.getCurrentApp());
        assertTrue(homeStarted());
    }

    @Test
    public void stopBeforeTheAppConnectedEndsItAtOnce() throws Exception {
        startReceiver();
        Completion started = new Completion();
        // Called directly rather than through start so that no delivery runs and the activity
        // cannot connect before the stop.
        mManager.start("Fling", "http://127.0.0.1/page", "en", LaunchFrom.FROM_LOCAL, started);
        Application webApp = mManager.getCurrentApp();
        Completion stopped = new Completion();
        mManager.stop("Fling", null, LaunchFrom.FROM_LOCAL, stopped);
        // The stop ends the pending start with CANCELED, and both callbacks have already run
        // before any delivery.
        assertEquals(APP_ERROR_CANCELED, started.error);
        assertEquals(APP_ERROR_SUCCESS, stopped.error);
        assertEquals(APP_STATE_STOPPED, webApp.getState());
        // Delivery is still needed for the activity teardown and the home launch.
        host.deliver();
        assertNull(host.activity(MediaShellActivity.class));
        assertTrue(homeStarted());
    }

    @Test
    public void dialAppIsStartedByItsRegistrationAndStoppedByUnregisterOrDeath()
            throws Exception {
        startReceiver();
        addConfig("YouTube", true, LaunchFrom.FROM_DIAL);
        answer(app, DIAL_LAUNCH, "dial", "YouTube");

        Completion started = start("YouTube", "v=1", LaunchFrom.FROM_DIAL);
        Intent intent = lastOtherActivity();
        assertEquals("dial://YouTube", intent.getDataString());
        // The first DIAL launch gets app id 0; the relaunch below gets 1.
        assertEquals(0, intent.getIntExtra(DIAL_EXTRA + "APP_ID", -1));
        assertEquals("v=1", intent.getStringExtra(DIAL_EXTRA + "LAUNCH_DATA"));
        Application dialApp = mManager.getCurrentApp();
        // Unlike the web app, the DIAL app stays STARTING with no completion until it registers
        // with the launch service.
        assertEquals(APP_STATE_STARTING, dialApp.getState());
        assertNull(started.error);

        // The TV's DIAL launcher binds with BIND_AUTO_CREATE, which creates the service.
        IBinder[] launcherBinder = {null};
        ServiceConnection launcherConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                launcherBinder[0] = binder;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {}
        };
        assertTrue(app.bindService(new Intent(app, DialLaunchService.class), launcherConnection,
                Context.BIND_AUTO_CREATE));
        host.deliver();
        // Wraps the service's binder in the AIDL interface that the launcher calls.
        IDialLaunchService launcher = IDialLaunchService.Stub.asInterface(launcherBinder[0]);
        // Any binder serves as the app's side; a Messenger on the main looper provides one.
        IBinder toApp = new Messenger(new Handler(Looper.getMainLooper())).getBinder();
        // Registering under id 0, the id sent in the launch intent, completes the start with
        // SUCCESS and makes the app RUNNING.
        launcher.registerApp(0, toApp);
        host.deliver();
        assertEquals(APP_ERROR_SUCCESS, started.error);
        assertEquals(APP_STATE_RUNNING, dialApp.getState());
        launcher.updateAppData(0, "page=3");
        // Id 5 was never registered; customData stays page=3 rather than "unregistered", so this
        // update is ignored.
        launcher.updateAppData(5, "unregistered");
        host.deliver();
        assertEquals("page=3", dialApp.getCustomData());
        // Unregistering id 0 stops the app.
        launcher.unregisterApp(0);
        host.deliver();
        assertEquals(APP_STATE_STOPPED, dialApp.getState());

        // Relaunching after the stop issues app id 1.
        start("YouTube", "v=2", LaunchFrom.FROM_DIAL);
        assertEquals(1, lastOtherActivity().getIntExtra(DIAL_EXTRA + "APP_ID", -1));
        Application second = mManager.getCurrentApp();
        launcher.registerApp(1, toApp);
        host.deliver();
        assertEquals(APP_STATE_RUNNING, second.getState());
        // Reads the service's private map of death recipients by registered id, so a process death
        // can be triggered without unbinding.
        Map<Integer, IBinder.DeathRecipient> registered =
                ReflectionHelpers.getField(launcherBinder[0], "mCastReceiverBinders");
        // Invoking the recipient for id 1 as a death would stops the second app.
        registered.get(1).binderDied();
        host.deliver();
        assertEquals(APP_STATE_STOPPED, second.getState());

        // Releases the launcher binding before the factory checks.
        app.unbindService(launcherConnection);

        // With no activity that answers, the factory makes nothing and a DIAL app cannot start.
        shadowOf(app.getPackageManager()).removeActivity(new ComponentName(app, AndroidApp.class));
        ApplicationConfig config = mManager.getConfig("YouTube");
        // The factory is built directly on this receiver.
        assertNull(new DialApplicationFactory(app, mReceiver).create(config));
        Completion none = new Completion();
        // Built directly with instance dial-9; start reports NOT_FOUND to the callback without any
        // delivery.
        new DialApplication(config, app, mReceiver, "dial-9").start("en", "", none);
        assertEquals(APP_ERROR_NOT_FOUND, none.error);
    }

    @Test
    public void castV2AppConnectsWithItsInstanceAndReportsItsStartDataAndStop()
            throws Exception {
        startReceiver();
        addConfig("CastApp", false, LaunchFrom.FROM_CAST_V2);
        answer(app, Constants.CAST_ACTION_START, "cast", "CastApp");

        Completion started = start("CastApp", "{\"v\":1}", LaunchFrom.FROM_CAST_V2);
        Intent intent = lastOtherActivity();
        assertEquals("cast://CastApp", intent.getDataString());
        // The launch intent carries the receiver's device name, and the start data arrives
        // unchanged.
        assertEquals(mReceiver.getDeviceInfo().getDeviceName(),
                intent.getStringExtra(Constants.CAST_ACTION_EXTRA_DEVICE_NAME));
        assertEquals("{\"v\":1}", intent.getStringExtra(Constants.CAST_ACTION_EXTRA_START_DATA));
        Application castApp = mManager.getCurrentApp();
        // A Cast V2 app's instance is its app id, unlike the numbered mediashell instances.
        assertEquals("CastApp", castApp.getInstance());

        boolean[] stopReceived = {false};
        // The Delegate gets the intent's authority, CastApp, which is also the app's instance.
        CastReceiverConnection connection = new CastReceiverConnection(app,
                new CastReceiverConnection.Delegate(intent.getData().getAuthority()) {
                    @Override
                    protected void onStopReceived() {
                        stopReceived[0] = true;
                    }
                });
        connection.connect();
        host.deliver();
        assertTrue(connection.isConnected());
        // The start waits for the app's own notice.
        assertNull(started.error);
        // Both calls return true once connected; after delivery the start succeeds and the data
        // becomes the app's custom data.
        assertTrue(connection.setAppData("page=2"));
        assertTrue(connection.notifyStarted());
        host.deliver();
        assertEquals(APP_ERROR_SUCCESS, started.error);
        assertEquals(APP_STATE_RUNNING, castApp.getState());
        assertEquals("page=2", castApp.getCustomData());

        // The stop reaches the app's onStopReceived and leaves the app STOPPING, with no
        // completion until the app answers.
        Completion stopped = stop("CastApp");
        assertTrue(stopReceived[0]);
        assertEquals(APP_STATE_STOPPING, castApp.getState());
        assertNull(stopped.error);
        // notifyStopped followed by disconnect completes the stop with SUCCESS and marks the app
        // STOPPED.
        assertTrue(connection.notifyStopped());
        connection.disconnect();
        host.deliver();
        assertEquals(APP_ERROR_SUCCESS, stopped.error);
        assertEquals(APP_STATE_STOPPED, castApp.getState());
    }

    @Test
    public void unacceptedLaunchSourceAndUnknownAppIdEndInErrorWithNoActivity()
            throws Exception {
        startReceiver();
        // Fling accepts local and DIAL launches only.
        assertEquals(APP_ERROR_NOT_ALLOWED,
                start("Fling", "http://127.0.0.1/page", LaunchFrom.FROM_CAST_V2).error);
        // An id with no config gives NOT_FOUND.
        assertEquals(APP_ERROR_NOT_FOUND, start("NoSuchApp", "", LaunchFrom.FROM_LOCAL).error);
        // Neither failure starts an activity or leaves a current app.
        assertNull(host.activity(MediaShellActivity.class));
        assertTrue(host.otherActivities.isEmpty());
        assertNull(mManager.getCurrentApp());
    }
}
