package com.caltatro.android.apps.cast;

/** Binder API of the receiver service for the apps that it launches. */
interface ICastReceiverService {
    IBinder connect(String appInstance, IBinder toApp);
    void bindInternal(String appInstance, IBinder toCastReceiver);
    void unbindInternal(String appInstance);
    IBinder connectInternal(String appInstance);
    String getDeviceName();
}
