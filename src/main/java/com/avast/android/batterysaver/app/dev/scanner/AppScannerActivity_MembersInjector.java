package com.avast.android.batterysaver.app.dev.scanner;

import android.app.Activity;

import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionEvaluator;
import com.avast.android.batterysaver.scanner.consumption.PowerProfileLoader;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;
import com.avast.android.batterysaver.core.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppScannerActivity_MembersInjector implements MembersInjector<AppScannerActivity> {
  private final MembersInjector<Activity> activityInjector;
  private final Provider<EventBus> busProvider;
  private final Provider<PowerConsumptionEvaluator> evaluatorProvider;
  private final Provider<CpuMeasurementDao> cpuDaoProvider;
  private final Provider<RadioMeasurementDao> radioDaoProvider;
  private final Provider<PowerProfileParser> parserProvider;
  private final Provider<PowerProfileLoader> loaderProvider;

  public AppScannerActivity_MembersInjector(MembersInjector<Activity> activityInjector, Provider<EventBus> busProvider, Provider<PowerConsumptionEvaluator> evaluatorProvider, Provider<CpuMeasurementDao> cpuDaoProvider, Provider<RadioMeasurementDao> radioDaoProvider, Provider<PowerProfileParser> parserProvider, Provider<PowerProfileLoader> loaderProvider) {  
    // These checks run only with assertions enabled. Otherwise a null provider fails later, inside
    // injectMembers.
    assert activityInjector != null;
    this.activityInjector = activityInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert evaluatorProvider != null;
    this.evaluatorProvider = evaluatorProvider;
    assert cpuDaoProvider != null;
    this.cpuDaoProvider = cpuDaoProvider;
    assert radioDaoProvider != null;
    this.radioDaoProvider = radioDaoProvider;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public void injectMembers(AppScannerActivity instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Activity part is injected first and the activity's own fields after it. The component
    // passes a no-op injector for Activity.
    activityInjector.injectMembers(instance);
    instance.mBus = busProvider.get();
    instance.mPowerConsumptionEvaluator = evaluatorProvider.get();
    instance.mCpuMeasurementDao = cpuDaoProvider.get();
    instance.mRadioMeasurementDao = radioDaoProvider.get();
    instance.mPowerProfileParser = parserProvider.get();
    instance.mPowerProfileLoader = loaderProvider.get();
  }

  public static MembersInjector<AppScannerActivity> create(MembersInjector<Activity> activityInjector, Provider<EventBus> busProvider, Provider<PowerConsumptionEvaluator> evaluatorProvider, Provider<CpuMeasurementDao> cpuDaoProvider, Provider<RadioMeasurementDao> radioDaoProvider, Provider<PowerProfileParser> parserProvider, Provider<PowerProfileLoader> loaderProvider) {  
      return new AppScannerActivity_MembersInjector(activityInjector, busProvider, evaluatorProvider, cpuDaoProvider, radioDaoProvider, parserProvider, loaderProvider);
  }
}
