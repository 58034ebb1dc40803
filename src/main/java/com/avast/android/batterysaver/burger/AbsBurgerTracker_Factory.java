package com.avast.android.batterysaver.burger;

import android.content.Context;

import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.util.PackageUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating and providing instances of {@link AbsBurgerTracker}.
 */
public final class AbsBurgerTracker_Factory implements Factory<AbsBurgerTracker> {
    private final Provider<Context> contextProvider;

    private final Provider<Settings> settingsProvider;

    private final Provider<BurgerSettings> burgerSettingsProvider;

    private final Provider<PackageUtil> packageUtilProvider;

    /**
     * Providers are only stored here. They are queried in newInstance, so dependencies are
     * resolved for each tracker created.
     */
    public AbsBurgerTracker_Factory(Provider<Context> contextProvider, Provider<Settings> settingsProvider,
                                    Provider<BurgerSettings> burgerSettingsProvider,
                                    Provider<PackageUtil> packageUtilProvider) {

        // These checks are skipped unless assertions are enabled; a null provider then fails only
        // in newInstance.
        assert contextProvider != null;
        this.contextProvider = contextProvider;

        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;

        assert burgerSettingsProvider != null;
        this.burgerSettingsProvider = burgerSettingsProvider;

        assert packageUtilProvider != null;
        this.packageUtilProvider = packageUtilProvider;

    }

    @Override
    public AbsBurgerTracker get() {
        return newInstance();
    }


    /**
     * Creates a new tracker on each call. The arguments are fetched in constructor order: context,
     * settings, burger settings, package utility.
     */
    public AbsBurgerTracker newInstance() {

        AbsBurgerTracker instance = new AbsBurgerTracker(
                contextProvider.get()
                , settingsProvider.get()
                , burgerSettingsProvider.get()
                , packageUtilProvider.get()
        );

        return instance;
    }

    /**
     * This static entry point does the same as calling the constructor.
     */
    public static Factory<AbsBurgerTracker> create(Provider<Context> contextProvider, Provider<Settings> settingsProvider,
                                                   Provider<BurgerSettings> burgerSettingsProvider,
                                                   Provider<PackageUtil> packageUtilProvider) {

        return new AbsBurgerTracker_Factory(
                contextProvider
                , settingsProvider
                , burgerSettingsProvider
                , packageUtilProvider);
    }
}
