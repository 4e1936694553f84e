/*
 * Launches a configured cast application through an Android activity that handles the DIAL launch
 * action for the config's app id. resolveActivityAndBuildIntent builds a dial URI intent and pins
 * it to the first matching activity's package. getStartIntent adds the instance number and the
 * launch data as extras plus task flags, without starting the activity.
 */
package com.caltatro.android.apps.cast;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.caltatro.cast.receiver.ApplicationConfig;
import com.caltatro.cast.receiver.CastReceiver;

import java.util.List;

class DialApplication extends ApplicationOnAndroid {

    private static final String ACTION_DIAL_LAUNCH = "org.dialmultiscreen.action.DIAL_LAUNCH";
    private static final String ACTION_DIAL_DATA_SCHEME = "dial";
    private static final String ACTION_DIAL_DATA_EXTRA_APP_ID = "org.dialmultiscreen.intent.extra.APP_ID";
    private static final String ACTION_DIAL_DATA_EXTRA_LAUNCH_DATA = "org.dialmultiscreen.intent.extra.LAUNCH_DATA";

    public DialApplication(ApplicationConfig config, Context context,
            CastReceiver castReceiver, String instance) {
        super(config, context, castReceiver, instance);
    }

    /**
     * Gets but does NOT start the given starting intent.
     */
    @Override
    protected Intent getStartIntent(String launchData) {
        // A null result means no installed activity handles the DIAL action for this app id; it is
        // returned as is, with no extras added.
        Intent startIntent = resolveActivityAndBuildIntent(getConfig(), mContext);
        if (startIntent != null) {
            // The app id extra is the number parsed from the instance name, e.g. instance "dial-3"
            // gives 3.
            startIntent.putExtra(ACTION_DIAL_DATA_EXTRA_APP_ID,
                    DialApplicationFactory.getAppIdFromInstance(mInstance));
            startIntent.putExtra(ACTION_DIAL_DATA_EXTRA_LAUNCH_DATA, launchData);
            // NEW_TASK lets the intent be started from a non-activity context; together with
            // MULTIPLE_TASK each launch opens a separate task.
            startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        return startIntent;
    }

    /**
     * Builds a DIAL launch intent bound to the first activity that handles it,
     * or returns null if no activity does.
     */
    public static Intent resolveActivityAndBuildIntent(ApplicationConfig config, Context context) {
        Uri.Builder builder = new Uri.Builder();
        Uri dialData = builder.scheme(ACTION_DIAL_DATA_SCHEME)
                .authority(config.getAppId())
                .build();

        Intent dialIntent = new Intent(ACTION_DIAL_LAUNCH, dialData);

        List<ResolveInfo> dialReceivers = context.getPackageManager().queryIntentActivities(
                dialIntent, 0);

        boolean isAppCompatible = false;
        // Only the first resolved activity is used; setting its package limits the intent to that
        // package.
        for (ResolveInfo ri : dialReceivers) {
            isAppCompatible = true;
            dialIntent.setPackage(ri.activityInfo.packageName);
            break;
        }

        return isAppCompatible ? dialIntent : null;
    }

    @Override
    protected boolean usesBinderIpc() {
        // Whether the app uses binder IPC comes straight from its config.
        return getConfig().getUsesIpc();
    }
}
