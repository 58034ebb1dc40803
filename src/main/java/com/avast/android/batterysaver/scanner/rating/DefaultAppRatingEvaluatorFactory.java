package com.avast.android.batterysaver.scanner.rating;

import android.content.Context;

import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionEvaluator;
import com.avast.android.batterysaver.scanner.db.dao.ConsumptionMeasuringChangeDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAppRatingEvaluatorFactory implements Factory<DefaultAppRatingEvaluator> {
  private final Provider<Context> contextProvider;
  private final Provider<PowerConsumptionEvaluator> consumptionEvaluatorProvider;
  private final Provider<BatteryTimeEstimator> batteryInfoProvider;
  private final Provider<ConsumptionMeasuringChangeDao> measuringChangeDaoProvider;

  @Override
  public DefaultAppRatingEvaluator get() {
    return createInstance();
  }

  public DefaultAppRatingEvaluatorFactory(Provider<Context> contextProvider, Provider<PowerConsumptionEvaluator> consumptionEvaluatorProvider, Provider<BatteryTimeEstimator> batteryInfoProvider, Provider<ConsumptionMeasuringChangeDao> measuringChangeDaoProvider) {  
    // These asserts only run when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert consumptionEvaluatorProvider != null;
    this.consumptionEvaluatorProvider = consumptionEvaluatorProvider;
    assert batteryInfoProvider != null;
    this.batteryInfoProvider = batteryInfoProvider;
    assert measuringChangeDaoProvider != null;
    this.measuringChangeDaoProvider = measuringChangeDaoProvider;
  }

  public DefaultAppRatingEvaluator createInstance() {
    return new DefaultAppRatingEvaluator(contextProvider.get(), consumptionEvaluatorProvider.get(), batteryInfoProvider.get(), measuringChangeDaoProvider.get());
  }

  public static Factory<DefaultAppRatingEvaluator> create(Provider<Context> contextProvider, Provider<PowerConsumptionEvaluator> consumptionEvaluatorProvider, Provider<BatteryTimeEstimator> batteryInfoProvider, Provider<ConsumptionMeasuringChangeDao> measuringChangeDaoProvider) {  
    return new DefaultAppRatingEvaluatorFactory(contextProvider, consumptionEvaluatorProvider, batteryInfoProvider, measuringChangeDaoProvider);
  }
}
