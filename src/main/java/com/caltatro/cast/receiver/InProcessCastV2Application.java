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

        if (CastV2Constants.MEDIA_STATE_PLAYING.equals(mCurrentPlayerState)) {
            long currentTimestamp = System.currentTimeMillis();
            double timeSinceUpdate = (currentTimestamp - mLastMediaStatusTimestamp) / 1000.0;
            return mLastMediaTime + timeSinceUpdate;
        }

        return mLastMediaTime;
    }

    private void sendMediaMessage(JSONObject message) {
        try {
            message.put(CastV2Constants.PAYLOAD_KEY_MEDIA_SESSION_ID, mCurrentMediaSessionId);

            sendMessage(CastV2Constants.NAMESPACE_MEDIA, message);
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
        if (CastV2Constants.NAMESPACE_MEDIA.equals(message.namespace)) {
            try {
                JSONObject payload = new JSONObject(message.payloadUtf8);
                if (CastV2Constants.MESSAGE_TYPE_MEDIA_STATUS.equals(
                        payload.getString(CastV2Constants.PAYLOAD_KEY_TYPE))) {
                    JSONObject mediaStatus = payload
                            .getJSONArray(CastV2Constants.PAYLOAD_KEY_STATUS).getJSONObject(0);
                    mCurrentPlayerState =
                            mediaStatus.getString(CastV2Constants.PAYLOAD_KEY_PLAYER_STATE);
                    mCurrentMediaSessionId =
                            mediaStatus.getInt(CastV2Constants.PAYLOAD_KEY_MEDIA_SESSION_ID);
                    if (mediaStatus.has(CastV2Constants.PAYLOAD_KEY_CURRENT_TIME)) {
                        mLastMediaTime =
                                mediaStatus.getDouble(CastV2Constants.PAYLOAD_KEY_CURRENT_TIME);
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
            CastV2Constants.PAYLOAD_SEEK.put(CastV2Constants.PAYLOAD_KEY_CURRENT_TIME, newTime);
            sendMediaMessage(CastV2Constants.PAYLOAD_SEEK);
        } catch (JSONException e) {
            Log.wtf(TAG, "Failed changing known properties on constant JSON objects.", e);
        }
    }

    void start() {
        sendMessage(CastV2Constants.NAMESPACE_CONNECTION,
                CastV2Constants.PAYLOAD_CONNECT_INVISIBLE);
        sendMessage(CastV2Constants.NAMESPACE_MEDIA,
                CastV2Constants.PAYLOAD_GET_STATUS);
    }

    void togglePlaying() {
        if (CastV2Constants.MEDIA_STATE_PLAYING.equals(mCurrentPlayerState)
                || CastV2Constants.MEDIA_STATE_BUFFERING.equals(mCurrentPlayerState)) {
            sendPause();
        } else if (CastV2Constants.MEDIA_STATE_PAUSED.equals(mCurrentPlayerState)) {
            sendPlay();
        }
    }
}
