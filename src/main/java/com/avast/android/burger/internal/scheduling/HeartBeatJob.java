package com.avast.android.burger.internal.scheduling;

import android.content.Context;

import com.avast.android.batterysaver.core.BurgerStorage;
import com.avast.android.batterysaver.core.Loggers;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.UserContextProvider;
import com.avast.android.burger.event.BoosterStateEvent;
import com.avast.android.burger.event.EventUtils;
import com.avast.android.burger.event.TimedBurgerEvent;
import com.avast.android.burger.event.TimedEvent;
import com.avast.android.burger.internal.BurgerMessageService;
import com.avast.android.burger.internal.dagger.BurgerComponent;
import com.avast.android.burger.internal.dagger.ComponentHolder;
import com.evernote.android.job.Job;

import javax.inject.Inject;

/**
 * Periodic job that sends timed events, each subject to a per-event-type threshold.
 */
public final class HeartBeatJob extends Job {
    @Inject
    BurgerStorage mSettings;

    @Inject
    BurgerConfig mBurgerConfig;

    private void injectDependencies() {
        BurgerComponent component = ComponentHolder.getComponent();
        if (component != null) {
            component.inject(this);
        }
    }

    @Override
    protected Job.Result onRunJob(Job.Params params) {
        injectDependencies();

        Job.Result result;
        // Both injected values are needed; without them the run fails without sending.
        if (mBurgerConfig == null || mSettings == null) {
            Loggers.burgerLogger.error("Failed to run job with tag " + params.getTag() + ". DI failed.");
            result = Job.Result.FAILURE;
        } else {
            boolean success = sendHeartBeat(mBurgerConfig, mSettings, getContext(), true);
            result = success ? Job.Result.SUCCESS : Job.Result.FAILURE;
        }

        return result;
    }

    /**
     * Prefix 0 means none is configured; nothing is sent and false is returned. Otherwise returns
     * true even if the threshold filtered out every event.
     */
    public static boolean sendHeartBeat(BurgerConfig burgerConfig, BurgerStorage settings, Context context, boolean enableThreshold) {
        int prefix = burgerConfig.getProductEventTypePrefix();
        if (prefix == 0) {
            Loggers.burgerLogger.debug("HeartBeatJob: Prefix not set");
            return false;
        }

        long threshold = burgerConfig.getHeartbeatInterval();
        UserContextProvider userContextProvider;

        TimedEvent event1 = new TimedEvent(prefix, threshold);
        sendEventIfAllowed(settings, context, enableThreshold, event1);

        // The second event is only sent when the config has a user context provider.
        userContextProvider = burgerConfig.getUserContextProvider();
        if (userContextProvider != null) {
            BoosterStateEvent event2 = BoosterStateEvent.of(prefix, userContextProvider.getUserContext(), threshold);
            sendEventIfAllowed(settings, context, enableThreshold, event2);
        }

        return true;
    }

    /**
     * The last-sent time is stored under the event type and updated only when the event is
     * actually sent.
     */
    private static void sendEventIfAllowed(BurgerStorage settings, Context context, boolean enableThreshold, TimedBurgerEvent event1) {
        String eventType = event1.getEventType();
        long lastSent = settings.getLongPref(eventType);
        boolean execute = EventUtils.isExpiredSince(event1.getInterval(), lastSent, enableThreshold);
        if (execute) {
            BurgerMessageService.sendEvent(context, event1);
            settings.putLongPref(eventType, System.currentTimeMillis());
        } else {
            Loggers.burgerEventsLogger.debug("HeartBeatJob: Threshold filter - ignoring event:\n"
                    + event1.toString());
        }
    }
}
