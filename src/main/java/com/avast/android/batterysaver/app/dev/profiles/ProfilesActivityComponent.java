package com.avast.android.batterysaver.app.dev.profiles;

import com.avast.android.batterysaver.BatterySaverComponent;

import dagger.Component;

/**
 * BatterySaverComponent must expose every binding the two injectors request.
 */
@Component(
        dependencies = BatterySaverComponent.class
)
public interface ProfilesActivityComponent {

    void inject(ProfilesActivity activity);

    void inject(ProfileFragment fragment);

}
