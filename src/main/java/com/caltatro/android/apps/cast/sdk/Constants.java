/*
 * Collects the message codes, JSON keys and values, and intent strings that the SDK classes share;
 * the JSON constants are package-private, so only code in this package can use them.
 */
package com.caltatro.android.apps.cast.sdk;

/**
 * A collection of constants used by multiple classes of the cast SDK.
 */
public final class Constants {

    // Message type definitions.

    public static final int MESSAGE_STOP = 1;
    /**
     * These ints are Message.what codes; CastReceiverConnection acts on MESSAGE_STOP when it
     * arrives from the service.
     */
    public static final int MESSAGE_STOP_IF_NOT_CONNECTED = 2;
    public static final int MESSAGE_CONNECTED = 3;

    /**
     * Codes this side sends: notify started, notify stopped, and app data, which carries its text
     * in the Bundle.
     */
    public static final int MESSAGE_NOTIFY_STARTED = 11;
    public static final int MESSAGE_NOTIFY_STOPPED = 12;
    public static final int MESSAGE_UPDATE_APP_DATA = 13;

    /**
     * Used in both directions for JSON envelopes carried under MESSAGE_MESSAGE_KEY.
     */
    public static final int MESSAGE_MESSAGE = 21;

    // JSON keys and values

    static final String KEY_ACTIVE_NAMESPACES = "activeNamespaces";
    /**
     * Keys of the JSON envelopes and of the system-namespace payloads.
     */
    static final String KEY_APPLICATION_ID = "applicationId";
    static final String KEY_APPLICATION_NAME = "applicationName";
    static final String KEY_DATA = "data";
    static final String KEY_DIAL_DATA = "dialData";
    static final String KEY_INTERVAL = "interval";
    static final String KEY_LAUNCHING_SENDER_ID = "launchingSenderId";
    static final String KEY_LEVEL = "level";
    static final String KEY_MAX_INACTIVITY = "maxInactivity";
    static final String KEY_MESSAGES_VERSION = "messagesVersion";
    static final String KEY_MUTED = "muted";
    static final String KEY_NAMESPACE = "namespace";
    static final String KEY_REASON = "reason";
    static final String KEY_SENDER_ID = "senderId";
    static final String KEY_SESSION_ID = "sessionId";
    static final String KEY_STANDBY = "standby";
    static final String KEY_STATUS_TEXT = "statusText";
    static final String KEY_TYPE = "type";
    static final String KEY_USER_AGENT = "userAgent";
    static final String KEY_VERSION = "version";
    static final String KEY_VISIBLE = "visible";

    // Bundle key of the payload carried by a message.
    public static final String MESSAGE_MESSAGE_KEY = "m";


    /**
     * Messages in this namespace are handled by CastReceiverConnection itself instead of the
     * Delegate.
     */
    static final String NAMESPACE_SYSTEM = "urn:x-cast:com.google.cast.system";

    public static final String SENDER_ID_BROADCAST = "*";
    /**
     * Reserved sender id: sendMessage rejects it, and together with NAMESPACE_SYSTEM it lets a
     * message through before the ready state.
     */
    static final String SENDER_ID_SYSTEM = "SystemSender";
    static final String VALUE_TYPE_HEARTBEAT = "startheartbeat";
    static final String VALUE_TYPE_SENDER_CONNECTED = "senderconnected";
    static final String VALUE_TYPE_SENDER_DISCONNECTED = "senderdisconnected";
    static final String VALUE_TYPE_SET_APP_STATE = "setappstate";
    static final String VALUE_TYPE_STANDBY_CHANGED = "standbychanged";
    /**
     * Type of the system message that sets the ready state; notifyStarted also sends it.
     */
    static final String VALUE_TYPE_SYSTEM_READY = "ready";
    static final String VALUE_TYPE_VISIBILITY_CHANGED = "visibilitychanged";
    static final String VALUE_TYPE_VOLUME_CHANGED = "volumechanged";

    // Cast Service and Intent constants

    public static final String CAST_ACTION_BIND = "com.google.cast.action.BIND";
    public static final String CAST_ACTION_START = "com.google.cast.action.START";
    public static final String CAST_ACTION_EXTRA_DEVICE_NAME =
            "com.google.cast.intent.extra.DEVICE_NAME";
    public static final String CAST_ACTION_EXTRA_START_DATA =
            "com.google.cast.intent.extra.START_DATA";

    /** Package name prefix of apps on supported Android devices. */
    public static final String ANDROID_APPS_PACKAGE_PREFIX = "com.caltatro.android.apps.";

    /** Package name prefix of cast packages. */
    public static final String CAST_PACKAGE_PREFIX = "com.google.cast.";

}
