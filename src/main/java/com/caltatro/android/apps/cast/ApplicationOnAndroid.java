package com.caltatro.android.apps.cast;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.caltatro.android.apps.cast.sdk.CastReceiverConnection;
import com.caltatro.android.apps.cast.sdk.Constants;
import com.caltatro.cast.receiver.Application;
import com.caltatro.cast.receiver.ApplicationConfig;
import com.caltatro.cast.receiver.CastReceiver;

import org.chromium.base.CalledByNative;

/**
 * A cast application that runs as an Android activity. Starting it registers the instance with
 * the receiver service and starts the activity; the activity then talks to this object through
 * the messages of {@link Constants}.
 */
public abstract class ApplicationOnAndroid extends Application {
    private static final String TAG = "ApplicationOnAndroid";

    protected final Context mContext;
    protected final String mInstance;

    /** Receives the messages of the app and of the receiver service. */
    private final Messenger mMessenger;
    private ServiceConnection mServiceConnection;
    private ICastReceiverService mService;
    /** Set once the app has connected; carries MESSAGE_STOP and the receiver's messages to it. */
    private Messenger mAppMessenger;
    private CompletionCallback mStartCallback;
    private CompletionCallback mStopCallback;

    protected ApplicationOnAndroid(ApplicationConfig config, Context context,
            CastReceiver castReceiver, String instance) {
        super(config);
        mContext = context;
        mInstance = instance;
        mMessenger = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                onMessage(message);
            }
        });
    }

    /** Returns the intent that starts the app with the given data, or null when none can. */
    protected abstract Intent getStartIntent(String data);

    /**
     * Whether the app reports its start (MESSAGE_NOTIFY_STARTED) before the start completes;
     * otherwise the start completes as soon as the activity is started.
     */
    protected abstract boolean usesBinderIpc();

    @Override
    public String getInstance() {
        return mInstance;
    }

    @Override
    public void start(String locale, String data, CompletionCallback callback) {
        final Intent startIntent = getStartIntent(data);
        Intent bindIntent = CastReceiverConnection.resolveServiceAndBuildIntent(mContext);
        if (startIntent == null || bindIntent == null) {
            Log.e(TAG, "Cannot start " + mInstance + ": no activity or no receiver service");
            callback.onCompleted(this, Error.APP_ERROR_NOT_FOUND);
            return;
        }
        mStartCallback = callback;
        setState(State.APP_STATE_STARTING);
        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                if (mServiceConnection != this) {
                    return;  // Stopped before the receiver service answered: start nothing.
                }
                mService = ICastReceiverService.Stub.asInterface(binder);
                try {
                    mService.bindInternal(mInstance, mMessenger.getBinder());
                } catch (RemoteException e) {
                    Log.e(TAG, "bindInternal failed: " + mInstance, e);
                    failStart(Error.APP_ERROR_SYSTEM_ERROR);
                    return;
                }
                mContext.startActivity(startIntent);
                if (!usesBinderIpc()) {
                    completeStart();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }
        };
        if (!mContext.bindService(bindIntent, mServiceConnection, 0)) {
            Log.e(TAG, "Cannot bind to the receiver service: " + mInstance);
            mServiceConnection = null;
            failStart(Error.APP_ERROR_SYSTEM_ERROR);
        }
    }

    /** Asks the app to stop; the stop completes when it reports that it stopped. */
    @Override
    public void stop(CompletionCallback callback) {
        mStopCallback = callback;
        if (mAppMessenger == null) {
            // The app never connected, so there is nobody to ask.
            onStopped();
            return;
        }
        setState(State.APP_STATE_STOPPING);
        try {
            mAppMessenger.send(Message.obtain(null, Constants.MESSAGE_STOP));
        } catch (RemoteException e) {
            Log.e(TAG, "Cannot send stop to " + mInstance, e);
            onStopped();
        }
    }

    private void onMessage(Message message) {
        switch (message.what) {
            case Constants.MESSAGE_CONNECTED:
                // The app has called connect(); its binder now waits for this instance.
                try {
                    IBinder toApp = mService == null ? null : mService.connectInternal(mInstance);
                    mAppMessenger = toApp == null ? null : new Messenger(toApp);
                } catch (RemoteException e) {
                    Log.e(TAG, "connectInternal failed: " + mInstance, e);
                }
                break;
            case Constants.MESSAGE_NOTIFY_STARTED:
                completeStart();
                setState(State.APP_STATE_RUNNING);
                break;
            case Constants.MESSAGE_NOTIFY_STOPPED:
                onStopped();
                break;
            case Constants.MESSAGE_UPDATE_APP_DATA:
                setCustomData(CastReceiverConnection.getDataFromMessage(message));
                break;
            case Constants.MESSAGE_MESSAGE:
                // An envelope {senderId, namespace, data}, for a sender or the receiver itself.
                nativeOnMessage(CastReceiverConnection.getDataFromMessage(message));
                break;
            default:
                Log.w(TAG, "Unexpected message " + message.what + " for " + mInstance);
                break;
        }
    }

    /** Hands an envelope {senderId, namespace, data} from the receiver to the connected app. */
    @CalledByNative
    private void sendMessageToApp(String message) {
        if (mAppMessenger == null) {
            Log.w(TAG, "No app is connected to take a message: " + mInstance);
            return;
        }
        try {
            mAppMessenger.send(CastReceiverConnection.buildMessageWithData(message));
        } catch (RemoteException e) {
            Log.e(TAG, "Cannot send a message to " + mInstance, e);
        }
    }

    private native void nativeOnMessage(String message);

    private void completeStart() {
        if (mStartCallback != null) {
            CompletionCallback callback = mStartCallback;
            mStartCallback = null;
            setState(State.APP_STATE_STARTED);
            callback.onCompleted(this, Error.APP_ERROR_SUCCESS);
        }
    }

    private void failStart(Error error) {
        unbind();
        CompletionCallback callback = mStartCallback;
        mStartCallback = null;
        if (callback != null) {
            callback.onCompleted(this, error);
        }
    }

    private void onStopped() {
        if (mStartCallback != null) {
            failStart(Error.APP_ERROR_CANCELED);
        }
        unbind();
        mAppMessenger = null;
        setState(State.APP_STATE_STOPPED);
        if (mStopCallback != null) {
            CompletionCallback callback = mStopCallback;
            mStopCallback = null;
            callback.onCompleted(this, Error.APP_ERROR_SUCCESS);
        }
    }

    private void unbind() {
        if (mServiceConnection == null) {
            return;
        }
        if (mService != null) {
            try {
                mService.unbindInternal(mInstance);
            } catch (RemoteException e) {
                Log.e(TAG, "unbindInternal failed: " + mInstance, e);
            }
            mService = null;
        }
        mContext.unbindService(mServiceConnection);
        mServiceConnection = null;
    }
}
