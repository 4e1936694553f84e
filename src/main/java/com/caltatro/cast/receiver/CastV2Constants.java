/*
 * Collects the Cast V2 protocol strings used to address messages, namespaces, message types,
 * payload keys and media states, plus ready-made JSON payloads. buildConstantJsonObject parses
 * each payload once at class load; if parsing fails it logs through Log.wtf and the field is left
 * null instead of class loading failing.
 */
package com.caltatro.cast.receiver;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

final class CastV2Constants {
    public static final int DEFAULT_CAST_V2_SSL_PORT = 8009;

    public static final String DESTINATION_RECEIVER = "receiver-0";

    public static final String SOURCE_INPROCESS = "sender-inprocess";

    public static final String NAMESPACE_CONNECTION = "urn:x-cast:com.google.cast.tp.connection";
    public static final String NAMESPACE_HEARTBEAT = "urn:x-cast:com.google.cast.tp.heartbeat";
    public static final String NAMESPACE_RECEIVER = "urn:x-cast:com.caltatro.cast.receiver";
    public static final String NAMESPACE_MEDIA = "urn:x-cast:com.google.cast.media";

    public static final String MESSAGE_TYPE_CLOSE = "CLOSE";
    public static final String MESSAGE_TYPE_PING = "PING";
    public static final String MESSAGE_TYPE_RECEIVER_STATUS = "RECEIVER_STATUS";
    public static final String MESSAGE_TYPE_MEDIA_STATUS = "MEDIA_STATUS";

    /**
     * Key under which each payload names its message type, matching the type field in the payloads
     * below.
     */
    public static final String PAYLOAD_KEY_TYPE = "type";

    public static final String PAYLOAD_KEY_STATUS = "status";
    public static final String PAYLOAD_KEY_APPLICATIONS = "applications";
    public static final String PAYLOAD_KEY_TRANSPORT_ID = "transportId";

    public static final String PAYLOAD_KEY_PLAYER_STATE = "playerState";
    public static final String PAYLOAD_KEY_CURRENT_TIME = "currentTime";
    public static final String PAYLOAD_KEY_MEDIA_SESSION_ID = "mediaSessionId";

    /**
     * Possible values for the playerState key.
     */
    public static final String MEDIA_STATE_IDLE = "IDLE";
    public static final String MEDIA_STATE_PLAYING = "PLAYING";
    public static final String MEDIA_STATE_BUFFERING = "BUFFERING";
    public static final String MEDIA_STATE_PAUSED = "PAUSED";

    public static final String SWITCH_PORT_FOR_CAST_V2 = "port-for-cast-v2";

    /**
     * Each payload is one shared JSONObject, so every user of the field sees the same instance.
     */
    public static JSONObject PAYLOAD_CONNECT_INVISIBLE =
            buildConstantJsonObject("{\"type\":\"CONNECT\", \"connType\":2}");
    public static JSONObject PAYLOAD_CONNECT = buildConstantJsonObject("{\"type\":\"CONNECT\"}");

    public static JSONObject PAYLOAD_CLOSE = buildConstantJsonObject("{\"type\":\"CLOSE\"}");

    public static JSONObject PAYLOAD_GET_STATUS =
            buildConstantJsonObject("{\"type\":\"GET_STATUS\",\"requestId\":\"1\"}");

    public static JSONObject PAYLOAD_PAUSE =
            buildConstantJsonObject("{\"type\":\"PAUSE\",\"requestId\":1}");

    public static JSONObject PAYLOAD_PLAY =
            buildConstantJsonObject("{\"type\":\"PLAY\",\"requestId\":1}");

    public static JSONObject PAYLOAD_SEEK =
            buildConstantJsonObject("{\"type\":\"SEEK\",\"requestId\":1}");

    public static JSONObject PAYLOAD_PONG = buildConstantJsonObject("{\"type\":\"PONG\"}");

    /**
     * Returns null instead of throwing, so a malformed literal shows up as a null field and a
     * logged error, not as an exception during class initialization.
     */
    private static JSONObject buildConstantJsonObject(String jsonString) {
        JSONObject result = null;
        try {
            result = new JSONObject(jsonString);
        } catch (JSONException e) {
            Log.wtf("CastV2Constants", "Constant JSON was wrong.", e);
        }
        return result;
    }
}
