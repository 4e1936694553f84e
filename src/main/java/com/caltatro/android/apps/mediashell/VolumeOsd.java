package com.caltatro.android.apps.mediashell;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.caltatro.cast.receiver.MediaManager;

/**
 * Shows a volume image in an overlay window at the bottom of the screen for two seconds after each
 * volume change. Nothing is shown for the muted state.
 */
public class VolumeOsd extends MediaManager.EventObserver {
    private static final String TAG = "VolumeOsd";

    // The volume OSD gets drawn at the bottom of the screen.
    private static final int VOLUME_OSD_HEIGHT = 200;

    // This is how long the volume OSD will be displayed.  The timer gets reset when the volume is
    // adjusted again.
    private static final long VOLUME_OSD_SHOW_INTERVAL_MS = 2000;

    private static final int NUM_VOLUME_OSD_FILES = 30;

    private static final boolean DEBUG = false;

    private final Context mContext;

    private final MediaManager mMediaManager;

    // The volume OSD is shown in its own overlay window.
    private ImageView mVolumeImageView;

    // The time when the volume OSD, once shown, should disappear.  Each delayed Runnable checks
    // this time, so a later volume change keeps the OSD shown longer.
    private long mExpirationTimeOfVolumeOsd;

    VolumeOsd(Context context, MediaManager mediaManager) {
        mContext = context;
        mMediaManager = mediaManager;
    }

    void start() {
        mMediaManager.addEventObserver(this);
    }

    void stop() {
        mMediaManager.removeEventObserver(this);

        // Removes the overlay if it is showing, so the window does not stay on screen after the
        // observer is removed.
        if (mVolumeImageView != null) {
            getWindowManager().removeView(mVolumeImageView);
            mVolumeImageView = null;
        }
    }

    private WindowManager getWindowManager() {
        return (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    protected void onKeyPressed(int keyCode) {}

    protected void onMediaEvent(MediaManager.Event event) {
        if (event == MediaManager.Event.VOLUME_CHANGED) {
            drawMutedOsdIfMuted();
        }
    }

    private void drawMutedOsdIfMuted() {
        mMediaManager.getAudioMuted(new MediaManager.BooleanCallback() {
            @Override
            public void run(boolean success, boolean muted) {
                // If the mute query fails, the volume is shown as if unmuted.
                if (success && muted) {
                    drawMutedOsd();
                } else {
                    drawVolumeOsdAfterGettingVolume();
                }
            }
        });
    }

    private void drawVolumeOsdAfterGettingVolume() {
        mMediaManager.getAudioVolume(new MediaManager.FloatCallback() {
            @Override
            public void run(boolean success, float volume) {
                if (success) {
                    drawVolumeOsd(volume);
                }
            }
        });
    }

    private void drawMutedOsd() {
        // Nothing is drawn for the muted state.
    }

    /** Volume is from 0.0f to 1.0f. */
    private void drawVolumeOsd(float volume) {
        // The overlay window is added once and reused; later changes only swap the image. It is
        // drawn over other windows but never takes key focus.
        if (mVolumeImageView == null) {
            mVolumeImageView = new ImageView(mContext);

            // The OSD is shown but it doesn't take focus.
            WindowManager.LayoutParams layoutParams =
                    new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                            VOLUME_OSD_HEIGHT,
                            WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            PixelFormat.RGBA_8888);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            getWindowManager().addView(mVolumeImageView, layoutParams);
        }

        // Maps 0.0–1.0 onto 30 images by truncation, for example 0.5 gives (int) 14.5 = 14. Only
        // exactly 1.0 reaches 29. This relies on volume_01 to volume_30 having consecutive
        // resource ids.
        int step = (int) (volume * (NUM_VOLUME_OSD_FILES - 1));
        final int resId = R.drawable.volume_01 + step;
        mVolumeImageView.setImageDrawable(mContext.getResources().getDrawable(resId));

        // Each change moves the expiry 2 s later. Earlier runnables find a later expiry and leave
        // the OSD up, so only the last one removes it.
        mExpirationTimeOfVolumeOsd = SystemClock.uptimeMillis() + VOLUME_OSD_SHOW_INTERVAL_MS;

        new Handler(mContext.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mVolumeImageView != null
                        && mExpirationTimeOfVolumeOsd <= SystemClock.uptimeMillis()) {
                    getWindowManager().removeView(mVolumeImageView);
                    mVolumeImageView = null;
                }
            }
        }, VOLUME_OSD_SHOW_INTERVAL_MS);
    }
}
