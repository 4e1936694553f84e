/*
 * Native code reaches the device's media functions through this abstract class: it calls the
 * @CalledByNative getters and setters, and a subclass answers each request through the matching
 * callback type, passing a success flag and, for the getters, the value or HDMI-CEC state.
 * Observers sit in one shared list. notifyMediaEvent walks that list in registration order and
 * hands each observer the event. Because the list is copy-on-write, observers can be added or
 * removed from another thread while a notification runs without a ConcurrentModificationException.
 */
package com.caltatro.cast.receiver;

import org.chromium.base.CalledByNative;
import org.chromium.base.JNINamespace;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Media functions of the device that the receiver uses: volume, mute and HDMI-CEC. Each request
 * answers through its callback; observers hear of media events and key presses.
 */
@JNINamespace("cast::jni")
public abstract class MediaManager {
    public static abstract class Callback {
        public abstract void run(boolean success);
    }

    public static abstract class BooleanCallback {
        public abstract void run(boolean success, boolean value);
    }

    public static abstract class FloatCallback {
        public abstract void run(boolean success, float value);
    }

    public static abstract class HdmiCecActiveStateCallback {
        public abstract void run(boolean success, HdmiCecActiveState state);
    }

    public static abstract class HdmiCecStandbyStateCallback {
        public abstract void run(boolean success, HdmiCecStandbyState state);
    }

    public static enum HdmiCecActiveState {
        ACTIVE_SOURCE_UNKNOWN,
        ACTIVE_SOURCE_ACTIVE,
        ACTIVE_SOURCE_INACTIVE
    }

    public static enum HdmiCecStandbyState {
        STANDBY_UNKNOWN,
        STANDBY_ON,
        STANDBY_OFF
    }

    public static enum Event {
        VIDEO_ACTIVATED,
        VIDEO_DEACTIVATED,
        VOLUME_CHANGED
    }

    public static abstract class EventObserver {
        protected abstract void onMediaEvent(Event event);

        protected abstract void onKeyPressed(int keyCode);
    }

    /**
     * Each add or remove copies the list, and a loop walks the snapshot taken when it began, so an
     * observer removed during notifyMediaEvent can still receive that event.
     */
    private final List<EventObserver> mObservers = new CopyOnWriteArrayList<EventObserver>();

    /**
     * Adding the same observer twice registers it twice, so it hears each event twice;
     * removeEventObserver then takes out only the first entry.
     */
    public void addEventObserver(EventObserver observer) {
        mObservers.add(observer);
    }

    public void removeEventObserver(EventObserver observer) {
        mObservers.remove(observer);
    }

    /** Tells every observer of the event. */
    protected void notifyMediaEvent(Event event) {
        for (EventObserver observer : mObservers) {
            observer.onMediaEvent(event);
        }
    }

    @CalledByNative
    public abstract void getAudioMuted(BooleanCallback callback);

    @CalledByNative
    public abstract void getAudioVolume(FloatCallback callback);

    @CalledByNative
    public abstract void getHdmiInputState(HdmiCecActiveStateCallback callback);

    @CalledByNative
    public abstract void getHdmiStandbyState(HdmiCecStandbyStateCallback callback);

    @CalledByNative
    public abstract void setAudioMuted(boolean isMuted, Callback callback);

    @CalledByNative
    public abstract void setAudioVolume(float volume, Callback callback);

    @CalledByNative
    public abstract void triggerCecOneTouchPlay(Callback callback);

    @CalledByNative
    public abstract void triggerCecOneTouchPlayIfTvIsOn(Callback callback);
}
