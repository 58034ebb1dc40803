package com.avast.android.batterysaver;

import com.avast.android.burger.internal.config.ABNTest;
import com.avast.android.shepherd.ShepherdConfig;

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
        final ShepherdConfig configuration = ShepherdConfig.getInstance();
        return testVariant(configuration, feature.getName()) != null;
    }

    public static boolean isVariantEnabled(TestFeature feature, Variant variant) {
        final ShepherdConfig configuration = ShepherdConfig.getInstance();
        // A variant counts only when its test is enabled as well, so a disabled test always yields
        // false for every variant.
        return isEnabled(feature) && variant.getName().equals(testVariant(configuration, feature.getName()));
    }

    /**
     * The variant that the configuration's A/B tests give for the test, or null when the client is not in it.
     */
    private static String testVariant(ShepherdConfig configuration, String test) {
        if (configuration != null) {
            for (ABNTest abnTest : configuration.getAbnTests()) {
                if (abnTest.test.equals(test)) {
                    return abnTest.variant;
                }
            }
        }
        return null;
    }

}
