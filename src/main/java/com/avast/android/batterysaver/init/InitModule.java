/*
 * Dagger module that answers Initializer requests with a newly built DefaultInitializer.
 */
package com.avast.android.batterysaver.init;

import dagger.Module;
import dagger.Provides;

@Module
public class InitModule {

	@Provides
	Initializer provideInitializer() {
		return new DefaultInitializer();
	}
}
