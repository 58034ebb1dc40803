package com.avast.android.batterysaver.eula;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.FacebookTracker;
import com.avast.android.batterysaver.core.OnboardingProceedEvent;
import com.avast.android.batterysaver.core.GoogleAnalyticsTracker;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.Settings2;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EulaManagerImpl implements EulaManager {

    private final Context context;
    private final EventBus eventBus;
    private final Settings2 settings;
    private final Tracker analytics;
    private final FacebookTracker facebookTracker;
    private final GoogleAnalyticsTracker googleAnalyticsTracker;

    /**
     * In-memory cache of acceptance, which never returns to false once set.
     */
    private boolean accepted;

    @Inject
    public EulaManagerImpl(Context context, EventBus eventBus, Settings2 settings, Tracker analytics,
                           FacebookTracker facebookTracker, GoogleAnalyticsTracker googleAnalyticsTracker) {
        this.context = context;
        this.eventBus = eventBus;
        this.settings = settings;
        this.analytics = analytics;
        this.facebookTracker = facebookTracker;
        this.googleAnalyticsTracker = googleAnalyticsTracker;
    }

    @Override
    public synchronized boolean isAccepted() {
        // Falls back to the persisted flag when acceptance has not been recorded in this process.
        return accepted ? true : settings.isEulaAccepted();
    }

    @Override
    public void accept() {
        // Only the first acceptance runs the init, event and tracking. Later calls do nothing.
        if (!isAccepted()) {
            // Marked before initAfterEulaAccepted runs, so code executed during init sees
            // isAccepted as true.
            markAccepted();
            BatterySaverApplication.fromContext(context).initAfterEulaAccepted();

            eventBus.post(new EulaAcceptedEvent());

            // analytics
            analytics.trackEvent(new OnboardingProceedEvent(), facebookTracker, googleAnalyticsTracker);
            AppsFlyerLib.getInstance().trackEvent(context, "passed_eula", null);
        }
    }

    @Override
    public synchronized void markAccepted() {
        accepted = true;
        settings.setEulaAccepted(true);
    }

}
