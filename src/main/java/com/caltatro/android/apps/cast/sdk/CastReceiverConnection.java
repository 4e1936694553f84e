/*
 * Manages one bound connection from a receiver component to the cast receiver service, and
 * translates between Android Messages and JSON envelopes. connect resolves and binds the service;
 * once it is bound, setBinders exchanges Messengers through ICastReceiverService.connect and
 * reports the outcome to the Delegate. Outgoing text travels as a Bundle string inside a Message.
 * Incoming MESSAGE_MESSAGE envelopes are split between system-namespace events, handled here, and
 * app messages, which are passed to the Delegate. The connection counts as connected once a peer
 * Messenger exists, and as ready only after the system ready message arrives; until then only
 * system-sender, system-namespace messages may be sent.
 */
package com.caltatro.android.apps.cast.sdk;

import static com.caltatro.android.apps.cast.sdk.Constants.*;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.caltatro.android.apps.cast.ICastReceiverService;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class encapsulates a bound connection to the CastReceiverService of the cast SDK.
 * It handles lookup, binding, start/stop connection management, and also provides separate
 * send message APIs for System and regular messages.
 *
 * <p>This class is **not** thread-safe. It should be only accessed from a single thread.
 */
public class CastReceiverConnection implements IBinder.DeathRecipient {
    
  private static final String TAG = CastReceiverConnection.class.getSimpleName();
  private static final boolean DEBUG = false;
  
  /**
   * Wraps data in a Bundle under MESSAGE_MESSAGE_KEY and obtains a Message with the given what
   * value; data is dereferenced, so it must not be null.
   */
  private static Message buildMessageWithTypeAndData(int type, String data) {
    Bundle bundle = new Bundle();
    bundle.putString(MESSAGE_MESSAGE_KEY, data.toString());
    return Message.obtain(null, type, bundle);
  }

  public static Message buildMessageWithData(String data) {
    return buildMessageWithTypeAndData(MESSAGE_MESSAGE, data);
  }

  /**
   * Reverses buildMessageWithData: returns null when the message carries no object, and an object
   * that is not a Bundle fails the cast.
   */
  public static String getDataFromMessage(Message message) {
    return message.obj == null ? null : ((Bundle) message.obj).getString(MESSAGE_MESSAGE_KEY);
  }

  /**
   * Set by the system ready message and cleared on a failed connect or on disconnect; isReady also
   * requires a live connection.
   */
  private boolean mIsReady;

  /**
   * A connected component may implement this class to handle requests coming in to the cast
   * receiver.
   */
  public static abstract class Delegate {
    /**
     * Null when the no-argument constructor is used.
     */
    final String mInstance;

    /** Default constructor for use when there is only one instance handled by a receiver. */
    public Delegate() {
      this(null);
    }

    /**
     * Constructor for use when there are multiple instances handled by a single receiver.
     */
    public Delegate(String instance) {
      mInstance = instance;
    }

    /**
     * Throws when there is no instance. The default callbacks below and setBinders all call this
     * method, so a Delegate built without an instance must override it.
     */
    protected String getAppInstance() {
      if (mInstance == null) {
        throw new RuntimeException("getAppInstance() is not implemented");
      }
      return mInstance;
    }

    protected void onConnectCompleted(boolean success) {
      if (success) {
        Log.d(TAG, "Connected to cast receiver successfully: " + getAppInstance());
      } else {
        Log.e(TAG, "Failed to connect to cast receiver: " + getAppInstance());
      }
    }

    protected void onMessageReceived(
        String senderId, String namespace, String message) {
      Log.d(TAG, "Unexpected message received: " + getAppInstance() +
          ", senderId=" + senderId +
          ", namespace=" + namespace +
          ", message=" + message);
    }

    protected void onReady(String senderAppId) {
      Log.d(TAG, "onReady: " + getAppInstance() + ", appId=" + senderAppId);
    }

    protected void onSenderConnected(String senderId, String userAgent) {
      Log.d(TAG, "onSenderConnected: " + getAppInstance() +
          ", senderId=" + senderId + ", userAgent=" + userAgent);
    }

    protected void onSenderDisconnected(String senderId) {
      Log.d(TAG, "onSenderDisconnected: " + getAppInstance() +
          ", senderId=" + senderId);
    }

    protected void onStandbyChanged(boolean isStandby) {
      Log.d(TAG, "onStandbyChanged: " + getAppInstance() +
          ", isStandby=" + isStandby);
    }

    protected void onSystemVolumeChanged(double volume, boolean isMuted) {
      Log.d(TAG, "onSystemVolumeChanged: " + getAppInstance() +
          ", volume=" + volume + ", isMuted=" + isMuted);
    }

    protected void onVisibilityChanged(boolean isVisible) {
      Log.d(TAG, "onVisibilityChanged: " + getAppInstance() +
          ", isVisible=" + isVisible);
    }

    /**
     * Called both for a stop message from the service and when the service's binder dies.
     */
    protected abstract void onStopReceived();
  }

  private final Context mContext;
  private final Delegate mDelegate;

  private ICastReceiverService mService;
  private Messenger mPeerMessenger;
  private Messenger mLocalMessenger;
  /**
   * Created anew by each connect that has to bind, and kept so that unbindService can pass the
   * same object back to the Context.
   */
  private ServiceConnection mServiceConnection;

  public CastReceiverConnection(Context context, Delegate delegate) {
    mContext = context;
    mDelegate = delegate;
    mIsReady = false;
  }

  /**
   * Unlinks the death recipient before dropping the peer, so a later death of that binder no
   * longer reaches binderDied; it then releases the binding.
   */
  private void clearBinders() {
    if (mPeerMessenger != null) {
      mPeerMessenger.getBinder().unlinkToDeath(this, 0);
      mPeerMessenger = null;
    }

    mLocalMessenger = null;
    unbindService();
  }

  private void handleConnectFailed() {
    Log.e(TAG, "Cast receiver connection failed");
    mDelegate.onConnectCompleted(false);
    mIsReady = false;
  }

  private void handleConnectSucceeded() {
    mDelegate.onConnectCompleted(true);
  }

  /**
   * Dispatches a system-namespace payload by its type field. A missing or wrongly typed key throws
   * JSONException, which is logged, and the Delegate hears nothing. For example,
   * {"type":"ready","applicationId":"A"} sets the ready flag and calls onReady("A").
   */
  private void handleSystemMessage(String data) {
    try {
      JSONObject rawObject = new JSONObject(data);
      String type = rawObject.getString(KEY_TYPE);
      if (VALUE_TYPE_SYSTEM_READY.equals(type)) {
        mIsReady = true;
        mDelegate.onReady(rawObject.getString(KEY_APPLICATION_ID));
      } else if (VALUE_TYPE_SENDER_CONNECTED.equals(type)) {
        mDelegate.onSenderConnected(
            rawObject.getString(KEY_SENDER_ID),
            rawObject.getString(KEY_USER_AGENT));
      } else if (VALUE_TYPE_SENDER_DISCONNECTED.equals(type)) {
        mDelegate.onSenderDisconnected(rawObject.getString(KEY_SENDER_ID));
      } else if (VALUE_TYPE_VOLUME_CHANGED.equals(type)) {
        mDelegate.onSystemVolumeChanged(
            rawObject.getDouble(KEY_LEVEL),
            rawObject.getBoolean(KEY_MUTED));
      } else if (VALUE_TYPE_VISIBILITY_CHANGED.equals(type)) {
        mDelegate.onVisibilityChanged(rawObject.getBoolean(KEY_VISIBLE));
      } else if (VALUE_TYPE_STANDBY_CHANGED.equals(type)) {
        mDelegate.onStandbyChanged(rawObject.getBoolean(KEY_STANDBY));
      } else {
        Log.e(TAG, "Unknown message type in system namespace: " + type);
      }
    } catch (JSONException e) {
      Log.e(TAG, "Invalid JSON received: " + data, e);
    }
  }

  /**
   * Sends a bare Message that carries only the type code.
   */
  private boolean notify(int type) {
    return sendAndroidMessageToReceiver(Message.obtain(null, type));
  }

  /**
   * Returns false without sending when not connected, and also when the send throws
   * RemoteException.
   */
  private boolean sendAndroidMessageToReceiver(Message message) {
    boolean success = false;
    if (mPeerMessenger != null) {
      try {
        mPeerMessenger.send(message);
        success = true;
      } catch (RemoteException e) {
        Log.e(TAG, "send error: " + mDelegate.getAppInstance(), e);
      }
    }
    return success;
  }

  /**
   * Picks the first service whose package has one of the two prefixes and is signed like this
   * app, in the order the package manager lists them. Returns null if none match.
   */
  public static Intent resolveServiceAndBuildIntent(Context context) {
    Intent intent = new Intent("com.caltatro.cast.action.BIND");
    PackageManager packageManager = context.getPackageManager();
    List<ResolveInfo> infos = packageManager.queryIntentServices(intent, 0);
    for (ResolveInfo info : infos) {
      if ((info.serviceInfo.packageName.startsWith(ANDROID_APPS_PACKAGE_PREFIX)
          || info.serviceInfo.packageName.startsWith("com.caltatro.cast."))
          && packageManager.checkSignatures(context.getPackageName(),
              info.serviceInfo.packageName) == PackageManager.SIGNATURE_MATCH) {
        intent.setPackage(info.serviceInfo.packageName);
        return intent;
      }
    }

    return null;
  }

  /**
   * Wraps the payload in a JSON envelope of senderId, namespace and data, with data kept as a
   * string, and sends it as MESSAGE_MESSAGE. It fails without sending when disconnected, or when
   * not yet ready unless both the sender id and the namespace are the system ones.
   */
  private boolean sendMessageInternal(String senderId, String namespace, String data) {
    boolean success = false;
    if (!isConnected()) {
      Log.e(TAG, "Cannot send message if not connected to receiver.");
    } else if (isReady() || (senderId.equals(Constants.SENDER_ID_SYSTEM) &&
        namespace.equals(Constants.NAMESPACE_SYSTEM))) {
      // Before the ready message arrives, only system messages from the system sender are sent.
      try {
        JSONObject rawMessage = new JSONObject();
        rawMessage.put(KEY_SENDER_ID, senderId);
        rawMessage.put(KEY_NAMESPACE, namespace);
        rawMessage.put(KEY_DATA, data);
        success = sendAndroidMessageToReceiver(buildMessageWithData(rawMessage.toString()));
      } catch (JSONException e) {
        Log.wtf(TAG, "JSON failed", e);
      }
    } else {
      Log.e(TAG, "Cannot send message if ready message not received.");
    }
    return success;
  }

  /**
   * Runs from onServiceConnected. The local Messenger is handed to the service, which answers with
   * the peer binder; a null answer or a RemoteException counts as failure and releases the binding
   * at once.
   */
  private void setBinders(IBinder binder) {
    mService = ICastReceiverService.Stub.asInterface(binder);
    // Handler's no-argument constructor binds it to the calling thread's Looper, so incoming
    // messages are handled on the thread that delivered the service connection.
    mLocalMessenger = new Messenger(new MessageHandler());
    try {
      IBinder peer = mService.connect(mDelegate.getAppInstance(), mLocalMessenger.getBinder());
      if (peer != null) {
        mPeerMessenger = new Messenger(peer);
        // Linking here lets binderDied report the peer's death to the Delegate as a stop.
        mPeerMessenger.getBinder().linkToDeath(this, 0);
        handleConnectSucceeded();
      } else {
        handleConnectFailed();
        clearBinders();
      }
    } catch (RemoteException e) {
      Log.e(TAG, "connect error: " + mDelegate.getAppInstance(), e);
      // Immediate disconnect so binding is not leaked in the receiver service.
      handleConnectFailed();
      clearBinders();
    }
  }

  /**
   * mService is cleared before unbinding, so a second call skips unbindService.
   */
  private void unbindService() {
    if (mService != null) {
      mService = null;
      mContext.unbindService(mServiceConnection);
    }
  }

  @Override
  public void binderDied() {
    Log.e(TAG, "Cast receiver died: " + mDelegate.getAppInstance());
    mDelegate.onStopReceived();
  }

  /**
   * When already connected, this reports success again without rebinding. Otherwise success is
   * reported later, once the service connects, while lookup and bind failures are reported
   * immediately.
   */
  public void connect() {
    if (isConnected()) {
      handleConnectSucceeded();
    } else {
      mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
          setBinders(iBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
      };
      Intent intent = resolveServiceAndBuildIntent(mContext);
      if (intent == null) {
        handleConnectFailed();
        mServiceConnection = null;
      } else if (!mContext.bindService(intent, mServiceConnection, 0)) {
        handleConnectFailed();
        mServiceConnection = null;
      }
    }
  }

  /**
   * Clears the ready flag as well, so after a later connect, sending must wait for a new ready
   * message.
   */
  public void disconnect() {
    clearBinders();
    mIsReady = false;
  }

  public boolean isConnected() {
    return mPeerMessenger != null;
  }

  public boolean isReady() {
    return isConnected() && mIsReady;
  }

  public boolean notifyStarted() {
    return notifyStarted("", null);
  }

  /**
   * Sends NOTIFY_STARTED and, when namespaces are given, a system ready message listing them. That
   * message passes the ready gate in sendMessageInternal because it uses the system sender and
   * namespace. Returns false if either send fails; with null namespaces only the notify is sent,
   * as in the no-argument form.
   */
  public boolean notifyStarted(String statusText, List<String> activeNamespaces) {
    boolean success = notify(MESSAGE_NOTIFY_STARTED);
    if (success && activeNamespaces != null) {
      try {
        JSONObject message = new JSONObject();
        message.put(KEY_TYPE, VALUE_TYPE_SYSTEM_READY);
        message.put(KEY_STATUS_TEXT, statusText);
        message.put(KEY_ACTIVE_NAMESPACES, new JSONArray(activeNamespaces));
        success = sendMessageInternal(
            Constants.SENDER_ID_SYSTEM,
            Constants.NAMESPACE_SYSTEM,
            message.toString());
      } catch (JSONException e) {
        Log.wtf(TAG, "JSON failed", e);
        success = false;
      }
    }
    return success;
  }

  public boolean notifyStopped() {
    return notify(MESSAGE_NOTIFY_STOPPED);
  }

  /**
   * The system sender id is reserved for this class, so callers cannot use it to send before the
   * ready message arrives.
   */
  public boolean sendMessage(String senderId, String namespace, String data) {
    boolean success = false;
    if (senderId.equals(Constants.SENDER_ID_SYSTEM)) {
      Log.e(TAG, "Invalid senderId. Cannot send message to receiver.");
    } else {
      success = sendMessageInternal(senderId, namespace, data);
    }
    return success;
  }

  /**
   * Needs only a connection, not the ready state.
   */
  public boolean setAppData(String data) {
    return sendAndroidMessageToReceiver(buildMessageWithTypeAndData(MESSAGE_UPDATE_APP_DATA, data));
  }

  private class MessageHandler extends Handler {
    @Override
    public void handleMessage(Message message) {
      // Only the stop and message codes are acted on; any other what value is ignored.
      switch (message.what) {
        case MESSAGE_STOP:
          mDelegate.onStopReceived();
          break;
        case MESSAGE_MESSAGE:
          String rawMessage = getDataFromMessage(message);
          try {
            JSONObject envelope = new JSONObject(rawMessage);
            String senderId = envelope.getString(KEY_SENDER_ID);
            String namespace = envelope.getString(KEY_NAMESPACE);
            String data = envelope.getString(KEY_DATA);
            // System-namespace data is parsed again as a JSON object of its own; data in other
            // namespaces reaches the Delegate as the raw string.
            if (NAMESPACE_SYSTEM.equals(namespace)) {
              handleSystemMessage(data);
            } else {
              mDelegate.onMessageReceived(senderId, namespace, data);
            }
          } catch (JSONException e) {
            Log.e(TAG, "Invalid JSON received: " + rawMessage, e);
          }
          break;
      }
    }
  }
}
