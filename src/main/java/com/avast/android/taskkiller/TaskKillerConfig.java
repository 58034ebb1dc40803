package com.avast.android.taskkiller;

import android.accessibilityservice.AccessibilityService;

/**
 * Built only through Builder. Values are copied at build time, so later builder changes do not
 * affect an instance.
 */
public class TaskKillerConfig {

    private int mode;

    private final Class<? extends AccessibilityService> accessibilityServiceClass;

    private final boolean enabled;

    // No builder setter: the library locks and restores the screen rotation itself.
    private final boolean rotationHandledByApp = false;

    private TaskKillerConfig(Builder builder) {

        mode = builder.mode;

        accessibilityServiceClass = builder.accessibilityServiceClass;

        enabled = builder.enabled;
    }

    public int getMode() {
        return mode;
    }

    public Class<? extends AccessibilityService> getAccessibilityServiceClass() {
        return accessibilityServiceClass;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRotationHandledByApp() {
        return rotationHandledByApp;
    }


    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * Defaults: mode 0, enabled false, accessibility service class null.
         */
        private int mode = 0;

        private Class<? extends AccessibilityService> accessibilityServiceClass;

        private boolean enabled;

        // Values outside 0..2 are ignored.
        public Builder setMode(int mode) {
            // Example: setMode(3) or setMode(-1) leaves the previous mode in place.
            if (mode >= 0 && mode <= 2) {
                this.mode = mode;
            }
            return this;
        }

        public Builder setAccessibilityServiceClass(Class<? extends AccessibilityService> accessibilityServiceClass) {
            this.accessibilityServiceClass = accessibilityServiceClass;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }


        /**
         * Nothing is validated, so an unset service class stays null.
         */
        public TaskKillerConfig build() throws IllegalArgumentException {
            synchronized (this) {
                return new TaskKillerConfig(this);
            }
        }
    }
}
