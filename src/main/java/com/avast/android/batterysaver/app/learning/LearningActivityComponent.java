package com.avast.android.batterysaver.app.learning;

import com.avast.android.batterysaver.AppComponent;

import dagger.Component;

/**
 * Requires an AppComponent for all its dependencies, with one inject method per class it fills.
 */
@Component(dependencies = AppComponent.class)
public interface LearningActivityComponent {

    void inject(LearningActivity learningActivity);

    void inject(LocationServicesFragment locationServicesFragment);

    void inject(SmartProfilesFragment smartProfilesFragment);
}
