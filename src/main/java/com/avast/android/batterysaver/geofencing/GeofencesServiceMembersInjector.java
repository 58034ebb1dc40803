package com.avast.android.batterysaver.geofencing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofencesServiceMembersInjector implements MembersInjector<GeofencesTransitionIntentService> {

    private final Provider<GeofencingManager> managerProvider;

    public GeofencesServiceMembersInjector(Provider<GeofencingManager> managerProvider) {
        assert managerProvider != null;
        this.managerProvider = managerProvider;
    }

    public static MembersInjector<GeofencesTransitionIntentService> create(Provider<GeofencingManager> managerProvider) {
        return new GeofencesServiceMembersInjector(managerProvider);
    }

    @Override
    public void injectMembers(GeofencesTransitionIntentService instance) {
        // A null instance fails with a descriptive NullPointerException before any provider is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mGeofencingManager = managerProvider.get();
    }
}
