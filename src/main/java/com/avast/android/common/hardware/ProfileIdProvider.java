package com.avast.android.common.hardware;

import android.content.Context;

import com.avast.android.common.DeviceUtils;
import com.avast.android.common.Utils;

import java.security.NoSuchAlgorithmException;

public class ProfileIdProvider {

	private static String cachedId;
	
	/**
	 * Two 40-character SHA-1 hex strings joined, 80 characters in all.
	 */
	public static final String getProfileId(Context ctx) {
		final String ID_NOT_AVAILABLE = "id_not_available";
		if (cachedId != null) 
			return cachedId;

		try {
			final byte[] systemBytes = DeviceUtils.getSystemBytes();
			final String systemHash = Utils.toHex(Utils.sha1(systemBytes));
			final byte[] androidBytes = DeviceUtils.getAndroidBytes(ctx);
			final String androidHash = Utils.toHex(Utils.sha1(androidBytes));
			cachedId = systemHash + androidHash;
		} catch (NoSuchAlgorithmException eq) {
			// Unlike HardwareIdProvider, this fallback is cached and returned on every later call.
			cachedId = ID_NOT_AVAILABLE;
		}
		
		return cachedId;
	}
}
