package com.caltatro.android.apps.cast;

import android.content.Context;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;
import android.os.RemoteException;
import android.util.Log;

import com.caltatro.android.apps.cast.sdk.Constants;
import com.caltatro.cast.receiver.DeviceInfo;

import java.util.HashMap;

public class ICastReceiverServiceImpl extends ICastReceiverService.Stub {

    private static class BinderHelper {
        final IBinder binder;
        final boolean connectCalled;

        BinderHelper(IBinder binder, boolean connectCalled) {
            this.binder = binder;
            this.connectCalled = connectCalled;
        }
    }

    private static final String TAG = "ICastReceiverServiceImpl";

    private final Context mContext;
    private final DeviceInfo mDeviceInfo;
    private final HashMap<String, BinderHelper> mPendingBinders;

    ICastReceiverServiceImpl(Context context, DeviceInfo deviceInfo) {
        mContext = context;
        mDeviceInfo = deviceInfo;
        mPendingBinders = new HashMap<String, BinderHelper>();
    }
/**
 * Connects to an application.
 * 
 * This is the first method called by an external application to connect
 * to an application running in the Cast platform.
 * 
 * bindInternal() is expected to be already called. Otherwise, it returns null.
 * 
 * @param appInstance Instance id of the target application.
 * @param toApp Binder which will be used to send messages from CastReceiver to the application.
 * @return Binder which will be used to send messages from the application to CastReciever.
 * @throws RemoteException
 */
    @Override
    public synchronized IBinder connect(String appInstance, IBinder toApp) throws RemoteException {
        Log.d(TAG, "connect: instance=" + appInstance);
        BinderHelper helper = mPendingBinders.remove(appInstance);
        if (helper == null) {
            Log.e(TAG, "bindInternal() has not been called yet for: instance=" + appInstance);
            return null;
        }
        else if (helper.connectCalled) {
            Log.e(TAG, "connect() has already been called for: instance=" + appInstance);
            mPendingBinders.put(appInstance, helper);  // re-enable bindInternal()
            return null;
        }

        mPendingBinders.put(appInstance, new BinderHelper(toApp, true /*connectCalled*/));
        try {
            Messenger messenger = new Messenger(helper.binder);
            messenger.send(Message.obtain(null, Constants.MESSAGE_CONNECTED));
            return helper.binder;
        }
        catch (RemoteException e) {
            Log.e(TAG, "Failed to send CONNECTED message for: instance=" + appInstance);
        }
        mPendingBinders.remove(appInstance);
        return null;
    }

    /**
     * Registers an application.
     * 
     * This is called before an external application calls connect(). connect()
     * can be called only after binderInternal() for the given instance is
     * called. If this was already called and unbindInternal() was not called
     * yet, this is simply ignored.
     * 
     * This binding is automatically released when connect() is called or
     * unbindInternal() is called.
     * 
     * The passed binder is used to let an application know Cast events (e.g,
     * start/stop of a session). Once connect() is called, the binder is
     * replaced by the application connecting binder.
     * 
     * Only callers in the same process are allowed.
     * 
     * @param appInstance Instance id of the target application.
     * @param toCastReceiver Binder which will be used to send Cast events
     *     to an application.
     */
        @Override
        public synchronized void bindInternal(String appInstance, IBinder toCastReceiver)
                throws RemoteException {
            Log.d(TAG, "bindInternal: instance=" + appInstance);
            if (!isInternal()) {
                Log.e(TAG, "Not allowed external access for: instance=" + appInstance);
            }
            else if (mPendingBinders.containsKey(appInstance)) {
                Log.e(TAG, "bindInternal() or connect() have already been called for: instance=" + appInstance);
            }
            else {
                mPendingBinders.put(appInstance, new BinderHelper(toCastReceiver, false /*connectCalled*/));
            }
    }

    /**
     * Unregisters an application.
     * 
     * bindInternal() needs to be called before unbindInternal() is called.
     * 
     * @param appInstance Instance id of the target application.
     */
        @Override
        public synchronized void unbindInternal(String appInstance) throws RemoteException {
            Log.d(TAG, "unbindInternal: instance=" + appInstance);
            mPendingBinders.remove(appInstance);
    }

    /**
     * Connects to an internal application.
     * 
     * Only callers in the same process are allowed.
     * 
     * bindInternal() that needs to be called for the this instance must have
     * been called. Otherwise, it returns null.
     * If called, bindInternal will be unbound.
     * 
     * @param appInstance Instance id of the target application.
     * @return Binder which will be used to send messages from the application
     *     to CastReciever.
     * @throws RemoteException
     */
        @Override
        public synchronized IBinder connectInternal(String appInstance) throws RemoteException {
            Log.d(TAG, "connectInternal: instance=" + appInstance);
            if (!isInternal()) {
                Log.e(TAG, "Not allowed external access forr: instance=" + appInstance);
                return null;
            }

            BinderHelper helper = mPendingBinders.remove(appInstance);
            if (helper == null) {
                Log.e(TAG, "bindInternal() has not been called yet for: instance=" + appInstance);
            }
            else if (!helper.connectCalled) {
                Log.e(TAG, "connect() has not been called yet for: instance=" + appInstance);
                mPendingBinders.put(appInstance, helper);  // re-enable bindInternal()
            }
            else {
                return helper.binder;
            }
        return null;
    }

    private boolean isInternal() {
        return Process.myPid() == getCallingPid();
    }

    @Override
    public String getDeviceName() throws RemoteException {
        return mDeviceInfo.getDeviceName();
    }
}
