package com.avast.android.batterysaver.app.offerwall;

import com.avast.android.batterysaver.BatterySaverComponent;
import com.avast.android.offerwall.OfferwallConfigFactory;
import com.avast.android.offerwall.OfferwallLogger;
import com.avast.android.offerwall.OfferwallTracker;

import dagger.Component;

/**
 * Exposes the offerwall tracker, logger and config factory on top of AppComponent. OfferwallModule
 * binds each of them to its Abs* implementation.
 */
@Component(
        dependencies = BatterySaverComponent.class,
        modules = {
                OfferwallModule.class
        }
)
public interface OfferwallComponent {

    OfferwallTracker getTracker();

    OfferwallLogger getLogger();

    OfferwallConfigFactory getConfigFactory();

}
