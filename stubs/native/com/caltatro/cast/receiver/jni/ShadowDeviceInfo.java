// Stand-in for the native side of com.caltatro.cast.receiver.DeviceInfo (outside code: the native
// cast receiver), as a Robolectric shadow of its native methods: the shadow is the native peer.
package com.caltatro.cast.receiver.jni;

import android.util.Log;

import com.caltatro.cast.receiver.DeviceInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(DeviceInfo.class)
public class ShadowDeviceInfo {
    private static final String TAG = "NativeDeviceInfo";

    @RealObject private DeviceInfo mReal;
    private final List<Long> mObservers = new CopyOnWriteArrayList<Long>();

    @Implementation
    protected void nativeCreateNativeDeviceInfo() {
        Log.d(TAG, "Native device info for " + mReal);
    }

    @Implementation
    protected void nativeAddObserver(long ref) {
        if (ref != 0 && !mObservers.contains(ref)) mObservers.add(ref);
    }

    @Implementation
    protected void nativeRemoveObserver(long ref) {
        mObservers.remove(ref);
    }

    /** Tells every observer, then the receivers that use this device info. */
    @Implementation
    protected void nativeNotifyChange(int changeType) {
        for (long ref : mObservers) {
            DeviceInfo.Observer observer = NativeRefs.get(ref, DeviceInfo.Observer.class);
            if (observer == null) continue;
            ReflectionHelpers.callInstanceMethod(DeviceInfo.Observer.class, observer,
                    "onDeviceInfoChangedFromNative", ClassParameter.from(int.class, changeType));
        }
        for (ReceiverPeer receiver : NativeRefs.all(ReceiverPeer.class)) {
            receiver.onDeviceInfoChanged(mReal, changeType);
        }
    }
}
