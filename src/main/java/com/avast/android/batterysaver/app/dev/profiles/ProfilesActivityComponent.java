package com.avast.android.batterysaver.app.dev.profiles;

import com.avast.android.batterysaver.AppComponent;

import dagger.Component;

/**
 * AppComponent must expose every binding the two injectors request.
 */
@Component(
        dependencies = AppComponent.class
)
public interface ProfilesActivityComponent {

    void inject(ProfilesActivity activity);

    void inject(ProfileFragment fragment);

}
