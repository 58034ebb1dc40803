package com.avast.android.burger.internal.dagger;

import com.avast.android.batterysaver.core.AnalyticsProto.AnalyticsInfo;
import com.avast.android.batterysaver.core.AnalyticsProto.DeviceInfo;
import com.avast.android.batterysaver.core.AnalyticsProto.ProductInfo;
import com.avast.android.batterysaver.core.BurgerStorage;
import com.avast.android.burger.Burger;
import com.avast.android.burger.event.TemplateBurgerEvent;
import com.avast.android.burger.internal.BurgerCore;
import com.avast.android.burger.internal.BurgerMessageService;
import com.avast.android.burger.internal.ReferralReceiver;
import com.avast.android.burger.internal.config.ConfigHolder;
import com.avast.android.burger.internal.scheduling.BurgerJob;
import com.avast.android.burger.internal.scheduling.BurgerScheduler;
import com.avast.android.burger.internal.scheduling.DeviceInfoJob;
import com.avast.android.burger.internal.scheduling.HeartBeatJob;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Component built from all six modules. Singleton bindings are shared within one component
 * instance.
 */
@Singleton
@Component(modules = {
        AnalyticsModule.class,
        BackendModule.class,
        BurgerModule.class,
        ConfigModule.class,
        SchedulerModule.class,
        StorageModule.class
})
public interface BurgerComponent {

    // Members injection, which fills the @Inject fields of the given object.
    void inject(Burger burger);
    void inject(TemplateBurgerEvent.Builder builder);
    void inject(BurgerCore core);
    void inject(BurgerMessageService service);
    void inject(ReferralReceiver receiver);
    void inject(BurgerJob job);
    void inject(DeviceInfoJob deviceInfoJob);
    void inject(HeartBeatJob heartBeatJob);

    ConfigHolder getConfigHolder();
    BurgerScheduler getScheduler();
    BurgerStorage getSettings();

    // These info objects are unscoped. Each call rebuilds them from the current config and may
    // throw IllegalArgumentException when required fields are missing.
    ProductInfo getProductInfo();
    DeviceInfo getDeviceInfo();
    AnalyticsInfo getAnalyticsInfo();


}
