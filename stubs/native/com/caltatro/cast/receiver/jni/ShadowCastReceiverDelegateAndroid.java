// Stand-in for the native side of
// com.caltatro.android.apps.mediashell.CastReceiverDelegateAndroid.nativeTagAppStart (outside code:
// the native cast receiver), as a Robolectric shadow. It records each tagged app id.
package com.caltatro.cast.receiver.jni;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(className = "com.caltatro.android.apps.mediashell.CastReceiverDelegateAndroid")
public class ShadowCastReceiverDelegateAndroid {
    private static final List<String> sTaggedAppIds = new CopyOnWriteArrayList<String>();

    /** The app ids tagged at their start, oldest first. */
    public static List<String> getTaggedAppIds() {
        return new ArrayList<String>(sTaggedAppIds);
    }

    @Implementation
    protected static void nativeTagAppStart(String appId) {
        Log.d("NativeCastReceiverDelegate", "App start tagged: " + appId);
        sTaggedAppIds.add(appId);
    }
}
