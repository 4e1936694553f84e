/*
 * Exposes the DIAL launcher binder interface and relays each registered app to the cast receiver
 * service. On first bind it creates one IDialLaunchServiceImpl, which binds to
 * ICastReceiverService. registerApp calls connect with the "dial-<appId>" instance name and keeps
 * the returned binder per app id, and started, data-update and stopped notices go out as Messenger
 * messages. An app leaves the map when it unregisters, when the receiver-side binder dies, or when
 * a send fails.
 */
package com.caltatro.android.apps.cast;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.tv.dial.launcher.IDialLaunchService;
import com.caltatro.android.apps.cast.sdk.CastReceiverConnection;
import com.caltatro.android.apps.cast.sdk.Constants;

import java.util.HashMap;

public class DialLaunchService extends Service {

    private static final String TAG = "DialLaunchService";

    private IDialLaunchServiceImpl mBinder;

    @Override
    public IBinder onBind(Intent intent) {
        // Every client gets the same binder object, so all share one app map and one service
        // connection.
        if (mBinder == null) {
            mBinder = new IDialLaunchServiceImpl(this);
        }
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // Pairs with the bind made in the impl constructor.
        if (mBinder != null) {
            mBinder.dispose();
        }
    }

    private static class IDialLaunchServiceImpl extends IDialLaunchService.Stub {

        private final Context mContext;
        /**
         * Set asynchronously in onServiceConnected and null until then, so registerApp fails until
         * the connection is made.
         */
        private ICastReceiverService mService;
        /**
         * Keyed by DIAL app id; each entry holds the binder returned by connect plus a death link
         * on it.
         */
        private final HashMap<Integer, BinderHelper> mCastReceiverBinders;
        private final ServiceConnection mServiceConnection;
        /**
         * True when a service intent was resolved; dispose checks it before unbinding.
         */
        private final boolean mBound;

        IDialLaunchServiceImpl(Context context) {
            mContext = context;
            mCastReceiverBinders = new HashMap<Integer, BinderHelper>();
            mServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName className,
                        IBinder service) {
                    // This cast works only when the service object lives in this process and
                    // implements ICastReceiverService directly, not through a proxy.
                    mService = (ICastReceiverService) service;
                }
                @Override
                public void onServiceDisconnected(ComponentName className) {
                    // We do NOT expect this ever happens.
                    Log.wtf(TAG, "ICastReceiverService disconnected");
                }
            };

            // The service arrives later through onServiceConnected, not by the time the
            // constructor returns.
            Intent bindIntent = CastReceiverConnection.resolveServiceAndBuildIntent(mContext);
            mBound = bindIntent != null;
            if (!mBound ||
                    !mContext.bindService(bindIntent, mServiceConnection, Context.BIND_AUTO_CREATE)) {
                Log.e(TAG, "Cannot bind to ICastReceiverService");
            }
        }

        void dispose() {
            if (mBound) {
                mContext.unbindService(mServiceConnection);
            }
        }

        @Override
        public synchronized void registerApp(int appId, IBinder toApplication)
                throws RemoteException {
            Log.d(TAG, "registerApp: appId=" + appId);
            // Registration is refused and logged, not queued, when the service is not connected
            // yet or the app id is already present.
            if (mService == null) {
                Log.e(TAG, "registerBroadcast() called before service connected: appId=" + appId);
            } else if (mCastReceiverBinders.containsKey(appId)) {
                Log.e(TAG, "Already registered: appId=" + appId);
            } else {
                IBinder toCastReceiver = null;
                try {
                    // E.g. appId 5 connects as instance "dial-5"; a null binder means the receiver
                    // refused, and nothing is stored.
                    toCastReceiver = mService.connect(DialApplicationFactory.getInstanceFromAppId(appId),
                            toApplication);
                    if (toCastReceiver != null) {
                        // The constructor links to death, which throws RemoteException if the
                        // binder is already dead; the catch below then leaves the app unstored.
                        BinderHelper binderHelper = new BinderHelper(appId, toCastReceiver);
                        mCastReceiverBinders.put(appId, binderHelper);
                        // Sent only after the entry is in the map, because a failed send calls
                        // removeApp, which needs the entry.
                        binderHelper.sendToCastReceiver(Constants.MESSAGE_NOTIFY_STARTED);
                    } else {
                        Log.e(TAG, "Cannot connect: appId=" + appId);
                    }
                }
                catch (RemoteException e) {
                    Log.e(TAG, "Cannot connect: appId=" + appId, e);
                }
            }
        }

        @Override
        public synchronized void updateAppData(int appId, String appData) throws RemoteException {
            Log.d(TAG, "updateAppData: appId=" + appId);
            // Updates for unknown app ids are logged and dropped.
            BinderHelper binderHelper = mCastReceiverBinders.get(appId);
            if (binderHelper == null) {
                Log.e(TAG, "Not found: appId=" + appId);
            } else {
                Bundle bundle = new Bundle();
                // The data travels as a Bundle under MESSAGE_MESSAGE_KEY in the message's obj.
                bundle.putString(Constants.MESSAGE_MESSAGE_KEY, appData);
                binderHelper.sendToCastReceiver(
                        Message.obtain(null, Constants.MESSAGE_UPDATE_APP_DATA, bundle));
            }
        }

        @Override
        public void unregisterApp(int appId) throws RemoteException {
            Log.d(TAG, "unregisterApp: appId=" + appId);
            removeApp(appId);
        }

        /**
         * Shared by unregister, binder death and failed sends; since the entry is removed first, a
         * second call for the same app only logs "Not found".
         */
        private synchronized void removeApp(int appId) {
            BinderHelper binderHelper = mCastReceiverBinders.remove(appId);
            if (binderHelper == null) {
                Log.e(TAG, "Not found: appId=" + appId);
            } else {
                // The death link is dropped before the stopped notice; if that send fails, its
                // removeApp finds no entry and only logs.
                binderHelper.dispose();
                binderHelper.sendToCastReceiver(Constants.MESSAGE_NOTIFY_STOPPED);
            }
        }

        /**
         * Wraps the binder returned by connect, sends messages to the receiver through it and
         * removes the app when that binder dies.
         */
        private class BinderHelper implements IBinder.DeathRecipient {

            private int mAppId;
            private IBinder mBinder;

            BinderHelper(int appId, IBinder binder) throws RemoteException {
                mAppId = appId;
                mBinder = binder;
                binder.linkToDeath(this, 0);
            }

            void dispose() {
                mBinder.unlinkToDeath(this, 0);
            }

            @Override
            public void binderDied() {
                Log.d(TAG, "Binder died: appId=" + mAppId);
                // removeApp synchronizes on the outer impl, so this removal cannot interleave with
                // register or update calls.
                removeApp(mAppId);
            }

            void sendToCastReceiver(int msg) {
                sendToCastReceiver(Message.obtain(null, msg));
            }

            void sendToCastReceiver(Message message) {
                int msg = message.what;
                try {
                    // A new Messenger wraps the stored binder on each send.
                    Messenger messenger = new Messenger(mBinder);
                    messenger.send(message);
                    Log.d(TAG, "Sent message: appId=" + mAppId + ", msg=" + msg);
                }
                catch (RemoteException e) {
                    Log.e(TAG, "Failed to send message: appId=" + mAppId + ", msg=" + msg);
                    // A failed send treats the receiver as gone and removes the app.
                    removeApp(mAppId);
                }
            }
        }
    }
}
