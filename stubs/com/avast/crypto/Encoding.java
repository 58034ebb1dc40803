package com.avast.crypto;

import android.util.Base64;

/**
 * Stand-in for the maker's crypto library (not served): the text encoding of binary payloads, here
 * Base64 as the pushed protobuf payloads use it.
 */
public final class Encoding {

    private Encoding() {
    }

    /**
     * The bytes the text encodes, or null when it is no valid encoding.
     */
    public static byte[] decode(char[] encoded) {
        try {
            return Base64.decode(new String(encoded), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
