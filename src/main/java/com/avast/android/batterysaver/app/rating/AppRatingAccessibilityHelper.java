package com.avast.android.batterysaver.app.rating;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.forcestop.ForceStopException;
import com.avast.android.batterysaver.forcestop.accessibility.AccessibilityServiceEnabler;
import com.avast.android.batterysaver.logging.Alfs;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Requests the Accessibility service, then force stops packages once it is enabled, falling back
 * to the overview screen.
 */
public class AppRatingAccessibilityHelper {

    /**
     * Five minutes (300_000 ms) to enable the service before onTimeout is called.
     */
    private static final long serviceEnableTimeoutMillis = TimeUnit.MINUTES.toMillis(5);

    private final Context context;

    private final AccessibilityServiceEnabler serviceEnabler;

    private final AutomaticForceStopper forceStopper;

    @Inject
    public AppRatingAccessibilityHelper(@NonNull Context context,
                                        @NonNull AccessibilityServiceEnabler serviceEnabler,
                                        @NonNull AutomaticForceStopper forceStopper) {
        this.context = context;
        this.serviceEnabler = serviceEnabler;
        this.forceStopper = forceStopper;
    }

    /**
     * Run force stop on given packages after enabling the Accessibility service.
     *
     * @param backgroundOnly flag passed on to the force stopper
     * @param packageNames list of package names to be force stopped
     */
    public void forceStopAfterEnable(final boolean backgroundOnly,
                                     @NonNull final String... packageNames) {
        /*
            Ask for the Accessibility service to be enabled.
         */
        serviceEnabler.requestEnable(serviceEnableTimeoutMillis, packageNames.length, new AccessibilityServiceEnabler.AccessibilityServiceEnabledCallback() {
            // Force stop runs only if the stopper is both supported and available. Otherwise the
            // overview screen opens. A ForceStopException is only logged.
            @Override
            public void onEnabled() {
                if (forceStopper.isSupported() && forceStopper.isAvailable()) {
                    try {
                        forceStopper.forceStopApps(backgroundOnly, packageNames);
                    } catch (ForceStopException e) {
                        Alfs.ui.error(e, "Can't force stop apps after enabling Accessibility service.");
                    }
                } else {
                    openOverviewActivity();
                }
            }

            // A timeout leaves the current screen as it is; only cancellation opens the overview.
            @Override
            public void onTimeout() {
                // nothing to do
            }

            @Override
            public void onCancelled() {
                openOverviewActivity();
            }
        });
    }

    private void openOverviewActivity() {
        // NEW_TASK is required to start an activity from a non-activity context. SINGLE_TOP
        // together with CLEAR_TOP reuses an existing overview instance and removes the activities
        // above it.
        Intent openActivityIntent = new Intent(context, AppRatingOverviewActivity.class);
        openActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openActivityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        openActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(openActivityIntent);
    }

}
