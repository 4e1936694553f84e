/*
 * Exercises MediaManagerImpl against Robolectric's AudioManager and broadcasts on a device whose
 * volume is not fixed. newManager registers an observer that appends each media event to mEvents,
 * and answer returns a callback that appends each success flag to mAnswers, so a test can assert
 * the whole sequence at the end. broadcast sends an intent and idles the main looper so the
 * manager's receivers run before the next statement. volume and muted read the cached state
 * through the getters' callbacks, whose results are used as soon as the getters return.
 */
package com.caltatro.android.apps.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.caltatro.android.apps.mediashell.HostedCase;
import com.caltatro.cast.receiver.MediaManager;
import com.caltatro.cast.receiver.MediaManager.Event;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Volume, mute, HDMI-CEC and screen events on a device whose volume is not fixed. */
public class MediaManagerImplTest extends HostedCase {
    private static final int MUSIC = AudioManager.STREAM_MUSIC;

    private final List<Event> mEvents = new ArrayList<Event>();
    private final List<Object> mAnswers = new ArrayList<Object>();

    private MediaManagerImpl newManager() {
        MediaManagerImpl manager = new MediaManagerImpl(app, null);
        manager.addEventObserver(new MediaManager.EventObserver() {
            @Override
            protected void onMediaEvent(Event event) {
                mEvents.add(event);
            }

            @Override
            protected void onKeyPressed(int keyCode) {}
        });
        return manager;
    }

    private MediaManager.Callback answer() {
        return new MediaManager.Callback() {
            @Override
            public void run(boolean success) {
                mAnswers.add(success);
            }
        };
    }

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        // Idling the main looper delivers the broadcast to the manager's receivers before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private float volume(MediaManager manager) {
        // -1 marks a failed or absent callback and lies outside the 0..1 range of a valid volume.
        float[] volume = {-1};
        manager.getAudioVolume(new MediaManager.FloatCallback() {
            @Override
            public void run(boolean success, float value) {
                volume[0] = success ? value : -1;
            }
        });
        return volume[0];
    }

    private boolean muted(MediaManager manager) {
        boolean[] muted = {false};
        manager.getAudioMuted(new MediaManager.BooleanCallback() {
            @Override
            public void run(boolean success, boolean value) {
                // A failed read counts as not muted.
                muted[0] = success && value;
            }
        });
        return muted[0];
    }

    @Test
    public void volumeAndMuteSetTheMusicStreamAndItsBroadcastRefreshesTheCache() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        MediaManagerImpl manager = newManager();
        int max = audio.getStreamMaxVolume(MUSIC);
        // The cached volume is the stream volume over its maximum; for example, 7 of 15 gives
        // about 0.47.
        assertEquals((float) audio.getStreamVolume(MUSIC) / max, volume(manager), 0);

        // 1.5 is clamped to the maximum, and the set itself raises no event; only the broadcast
        // refreshes the cache.
        manager.setAudioVolume(1.5f, answer());
        assertEquals(max, audio.getStreamVolume(MUSIC));
        assertTrue(mEvents.isEmpty());
        broadcast("android.media.VOLUME_CHANGED_ACTION");
        assertEquals(1.0f, volume(manager), 0);
        // A change that the platform has not announced yet: a repeat leaves the stream alone.
        audio.setStreamVolume(MUSIC, 3, 0);
        // The cache still holds 1.0, so setting 1.0 is skipped and the stream keeps 3, though the
        // call still answers true.
        manager.setAudioVolume(1.0f, answer());
        assertEquals(3, audio.getStreamVolume(MUSIC));
        manager.setAudioVolume(0.5f, answer());
        // 0.5 differs from the cache and is applied as integer max / 2; for example, a maximum of
        // 15 gives 7.
        assertEquals(max / 2, audio.getStreamVolume(MUSIC));
        broadcast("android.media.MASTER_VOLUME_CHANGED_ACTION");
        broadcast("android.media.VOLUME_CHANGED_ACTION");
        // After the broadcasts the cache reads (max / 2) / max, which is below 0.5 when max is
        // odd.
        assertEquals((float) (max / 2) / max, volume(manager), 0);
        manager.setAudioVolume(-0.2f, answer());
        // A negative level is clamped to 0.
        assertEquals(0, audio.getStreamVolume(MUSIC));

        manager.setAudioMuted(true, answer());
        // A repeated mute still answers true.
        manager.setAudioMuted(true, answer());
        assertTrue(audio.isStreamMute(MUSIC));
        assertTrue(muted(manager));
        // Changes the mute state without going through the manager; only the mute broadcast makes
        // the cache follow.
        shadowOf(audio).setIsStreamMute(MUSIC, false);
        broadcast("android.media.MASTER_MUTE_CHANGED_ACTION");
        assertFalse(muted(manager));
        // Each of the four broadcasts yields one VOLUME_CHANGED; none of the sets does.
        assertEquals(Arrays.asList(Event.VOLUME_CHANGED, Event.VOLUME_CHANGED,
                Event.VOLUME_CHANGED, Event.VOLUME_CHANGED), mEvents);
        // Six answers: four volume sets, including the skipped repeat, and two mute sets.
        assertEquals(Arrays.asList(true, true, true, true, true, true), mAnswers);
    }

    @Test
    public void withoutACecClientOneTouchPlayFailsAndTheTvStatesAreUnknown() {
        // With no HDMI-CEC client, both one-touch-play calls answer false and both state getters
        // report unknown.
        MediaManagerImpl manager = newManager();
        List<Object> states = new ArrayList<Object>();

        manager.triggerCecOneTouchPlay(answer());
        manager.triggerCecOneTouchPlayIfTvIsOn(answer());
        manager.getHdmiInputState(new MediaManager.HdmiCecActiveStateCallback() {
            @Override
            public void run(boolean success, MediaManager.HdmiCecActiveState state) {
                states.add(state);
            }
        });
        manager.getHdmiStandbyState(new MediaManager.HdmiCecStandbyStateCallback() {
            @Override
            public void run(boolean success, MediaManager.HdmiCecStandbyState state) {
                states.add(state);
            }
        });

        assertEquals(Arrays.asList(false, false), mAnswers);
        assertEquals(Arrays.asList(MediaManager.HdmiCecActiveState.ACTIVE_SOURCE_UNKNOWN,
                MediaManager.HdmiCecStandbyState.STANDBY_UNKNOWN), states);
    }

    @Test
    public void screenOnAndOffReachObserversAsVideoEvents() {
        // The result is unused; the registered observer still records events.
        newManager();

        broadcast(Intent.ACTION_SCREEN_ON);
        broadcast(Intent.ACTION_SCREEN_OFF);

        // Screen on and off map to VIDEO_ACTIVATED and VIDEO_DEACTIVATED, in the order sent.
        assertEquals(Arrays.asList(Event.VIDEO_ACTIVATED, Event.VIDEO_DEACTIVATED), mEvents);
    }
}
