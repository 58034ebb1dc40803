package com.avast.android.batterysaver.core;

/**
 * Shared logger tagged "IpInfo".
 */
public class IpInfoLogging {
	public static final TaggedLogger log = new TaggedLogger("IpInfo");
}
