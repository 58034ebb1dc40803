/*
 * Round-trip checks for the V2 scheme. A generated session key is wrapped by KeyUtility under the
 * auth key and a request time, the body is encrypted under the session key, and unwrapping with
 * the same time returns the key that decrypts it.
 */
package com.avast.android.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;

/** FFL request encryption: the session key travels wrapped under the auth key and the request time. */
public class FflCryptoTest {

    /**
     * The text is plain ASCII, so it gives 32 bytes under common default charsets.
     */
    private final byte[] authKey = "0123456789abcdef0123456789abcdef".getBytes();

    @Test
    public void sessionKeyAndPayloadRoundTrip() throws Exception {
        byte[] sessionKey = KeyUtility.generateSessionKey();
        byte[] etek = KeyUtility.encryptSessionKey(sessionKey, authKey, 1000L, CryptoVersion.V2.getKeyParameters());
        byte[] body = "request body".getBytes();
        byte[] encrypted = CryptoVersion.V2.getPayloadCipher().encrypt(body, sessionKey);

        byte[] opened = KeyUtility.decryptSessionKey(etek, authKey, 1000L, CryptoVersion.V2.getKeyParameters());
        assertArrayEquals(sessionKey, opened);
        assertArrayEquals(body, CryptoVersion.V2.getPayloadCipher().decrypt(encrypted, opened));
    }

    @Test
    public void otherRequestTimeOpensAnotherKey() throws Exception {
        byte[] sessionKey = KeyUtility.generateSessionKey();
        byte[] etek = KeyUtility.encryptSessionKey(sessionKey, authKey, 1000L, CryptoVersion.V2.getKeyParameters());
        // A time one millisecond off still unwraps without an error, but it yields different bytes
        // because the time takes part in the wrapping.
        byte[] opened = KeyUtility.decryptSessionKey(etek, authKey, 1001L, CryptoVersion.V2.getKeyParameters());
        assertFalse(Arrays.equals(sessionKey, opened));
    }

    @Test(expected = PayloadException.class)
    public void truncatedPayloadIsRejected() throws Exception {
        // Three bytes are too short to be a payload, so decrypting them raises PayloadException.
        CryptoVersion.V2.getPayloadCipher().decrypt(new byte[3], KeyUtility.generateSessionKey());
    }
}
