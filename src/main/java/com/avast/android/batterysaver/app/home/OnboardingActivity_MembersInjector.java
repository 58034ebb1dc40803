package com.avast.android.batterysaver.app.home;

import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets base fields and then mSettings. onCreate reads mSettings right after super.onCreate, so it
 * must be set by then.
 */
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<Settings> settingsProvider;

    public OnboardingActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<Settings> settingsProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(OnboardingActivity instance) {
        // A null activity fails here with a clear message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base injection runs first, then the subclass field.
        baseInjector.injectMembers(instance);
        instance.mSettings = settingsProvider.get();
    }

    public static MembersInjector<OnboardingActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<Settings> settingsProvider) {
        return new OnboardingActivity_MembersInjector(baseInjector, settingsProvider);
    }
}
