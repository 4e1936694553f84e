package com.caltatro.cast.receiver;

import android.util.Log;

import com.caltatro.cast.proto.Transport;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This represents a single CastV2 application.
 *
 * It is passed messages received by our sender for {@code transportId} and is responsible for
 * sending messages specific to this application.
 */
final class InProcessCastV2Application {
    private static final String TAG = "InProcessCastV2Application";
    private static final boolean DEBUG = false;

    private final InProcessCastV2Sender mConnection;
    private final String mTransportId;

    private int mCurrentMediaSessionId;
    private String mCurrentPlayerState;
    private long mLastMediaStatusTimestamp;
    private double mLastMediaTime;

    InProcessCastV2Application(InProcessCastV2Sender connection, String transportId) {
        mConnection = connection;
        mTransportId = transportId;
    }

    /**
     * Returns the presumed current media time. It is presumed because the media time is only
     * reported from the cast application occasionally.
     */
    private double getCurrentMediaTime() {
        // Default 0 before the first update from the cast application.
        if (mLastMediaStatusTimestamp == 0) return 0.0;

        if ("PLAYING".equals(mCurrentPlayerState)) {
            long currentTimestamp = System.currentTimeMillis();
            double timeSinceUpdate = (currentTimestamp - mLastMediaStatusTimestamp) / 1000.0;
            return mLastMediaTime + timeSinceUpdate;
        }

        return mLastMediaTime;
    }

    private void sendMediaMessage(JSONObject message) {
        try {
            message.put("mediaSessionId", mCurrentMediaSessionId);

            sendMessage("urn:x-cast:com.google.cast.media", message);
        } catch (JSONException e) {
            Log.wtf(TAG, "Failed changing known properties on constant JSON objects.", e);
        }
    }

    /**
     * Sends the specified CastV2 message associated to the transportId of this application.
     *
     * @param namespace The namespace of the CastV2 message.
     * @param message The JSON message to send.
     */
    private void sendMessage(String namespace, JSONObject message) {
        mConnection.sendMessage(mTransportId, namespace, message);
    }

    String getTransportId() {
        return mTransportId;
    }

    void onMessage(Transport.CastMessage message) {
        if ("urn:x-cast:com.google.cast.media".equals(message.namespace)) {
            try {
                JSONObject payload = new JSONObject(message.payloadUtf8);
                if ("MEDIA_STATUS".equals(payload.getString("type"))) {
                    JSONObject mediaStatus = payload.getJSONArray("status").getJSONObject(0);
                    mCurrentPlayerState = mediaStatus.getString("playerState");
                    mCurrentMediaSessionId = mediaStatus.getInt("mediaSessionId");
                    if (mediaStatus.has("currentTime")) {
                        mLastMediaTime = mediaStatus.getDouble("currentTime");
                        mLastMediaStatusTimestamp = System.currentTimeMillis();
                    }
                }
            } catch (JSONException e) {
                Log.e(TAG, "Received JSON was not handled correctly.", e);
            }
        }
    }

    void sendPause() {
        Log.d(TAG, "Sending PAUSE message on mediaSessionId " + mCurrentMediaSessionId);
        sendMediaMessage(CastV2Constants.PAYLOAD_PAUSE);
    }

    void sendPlay() {
        Log.d(TAG, "Sending PLAY message on mediaSessionId " + mCurrentMediaSessionId);
        sendMediaMessage(CastV2Constants.PAYLOAD_PLAY);
    }

    void sendSeek(boolean forward) {
        // The best estimate for current media time is the last reported time plus the wall time
        // elapsed since that report while playing.
        double currentMediaTime = getCurrentMediaTime();
        int skip = forward ? 10 : -10;
        double newTime = Math.max(0.0, currentMediaTime + skip);
        Log.d(TAG, "Seek requested for " + newTime);

        try {
            // The shared seek payload is updated in place before being sent.
            CastV2Constants.PAYLOAD_SEEK.put("currentTime", newTime);
            sendMediaMessage(CastV2Constants.PAYLOAD_SEEK);
        } catch (JSONException e) {
            Log.wtf(TAG, "Failed changing known properties on constant JSON objects.", e);
        }
    }

    void start() {
        sendMessage("urn:x-cast:com.google.cast.tp.connection",
                CastV2Constants.PAYLOAD_CONNECT_INVISIBLE);
        sendMessage("urn:x-cast:com.google.cast.media",
                CastV2Constants.PAYLOAD_GET_STATUS);
    }

    void togglePlaying() {
        if ("PLAYING".equals(mCurrentPlayerState) || "BUFFERING".equals(mCurrentPlayerState)) {
            sendPause();
        } else if ("PAUSED".equals(mCurrentPlayerState)) {
            sendPlay();
        }
    }
}
