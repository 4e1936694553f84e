// Stand-in for the native cast receiver's peer bookkeeping (outside code): the long handles that
// the Java classes of com.caltatro.cast.receiver keep as mNativeRef, each naming a native object.
package com.caltatro.cast.receiver.jni;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** Thread-safe registry of native peers: finalizers drop entries from the finalizer thread. */
final class NativeRefs {
    private static final AtomicLong sNextRef = new AtomicLong(1);
    private static final Map<Long, Object> sPeers = new ConcurrentHashMap<Long, Object>();

    private NativeRefs() {}

    static long add(Object peer) {
        long ref = sNextRef.getAndIncrement();
        sPeers.put(ref, peer);
        return ref;
    }

    /** Null when the handle names nothing (0, dropped) or a peer of another type. */
    static <T> T get(long ref, Class<T> type) {
        Object peer = sPeers.get(ref);
        return type.isInstance(peer) ? type.cast(peer) : null;
    }

    static void remove(long ref) {
        sPeers.remove(ref);
    }

    static <T> List<T> all(Class<T> type) {
        List<T> result = new ArrayList<T>();
        for (Object peer : sPeers.values()) {
            if (type.isInstance(peer)) result.add(type.cast(peer));
        }
        return result;
    }
}
