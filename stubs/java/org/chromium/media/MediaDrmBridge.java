// Stand-in for the browser's org.chromium.media.MediaDrmBridge (outside code): the key systems that
// the browser's DRM maps to a platform crypto scheme.
package org.chromium.media;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MediaDrmBridge {
    private static final Map<String, UUID> sKeySystemUuids = new HashMap<String, UUID>();

    public static synchronized void addKeySystemUuidMapping(String keySystem, UUID uuid) {
        sKeySystemUuids.put(keySystem, uuid);
    }
}
