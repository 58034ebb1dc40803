package com.avast.android.batterysaver.app.learning;

import com.avast.android.batterysaver.BatterySaverComponent;

import dagger.Component;

/**
 * Requires an AppComponent for all its dependencies, with one inject method per class it fills.
 */
@Component(dependencies = BatterySaverComponent.class)
public interface LearningActivityComponent {

    void inject(LearningActivity learningActivity);

    void inject(LocationServicesFragment locationServicesFragment);

    void inject(SmartProfilesFragment smartProfilesFragment);
}
