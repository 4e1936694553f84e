/*
 * Tests the handshake that the receiver service keeps for each app instance id. The receiver first
 * registers its side with bindInternal. The launched app then calls connect with its own binder
 * and gets the receiver's binder back. Finally the receiver takes the app's binder, once, with
 * connectInternal. The receiver's side here is a Messenger on the main looper that records each
 * message's what code. Calls made out of order, repeated or after unbindInternal return null, and
 * so do internal calls from another process id.
 */
package com.caltatro.android.apps.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;
import android.preference.PreferenceManager;

import com.caltatro.android.apps.cast.sdk.Constants;
import com.caltatro.android.apps.mediashell.HostedCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowBinder;

import java.util.ArrayList;
import java.util.List;

/** The receiver service's binder API for the apps it launches. */
public class ICastReceiverServiceImplTest extends HostedCase {
    private final List<Integer> mReceived = new ArrayList<Integer>();
    /** The receiver's side of an app instance. */
    private final IBinder mToReceiver = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            mReceived.add(message.what);
        }
    }).getBinder();
    private final IBinder mToApp = new Binder();

    @Test
    public void anAppConnectsToTheInstanceThatTheReceiverBoundAndReadsTheDeviceName()
            throws Exception {
        confirmLicense();
        // display_name is the key that the cast settings read the device name from.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("display_name", "Living room").commit();
        // The test goes through the binder interface returned by onBind, as a launched app would.
        ICastReceiverService service = ICastReceiverService.Stub.asInterface(
                startReceiverService().onBind(new Intent()));

        service.bindInternal("app-1", mToReceiver);
        assertSame(mToReceiver, service.connect("app-1", mToApp));
        // The connected message is posted to the Messenger's main-looper handler, so it reaches
        // mReceived only after the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Constants.MESSAGE_CONNECTED), mReceived);
        assertSame(mToApp, service.connectInternal("app-1"));
        assertEquals("Living room", service.getDeviceName());
    }

    @Test
    public void callsOutOfOrderAreRefusedAndKeepTheBinding() throws Exception {
        // These checks construct the service object directly rather than starting the receiver
        // service.
        ICastReceiverServiceImpl service = new ICastReceiverServiceImpl(app, null);
        assertNull(service.connect("app-1", mToApp));
        assertNull(service.connectInternal("app-1"));

        service.bindInternal("app-1", mToReceiver);
        // A second bindInternal for the same id keeps the first binder, as the connect below still
        // returns mToReceiver.
        service.bindInternal("app-1", new Binder());
        // connectInternal before the app has connected returns null without ending the binding.
        assertNull(service.connectInternal("app-1"));
        assertSame(mToReceiver, service.connect("app-1", mToApp));
        // A second connect for the same id is refused, and the app binder handed out stays the
        // first one.
        assertNull(service.connect("app-1", new Binder()));
        assertSame(mToApp, service.connectInternal("app-1"));
        // The app's binder is handed out only once.
        assertNull(service.connectInternal("app-1"));

        service.bindInternal("app-2", mToReceiver);
        // After unbindInternal the id has no binding left, so connect finds nothing.
        service.unbindInternal("app-2");
        assertNull(service.connect("app-2", mToApp));
    }

    @Test
    public void internalCallsAreForThisProcessOnly() throws Exception {
        ICastReceiverServiceImpl service = new ICastReceiverServiceImpl(app, null);
        // setCallingPid makes the next binder calls look as if they come from another process;
        // reset restores this process's id.
        ShadowBinder.setCallingPid(Process.myPid() + 1);
        service.bindInternal("app-1", mToReceiver);
        ShadowBinder.reset();
        // The bindInternal from the other process left no binding, so connect gets null.
        assertNull(service.connect("app-1", mToApp));

        service.bindInternal("app-1", mToReceiver);
        assertSame(mToReceiver, service.connect("app-1", mToApp));
        ShadowBinder.setCallingPid(Process.myPid() + 1);
        assertNull(service.connectInternal("app-1"));
        ShadowBinder.reset();
        assertSame(mToApp, service.connectInternal("app-1"));
    }
}
