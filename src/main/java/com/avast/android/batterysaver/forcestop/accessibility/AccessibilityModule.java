package com.avast.android.batterysaver.forcestop.accessibility;

import dagger.Module;
import dagger.Provides;

@Module
public class AccessibilityModule {

    /**
     * Any injected AccessibilityHandler resolves to the force-stop accessibility service.
     */
    @Provides
    public AccessibilityHandler provideAccessibilityService(ForceStopAccessibilityService service) {
        return service;
    }

    @Provides
    public AccessibilityServiceEnabler provideAccessibilityServiceEnabler(AssistedAccessibilityServiceEnabler enabler) {
        return enabler;
    }

}
