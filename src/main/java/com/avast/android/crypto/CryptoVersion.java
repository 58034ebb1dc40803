/*
 * Binds each protocol version to the parameters KeyUtility uses for its session key and to the
 * cipher for its payloads. PayloadCipher writes the random IV followed by the ciphertext, and
 * decrypt reads back that same layout with the same session key.
 */
package com.avast.android.crypto;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Versions of the FFL encryption: how session keys are wrapped and how payloads are encrypted with them.
 */
public enum CryptoVersion {

    /** AES-128 session keys; payloads in AES/CBC with a random IV in front. */
    V2(new KeyUtility.KeyParameters(16, "AES/ECB/NoPadding"), new PayloadCipher("AES/CBC/PKCS5Padding", 16));

    private final KeyUtility.KeyParameters keyParameters;
    private final PayloadCipher payloadCipher;

    CryptoVersion(KeyUtility.KeyParameters keyParameters, PayloadCipher payloadCipher) {
        this.keyParameters = keyParameters;
        this.payloadCipher = payloadCipher;
    }

    public KeyUtility.KeyParameters getKeyParameters() {
        return keyParameters;
    }

    public PayloadCipher getPayloadCipher() {
        return payloadCipher;
    }

    /** Encrypts and decrypts payloads with a session key. */
    public static final class PayloadCipher {
        private static final SecureRandom RANDOM = new SecureRandom();
        private final String transformation;
        private final int ivLength;

        PayloadCipher(String transformation, int ivLength) {
            this.transformation = transformation;
            this.ivLength = ivLength;
        }

        public byte[] encrypt(byte[] data, byte[] sessionKey) throws PayloadException {
            try {
                // A new random IV per call, so encrypting the same data twice gives different
                // output.
                byte[] iv = new byte[ivLength];
                RANDOM.nextBytes(iv);
                Cipher cipher = Cipher.getInstance(transformation);
                // The session key must have a valid AES length, 16 bytes for V2; otherwise init
                // throws and the failure surfaces as PayloadException.
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sessionKey, "AES"), new IvParameterSpec(iv));
                byte[] encrypted = cipher.doFinal(data);
                // For V2, 20 bytes of data pad to 32 bytes of ciphertext, so the result holds 16 +
                // 32 = 48 bytes.
                byte[] result = new byte[iv.length + encrypted.length];
                System.arraycopy(iv, 0, result, 0, iv.length);
                System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
                return result;
            } catch (GeneralSecurityException e) {
                throw new PayloadException(e);
            }
        }

        public byte[] decrypt(byte[] data, byte[] sessionKey) throws PayloadException {
            // Rejects null and input too short to hold the IV; anything longer is left for the
            // cipher to check.
            if (data == null || data.length < ivLength) {
                throw new PayloadException("Payload shorter than its IV");
            }
            try {
                Cipher cipher = Cipher.getInstance(transformation);
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sessionKey, "AES"),
                        new IvParameterSpec(data, 0, ivLength));
                // Decrypts only the bytes after the IV; a wrong key or damaged data usually fails
                // the padding check and comes back as PayloadException.
                return cipher.doFinal(data, ivLength, data.length - ivLength);
            } catch (GeneralSecurityException e) {
                throw new PayloadException(e);
            }
        }
    }
}
