package com.avast.android.taskkiller.internal.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.avast.android.batterysaver.core.AppLabelCache;
import com.avast.android.batterysaver.core.AppLabelCacheFactory;
import com.avast.android.batterysaver.core.RotationSettings;
import com.avast.android.batterysaver.core.RotationSettingsFactory;
import com.avast.android.taskkiller.TaskKiller;
import com.avast.android.taskkiller.TaskKillerMembersInjector;
import com.avast.android.taskkiller.db.DbModule;
import com.avast.android.taskkiller.db.DbModuleIgnoredAppDaoFactory;
import com.avast.android.taskkiller.db.TaskKillerDbHelper;
import com.avast.android.taskkiller.db.TaskKillerDbHelperFactory;
import com.avast.android.taskkiller.killer.Killer;
import com.avast.android.taskkiller.killer.KillerImpl;
import com.avast.android.taskkiller.killer.KillerImplFactory;
import com.avast.android.taskkiller.killer.KillerModule;
import com.avast.android.taskkiller.killer.KillerModule_ProvideKillerFactory;
import com.avast.android.taskkiller.killer.KillerModule_ProvideRegistryFactory;
import com.avast.android.taskkiller.killer.KillerRegistry;
import com.avast.android.taskkiller.killer.KillerRegistryImpl;
import com.avast.android.taskkiller.killer.KillerRegistryImplFactory;
import com.avast.android.taskkiller.scanner.RunningAppsEvaluator;
import com.avast.android.taskkiller.scanner.RunningAppsEvaluatorFactory;
import com.avast.android.taskkiller.scanner.RunningAppsLoadTask;
import com.avast.android.taskkiller.scanner.RunningAppsLoadTask_MembersInjector;
import com.avast.android.taskkiller.scanner.Scanner;
import com.avast.android.taskkiller.scanner.ScannerImpl;
import com.avast.android.taskkiller.scanner.ScannerImplFactory;
import com.avast.android.taskkiller.scanner.ScannerModule;
import com.avast.android.taskkiller.scanner.ScannerModule_ProvideScannerFactory;
import com.avast.android.taskkiller.settings.NoBackupPreferencesFactory;
import com.avast.android.taskkiller.settings.SettingsModule;
import com.avast.android.taskkiller.settings.WhiteListState;
import com.avast.android.taskkiller.settings.WhiteListStateFactory;
import com.avast.android.taskkiller.settings.WhiteListStateStoreFactory;
import com.avast.android.taskkiller.stopper.AccessibilityNodeHelperFactory;
import com.avast.android.taskkiller.stopper.ForceStopButtonFinder;
import com.avast.android.taskkiller.stopper.ForceStopButtonFinderFactory;
import com.avast.android.taskkiller.stopper.ForceStopManager;
import com.avast.android.taskkiller.stopper.ForceStopManagerFactory;
import com.avast.android.taskkiller.stopper.ForceStopManagerImpl;
import com.avast.android.taskkiller.stopper.ForceStopManagerProviderFactory;
import com.avast.android.taskkiller.stopper.ForceStopTask;
import com.avast.android.taskkiller.stopper.ForceStopTaskAccessor;
import com.avast.android.taskkiller.stopper.ForceStopTaskAccessorProviderFactory;
import com.avast.android.taskkiller.stopper.ForceStopTaskFactory;
import com.avast.android.taskkiller.stopper.ForceStopTaskRootActivity;
import com.avast.android.taskkiller.stopper.ForceStopTaskRootActivityMembersInjector;
import com.avast.android.taskkiller.stopper.StopperModule;
import com.avast.android.taskkiller.stopper.TemporaryDisableControllerFactory;
import com.avast.android.taskkiller.whitelist.WhiteList;
import com.avast.android.taskkiller.whitelist.WhiteListFactory;
import com.avast.android.taskkiller.whitelist.WhiteListManager;
import com.avast.android.taskkiller.whitelist.WhiteListManagerFactory;
import com.avast.android.taskkiller.whitelist.WhiteListModule;
import com.avast.android.taskkiller.whitelist.WhiteListProvider;
import com.avast.android.taskkiller.whitelist.WhiteListProviderFactory;
import com.avast.android.taskkiller.whitelist.db.IgnoredAppDao;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dependency graph. Providers wrapped in DoubleCheck.provider build once per component. The others
 * build a new object on every get().
 */
public final class DaggerTaskKillerComponent implements TaskKillerComponent {


  private Provider<Context> contextProvider;
  private Provider<ScannerImpl> scannerImplProvider;

  private Provider<Scanner> scannerProvider;

  private Provider<RotationSettings> rotationSettingsProvider;
  private Provider<ForceStopTask> stopTaskProvider;

  private Provider<KillerRegistry> killerProvider;

  private Provider<KillerRegistryImpl> appKillerProvider;

  private Provider<Killer> fastKillerProvider;

  private Provider<KillerImpl> killerDelegateProvider;

  private Provider<ForceStopManager> stopperModuleProvider;

  private Provider<WhiteList> whiteListProvider;

  private Provider<WhiteListManager> whiteListManagerProvider;

  private Provider<WhiteListProvider> whiteListCategoriesProvider;

  private MembersInjector<TaskKiller> taskKillerMembersInjector;

  private Provider temporaryDisableControllerProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider whiteListStateStoreProvider;

  private Provider<WhiteListState> whiteListStateProvider;

  private Provider<RunningAppsEvaluator> runningAppsEvaluatorProvider;

  private Provider<AppLabelCache> appLabelCacheProvider;

  private Provider<ForceStopTaskAccessor> forceStopProvider;

  private MembersInjector<ForceStopTaskRootActivity> forceStopInjector;

  private Provider<ForceStopManagerImpl> stopperProvider;

  private Provider<ForceStopButtonFinder> forceStopButtonFinderProvider;

  private MembersInjector<RunningAppsLoadTask> loadTaskMembersInjector;

  private Provider<TaskKillerDbHelper> dbHelperProvider;

  private Provider<IgnoredAppDao> ignoredAppDaoProvider;

  private DaggerTaskKillerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory stores the provider reference it is given. Passing a field that is
   * not yet assigned passes null.
   */
  private void initialize(final Builder builder) {
    // Unscoped, but it yields the same Context on every call.
    this.contextProvider =
        TaskKillerModuleProvideContextFactory.create(builder.taskKillerModule);
    // A singleton ScannerImpl under a singleton Scanner binding, so every Scanner request shares
    // one object.
    this.scannerImplProvider = DoubleCheck.provider(ScannerImplFactory.create(contextProvider));
    this.scannerProvider =
        DoubleCheck.provider(ScannerModule_ProvideScannerFactory.create(builder.scannerModule, scannerImplProvider));

    // The same pattern applies to the KillerRegistry and Killer bindings below.
    this.appKillerProvider = DoubleCheck.provider(KillerRegistryImplFactory.create(contextProvider));
    this.killerProvider =
        DoubleCheck.provider(KillerModule_ProvideRegistryFactory.create(builder.killerModule, appKillerProvider));

    this.killerDelegateProvider = DoubleCheck.provider(KillerImplFactory.create(contextProvider));
    this.fastKillerProvider =
        DoubleCheck.provider(
            KillerModule_ProvideKillerFactory.create(builder.killerModule, killerDelegateProvider));

    // A single ForceStopManagerImpl. It backs both the ForceStopManager and the
    // ForceStopTaskAccessor bindings.
    this.stopperProvider = DoubleCheck.provider(ForceStopManagerFactory.create(this.contextProvider));

    // Not cached: each get() calls the StopperModule method again over the shared implementation.
    this.stopperModuleProvider = ForceStopManagerProviderFactory.create(builder.stopperModule, this.stopperProvider);

    this.preferencesProvider =
        DoubleCheck.provider(NoBackupPreferencesFactory.createFactory(builder.settingsModule, contextProvider));

    this.whiteListStateStoreProvider = DoubleCheck.provider(WhiteListStateStoreFactory.createFactory(preferencesProvider));

    // Not cached: each WhiteListState request calls the module again over the single shared store.
    this.whiteListStateProvider = WhiteListStateFactory.createFactory(builder.settingsModule, whiteListStateStoreProvider);


    // The helper becomes a singleton here. It must be assigned before the DAO provider that
    // depends on it.
    this.dbHelperProvider = DoubleCheck.provider(TaskKillerDbHelperFactory.create(MembersInjectors.<TaskKillerDbHelper>noOp(), this.contextProvider));

    // Creates one DAO per component from the single helper.
    this.ignoredAppDaoProvider = DoubleCheck.provider(DbModuleIgnoredAppDaoFactory.create(builder.dbModule, this.dbHelperProvider));

    this.whiteListCategoriesProvider =
        DoubleCheck.provider(WhiteListProviderFactory.create(builder.whiteListModule));

    this.appLabelCacheProvider = DoubleCheck.provider(AppLabelCacheFactory.create(contextProvider));


    // Not cached, so each get() builds a new manager.
    this.whiteListManagerProvider =
        WhiteListManagerFactory.create(contextProvider, whiteListStateProvider, ignoredAppDaoProvider, this.dbHelperProvider, whiteListCategoriesProvider, appLabelCacheProvider);

    // Cached, so TaskKiller's cast and every WhiteList user see one object.
    this.whiteListProvider = DoubleCheck.provider(WhiteListFactory.create(builder.whiteListModule, whiteListManagerProvider));

    // Must come after every provider it receives. An earlier call would capture nulls.
    this.taskKillerMembersInjector =
        TaskKillerMembersInjector.create(
            scannerProvider,
            killerProvider,
            fastKillerProvider,
            stopperModuleProvider,
            whiteListProvider,
            whiteListCategoriesProvider);

    this.forceStopProvider = ForceStopTaskAccessorProviderFactory.create(builder.stopperModule, this.stopperProvider);

    this.forceStopInjector = ForceStopTaskRootActivityMembersInjector.create(forceStopProvider);


    // Not cached: a new RunningAppsEvaluator on each get().
    this.runningAppsEvaluatorProvider = RunningAppsEvaluatorFactory.create(contextProvider, appLabelCacheProvider, whiteListCategoriesProvider, ignoredAppDaoProvider);

    this.loadTaskMembersInjector = RunningAppsLoadTask_MembersInjector.create(contextProvider, runningAppsEvaluatorProvider);

    this.forceStopButtonFinderProvider = ForceStopButtonFinderFactory.createFactory(contextProvider, AccessibilityNodeHelperFactory.getFactory());

    this.temporaryDisableControllerProvider = TemporaryDisableControllerFactory.createFactory(contextProvider);

    this.rotationSettingsProvider = RotationSettingsFactory.create(contextProvider);

    // Not cached: getStopper() returns a new ForceStopTask on every call.
    this.stopTaskProvider = ForceStopTaskFactory.create(this.contextProvider, AccessibilityNodeHelperFactory.getFactory(), this.forceStopButtonFinderProvider, this.temporaryDisableControllerProvider, this.rotationSettingsProvider);
  }

  @Override
  public void injectTaskKiller(TaskKiller taskKiller) {
    taskKillerMembersInjector.injectMembers(taskKiller);
  }

  @Override
  public void injectForceStopActivity(ForceStopTaskRootActivity activity) {
    this.forceStopInjector.injectMembers(activity);
  }

  @Override
  public ForceStopTask getStopper() {
    return this.stopTaskProvider.get();
  }

  /**
   * Only TaskKillerModule can be set. Every other module is always a default instance.
   */
  public static final class Builder {
    private TaskKillerModule taskKillerModule;
    private ScannerModule scannerModule;
    private KillerModule killerModule;
    private StopperModule stopperModule;
    private SettingsModule settingsModule;
    private DbModule dbModule;
    private WhiteListModule whiteListModule;

    private Builder() {
    }

    public TaskKillerComponent build() {
      // Without this module there is no context, and most bindings depend on the context.
      if (taskKillerModule == null) {
        throw new IllegalStateException(TaskKillerModule.class.getCanonicalName() + " must be set");
      }
      if (this.scannerModule == null) {
        this.scannerModule = new ScannerModule();
      }
      if (this.killerModule == null) {
        this.killerModule = new KillerModule();
      }
      if (this.stopperModule == null) {
        this.stopperModule = new StopperModule();
      }
      if (this.settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (this.dbModule == null) {
        this.dbModule = new DbModule();
      }
      if (this.whiteListModule == null) {
        this.whiteListModule = new WhiteListModule();
      }
      return new DaggerTaskKillerComponent(this);
    }

    public Builder setTaskKillerModule(TaskKillerModule taskKillerModule) {
      // A null module is rejected here with NullPointerException rather than at build().
      this.taskKillerModule = Preconditions.checkNotNull(taskKillerModule);
      return this;
    }
  }
}
