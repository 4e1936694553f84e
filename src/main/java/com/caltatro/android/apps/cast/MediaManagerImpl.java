/*
 * Connects the receiver's volume, mute and display requests to Android's music stream, keeping a
 * cached volume from 0.0 to 1.0 and a mute flag that the getters answer from. The constructor
 * picks one of two modes by asking AudioManager whether the system volume is fixed. With a fixed
 * volume, levels are applied as a software factor in the browser's media players. Otherwise they
 * drive STREAM_MUSIC, and a broadcast receiver refreshes the cache when the system reports a
 * change. Volume changes and screen on/off are passed on through notifyMediaEvent, and release
 * removes the receiver that the non-fixed mode registers.
 */
package com.caltatro.android.apps.cast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import com.caltatro.cast.receiver.CastReceiver;
import com.caltatro.cast.receiver.MediaManager;

import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

import org.chromium.media.MediaPlayerBridge;

/**
 * 此接口类封装了Android设备的常用的多媒体功能，比如音量调节，静音，以及触发打开TV等。
 * 使用Android底层一些不公开的接口来实现。
 */
public class MediaManagerImpl extends MediaManager {
	
  private static final boolean DEBUG = false;
  private static final String TAG = MediaManagerImpl.class.getSimpleName();

  private final Context mContext;
  private final CastReceiver mCastReceiver;

  private final PowerManager.WakeLock mWakeLockForScreenOn;

  /**
   * Set once in the constructor; while it is null the one-touch-play methods report failure to
   * their callback and do nothing else.
   */
  private final Object mHdmiClient;

  private final AudioManager mAudioManager;

  private boolean mMuted;

  /**
   * Largest STREAM_MUSIC index, kept at 1 or more so the division in getVolumeNonFixed always has
   * a nonzero divisor; it is 1 in fixed mode.
   */
  private int mMaxVolumeIndex;

  /**
   * Cached level from 0.0 to 1.0, as last read from the device or applied to it.
   */
  private float mVolume;

  private final List<Callback> mOneTouchPlayCallbacks;
  private final List<Callback> mQueryDisplayStatusCallbacks;

  private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
  private static final String MASTER_VOLUME_CHANGED_ACTION =
      "android.media.MASTER_VOLUME_CHANGED_ACTION";
  private static final String MASTER_MUTE_CHANGED_ACTION =
      "android.media.MASTER_MUTE_CHANGED_ACTION";  

  /**
   * Registered only in the non-fixed mode. Screen on and off become video activated and
   * deactivated events. Any of the three volume actions triggers a re-read of the stream, which
   * notifies only if the volume or mute state differs from the cache.
   */
  private final BroadcastReceiver mMediaEventIntentListener = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "Got intent: " + intent.getAction());
        if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
          notifyMediaEvent(MediaManager.Event.VIDEO_ACTIVATED);
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
          notifyMediaEvent(MediaManager.Event.VIDEO_DEACTIVATED);
        } else if (intent.getAction().equals(VOLUME_CHANGED_ACTION) ||
                   intent.getAction().equals(MASTER_VOLUME_CHANGED_ACTION) ||
                   intent.getAction().equals(MASTER_MUTE_CHANGED_ACTION)) {
          refreshVolumeAndNotifyVolumeChanged();
        }
      }
    };

  public MediaManagerImpl(Context context, CastReceiver receiver) {
    mContext = context;
    mCastReceiver = receiver;

    mHdmiClient = null;
    if (mHdmiClient == null) {
      Log.e(TAG, "Failed to get HdmiCecClient.");
    }

    PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

    mWakeLockForScreenOn = pm.newWakeLock(
        PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, TAG);

    mOneTouchPlayCallbacks = new LinkedList<Callback>();
    mQueryDisplayStatusCallbacks = new LinkedList<Callback>();

    // AudioManager must be fetched before isFixedSystemVolume runs, because that method calls into
    // it through reflection.
    mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

    // In fixed mode the device level cannot move, so the cache starts at full volume, unmuted, and
    // that level is pushed to the browser's players as their factor.
    if (isFixedSystemVolume()) {
      mMaxVolumeIndex = 1;
      mVolume = 1.0f;
      mMuted = false;
      hackBrowserMediaPlayerManagerFactory();
    } else {
      // A device that reports 0 as its maximum is clamped to 1 so the index-to-level conversion
      // stays defined.
      mMaxVolumeIndex = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
      if (mMaxVolumeIndex < 1) {
        mMaxVolumeIndex = 1;
      }
      // Order matters: mMaxVolumeIndex must be settled before the current index is converted, e.g.
      // index 6 with a maximum of 15 gives 0.4.
      mVolume = getVolumeNonFixed();
      mMuted = getMutedNonFixed();

      final IntentFilter filter = new IntentFilter();
      filter.addAction(Intent.ACTION_SCREEN_ON);
      filter.addAction(Intent.ACTION_SCREEN_OFF);
      filter.addAction(VOLUME_CHANGED_ACTION);
      filter.addAction(MASTER_VOLUME_CHANGED_ACTION);
      filter.addAction(MASTER_MUTE_CHANGED_ACTION);
      context.registerReceiver(mMediaEventIntentListener, filter);
    }
  }

  /**
   * Both getters answer from the cache with success, without querying the device.
   */
  @Override
  public void getAudioMuted(BooleanCallback callback) {
    if (callback != null) {
      callback.run(true, mMuted);
    }
  }

  @Override
  public void getAudioVolume(FloatCallback callback) {
    if (callback != null) {
      callback.run(true, mVolume);
    }
  }

  /**
   * HDMI input and standby states are always reported as unknown, with success.
   */
  @Override
  public void getHdmiInputState(HdmiCecActiveStateCallback callback) {
    if (callback != null) {
      callback.run(true, HdmiCecActiveState.ACTIVE_SOURCE_UNKNOWN);
    }
  }

  @Override
  public void getHdmiStandbyState(HdmiCecStandbyStateCallback callback) {
    if (callback != null) {
      callback.run(true, HdmiCecStandbyState.STANDBY_UNKNOWN);
    }
  }

  /** Unregisters the receiver that the constructor registers when the volume is not fixed. */
  public void release() {
    if (!isFixedSystemVolume()) {
      mContext.unregisterReceiver(mMediaEventIntentListener);
    }
  }

  /**
   * Looks up AudioManager.isVolumeFixed by reflection on API 21 and later. Below that, or when the
   * lookup or call throws, the volume is treated as adjustable and false is returned.
   */
  public boolean isFixedSystemVolume() {
    boolean isFixed = false;
    // isVolumeFixed() is introduced in SDK 21.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      try {
        Class<?> audioManagerClass = mAudioManager.getClass();
        Method method = audioManagerClass.getMethod("isVolumeFixed");
        isFixed = (Boolean) method.invoke(mAudioManager);
      } catch (Exception e) {
        Log.e(TAG, "Cannot call AudioManager.isFixedSystemVolume", e);
      }
    }
    return isFixed;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void setAudioMuted(boolean isMuted, Callback callback) {
    // Asking for the current state succeeds at once, without touching the device or sending an
    // event.
    if (mMuted == isMuted) {
      if (callback != null) {
        callback.run(true);
      }
      return;
    }

    mMuted = isMuted;
    // In fixed mode the stream itself is not changed, so muting means a zero factor and unmuting
    // restores the cached level.
    if (!isFixedSystemVolume()) {
      mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, mMuted);
    } else {
      setSystemVolumeFactorInBrowserMediaPlayerManager(mMuted ? 0.0f : mVolume);
    }
    // Notified here directly; in the non-fixed mode, the broadcast that follows notifies again
    // only if the re-read state differs from the cache.
    notifyMediaEvent(MediaManager.Event.VOLUME_CHANGED);
    if (callback != null) {
      callback.run(true);
    }
  }

  // Set the volume level ranging from 0.0 to 1.0 from the caller's view, which is then converted
  // to the stream volume index of the Android device; if the device's volume level is fixed, we
  // save the volume level and use it as a system factor when producing sound; otherwise we
  // modulate the Android device's volume level.
  @Override
  public void setAudioVolume(float volume, Callback callback) {
    // Out-of-range requests are clamped, e.g. 1.3 becomes 1.0 and -0.2 becomes 0.0.
    if (volume < 0.0f) {
      volume = 0.0f;
    } else if (volume > 1.0f) {
      volume = 1.0f;
    }

    if (mVolume == volume) {
      if (callback != null) {
        callback.run(true);
      }
      return;
    }

    if (!isFixedSystemVolume()) {
      // The index is truncated: with a maximum of 15, a level of 0.5 gives index 7. mVolume is not
      // set here; the volume-changed broadcast re-reads the stream, caches 7/15 (about 0.467) and
      // then notifies.
      int volumeIndex = (int) (mMaxVolumeIndex * volume);
      mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeIndex,
          AudioManager.FLAG_SHOW_UI);
    } else {
      mVolume = volume;
      // While muted, the new level is only cached, so a later unmute in setAudioMuted applies it.
      if (!mMuted) {
        setSystemVolumeFactorInBrowserMediaPlayerManager(mVolume);
      }
      notifyMediaEvent(MediaManager.Event.VOLUME_CHANGED);
    }

    if (callback != null) {
      callback.run(true);
    }
  }

  @Override
  public void triggerCecOneTouchPlay(Callback callback) {
    if (mHdmiClient == null) {
      if (callback != null) {
        callback.run(false);
      }
      return;
    }

    mWakeLockForScreenOn.acquire();

    if (callback != null) {
      mOneTouchPlayCallbacks.add(callback);
    }

    mWakeLockForScreenOn.release();
  }

  @Override
  public void triggerCecOneTouchPlayIfTvIsOn(Callback callback) {
    if (mHdmiClient == null) {
      if (callback != null) {
        callback.run(false);
      }
      return;
    }

    if (callback != null) {
      mQueryDisplayStatusCallbacks.add(callback);
    }
  }

  /**
   * With a fixed system volume the browser's media players scale their sound by a software factor;
   * this hands them the level that the manager starts with.
   */
  private void hackBrowserMediaPlayerManagerFactory() {
    setSystemVolumeFactorInBrowserMediaPlayerManager(mMuted ? 0.0f : mVolume);
  }

  private void setSystemVolumeFactorInBrowserMediaPlayerManager(float factor) {
    MediaPlayerBridge.setSystemVolumeFactor(factor);
  }

  /**
   * Converts the current STREAM_MUSIC index to a level, e.g. index 3 with a maximum of 15 gives
   * 0.2.
   */
  private float getVolumeNonFixed() {
    return (float) mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / mMaxVolumeIndex;
  }

  @SuppressWarnings("deprecation")
  private boolean getMutedNonFixed() {
    // isStreamMute is called through Java reflection; if the reflection approach fails,
    // assume audio is not muted.
    boolean isMuted = false;
    try {
      Class<?> audioManagerClass = mAudioManager.getClass();
      Method method = audioManagerClass.getMethod("isStreamMute", int.class);
      isMuted = (Boolean) method.invoke(mAudioManager, AudioManager.STREAM_MUSIC);
    } catch (Exception e) {
      Log.e(TAG, "Cannot call AudioManager.isStreamMute().", e);
    }
    return isMuted;
  }

  /**
   * Does nothing in fixed mode, where the cache is the only source of the level.
   */
  private void refreshVolumeAndNotifyVolumeChanged() {
    if (!isFixedSystemVolume()) {
      float newVolume = getVolumeNonFixed();
      boolean newMuted = getMutedNonFixed();
      if (mVolume != newVolume || mMuted != newMuted) {
        mVolume = newVolume;
        mMuted = newMuted;
        notifyMediaEvent(MediaManager.Event.VOLUME_CHANGED);
      }
    }
  }
}
