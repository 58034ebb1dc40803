package com.avast.android.batterysaver.core;

/**
 * Shared logger tagged "FFL2", used by the storage classes.
 */
public class Ffl2Logging {
	public static final TaggedLogger log = new TaggedLogger("FFL2");
}
