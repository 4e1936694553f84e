// Stand-in for the native side of com.caltatro.cast.receiver.DeviceInfo.Observer (outside code: the
// native cast receiver): a Robolectric shadow of its constructor that gives each observer its
// native ref, as native does through setNativeRef.
package com.caltatro.cast.receiver.jni;

import com.caltatro.cast.receiver.DeviceInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(DeviceInfo.Observer.class)
public class ShadowDeviceInfoObserver {
    @RealObject private DeviceInfo.Observer mReal;

    @Implementation
    protected void __constructor__() {
        Shadow.invokeConstructor(DeviceInfo.Observer.class, mReal);
        ReflectionHelpers.callInstanceMethod(DeviceInfo.Observer.class, mReal, "setNativeRef",
                ClassParameter.from(long.class, NativeRefs.add(mReal)));
    }
}
