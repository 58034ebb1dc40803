package com.avast.android.batterysaver.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.Charset;

public class DeviceIds {
	public static byte[] getSerialBytes() {
		// Build.SERIAL exists from API 9. Older versions get fixed placeholder bytes.
		if (Build.VERSION.SDK_INT >= 9) {
			return Build.SERIAL.getBytes(Charset.forName("UTF-8"));
		} else {
			return "id_not_available".getBytes(Charset.forName("UTF-8"));
		}
	}

	public static byte[] getAndroidIdBytes(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

		// A null or empty ANDROID_ID falls back to the placeholder, so there is always input to
		// hash.
		if (TextUtils.isEmpty(androidId)) {
			return "id_not_available".getBytes(Charset.forName("UTF-8"));
		} else {
			return androidId.getBytes(Charset.forName("UTF-8"));
		}
	}
}
