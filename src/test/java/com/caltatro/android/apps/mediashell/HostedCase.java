package com.caltatro.android.apps.mediashell;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.caltatro.android.apps.cast.CastReceiverServiceBase;
import com.caltatro.android.apps.mediashell.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Base of the tests that run the app under the start's Host, with a fresh licence state. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostedCase {
    protected Application app;
    protected Host host;

    @Before
    public void setUpHost() throws Exception {
        CastReceiverServiceBase.licenseCheckResponse = -1;
        CastReceiverServiceBase.licenseCheckErrMsg = null;
        CastReceiverServiceBase.mReceiverInited = false;
        app = RuntimeEnvironment.getApplication();
        host = new Host();
    }

    @After
    public void tearDownHost() throws Exception {
        host.shutdown();
    }

    /** Leaves the licence state as an allowed licence check leaves it. */
    protected void confirmLicense() {
        CastReceiverServiceBase.licenseCheckResponse = 1;
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("license_check", true).commit();
    }

    /** Starts the receiver service as a user's start does, and returns it. */
    protected MediaShellCastReceiverService startReceiverService() throws Exception {
        app.startService(new Intent(app, MediaShellCastReceiverService.class));
        host.deliver();
        return host.service(MediaShellCastReceiverService.class);
    }
}
