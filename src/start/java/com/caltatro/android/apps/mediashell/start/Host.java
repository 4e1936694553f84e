package com.caltatro.android.apps.mediashell.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part under Robolectric and no more: grants what the manifest asks for and
 * signs the package, as an install would; creates the app's services and activities that intents
 * name; hands a service's binder to the connections that bind to it once it runs, creating it only
 * for BIND_AUTO_CREATE; announces changes of the music volume; and points the Wi-Fi address, which
 * mDNS binds to, at this machine (127.0.0.1).
 */
public final class Host {
    /** The Host that carries out the app's service starts and binds; null when none runs. */
    private static volatile Host sHost;

    /** A bind that waits for its service. */
    private static final class Bind {
        final ShadowHostContext mContext;
        final Intent mIntent;
        final ServiceConnection mConnection;
        final int mFlags;
        final String mName;

        Bind(ShadowHostContext context, Intent intent, ServiceConnection connection, int flags,
                String name) {
            mContext = context;
            mIntent = intent;
            mConnection = connection;
            mFlags = flags;
            mName = name;
        }
    }

    private final Application mApp = RuntimeEnvironment.getApplication();
    private final Map<String, ServiceController<? extends Service>> mServices =
            Collections.synchronizedMap(
                    new LinkedHashMap<String, ServiceController<? extends Service>>());
    private final List<ActivityController<? extends Activity>> mActivities =
            new ArrayList<ActivityController<? extends Activity>>();
    private final List<Intent> mStarts = new ArrayList<Intent>();
    private final List<Bind> mBinds = new ArrayList<Bind>();
    private final AudioManager mAudio = mApp.getSystemService(AudioManager.class);
    private int mMusicVolume = mAudio.getStreamVolume(AudioManager.STREAM_MUSIC);
    /** Started activities that are not the app's own, such as the home screen. */
    public final List<Intent> otherActivities = new ArrayList<Intent>();

    public Host() throws Exception {
        PackageInfo info = mApp.getPackageManager().getPackageInfo(
                mApp.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(mApp).grantPermissions(info.requestedPermissions);
        // An installed package is signed; a placeholder certificate stands for the signer's.
        shadowOf(mApp.getPackageManager()).getInternalMutablePackageInfo(mApp.getPackageName())
                .signatures = new Signature[] {new Signature(mApp.getPackageName().getBytes())};
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) mApp.getSystemService(Context.WIFI_SERVICE))
                .setConnectionInfo(wifiInfo);
        sHost = this;
    }

    static void onStart(Intent intent) {
        Host host = sHost;
        if (host != null) {
            synchronized (host.mStarts) {
                host.mStarts.add(new Intent(intent));
            }
        }
    }

    /**
     * Takes a bind to a service of the app, which the Host hands its binder once the service runs;
     * Robolectric answers any other.
     */
    static boolean onBind(ShadowHostContext context, Intent intent, ServiceConnection connection,
            int flags) {
        Host host = sHost;
        String name = host == null ? null : host.serviceName(intent);
        if (name == null || shadowOf(InstrumentationRegistry.getInstrumentation())
                .getUnbindableActions().contains(intent.getAction())) {
            return context.connect(intent, connection, flags);
        }
        Bind bind = new Bind(context, new Intent(intent), connection, flags, name);
        ServiceController<? extends Service> service = host.mServices.get(name);
        if (service != null) {
            host.connect(bind, service);
        } else {
            synchronized (host.mBinds) {
                host.mBinds.add(bind);
            }
        }
        return true;
    }

    /** Hands the running service's binder to the bind's connection; a null binder gives none. */
    private void connect(Bind bind, ServiceController<? extends Service> service) {
        IBinder binder = service.get().onBind(bind.mIntent);
        if (binder != null) {
            shadowOf(mApp).setComponentNameAndServiceForBindServiceForIntent(bind.mIntent,
                    new ComponentName(mApp, bind.mName), binder);
            bind.mContext.connect(bind.mIntent, bind.mConnection, bind.mFlags);
        }
    }

    static void onUnbind(ServiceConnection connection) {
        Host host = sHost;
        if (host != null) {
            synchronized (host.mBinds) {
                host.mBinds.removeIf(bind -> bind.mConnection == connection);
            }
        }
    }

    /** The class of the app's service that the intent names or resolves to, or null. */
    private String serviceName(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            return component.getPackageName().equals(mApp.getPackageName())
                    ? component.getClassName() : null;
        }
        ResolveInfo answer = mApp.getPackageManager().resolveService(intent, 0);
        return answer == null || !answer.serviceInfo.packageName.equals(mApp.getPackageName())
                ? null : answer.serviceInfo.name;
    }

    @SuppressWarnings("unchecked")
    private ServiceController<? extends Service> create(String name, Intent intent)
            throws ClassNotFoundException {
        ServiceController<? extends Service> service = Robolectric.buildService(
                (Class<? extends Service>) Class.forName(name), intent).create();
        mServices.put(name, service);
        return service;
    }

    private static <T> T poll(List<T> queue) {
        synchronized (queue) {
            return queue.isEmpty() ? null : queue.remove(0);
        }
    }

    private static <T> List<T> copy(List<T> list) {
        synchronized (list) {
            return new ArrayList<T>(list);
        }
    }

    /** Opens an activity of the app as the system would for the intent. */
    public <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        mActivities.add(controller);
        return controller.get();
    }

    /**
     * Runs what is due on the main thread, then carries out the service stops, service starts and
     * activity starts that the app asked for, until nothing more is asked.
     */
    @SuppressWarnings("unchecked")
    public void deliver() throws Exception {
        boolean asked = true;
        while (asked) {
            shadowOf(Looper.getMainLooper()).idle();
            asked = false;
            Intent intent;
            while ((intent = shadowOf(mApp).getNextStoppedService()) != null) {
                ServiceController<? extends Service> service =
                        mServices.remove(intent.getComponent().getClassName());
                if (service != null) {
                    service.destroy();
                }
                asked = true;
            }
            while ((intent = poll(mStarts)) != null) {
                String name = intent.getComponent().getClassName();
                ServiceController<? extends Service> service = mServices.get(name);
                if (service == null) {
                    service = create(name, intent);
                }
                service.withIntent(intent).startCommand(0, 1);
                asked = true;
            }
            for (Bind bind : copy(mBinds)) {
                // A bind without BIND_AUTO_CREATE waits until something else creates the service.
                ServiceController<? extends Service> service = mServices.get(bind.mName);
                if (service == null && (bind.mFlags & Context.BIND_AUTO_CREATE) != 0) {
                    service = create(bind.mName, bind.mIntent);
                }
                if (service == null) {
                    continue;
                }
                synchronized (mBinds) {
                    mBinds.remove(bind);
                }
                connect(bind, service);
                asked = true;
            }
            int musicVolume = mAudio.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (musicVolume != mMusicVolume) {
                // The system announces each change of the music stream's volume.
                mMusicVolume = musicVolume;
                mApp.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
                asked = true;
            }
            for (ActivityController<? extends Activity> activity : mActivities) {
                if (activity.get().isFinishing() && !activity.get().isDestroyed()) {
                    // The system ends an activity that has finished.
                    activity.pause().stop().destroy();
                    asked = true;
                }
            }
            while ((intent = shadowOf(mApp).getNextStartedActivity()) != null) {
                Class<?> activityClass = intent.getComponent() == null ? null
                        : Class.forName(intent.getComponent().getClassName());
                if (activityClass != null && intent.getComponent().getPackageName()
                        .equals(mApp.getPackageName())) {
                    launch((Class<? extends Activity>) activityClass, intent);
                } else {
                    otherActivities.add(intent);
                }
                asked = true;
            }
        }
    }

    /** Delivers until the condition holds, for at most the given time; returns the condition. */
    public boolean deliverUntil(BooleanSupplier condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            deliver();
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                return condition.getAsBoolean();
            }
            Thread.sleep(20);
        }
    }

    /** The running service of the given class, or null. */
    public <T extends Service> T service(Class<T> serviceClass) {
        ServiceController<? extends Service> service = mServices.get(serviceClass.getName());
        return service == null ? null : serviceClass.cast(service.get());
    }

    /** The last opened activity of the given class that is not finishing, or null. */
    public <T extends Activity> T activity(Class<T> activityClass) {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i).get();
            if (activityClass.isInstance(activity) && !activity.isFinishing()) {
                return activityClass.cast(activity);
            }
        }
        return null;
    }

    /** Closes every activity and service, as the system does when the app's process ends. */
    public void shutdown() throws Exception {
        for (ActivityController<? extends Activity> activity : mActivities) {
            if (!activity.get().isDestroyed()) {
                activity.pause().stop().destroy();
            }
        }
        for (ServiceController<? extends Service> service : mServices.values()) {
            service.destroy();
        }
        mServices.clear();
        sHost = null;
        shadowOf(Looper.getMainLooper()).idle();
    }
}
