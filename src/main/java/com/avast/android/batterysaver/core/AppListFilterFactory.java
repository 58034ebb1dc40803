package com.avast.android.batterysaver.core;

import android.content.Context;

import com.avast.android.batterysaver.ignored.IgnoredAppDao;
import com.avast.android.batterysaver.scanner.rating.ContextPackageSets;
import com.avast.android.batterysaver.scanner.rating.ProtectedPackageSets;
import com.avast.android.batterysaver.scanner.rating.SystemAppCache;
import com.avast.android.batterysaver.util.PackageUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AppListFilter on each get or create call, fetching every dependency from its
 * provider each time.
 */
public final class AppListFilterFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<PackageUtils> packageCheckerProvider;
    private final Provider<ContextPackageSets> ratingHelperProvider;
    private final Provider<SystemAppCache> ratingPolicyProvider;
    private final Provider<ProtectedPackageSets> ratingRepositoryProvider;
    private final Provider<IgnoredAppDao> ignoredAppDaoProvider;

    @Override
    public Object get() {
        return create();
    }

    public AppListFilterFactory(Provider<Context> contextProvider, Provider<PackageUtils> packageCheckerProvider,
            Provider<ContextPackageSets> ratingHelperProvider, Provider<ProtectedPackageSets> ratingRepositoryProvider,
            Provider<SystemAppCache> ratingPolicyProvider, Provider<IgnoredAppDao> ignoredAppDaoProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider fails
        // later, in create.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert packageCheckerProvider != null;
        this.packageCheckerProvider = packageCheckerProvider;
        assert ratingHelperProvider != null;
        this.ratingHelperProvider = ratingHelperProvider;
        assert ratingRepositoryProvider != null;
        this.ratingRepositoryProvider = ratingRepositoryProvider;
        assert ratingPolicyProvider != null;
        this.ratingPolicyProvider = ratingPolicyProvider;
        assert ignoredAppDaoProvider != null;
        this.ignoredAppDaoProvider = ignoredAppDaoProvider;
    }

    public AppListFilter create() {
        // Arguments must follow AppListFilter's constructor order, where ratingRepository comes
        // before ratingPolicy, unlike the field order above.
        return new AppListFilter(contextProvider.get(), packageCheckerProvider.get(),
                ratingHelperProvider.get(), ratingRepositoryProvider.get(),
                ratingPolicyProvider.get(), ignoredAppDaoProvider.get());
    }

    public static Factory<AppListFilter> newInstance(Provider<Context> contextProvider, Provider<PackageUtils> packageCheckerProvider,
            Provider<ContextPackageSets> ratingHelperProvider, Provider<ProtectedPackageSets> ratingRepositoryProvider,
            Provider<SystemAppCache> ratingPolicyProvider, Provider<IgnoredAppDao> ignoredAppDaoProvider) {
        return new AppListFilterFactory(contextProvider, packageCheckerProvider, ratingHelperProvider, ratingRepositoryProvider,
                ratingPolicyProvider, ignoredAppDaoProvider);
    }
}
