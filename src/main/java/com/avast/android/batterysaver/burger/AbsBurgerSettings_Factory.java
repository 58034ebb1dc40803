package com.avast.android.batterysaver.burger;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating and providing instances of {@link AbsBurgerSettings}.
 */
public final class AbsBurgerSettings_Factory implements Factory<AbsBurgerSettings> {
    private final Provider<Context> contextProvider;

    public AbsBurgerSettings_Factory(Provider<Context> contextProvider) {

        // This check runs only with assertions enabled; otherwise a null provider fails later in
        // newInstance.
        assert contextProvider != null;
        this.contextProvider = contextProvider;

    }

    @Override
    public AbsBurgerSettings get() {
        return newInstance();
    }

    /**
     * Builds a new settings object on every call. All of them open the same preferences file, so
     * they share the stored time.
     */
    public AbsBurgerSettings newInstance() {

        AbsBurgerSettings instance = new AbsBurgerSettings(
                contextProvider.get()
        );

        return instance;
    }

    public static Factory<AbsBurgerSettings> create(Provider<Context> contextProvider) {

        return new AbsBurgerSettings_Factory(
                contextProvider
        );
    }
}
