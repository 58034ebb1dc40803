package com.avast.android.batterysaver;

import com.avast.android.shepherd.ShepherdManager;
import com.avast.android.shepherd.config.ShepherdConfiguration;

public class Experiments {

    /**
     * Each name is the key looked up in the Shepherd configuration. Renaming a string changes
     * which test is read.
     */
    public enum TestFeature {

        CUSTOM_NOTIFICATIONS("test_custom_notifications"),
        CHARGING_SCREEN_NOTIFICATION("test_charging_screen_notification");

        private String name;

        TestFeature(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

    }

    /**
     * Variant names are matched against the configuration as given; DEFAULT uses "DEFAULT" itself.
     */
    public enum Variant {
        DEFAULT("DEFAULT"),
        B("variantB"),
        C("variantC"),
        D("variantD");

        private String name;

        Variant(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static boolean isEnabled(TestFeature feature) {
        final ShepherdConfiguration configuration = ShepherdManager.getConfigProvider().getConfiguration();
        return configuration.isTestEnabled(feature.getName());
    }

    public static boolean isVariantEnabled(TestFeature feature, Variant variant) {
        final ShepherdConfiguration configuration = ShepherdManager.getConfigProvider().getConfiguration();
        // A variant counts only when its test is enabled as well, so a disabled test always yields
        // false for every variant.
        return isEnabled(feature) && configuration.isTestVariantEnabled(feature.getName(), variant.getName());
    }

}
