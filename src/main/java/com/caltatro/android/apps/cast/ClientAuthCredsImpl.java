package com.caltatro.android.apps.cast;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.caltatro.cast.receiver.ClientAuthCreds;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Date;

/**
 * Client auth credentials: an RSA key and its certificate, with the time they expire. No
 * provisioning server can be had, so the device provisions its own key and certificate.
 *
 * <p>As a string the credentials are "expiry millis:base64 PKCS#8 key:base64 DER certificate".
 */
public final class ClientAuthCredsImpl implements ClientAuthCreds {
    private static final String TAG = "ClientAuthCredsImpl";

    private static final long VALIDITY_MILLIS = 30L * 24 * 60 * 60 * 1000;
    /** Fresh credentials are wanted this long before the old ones expire. */
    private static final long RENEWAL_MARGIN_MILLIS = 24L * 60 * 60 * 1000;

    /** The DigestInfo header of a SHA-256 hash, as PKCS#1 v1.5 signatures wrap it. */
    private static final byte[] SHA256_DIGEST_INFO_PREFIX = {
            0x30, 0x31, 0x30, 0x0d, 0x06, 0x09, 0x60, (byte) 0x86, 0x48, 0x01, 0x65, 0x03, 0x04,
            0x02, 0x01, 0x05, 0x00, 0x04, 0x20};

    private static final Provider PROVIDER = new BouncyCastleProvider();

    private final PrivateKey mKey;
    private final byte[] mCerts;

    private ClientAuthCredsImpl(PrivateKey key, byte[] certs) {
        mKey = key;
        mCerts = certs;
    }

    @Override
    public byte[] getCerts() {
        return mCerts;
    }

    /** The signer signs a SHA-256 hash with RSASSA-PKCS1-v1_5. */
    @Override
    public RsaSigner makeRsaSigner() {
        return new RsaSigner() {
            @Override
            public byte[] signHash(byte[] hash) {
                try {
                    byte[] digestInfo = new byte[SHA256_DIGEST_INFO_PREFIX.length + hash.length];
                    System.arraycopy(SHA256_DIGEST_INFO_PREFIX, 0, digestInfo, 0,
                            SHA256_DIGEST_INFO_PREFIX.length);
                    System.arraycopy(hash, 0, digestInfo, SHA256_DIGEST_INFO_PREFIX.length,
                            hash.length);
                    Signature signature = Signature.getInstance("NONEwithRSA", PROVIDER);
                    signature.initSign(mKey);
                    signature.update(digestInfo);
                    return signature.sign();
                } catch (Exception e) {
                    Log.e(TAG, "Cannot sign", e);
                    return null;
                }
            }
        };
    }

    /** Returns null for null or unreadable credentials. */
    public static ClientAuthCreds makeCredsFromString(String creds) {
        String[] parts = split(creds);
        if (parts == null) {
            return null;
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA", PROVIDER).generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(parts[1], Base64.NO_WRAP)));
            return new ClientAuthCredsImpl(key, Base64.decode(parts[2], Base64.NO_WRAP));
        } catch (Exception e) {
            Log.e(TAG, "Unreadable credentials", e);
            return null;
        }
    }

    /**
     * Seconds until fresh credentials are wanted: 0 when there are none, when they cannot be read
     * or when they are due.
     */
    public static long nextCredsNeededDelaySecs(String creds) {
        String[] parts = split(creds);
        if (parts == null) {
            return 0;
        }
        long expiry = Long.parseLong(parts[0]);
        return Math.max(0, (expiry - RENEWAL_MARGIN_MILLIS - System.currentTimeMillis()) / 1000);
    }

    /** Makes a new RSA key and a self-signed certificate for it; null on failure. */
    public static String provisionCredsSync(Context context) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", PROVIDER);
            generator.initialize(2048);
            KeyPair keyPair = generator.generateKeyPair();
            long now = System.currentTimeMillis();
            long expiry = now + VALIDITY_MILLIS;
            X500Name subject = new X500Name("CN=" + Build.MODEL + " " + context.getPackageName());
            X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(subject,
                    BigInteger.valueOf(now), new Date(now), new Date(expiry), subject,
                    keyPair.getPublic());
            byte[] cert = builder.build(new JcaContentSignerBuilder("SHA256withRSA")
                    .setProvider(PROVIDER).build(keyPair.getPrivate())).getEncoded();
            return expiry + ":" + Base64.encodeToString(keyPair.getPrivate().getEncoded(),
                    Base64.NO_WRAP) + ":" + Base64.encodeToString(cert, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(TAG, "Cannot provision credentials", e);
            return null;
        }
    }

    private static String[] split(String creds) {
        if (creds == null) {
            return null;
        }
        String[] parts = creds.split(":");
        return parts.length == 3 && parts[0].matches("\\d+") ? parts : null;
    }
}
