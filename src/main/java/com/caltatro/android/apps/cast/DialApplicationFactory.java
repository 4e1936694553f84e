/*
 * Creates DialApplication objects for configs whose app id some installed activity can launch over
 * DIAL, and converts between instance numbers and "dial-N" instance names.
 */
package com.caltatro.android.apps.cast;

import android.content.Context;

import com.caltatro.cast.receiver.Application;
import com.caltatro.cast.receiver.ApplicationConfig;
import com.caltatro.cast.receiver.CastReceiver;

public class DialApplicationFactory implements Application.Factory {

    private static final String INSTANCE_PREFIX = "dial-";

    private final Context mContext;
    private final CastReceiver mCastReceiver;
    /**
     * Advanced only when an application is created, so each created application gets a distinct
     * name.
     */
    private int mNextInstance;

    public DialApplicationFactory(Context context, CastReceiver castReceiver) {
        mContext = context;
        mCastReceiver = castReceiver;
        mNextInstance = 0;
    }

    @Override
    public Application create(ApplicationConfig config) {
        // A config with no handling activity yields null and does not advance the counter.
        if (hasActivityForConfig(config)) {
            return new DialApplication(config, mContext, mCastReceiver,
                    getInstanceFromAppId(mNextInstance++));
        }
        return null;
    }

    private boolean hasActivityForConfig(ApplicationConfig config) {
        return DialApplication.resolveActivityAndBuildIntent(config, mContext) != null;
    }

    /**
     * E.g. 0 gives "dial-0"; DialLaunchService passes the DIAL app id here.
     */
    public static String getInstanceFromAppId(int appId) {
        return INSTANCE_PREFIX + Integer.toString(appId);
    }

    /**
     * Returns null if |instance| is not a valid DIAL instance.
     */
    public static Integer getAppIdFromInstance(String instance) {
        // E.g. "dial-12" gives 12; a name without the prefix gives null, while a prefixed name
        // with a non-numeric suffix makes parseInt throw NumberFormatException.
        return instance.startsWith(INSTANCE_PREFIX) ?
                Integer.parseInt(instance.substring(INSTANCE_PREFIX.length())) : null;

    }
}
