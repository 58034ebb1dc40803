package com.avast.android.batterysaver.app.home;

import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.promo.CrossPromoHelper;
import com.avast.android.batterysaver.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets base fields, then mCrossPromoHelper and mSettings. Both are used from click handlers and
 * lifecycle callbacks, so they must be set before the first of those runs.
 */
public final class RateUsDialogActivity_MembersInjector implements MembersInjector<RateUsDialogActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<CrossPromoHelper> crossPromoHelperProvider;
    private final Provider<Settings> settingsProvider;

    public RateUsDialogActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<CrossPromoHelper> crossPromoHelperProvider, Provider<Settings> settingsProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert crossPromoHelperProvider != null;
        this.crossPromoHelperProvider = crossPromoHelperProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(RateUsDialogActivity instance) {
        // A null activity fails here with a clear message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base injection runs before the subclass fields.
        baseInjector.injectMembers(instance);
        instance.mCrossPromoHelper = crossPromoHelperProvider.get();
        instance.mSettings = settingsProvider.get();
    }

    /**
     * Static factory that takes the same arguments, in the same order, as the constructor.
     */
    public static MembersInjector<RateUsDialogActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<CrossPromoHelper> crossPromoHelperProvider, Provider<Settings> settingsProvider) {
        return new RateUsDialogActivity_MembersInjector(baseInjector, crossPromoHelperProvider, settingsProvider);
    }
}
