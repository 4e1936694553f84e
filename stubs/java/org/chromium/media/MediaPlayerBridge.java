// Stand-in for the browser's media players (outside code): while the device's volume is fixed, the
// players scale their sound by the system volume factor that the receiver hands them.
package org.chromium.media;

public class MediaPlayerBridge {
    private static volatile float sSystemVolumeFactor = 1.0f;

    public static void setSystemVolumeFactor(float factor) {
        sSystemVolumeFactor = factor;
    }

    /** The factor that every player applies to its own volume. */
    public static float getSystemVolumeFactor() {
        return sSystemVolumeFactor;
    }
}
