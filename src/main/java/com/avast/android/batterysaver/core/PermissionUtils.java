package com.avast.android.batterysaver.core;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionUtils {

	public static boolean hasPermission(Context context, String permission) {
		// Also returns true when the calling process holds the permission.
		return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

}
