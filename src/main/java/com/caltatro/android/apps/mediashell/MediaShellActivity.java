/*
 * Hosts a cast web app launched by ApplicationOnMediaShell and keeps the cast receiver informed
 * about it. On create it connects to the receiver under the app instance id from the launch
 * intent. It then listens for local castPageLoaded broadcasts matching the launched URL, and
 * reports the app as started when one arrives. A stop request from the receiver or the media stop
 * key finishes the activity, and onDestroy reports the app as stopped. While the activity is
 * resumed, an in-process Cast V2 sender turns play, pause and center keys into media commands.
 */
package com.caltatro.android.apps.mediashell;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.KeyEvent;

import com.caltatro.android.apps.cast.sdk.CastReceiverConnection;
import com.caltatro.cast.receiver.InProcessCastV2Sender;

import org.chromium.chromecast.shell.CastShellActivity;

/**
 * Activity that shows a cast web app, reports its start and stop to the cast receiver and
 * handles media keys.
 */
public class MediaShellActivity extends CastShellActivity {
    private static final String TAG = "MediaShellActivity";
    private static final boolean SEEK_ENABLED = false;

    @Override
    protected boolean shouldLaunchBrowser() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connecting first means the page-loaded handler finds mCastReceiverConnection already
        // set.
        connectCastReceiver();
        registerBroadcastReceiver();
    }

    @Override
    protected void onDestroy() {
        // Teardown reverses onCreate: the broadcast receiver is removed first, so a late
        // castPageLoaded cannot report a start after the stopped notification.
        unregisterBroadcastReceiver();
        disconnectCastReceiver();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new sender is made on each resume and shut down on pause, so mCastSender is set only
        // between onResume and onPause.
        mCastSender = new InProcessCastV2Sender();
        mCastSender.start();
    }

    @Override
    protected void onPause() {
        mCastSender.shutDown();
        mCastSender = null;
        super.onPause();
    }

    private void connectCastReceiver() {
        // The delegate answers getAppInstance with the id that ApplicationOnMediaShell put in the
        // intent, which is null if the extra is absent. It turns the receiver's stop request into
        // finishGracefully.
        String appInstance = getIntent().getStringExtra(ApplicationOnMediaShell.ACTION_EXTRA_APP_INSTANCE);
        mCastReceiverConnection = new CastReceiverConnection(this, new CastReceiverConnection.Delegate() {
                @Override
                protected String getAppInstance() {
                    return appInstance;
                }

                @Override
                protected void onStopReceived() {
                    finishGracefully();
                }
            });
        mCastReceiverConnection.connect();
    }

    private void disconnectCastReceiver() {
        // Does nothing when there is no connection; otherwise it reports the stop before
        // disconnecting and then drops the reference.
        if (mCastReceiverConnection != null) {
            mCastReceiverConnection.notifyStopped();
            mCastReceiverConnection.disconnect();
            mCastReceiverConnection = null;
        }
    }

    private void registerBroadcastReceiver() {
        // The receiver object is created once and reused. The filter accepts castPageLoaded only
        // when the broadcast data has the launched URL's scheme, host and literal path, with any
        // port. Broadcasts for other pages therefore do not mark this app as started.
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        Log.d(TAG, "Received intent: action=" + intent.getAction());
                        if ("castPageLoaded".equals(intent.getAction())
                                && mCastReceiverConnection != null) {
                            mCastReceiverConnection.notifyStarted();
                        }
                    }
                };
        }
        IntentFilter pageLoadedIntentFilter = new IntentFilter();
        pageLoadedIntentFilter.addAction("castPageLoaded");
        Uri uriToLoad = getIntent().getData();
        pageLoadedIntentFilter.addDataScheme(uriToLoad.getScheme());
        pageLoadedIntentFilter.addDataAuthority(uriToLoad.getHost(), null);
        pageLoadedIntentFilter.addDataPath(uriToLoad.getPath(), 0);
        LocalBroadcastManager.getInstance(this).registerReceiver(
                mBroadcastReceiver, pageLoadedIntentFilter);
    }

    private void unregisterBroadcastReceiver() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        final int keyCode = event.getKeyCode();
        final int action = event.getAction();
        boolean needBubble = true;
        // Only the first ACTION_DOWN of a press is handled; repeats and key-ups go to the base
        // class. Center or play-pause, play and pause are consumed only when the sender's maybe
        // call returns true; for example, PLAY_PAUSE with maybeTogglePlaying returning false falls
        // through to super. STOP always finishes the activity and is consumed.
        if (action == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                if (((keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                              || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
                            && mCastSender.maybeTogglePlaying())
                        || (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY
                                   && mCastSender.maybePlay())
                        || (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE
                                   && mCastSender.maybePause())) {
                    needBubble = false;
                } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
                    finishGracefully();
                    needBubble = false;
                }
        }
        if (needBubble) {
            return super.dispatchKeyEvent(event);
        }
        return true;
    }

    private BroadcastReceiver mBroadcastReceiver;
    private InProcessCastV2Sender mCastSender;
    private CastReceiverConnection mCastReceiverConnection;
}
