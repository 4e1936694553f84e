// Stand-in for the licensing library and the licence server (outside code, not served). No licence
// server can be had, so every check is refused: the callback always hears dontAllow(NOT_LICENSED).
package com.google.android.vending.licensing;

import android.content.Context;
import android.util.Log;

public class LicenseChecker {
    private static final String TAG = "LicenseChecker";
    /** The licence server's answer for an app that the user has not bought. */
    private static final int NOT_LICENSED = 0x0231;

    private final Context mContext;
    private final ServerManagedPolicy mPolicy;
    private final String mEncodedPublicKey;

    public LicenseChecker(Context context, ServerManagedPolicy policy, String encodedPublicKey) {
        mContext = context;
        mPolicy = policy;
        mEncodedPublicKey = encodedPublicKey;
    }

    public void checkAccess(LicenseCheckerCallback callback) {
        Log.i(TAG, "Licence check for " + mContext.getPackageName() + ": not licensed");
        callback.dontAllow(NOT_LICENSED);
    }
}
