/*
 * Creates random session keys and wraps or unwraps them with a key-encryption key cut from
 * KeyDeriver.derive(authKey, time). Encryption and decryption share one path and differ only in
 * the cipher mode, so both sides need the same auth key, time and parameters.
 */
package com.avast.android.crypto;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Session keys of the FFL protocol: a random key a request, sent encrypted under a key derived from the
 * client's auth key and the request time.
 */
public class KeyUtility {

    /** Parameters of the session key and of the key that wraps it. */
    public static final class KeyParameters {
        final int sessionKeyLength;
        final String wrapTransformation;

        public KeyParameters(int sessionKeyLength, String wrapTransformation) {
            this.sessionKeyLength = sessionKeyLength;
            this.wrapTransformation = wrapTransformation;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Uses the V2 parameters, so the key is 16 random bytes.
     */
    public static byte[] generateSessionKey() {
        return generateSessionKey(CryptoVersion.V2.getKeyParameters());
    }

    static byte[] generateSessionKey(KeyParameters params) {
        byte[] key = new byte[params.sessionKeyLength];
        RANDOM.nextBytes(key);
        return key;
    }

    /**
     * @return the session key encrypted under the key derived from authKey and time (the ETEK)
     */
    public static byte[] encryptSessionKey(byte[] sessionKey, byte[] authKey, long time, KeyParameters params)
            throws KeyUtilityException, NoSuchAlgorithmException, InvalidKeyException {
        return wrap(Cipher.ENCRYPT_MODE, sessionKey, authKey, time, params);
    }

    public static byte[] decryptSessionKey(byte[] etek, byte[] authKey, long time, KeyParameters params)
            throws KeyUtilityException, NoSuchAlgorithmException, InvalidKeyException {
        return wrap(Cipher.DECRYPT_MODE, etek, authKey, time, params);
    }

    private static byte[] wrap(int mode, byte[] data, byte[] authKey, long time, KeyParameters params)
            throws KeyUtilityException, NoSuchAlgorithmException, InvalidKeyException {
        // Both the plain and the wrapped session key must be exactly sessionKeyLength bytes; AES
        // with NoPadding keeps the length, e.g. 16 bytes in and 16 out for V2.
        if (data == null || data.length != params.sessionKeyLength) {
            throw new KeyUtilityException(new IllegalArgumentException("Session key must have "
                    + params.sessionKeyLength + " bytes"));
        }
        byte[] derived = KeyDeriver.derive(authKey, time);
        // Only the first sessionKeyLength bytes of the derived value form the key; if derive
        // returned 32 bytes, V2 would use the first 16, and fewer than 16 is rejected.
        if (derived.length < params.sessionKeyLength) {
            throw new InvalidKeyException("Auth key too short");
        }
        byte[] kek = new byte[params.sessionKeyLength];
        System.arraycopy(derived, 0, kek, 0, kek.length);
        try {
            Cipher cipher = Cipher.getInstance(params.wrapTransformation);
            cipher.init(mode, new SecretKeySpec(kek, "AES"));
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            throw new KeyUtilityException(e);
        }
    }
}
