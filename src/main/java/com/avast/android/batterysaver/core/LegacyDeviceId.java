package com.avast.android.batterysaver.core;

import android.content.Context;

@Deprecated
public class LegacyDeviceId {

	@Deprecated
	public static String getLegacyId(Context c) {
		return "id_not_available";
	}
}
