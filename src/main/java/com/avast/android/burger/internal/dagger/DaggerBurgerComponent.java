package com.avast.android.burger.internal.dagger;

import android.content.Context;

import com.avast.android.batterysaver.core.AnalyticsProto;
import com.avast.android.batterysaver.core.BundleSource;
import com.avast.android.batterysaver.core.BurgerIdSource;
import com.avast.android.batterysaver.core.BurgerStorage;
import com.avast.android.batterysaver.core.EnvelopeApi;
import com.avast.android.batterysaver.core.EnvelopeSender;
import com.avast.android.batterysaver.core.EventStore;
import com.avast.android.batterysaver.core.RecordFilter;
import com.avast.android.batterysaver.core.RecordStore;
import com.avast.android.burger.Burger;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.BurgerMembersInjector;
import com.avast.android.burger.event.BuilderMembersInjector;
import com.avast.android.burger.event.TemplateBurgerEvent;
import com.avast.android.burger.internal.BurgerCore;
import com.avast.android.burger.internal.BurgerCoreMembersInjector;
import com.avast.android.burger.internal.BurgerMessageService;
import com.avast.android.burger.internal.BurgerMessageServiceMembersInjector;
import com.avast.android.burger.internal.ReferralReceiver;
import com.avast.android.burger.internal.ReferralReceiverMembersInjector;
import com.avast.android.burger.internal.config.ConfigHolder;
import com.avast.android.burger.internal.scheduling.BurgerJob;
import com.avast.android.burger.internal.scheduling.BurgerJob_MembersInjector;
import com.avast.android.burger.internal.scheduling.BurgerScheduler;
import com.avast.android.burger.internal.scheduling.DeviceInfoJob;
import com.avast.android.burger.internal.scheduling.DeviceInfoJob_MembersInjector;
import com.avast.android.burger.internal.scheduling.HeartBeatJob;
import com.avast.android.burger.internal.scheduling.HeartBeatJob_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger component wiring the module providers. Each provider is built once per component, and
 * every inject or getter call goes through these fields.
 */
public final class DaggerBurgerComponent implements BurgerComponent {
    private Provider<BurgerStorage> settingsProvider;

    private Provider<Context> contextProvider;

    private Provider<EnvelopeSender> envelopeSenderProvider;

    private Provider<AnalyticsProto.ProductInfo> productInfoProvider;

    private Provider<AnalyticsProto.AnalyticsInfo> analyticsInfoProvider;

    private Provider<BurgerIdSource> burgerIdSourceProvider;

    private Provider<EnvelopeApi> envelopeApiProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<List<AnalyticsProto.CustomParam>> analyticsEntriesProvider;

    private Provider<AnalyticsProto.DeviceInfo> deviceInfoProvider;

    private MembersInjector<Burger> burgerMembersInjector;

    private Provider<RecordStore> storageConfigProvider;

    private Provider<BundleSource> configStorageProvider;

    private Provider<ConfigHolder> configHolderProvider;

    private Provider<BurgerConfig> appConfigProvider;

    private MembersInjector<BurgerCore> burgerCoreMembersInjector;

    private MembersInjector<BurgerJob> burgerJobMembersInjector;

    private MembersInjector<BurgerMessageService> burgerMessageServiceMembersInjector;

    private MembersInjector<ReferralReceiver> referralReceiverMembersInjector;

    private MembersInjector<HeartBeatJob> heartBeatJobMembersInjector;

    private MembersInjector<DeviceInfoJob> deviceInfoJobMembersInjector;

    private Provider<EventStore> storageProvider;

    private Provider<RecordFilter> jobQueueProvider;

    private Provider<BurgerScheduler> schedulerProvider;

    private MembersInjector<TemplateBurgerEvent.Builder> builderMembersInjector;

    /**
     * The assert only runs when assertions are enabled. A null builder is normally prevented
     * because the constructor is private and only build() calls it.
     */
    private DaggerBurgerComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters. Each factory captures the Provider object it is given at create time, so
     * every provider must be assigned before a later line passes it on. For example,
     * appConfigProvider must be set before the HTTP client and backend factories that depend on
     * it. A field passed while still null would trip the factory's assert, or fail on the first
     * get().
     */
    private void initialize(final Builder builder) {

        // DoubleCheck.provider caches the first created instance, so every consumer of this
        // component shares one ConfigHolder. Providers not wrapped this way call their module
        // again on every get().
        this.configHolderProvider = DoubleCheck.provider(ConfigHolderFactory.create(builder.configModule));

        this.configStorageProvider = DoubleCheck.provider(ConfigStorageFactory.create(builder.configModule));

        // Not cached, so each get() asks BurgerModule for the Context again.
        this.contextProvider = ContextFactory.create(builder.burgerModule);

        this.schedulerProvider = DoubleCheck.provider(SchedulerFactory.create(builder.schedulerModule, contextProvider, configHolderProvider));

        this.storageConfigProvider = DoubleCheck.provider(StorageConfigFactory.create(builder.storageModule, configHolderProvider));

        // Not cached, so every injection of BurgerConfig re-reads it through the shared
        // ConfigHolder.
        this.appConfigProvider = AppConfigFactory.create(builder.configModule, configHolderProvider);

        this.okHttpClientProvider = DoubleCheck.provider(HttpClientFactory.create(builder.backendModule, appConfigProvider));

        this.burgerIdSourceProvider = DoubleCheck.provider(BackendServiceFactory.create(builder.backendModule, appConfigProvider));

        this.envelopeApiProvider = DoubleCheck.provider(RetrofitServiceFactory.create(builder.backendModule, okHttpClientProvider, burgerIdSourceProvider));

        this.settingsProvider = DoubleCheck.provider(SettingsFactory.create(builder.burgerModule, contextProvider));

        this.envelopeSenderProvider = DoubleCheck.provider(SyncManagerFactory.create(builder.backendModule, contextProvider, storageConfigProvider, envelopeApiProvider, configHolderProvider, settingsProvider));

        // The ProductInfo, DeviceInfo and AnalyticsInfo providers below are uncached, so each
        // getter call builds a fresh value.
        this.productInfoProvider = ProductInfoFactory.create(builder.analyticsModule, contextProvider, appConfigProvider);

        this.deviceInfoProvider = DeviceInfoFactory.create(builder.analyticsModule, appConfigProvider);

        this.analyticsInfoProvider = AnalyticsInfoFactory.create(builder.analyticsModule, appConfigProvider);

        this.burgerMembersInjector = BurgerMembersInjector.create(settingsProvider, envelopeSenderProvider, schedulerProvider, configHolderProvider);

        // Shared by BurgerCore and BurgerMessageService because it is cached here.
        this.jobQueueProvider = DoubleCheck.provider(JobQueueFactory.create(builder.burgerModule));

        this.burgerCoreMembersInjector = BurgerCoreMembersInjector.create(contextProvider, configHolderProvider, jobQueueProvider, configStorageProvider, schedulerProvider, settingsProvider);

        this.referralReceiverMembersInjector = ReferralReceiverMembersInjector.create(appConfigProvider, settingsProvider);

        this.storageProvider = DoubleCheck.provider(StorageFactory.create(builder.storageModule));

        this.burgerMessageServiceMembersInjector = BurgerMessageServiceMembersInjector.create(jobQueueProvider, storageProvider, storageConfigProvider, appConfigProvider);

        this.analyticsEntriesProvider = AnalyticsEntriesFactory.create(builder.analyticsModule, appConfigProvider);

        this.builderMembersInjector = BuilderMembersInjector.create(analyticsEntriesProvider, appConfigProvider);

        this.burgerJobMembersInjector = BurgerJob_MembersInjector.create(envelopeSenderProvider, settingsProvider, appConfigProvider, schedulerProvider);

        this.heartBeatJobMembersInjector = HeartBeatJob_MembersInjector.create(appConfigProvider, settingsProvider);

        this.deviceInfoJobMembersInjector = DeviceInfoJob_MembersInjector.create(settingsProvider);

    }


    @Override
    public ConfigHolder getConfigHolder() {
        return configHolderProvider.get();
    }

    @Override
    public BurgerScheduler getScheduler() {
        return schedulerProvider.get();
    }

    @Override
    public BurgerStorage getSettings() {
        return settingsProvider.get();
    }

    @Override
    public AnalyticsProto.ProductInfo getProductInfo() {
        return productInfoProvider.get();
    }

    @Override
    public AnalyticsProto.DeviceInfo getDeviceInfo() {
        return deviceInfoProvider.get();
    }

    @Override
    public AnalyticsProto.AnalyticsInfo getAnalyticsInfo() {
        return analyticsInfoProvider.get();
    }

    @Override
    public void inject(Burger burger) {
        burgerMembersInjector.injectMembers(burger);
    }


    @Override
    public void inject(BurgerCore core) {
        burgerCoreMembersInjector.injectMembers(core);
    }


    @Override
    public void inject(ReferralReceiver receiver) {
        referralReceiverMembersInjector.injectMembers(receiver);
    }


    @Override
    public void inject(BurgerMessageService service) {
        burgerMessageServiceMembersInjector.injectMembers(service);
    }


    @Override
    public void inject(TemplateBurgerEvent.Builder builder) {
        builderMembersInjector.injectMembers(builder);
    }


    @Override
    public void inject(BurgerJob job) {
        burgerJobMembersInjector.injectMembers(job);
    }


    @Override
    public void inject(HeartBeatJob job) {
        heartBeatJobMembersInjector.injectMembers(job);
    }


    @Override
    public void inject(DeviceInfoJob job) {
        deviceInfoJobMembersInjector.injectMembers(job);
    }

    public static final class Builder {
        private ConfigModule configModule;
        private BurgerModule burgerModule;
        private SchedulerModule schedulerModule;
        private StorageModule storageModule;
        private BackendModule backendModule;
        private AnalyticsModule analyticsModule;

        private Builder() {
        }

        /**
         * ConfigModule and BurgerModule have no default and must be supplied. The other four
         * modules are created with their no-arg constructors when not set.
         */
        public BurgerComponent build() {
            if (configModule == null) {
                throw new IllegalStateException(ConfigModule.class.getCanonicalName() + " must be set");
            }
            if (burgerModule == null) {
                throw new IllegalStateException(BurgerModule.class.getCanonicalName() + " must be set");
            }
            if (schedulerModule == null) {
                this.schedulerModule = new SchedulerModule();
            }
            if (storageModule == null) {
                this.storageModule = new StorageModule();
            }
            if (backendModule == null) {
                this.backendModule = new BackendModule();
            }
            if (analyticsModule == null) {
                this.analyticsModule = new AnalyticsModule();
            }
            return new DaggerBurgerComponent(this);
        }

        /**
         * The module setters reject null through checkNotNull, so a missing module shows up at the
         * call site rather than in build().
         */
        public Builder configModule(ConfigModule configModule) {
            this.configModule = Preconditions.checkNotNull(configModule);
            return this;
        }

        public Builder burgerModule(BurgerModule burgerModule) {
            this.burgerModule = Preconditions.checkNotNull(burgerModule);
            return this;
        }

        public Builder schedulerModule(SchedulerModule schedulerModule) {
            this.schedulerModule = Preconditions.checkNotNull(schedulerModule);
            return this;
        }

        public Builder storageModule(StorageModule storageModule) {
            this.storageModule = Preconditions.checkNotNull(storageModule);
            return this;
        }

        public Builder backendModule(BackendModule backendModule) {
            this.backendModule = Preconditions.checkNotNull(backendModule);
            return this;
        }

        public Builder analyticsModule(AnalyticsModule analyticsModule) {
            this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
            return this;
        }
    }
}
