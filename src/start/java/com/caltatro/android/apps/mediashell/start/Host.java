package com.caltatro.android.apps.mediashell.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part under Robolectric and no more: grants what the manifest asks for, as an
 * install would; creates the app's services and activities that intents name; hands a running
 * service's binder to the connections that bind to it; and points the Wi-Fi address, which mDNS
 * binds to, at this machine (127.0.0.1).
 */
public final class Host {
    /** The action that apps bind to the receiver service with. */
    private static final String ACTION_BIND = "com.caltatro.cast.action.BIND";

    private final Application mApp = RuntimeEnvironment.getApplication();
    private final Map<String, ServiceController<? extends Service>> mServices =
            new LinkedHashMap<String, ServiceController<? extends Service>>();
    private final List<ActivityController<? extends Activity>> mActivities =
            new ArrayList<ActivityController<? extends Activity>>();
    /** Started activities that are not the app's own, such as the home screen. */
    public final List<Intent> otherActivities = new ArrayList<Intent>();

    public Host() throws Exception {
        PackageInfo info = mApp.getPackageManager().getPackageInfo(
                mApp.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(mApp).grantPermissions(info.requestedPermissions);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) mApp.getSystemService(Context.WIFI_SERVICE))
                .setConnectionInfo(wifiInfo);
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
            while ((intent = shadowOf(mApp).getNextStartedService()) != null) {
                if (intent.getComponent() == null) {
                    // Robolectric lists binds here too; a bind creates nothing by itself.
                    continue;
                }
                String name = intent.getComponent().getClassName();
                ServiceController<? extends Service> service = mServices.get(name);
                if (service == null) {
                    service = Robolectric.buildService(
                            (Class<? extends Service>) Class.forName(name), intent).create();
                    mServices.put(name, service);
                }
                service.withIntent(intent).startCommand(0, 1);
                IBinder binder = service.get().onBind(intent);
                if (binder != null) {
                    ComponentName component = intent.getComponent();
                    shadowOf(mApp).setComponentNameAndServiceForBindServiceForIntent(
                            new Intent().setComponent(component), component, binder);
                    Intent bind = new Intent(ACTION_BIND).setPackage(mApp.getPackageName());
                    for (ResolveInfo answer : mApp.getPackageManager().queryIntentServices(bind, 0)) {
                        if (answer.serviceInfo.name.equals(name)) {
                            shadowOf(mApp).setComponentNameAndServiceForBindServiceForIntent(
                                    bind, component, binder);
                        }
                    }
                }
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
        shadowOf(Looper.getMainLooper()).idle();
    }
}
