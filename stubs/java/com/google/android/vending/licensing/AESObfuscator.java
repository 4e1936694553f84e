// Stand-in for the licensing library (outside code, not served): the obfuscator of the policy's
// stored answers. No answer is ever stored by the refusing stand-in, so it only keeps its inputs.
package com.google.android.vending.licensing;

public class AESObfuscator {
    private final byte[] mSalt;
    private final String mApplicationId;
    private final String mDeviceId;

    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
        mSalt = salt;
        mApplicationId = applicationId;
        mDeviceId = deviceId;
    }
}
