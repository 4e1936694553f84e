/*
 * Represents a URL-launched cast app whose web page is shown in a MediaShellActivity. When the
 * base class asks for a start intent, it builds a VIEW intent for the config's web app URL. The
 * intent carries the app instance id and the resolution height, which the activity reads back to
 * find its receiver connection.
 */
package com.caltatro.android.apps.mediashell;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.caltatro.android.apps.cast.ApplicationOnAndroid;
import com.caltatro.cast.receiver.ApplicationConfig;
import com.caltatro.cast.receiver.CastReceiver;

/** Cast application that runs its web app URL in a MediaShellActivity. */
class ApplicationOnMediaShell extends ApplicationOnAndroid {
    public static final String ACTION_EXTRA_APP_INSTANCE =
            "com.caltatro.android.apps.mediashell.intent.extra.APP_INSTANCE";
    public static final String ACTION_EXTRA_RESOLUTION_HEIGHT =
            "com.caltatro.android.apps.mediashell.intent.extra.RESOLUTION_HEIGHT";

    public ApplicationOnMediaShell(
            ApplicationConfig config, Context context, CastReceiver castReceiver, String instance) {
        super(config, context, castReceiver, instance);
    }

    /**
     * The instance extra is what MediaShellActivity hands back to the receiver as its app id.
     * NEW_TASK together with MULTIPLE_TASK makes each launch open a new task rather than bring an
     * existing one forward.
     */
    @Override
    protected Intent getStartIntent(String postData) {
        String url = getConfig().getWebAppUrl(postData);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url), mContext,
                MediaShellActivity.class);
        intent.putExtra(ACTION_EXTRA_APP_INSTANCE, mInstance);
        intent.putExtra(ACTION_EXTRA_RESOLUTION_HEIGHT, getConfig().getResolutionHeight());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }

    @Override
    protected boolean usesBinderIpc() {
        return false;
    }
}
