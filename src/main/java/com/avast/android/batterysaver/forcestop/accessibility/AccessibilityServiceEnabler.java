package com.avast.android.batterysaver.forcestop.accessibility;

/**
 * Helper for enabling Accessibility service.
 */
public interface AccessibilityServiceEnabler {

    /**
     * Request to enable Accessibility service. If it's not enabled yet, it shows an Accessibility guide to user.
     *
     * @param timeoutMillis timeout in millis after which it's automatically cancelled.
     * @param appsCount optional positive number of apps shown in the guide
     * @param callback callback for outcome of the request.
     */
    void requestEnable(long timeoutMillis, int appsCount, AccessibilityServiceEnabledCallback callback);

    /**
     * The assisted implementation calls at most one of these per request, because the request is
     * removed before its callback runs. With timeoutMillis of 0 or less and no cancel, only
     * onEnabled can come. The callback may be null.
     */
    public interface AccessibilityServiceEnabledCallback {
        /**
         * Called when Accessibility service is enabled
         */
        void onEnabled();

        /**
         * Called when timeout passed.
         */
        void onTimeout();

        /**
         * Called when the guide is closed without opening settings.
         */
        void onCancelled();
    }
}
