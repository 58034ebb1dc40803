package com.avast.android.batterysaver.core;

import android.content.Context;

import java.security.NoSuchAlgorithmException;

public class DeviceIdCache {
	private static String cachedId;

	public static final String getDeviceId(Context c) {
		// Computed once per process and then reused.
		if (cachedId == null) {
			try {
				final byte[] sha1Serial = HashUtils2.sha1(DeviceIds.getSerialBytes());
				final byte[] sha1AndroidId = HashUtils2.sha1(DeviceIds.getAndroidIdBytes(c));

				final String sha1SerialStr = HashUtils2.toHex(sha1Serial);
				final String sha1AndroidIdStr = HashUtils2.toHex(sha1AndroidId);

				// concat sha1(serial) with sha1(android_id)
				cachedId = sha1SerialStr + sha1AndroidIdStr;

			} catch (NoSuchAlgorithmException e) {
				// The placeholder is cached too, so a failed hash is not retried.
				cachedId = "id_not_available";
			}
		}

		return cachedId;
	}
}
