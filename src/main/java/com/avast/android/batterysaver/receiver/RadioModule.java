/*
 * Dagger module without providers that lets the graph inject RadioChangeReceiver.
 */
package com.avast.android.batterysaver.receiver;

import dagger.Module;

@Module(
	complete = false,
	injects = {
		RadioChangeReceiver.class
	}
)
public class RadioModule {
}
