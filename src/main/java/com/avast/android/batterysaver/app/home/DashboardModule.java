/*
 * Dagger module that provides nothing itself and only names the classes the graph may inject, from
 * the home and profile dialog packages; complete = false lets their dependencies come from other
 * modules.
 */
package com.avast.android.batterysaver.app.home;

import com.avast.android.batterysaver.app.home.dialog.ProfileDetectedFragment;
import com.avast.android.batterysaver.app.home.dialog.ProfileLocationFragment;
import com.avast.android.batterysaver.app.home.dialog.TimePickerFragment;
import com.avast.android.batterysaver.app.profile.dialog.ProfileMapFragment;
import com.avast.android.batterysaver.app.profile.dialog.ProfileWifiListFragment;

import dagger.Module;

@Module(
	complete = false,
	injects = {
		HomeActivity.class,
		ProfileDetectedFragment.class,
		ProfileLocationFragment.class,
		ProfileMapFragment.class,
		ProfileWifiListFragment.class,
		TimePickerFragment.class
	}
)
public class DashboardModule {


}
