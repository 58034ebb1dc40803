/*
 * Dagger module without providers that lets the graph inject four classes; complete = false.
 */
package com.avast.android.batterysaver.app.learning;

import dagger.Module;

@Module(
	complete = false,
	injects = {
		LearningActivity.class,
		LearningHelper.class,
		LocationServicesFragment.class,
		SmartProfilesFragment.class
	}
)
public class LearningModule {


}
