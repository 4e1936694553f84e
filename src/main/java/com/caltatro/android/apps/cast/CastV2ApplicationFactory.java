package com.caltatro.android.apps.cast;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.caltatro.android.apps.cast.sdk.Constants;
import com.caltatro.cast.receiver.Application;
import com.caltatro.cast.receiver.ApplicationConfig;
import com.caltatro.cast.receiver.CastReceiver;
import com.caltatro.cast.receiver.DeviceInfo;

import java.util.List;

/**
 * Makes a CastV2Application for a config whose app id an Android activity answers with
 * {@link Constants#CAST_ACTION_START}.
 */
public class CastV2ApplicationFactory implements Application.Factory {
    private final Context mContext;
    private final CastReceiver mCastReceiver;
    private final DeviceInfo mDeviceInfo;

    public CastV2ApplicationFactory(Context context, CastReceiver castReceiver,
            DeviceInfo deviceInfo) {
        mContext = context;
        mCastReceiver = castReceiver;
        mDeviceInfo = deviceInfo;
    }

    @Override
    public Application create(ApplicationConfig config) {
        // Resolving here and again in getStartIntent means an activity removed in between gives a
        // null intent, and the start then fails as not found.
        return CastV2Application.resolveActivityAndBuildIntent(config, mContext) != null
                ? new CastV2Application(config, mContext, mCastReceiver, mDeviceInfo)
                : null;
    }

    /**
     * An Android cast app. It learns its instance, the app id, from the start intent's data, and
     * connects through CastReceiverConnection with it.
     */
    static class CastV2Application extends ApplicationOnAndroid {
        private static final String CAST_DATA_SCHEME = "cast";

        private final DeviceInfo mDeviceInfo;

        CastV2Application(ApplicationConfig config, Context context, CastReceiver castReceiver,
                DeviceInfo deviceInfo) {
            // The instance equals the app id, the same value the start intent carries as its data
            // authority.
            super(config, context, castReceiver, config.getAppId());
            mDeviceInfo = deviceInfo;
        }

        @Override
        protected Intent getStartIntent(String startData) {
            Intent intent = resolveActivityAndBuildIntent(getConfig(), mContext);
            if (intent != null) {
                intent.putExtra(Constants.CAST_ACTION_EXTRA_DEVICE_NAME, mDeviceInfo.getDeviceName());
                intent.putExtra(Constants.CAST_ACTION_EXTRA_START_DATA, startData);
                // mContext need not be an activity, and Android needs this flag to start an
                // activity from such a context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return intent;
        }

        @Override
        protected boolean usesBinderIpc() {
            // True makes the start wait for MESSAGE_NOTIFY_STARTED instead of completing once
            // startActivity returns.
            return true;
        }

        /** Returns the start intent bound to the first activity that answers it, or null. */
        static Intent resolveActivityAndBuildIntent(ApplicationConfig config, Context context) {
            Intent intent = new Intent(Constants.CAST_ACTION_START, new Uri.Builder()
                    .scheme(CAST_DATA_SCHEME).authority(config.getAppId()).build());
            List<ResolveInfo> activities =
                    context.getPackageManager().queryIntentActivities(intent, 0);
            if (activities.isEmpty()) {
                return null;
            }
            // This limits the intent to the package of the first activity found.
            intent.setPackage(activities.get(0).activityInfo.packageName);
            return intent;
        }
    }
}
