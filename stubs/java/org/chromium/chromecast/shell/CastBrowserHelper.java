// Stand-in for the browser's org.chromium.chromecast.shell.CastBrowserHelper (outside code): it stands
// in for loading the browser's native library. Its start creates the cast service as native code
// would: ChromecastServiceAndroid.createService, then initialize.
package org.chromium.chromecast.shell;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CastBrowserHelper {
    private static final String TAG = "CastBrowserHelper";
    private static final String SERVICE_CLASS =
            "com.caltatro.android.apps.mediashell.ChromecastServiceAndroid";

    /** The application that the browser was started for; one per process. */
    private static Context sStartedFor;

    /** Starts the browser once per process; later calls do nothing. */
    public static synchronized void initializeBrowser(Context context) {
        Context application = context.getApplicationContext();
        if (application == sStartedFor) {
            return;
        }
        try {
            Class<?> serviceClass = Class.forName(SERVICE_CLASS);
            // A new application object is a new process, which starts with no service.
            Field instance = serviceClass.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            Method create = serviceClass.getDeclaredMethod("createService", Context.class);
            create.setAccessible(true);
            Object service = create.invoke(null, application);
            Method initialize = serviceClass.getDeclaredMethod("initialize", Context.class);
            initialize.setAccessible(true);
            initialize.invoke(service, application);
            sStartedFor = application;
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "Cannot start the browser", e);
        }
    }
}
