package com.avast.android.batterysaver.core;

import com.avast.android.lib.ipinfo.BackendEnvironment;

public class IpInfoUrls {
	public static String getIpInfoUrl(BackendEnvironment env) {
		final String server;
		switch (env) {
			case TEST:
				server = "http://ip-info-test.service.example/";
				break;
			case STAGE:
				server = "http://ip-info-stage.service.example/";
				break;
			// Any environment other than TEST and STAGE, including enum values added later, gets
			// this URL.
			default:
				server = System.getProperty("ipinfo.server.url", "http://ip-info.service.example/");
				break;
		}
		return server;
	}

	public static String getVpnSdUrl() {
		return  "http://vpn-sd.service.example/";
	}

}
