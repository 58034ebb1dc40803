package com.avast.android.batterysaver.app.rating;

import android.content.Context;

import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.scanner.db.dao.IgnoredAppDao;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;
import com.avast.android.batterysaver.scanner.rating.AppRatingEvaluator;
import com.avast.android.batterysaver.scanner.rating.PackageCategories;
import com.avast.android.batterysaver.scanner.rating.SystemPackageProcesses;
import com.avast.android.batterysaver.util.PackageUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AppRatingsLoader from one provider per constructor argument, then runs the members
 * injector on the new instance.
 */
public final class AppRatingsLoader_Factory implements Factory<AppRatingsLoader> {
  private final MembersInjector<AppRatingsLoader> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<AppRatingEvaluator> evaluatorProvider;
  private final Provider<PackageCategories> categoriesProvider;
  private final Provider<SystemPackageProcesses> systemProcessesProvider;
  private final Provider<PackageUtil> packageUtilProvider;
  private final Provider<CpuMeasurementDao> cpuMeasurementDaoProvider;
  private final Provider<RadioMeasurementDao> radioMeasurementDaoProvider;
  private final Provider<IgnoredAppDao> ignoredAppDaoProvider;

  public AppRatingsLoader_Factory(
      MembersInjector<AppRatingsLoader> membersInjector,
      Provider<Context> contextProvider,
      Provider<AppRatingEvaluator> evaluatorProvider,
      Provider<PackageCategories> categoriesProvider,
      Provider<SystemPackageProcesses> systemProcessesProvider,
      Provider<PackageUtil> packageUtilProvider,
      Provider<CpuMeasurementDao> cpuMeasurementDaoProvider,
      Provider<RadioMeasurementDao> radioMeasurementDaoProvider,
      Provider<IgnoredAppDao> ignoredAppDaoProvider) {  
    // These assertions only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored and only fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert evaluatorProvider != null;
    this.evaluatorProvider = evaluatorProvider;
    assert categoriesProvider != null;
    this.categoriesProvider = categoriesProvider;
    assert systemProcessesProvider != null;
    this.systemProcessesProvider = systemProcessesProvider;
    assert packageUtilProvider != null;
    this.packageUtilProvider = packageUtilProvider;
    assert cpuMeasurementDaoProvider != null;
    this.cpuMeasurementDaoProvider = cpuMeasurementDaoProvider;
    assert radioMeasurementDaoProvider != null;
    this.radioMeasurementDaoProvider = radioMeasurementDaoProvider;
    assert ignoredAppDaoProvider != null;
    this.ignoredAppDaoProvider = ignoredAppDaoProvider;
  }

  @Override
  public AppRatingsLoader get() {
    // Every get() asks each provider again and returns a new loader. Whether the dependencies are
    // shared between loaders depends on how the providers are scoped.
    AppRatingsLoader instance =
        new AppRatingsLoader(
            contextProvider.get(),
            evaluatorProvider.get(),
            categoriesProvider.get(),
            systemProcessesProvider.get(),
            packageUtilProvider.get(),
            cpuMeasurementDaoProvider.get(),
            radioMeasurementDaoProvider.get(),
            ignoredAppDaoProvider.get());
    // Member injection runs after construction, so injected fields cannot be used inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static equivalent of the constructor; arguments must be passed in the same order.
   */
  public static Factory<AppRatingsLoader> create(
      MembersInjector<AppRatingsLoader> membersInjector,
      Provider<Context> contextProvider,
      Provider<AppRatingEvaluator> evaluatorProvider,
      Provider<PackageCategories> categoriesProvider,
      Provider<SystemPackageProcesses> systemProcessesProvider,
      Provider<PackageUtil> packageUtilProvider,
      Provider<CpuMeasurementDao> cpuMeasurementDaoProvider,
      Provider<RadioMeasurementDao> radioMeasurementDaoProvider,
      Provider<IgnoredAppDao> ignoredAppDaoProvider) {  
    return new AppRatingsLoader_Factory(
        membersInjector,
        contextProvider,
        evaluatorProvider,
        categoriesProvider,
        systemProcessesProvider,
        packageUtilProvider,
        cpuMeasurementDaoProvider,
        radioMeasurementDaoProvider,
        ignoredAppDaoProvider);
  }
}
