package com.avast.android.common.hardware;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.avast.android.common.DeviceUtils;
import com.avast.android.common.Utils;

import java.security.NoSuchAlgorithmException;

public class HardwareIdProvider {

	/**
	 * Only a computed hash is cached; the fallback value is not, so a later call tries again.
	 */
	private static String cachedId;
	
	public static String getHardwareId(Context ctx) {
		final String ID_NOT_AVAILABLE = "id_not_available";
		if (cachedId != null)
			return cachedId;
			
		byte[] phoneBytes = new byte[0];
		// Without READ_PHONE_STATE, only the system bytes go into the hash.
		if (ctx.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
			phoneBytes = DeviceUtils.getPhoneBytes(ctx);

		final byte[] systemBytes = DeviceUtils.getSystemBytes();
		final byte[] resultBytes = new byte[phoneBytes.length + systemBytes.length];
		System.arraycopy(phoneBytes, 0, resultBytes, 0, phoneBytes.length);
		System.arraycopy(systemBytes, 0, resultBytes, phoneBytes.length, systemBytes.length);
		
		// unable to read data of device, return default value
		if (resultBytes.length == 0)
			return ID_NOT_AVAILABLE;

		byte[] sha1digest = null;
		try {
			sha1digest = Utils.sha1(resultBytes);
		} catch (NoSuchAlgorithmException e) {
			return ID_NOT_AVAILABLE;
		}
		
		// A SHA-1 digest is 20 bytes, so the id is 40 hex characters.
		cachedId = Utils.toHex(sha1digest);
		return cachedId;
	}
}
