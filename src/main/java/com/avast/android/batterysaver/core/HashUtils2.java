package com.avast.android.batterysaver.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils2 {

	/**
	 * SHA-1 always yields 20 bytes.
	 */
	public static byte[] sha1(byte[] input) throws NoSuchAlgorithmException {
		MessageDigest mDigest = MessageDigest.getInstance("SHA-1");
		return mDigest.digest(input);
	}

	/**
	 * The upper-case hex of the SHA-1 of the input, or an empty string when SHA-1 is not there.
	 */
	public static String sha1Hex(byte[] input) {
		try {
			return toHex(sha1(input));
		} catch (NoSuchAlgorithmException e) {
			return "";
		}
	}

	/**
	 * Converts bytes to an upper-case hex string.
	 */
	public static String toHex(byte[] bytes) {
		char[] hexArray = "0123456789ABCDEF".toCharArray();
		char[] hexChars = new char[bytes.length * 2];
		int v;
		for (int j = 0; j < bytes.length; j++) {
			// Masking maps signed bytes to 0-255, e.g. -1 becomes 0xFF, "FF". Output is twice the
			// input length.
			v = bytes[j] & 0xFF;
			hexChars[j * 2] = hexArray[v >>> 4];
			hexChars[j * 2 + 1] = hexArray[v & 0x0F];
		}
		return new String(hexChars);
	}
}
