package com.avast.android.batterysaver.core;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.spec.SecretKeySpec;

/**
 * The AES key of {@link EncryptedSharedPreferences}, derived from a secret text (SHA-256 of its UTF-8 bytes).
 */
public class PreferenceSecret {

    final SecretKeySpec key;

    public PreferenceSecret(String secret) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        key = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(secret.getBytes("UTF-8")), "AES");
    }
}
