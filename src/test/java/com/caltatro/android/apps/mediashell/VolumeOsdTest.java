/*
 * Checks the volume OSD on a device whose audio level is fixed; ShadowFixedVolumeAudioManager
 * makes isVolumeFixed return true. The first test reaches the media manager through the service's
 * mVolumeOsd by reflection. It changes volume and mute on that manager, then checks
 * MediaPlayerBridge's system volume factor, the observer events and the window views the OSD adds.
 * Time moves only when pass advances the main looper's clock, so the moment the OSD hides can be
 * checked exactly. The second test sends SET_VOLUME from a Cast V2 peer and waits for the same
 * view.
 */
package com.caltatro.android.apps.mediashell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.caltatro.cast.receiver.CastV2TestPeer;
import com.caltatro.cast.receiver.MediaManager;

import org.chromium.media.MediaPlayerBridge;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A device whose volume is fixed: the level is a software factor that the volume OSD shows. */
public class VolumeOsdTest extends HostedCase {
    /** An AudioManager that reports a fixed volume, as on a TV whose output level is fixed. */
    @Implements(AudioManager.class)
    public static class ShadowFixedVolumeAudioManager extends ShadowAudioManager {
        @Implementation
        protected boolean isVolumeFixed() {
            return true;
        }
    }

    /**
     * The OSD is whatever views the window manager shadow holds; an empty list means nothing is
     * shown.
     */
    private List<View> osd() {
        ShadowWindowManagerImpl windows =
                Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return windows.getViews();
    }

    /**
     * Passes only if exactly one view is shown, its image came from the given drawable resource,
     * and it sits at the bottom centre.
     */
    private void assertShown(int drawable) {
        assertEquals(1, osd().size());
        ImageView view = (ImageView) osd().get(0);
        assertEquals(drawable, shadowOf(view.getDrawable()).getCreatedFromResId());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((WindowManager.LayoutParams) view.getLayoutParams()).gravity);
    }

    private static void pass(long millis) {
        // Advances the main looper's clock by the given time and runs everything that falls due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    @Config(shadows = ShadowFixedVolumeAudioManager.class)
    public void levelIsASoftwareFactorShownForTwoSecondsAfterEachChange() throws Exception {
        confirmLicense();
        startReceiverService();
        MediaManager manager = ReflectionHelpers.getField(ReflectionHelpers.getField(
                ChromecastServiceAndroid.getInstance(), "mVolumeOsd"), "mMediaManager");
        List<MediaManager.Event> events = new ArrayList<MediaManager.Event>();
        manager.addEventObserver(new MediaManager.EventObserver() {
            @Override
            protected void onMediaEvent(MediaManager.Event event) {
                events.add(event);
            }

            @Override
            protected void onKeyPressed(int keyCode) {}
        });
        // Before any change the factor is 1.0.
        assertEquals(1.0f, MediaPlayerBridge.getSystemVolumeFactor(), 0);

        // Half volume sets the factor to 0.5, sends one VOLUME_CHANGED event and shows volume_15.
        manager.setAudioVolume(0.5f, null);
        assertEquals(0.5f, MediaPlayerBridge.getSystemVolumeFactor(), 0);
        assertEquals(Arrays.asList(MediaManager.Event.VOLUME_CHANGED), events);
        assertShown(R.drawable.volume_15);
        pass(1500);
        // A second change 1500 ms later shows volume_30 and restarts the timer: 1500 ms after it
        // the OSD is still up, and 500 ms later, 2000 ms after the last change, it is gone.
        manager.setAudioVolume(1.0f, null);
        assertShown(R.drawable.volume_30);
        pass(1500);
        assertShown(R.drawable.volume_30);
        pass(500);
        assertEquals(0, osd().size());

        // While muted, the factor is 0 and setting a level shows nothing; unmuting applies the
        // stored 0.25 and shows volume_08.
        manager.setAudioMuted(true, null);
        manager.setAudioVolume(0.25f, null);
        assertEquals(0.0f, MediaPlayerBridge.getSystemVolumeFactor(), 0);
        assertEquals(0, osd().size());
        manager.setAudioMuted(false, null);
        assertEquals(0.25f, MediaPlayerBridge.getSystemVolumeFactor(), 0);
        // The five calls so far have produced five events.
        assertEquals(5, events.size());
        assertShown(R.drawable.volume_08);

        // Stopping the service removes the OSD, and later changes on the same manager show
        // nothing.
        app.stopService(new Intent(app, MediaShellCastReceiverService.class));
        host.deliver();
        assertEquals(0, osd().size());
        manager.setAudioVolume(0.75f, null);
        assertEquals(0, osd().size());
    }

    @Test
    @Config(shadows = ShadowFixedVolumeAudioManager.class)
    public void aSendersVolumeIsShown() throws Exception {
        confirmLicense();
        startReceiverService();
        try (CastV2TestPeer sender = CastV2TestPeer.connect()) {
            // A sender's SET_VOLUME at level 0.5 shows the same volume_15 as a local change to
            // 0.5.
            sender.send("sender-test", "receiver-0", "urn:x-cast:com.caltatro.cast.receiver",
                    "{\"type\":\"SET_VOLUME\",\"requestId\":1,\"volume\":{\"level\":0.5}}");
            assertTrue(host.deliverUntil(() -> osd().size() == 1, 5000));
            assertShown(R.drawable.volume_15);
        }
    }
}
