/*
 * Dagger module without providers that lets the graph inject the overlay service.
 */
package com.avast.android.batterysaver.overlay;

import dagger.Module;

@Module(
	complete = false,
	injects = {
		OverlayService.class
	}
)
public class OverlayModule {
}
