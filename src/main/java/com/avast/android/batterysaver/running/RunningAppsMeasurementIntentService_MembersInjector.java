package com.avast.android.batterysaver.running;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.db.BatterySaverDbHelper;
import com.avast.android.batterysaver.running.db.dao.RunningAppsDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RunningAppsMeasurementIntentService_MembersInjector
    implements MembersInjector<RunningAppsMeasurementIntentService> {
  private final Provider<RunningAppsEvaluator> evaluatorProvider;

  private final Provider<RunningAppsDao> daoProvider;

  private final Provider<BatterySaverDbHelper> dbHelperProvider;

  private final Provider<EventBus> busProvider;

  public RunningAppsMeasurementIntentService_MembersInjector(
      Provider<RunningAppsEvaluator> evaluatorProvider,
      Provider<RunningAppsDao> daoProvider,
      Provider<BatterySaverDbHelper> dbHelperProvider,
      Provider<EventBus> busProvider) {
    // Checked only when assertions are enabled.
    assert evaluatorProvider != null;
    this.evaluatorProvider = evaluatorProvider;
    assert daoProvider != null;
    this.daoProvider = daoProvider;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<RunningAppsMeasurementIntentService> create(
      Provider<RunningAppsEvaluator> evaluatorProvider,
      Provider<RunningAppsDao> daoProvider,
      Provider<BatterySaverDbHelper> dbHelperProvider,
      Provider<EventBus> busProvider) {
    return new RunningAppsMeasurementIntentService_MembersInjector(
        evaluatorProvider, daoProvider, dbHelperProvider, busProvider);
  }

  @Override
  public void injectMembers(RunningAppsMeasurementIntentService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a new provider lookup on every injection. The fields are package-private, so
    // this class must stay in the same package.
    instance.mRunningAppsEvaluator = evaluatorProvider.get();
    instance.mRunningAppsMeasurementDao = daoProvider.get();
    instance.BatterySaverDatabaseHelper = dbHelperProvider.get();
    instance.mBus = busProvider.get();
  }
}
