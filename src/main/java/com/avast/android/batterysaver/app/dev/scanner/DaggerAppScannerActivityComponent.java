package com.avast.android.batterysaver.app.dev.scanner;

import android.app.Activity;
import android.content.Context;

import com.avast.android.batterysaver.BatterySaverComponent;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionEvaluator;
import com.avast.android.batterysaver.scanner.consumption.PowerProfileLoader;
import com.avast.android.batterysaver.scanner.consumption.XmlPowerProfileReader;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Bus, evaluator, DAOs and context come from the AppComponent. The parser comes from
 * DevScannerModule, which wraps a FrameworkPowerProfileParser built with that context.
 */
public final class DaggerAppScannerActivityComponent implements AppScannerActivityComponent {
  private Provider<EventBus> busProvider;
  private Provider<PowerConsumptionEvaluator> evaluatorProvider;
  private Provider<CpuMeasurementDao> cpuDaoProvider;
  private Provider<RadioMeasurementDao> radioDaoProvider;
  private Provider<Context> contextProvider;
  private Provider<FrameworkPowerProfileParser> frameworkParserProvider;
  private Provider<PowerProfileParser> parserProvider;
  private Provider<PowerProfileLoader> loaderProvider;
  private MembersInjector<AppScannerActivity> membersInjector;

  private DaggerAppScannerActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Each of these providers calls the app component on every get() and throws
    // NullPointerException on null. Nothing is cached here.
    this.busProvider = new Factory<EventBus>() {
      @Override
      public EventBus get() {
        EventBus provided = builder.appComponent.eventBus();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.evaluatorProvider = new Factory<PowerConsumptionEvaluator>() {
      @Override
      public PowerConsumptionEvaluator get() {
        PowerConsumptionEvaluator provided = builder.appComponent.powerConsumptionEvaluator();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.cpuDaoProvider = new Factory<CpuMeasurementDao>() {
      @Override
      public CpuMeasurementDao get() {
        CpuMeasurementDao provided = builder.appComponent.cpuMeasurementDao();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.radioDaoProvider = new Factory<RadioMeasurementDao>() {
      @Override
      public RadioMeasurementDao get() {
        RadioMeasurementDao provided = builder.appComponent.radioMeasurementDao();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.contextProvider = new Factory<Context>() {
      @Override
      public Context get() {
        Context provided = builder.appComponent.context();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // contextProvider must be assigned before this line, since create receives the field's current
    // value.
    this.frameworkParserProvider = new Factory<FrameworkPowerProfileParser>() {
      @Override
      public FrameworkPowerProfileParser get() {
        return new FrameworkPowerProfileParser(contextProvider.get());
      }
    };
    this.loaderProvider = new Factory<PowerProfileLoader>() {
      @Override
      public PowerProfileLoader get() {
        return new XmlPowerProfileReader(contextProvider.get());
      }
    };
    // builder.module is never null here, because build() creates a default module.
    this.parserProvider = DevScannerModule_ProvidePowerProfileParserFactory.create(builder.module, frameworkParserProvider);
    // Activity has no injected fields, so its injector is a no-op.
    this.membersInjector = AppScannerActivity_MembersInjector.create(MembersInjectors.<Activity>noOp(), busProvider, evaluatorProvider, cpuDaoProvider, radioDaoProvider, parserProvider, loaderProvider);
  }

  @Override
  public void inject(AppScannerActivity activity) {  
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DevScannerModule module;
    private BatterySaverComponent appComponent;

    private Builder() {  
    }

    public AppScannerActivityComponent build() {  
      // A missing module gets a default instance, while a missing app component is an error.
      if (module == null) {
        this.module = new DevScannerModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerAppScannerActivityComponent(this);
    }

    public Builder setAppComponent(BatterySaverComponent appComponent) {  
      // A null fails here at once instead of later in build().
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
