/*
 * Supplies the OfferwallConfig that Offerwall.getConfig builds again on each call.
 */
package com.avast.android.offerwall;

public interface OfferwallConfigFactory {
	OfferwallConfig createConfig();
}
