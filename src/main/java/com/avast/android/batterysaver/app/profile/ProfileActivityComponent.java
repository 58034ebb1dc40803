package com.avast.android.batterysaver.app.profile;

import com.avast.android.batterysaver.AppComponent;
import com.avast.android.batterysaver.app.home.dialog.ProfileLocationFragment;
import com.avast.android.batterysaver.app.profile.dialog.ProfileMapFragment;
import com.avast.android.batterysaver.app.profile.dialog.ProfileWifiListFragment;
import com.avast.android.batterysaver.tutorial.TutorialModule;

import dagger.Component;

/**
 * Shared by the profile activities, fragments and adapter. AppComponent must be supplied, while
 * TutorialModule needs no arguments.
 */
@Component(
        dependencies = AppComponent.class,
        modules = TutorialModule.class
)
public interface ProfileActivityComponent {

    /**
     * ProfileLocationFragment lives in another package but is injected through this component too.
     */
    void inject(ProfileLocationFragment profileLocationFragment);

    void inject(ProfileActivity profileActivity);

    void inject(ProfileFragment profileFragment);

    void inject(ProfileListActivity profileListActivity);

    void inject(ProfileListAdapter profileListAdapter);

    void inject(ProfileMapFragment profileMapFragment);

    void inject(ProfileWifiListFragment profileWifiListFragment);
}
