/*
 * Creates an ApplicationOnMediaShell for each config whose launch type is TYPE_URL and returns
 * null for every other type. Each created app gets a fresh instance id from a counter held by the
 * factory.
 */
package com.caltatro.android.apps.mediashell;

import android.content.Context;

import com.caltatro.cast.receiver.Application;
import com.caltatro.cast.receiver.ApplicationConfig;
import com.caltatro.cast.receiver.CastReceiver;

class ApplicationOnMediaShellFactory implements Application.Factory {
    private Context mContext;
    private CastReceiver mCastReceiver;
    private int mNextInstance;

    public ApplicationOnMediaShellFactory(Context context, CastReceiver castReceiver) {
        mContext = context;
        mCastReceiver = castReceiver;
        mNextInstance = 0;
    }

    @Override
    public Application create(ApplicationConfig config) {
        return (config.getLaunchInfo().getType() == ApplicationConfig.LaunchType.TYPE_URL)
                ? new ApplicationOnMediaShell(config, mContext, mCastReceiver, getNextInstance())
                : null;
    }

    private static final String INSTANCE_PREFIX = "mediashell-";

    /**
     * Produces mediashell-0, then mediashell-1, and so on in creation order; the counter is never
     * reset, so ids stay distinct within this factory.
     */
    private String getNextInstance() {
        return INSTANCE_PREFIX + Integer.toString(mNextInstance++);
    }
}
