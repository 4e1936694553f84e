// Stand-in for the licensing library (outside code, not served): the policy that follows the licence
// server's answers. The stand-in server never allows, so the policy holds no allowed answer.
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy {
    private final Context mContext;
    private final AESObfuscator mObfuscator;

    public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
        mContext = context;
        mObfuscator = obfuscator;
    }
}
