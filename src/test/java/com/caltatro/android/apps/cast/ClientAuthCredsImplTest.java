/*
 * Tests the credentials that ClientAuthCredsImpl provisions as a stored string, which
 * makeCredsFromString turns back into credentials and nextCredsNeededDelaySecs reads for the delay
 * before renewal. The first test signs a SHA-256 hash of a challenge with the credentials' RSA
 * signer. It checks that signature against the public key of the certificate the credentials
 * carry, using the standard SHA256withRSA verifier.
 */
package com.caltatro.android.apps.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caltatro.cast.receiver.ClientAuthCreds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/** The device's own client auth credentials: provisioning, signing and renewal timing. */
@RunWith(RobolectricTestRunner.class)
public class ClientAuthCredsImplTest {
    @Test
    public void provisionedCredsSignHashesThatTheirCertificateVerifies() throws Exception {
        String stored = ClientAuthCredsImpl.provisionCredsSync(RuntimeEnvironment.getApplication());
        ClientAuthCreds creds = ClientAuthCredsImpl.makeCredsFromString(stored);
        byte[] data = "challenge".getBytes("UTF-8");

        // signHash gets the digest while the verifier below gets the raw data, so the assertion
        // holds only if signHash yields the signature SHA256withRSA would make over that data.
        byte[] signature = creds.makeRsaSigner()
                .signHash(MessageDigest.getInstance("SHA-256").digest(data));

        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(creds.getCerts()));
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(certificate.getPublicKey());
        verifier.update(data);
        assertTrue(verifier.verify(signature));
        // Fresh credentials are wanted a day before the 30 days run out.
        long delay = ClientAuthCredsImpl.nextCredsNeededDelaySecs(stored);
        // The bounds are 2,419,200 and 2,505,600 seconds, which allows for time passing since
        // provisioning and rules out a zero delay.
        assertTrue(delay > 28L * 24 * 3600 && delay <= 29L * 24 * 3600);
    }

    @Test
    public void missingUnreadableOrExpiredCredsAreNeededAtOnce() {
        assertNull(ClientAuthCredsImpl.makeCredsFromString(null));
        assertNull(ClientAuthCredsImpl.makeCredsFromString("not credentials"));
        // Each of these inputs must give a delay of exactly zero, never a negative one.
        assertEquals(0, ClientAuthCredsImpl.nextCredsNeededDelaySecs(null));
        assertEquals(0, ClientAuthCredsImpl.nextCredsNeededDelaySecs("garbage"));
        assertEquals(0, ClientAuthCredsImpl.nextCredsNeededDelaySecs("1000:a2V5:Y2VydA=="));
    }
}
