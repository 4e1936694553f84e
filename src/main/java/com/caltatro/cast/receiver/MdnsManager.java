package com.caltatro.cast.receiver;

import org.chromium.base.CalledByNative;
import org.chromium.base.JNINamespace;

/**
 * Interface to control adding and removing published mDNS services.
 */
@JNINamespace("cast::jni")
public interface MdnsManager {
    public static final long INVALID_HANDLE = 0;

    /**
     * Adds the specified mDNS service.
     *
     * @param type The type of service to publish.
     * @param port The port on which the service is available.
     * @param txtRecords Optional TXT records to associate with the service.
     * @return The handle of the advertised service or {@code INVALID_HANDLE} if an error
     *         occurred.
     */
    @CalledByNative
    long addService(String type, int port, String[] txtRecords);

    /**
     * Removes a published service.
     *
     * @param handle The handle of the service to remove.
     * @return Whether the service was successfully removed.
     */
    @CalledByNative
    boolean removeService(long handle);
}
