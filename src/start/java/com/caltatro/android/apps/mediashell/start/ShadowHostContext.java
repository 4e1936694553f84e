package com.caltatro.android.apps.mediashell.start;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The host's part of the app's service starts and binds: it hands each to the running Host, which
 * carries it out as the system does.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ShadowHostContext extends ShadowContextImpl {
    @Implementation
    @Override
    protected ComponentName startService(Intent service) {
        Host.onStart(service);
        return super.startService(service);
    }

    @Implementation
    @Override
    protected boolean bindService(Intent service, ServiceConnection connection, int flags) {
        return Host.onBind(this, service, connection, flags);
    }

    @Implementation
    @Override
    protected void unbindService(ServiceConnection connection) {
        Host.onUnbind(connection);
        super.unbindService(connection);
    }

    /** Robolectric's bind, which hands the connection the binder registered for the intent. */
    boolean connect(Intent service, ServiceConnection connection, int flags) {
        return super.bindService(service, connection, flags);
    }
}
