/*
 * Dagger module that provides nothing and names three injectable classes; complete = false lets
 * their dependencies come from other modules.
 */
package com.avast.android.batterysaver.app.profile;

import com.avast.android.batterysaver.app.profile.dialog.LoadConfiguredWifiListTask;

import dagger.Module;

@Module(
	complete = false,
	injects = {
		LoadConfiguredWifiListTask.class,
		ProfileActivity.class,
		ProfileListAdapter.class
	}
)
public class ProfileModule {


}
