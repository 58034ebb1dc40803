package com.avast.android.burger;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.avast.android.batterysaver.core.BackgroundTask;
import com.avast.android.batterysaver.core.BundleSource;
import com.avast.android.batterysaver.core.BurgerStorage;
import com.avast.android.batterysaver.core.ComponentToggler;
import com.avast.android.batterysaver.core.EnvelopeSender;
import com.avast.android.batterysaver.core.Loggers;
import com.avast.android.batterysaver.core.NetworkUtils;
import com.avast.android.burger.event.DelayedEvent;
import com.avast.android.burger.event.EventUtils;
import com.avast.android.burger.event.TemplateBurgerEvent;
import com.avast.android.burger.event.TimedBurgerEvent;
import com.avast.android.burger.internal.AutoSenderBroadcastReceiver;
import com.avast.android.burger.internal.BurgerCore;
import com.avast.android.burger.internal.ReferralReceiver;
import com.avast.android.burger.internal.config.ConfigHolder;
import com.avast.android.burger.internal.dagger.AnalyticsModule;
import com.avast.android.burger.internal.dagger.BackendModule;
import com.avast.android.burger.internal.dagger.BurgerModule;
import com.avast.android.burger.internal.dagger.ConfigModule;
import com.avast.android.burger.internal.dagger.SchedulerModule;
import com.avast.android.burger.internal.dagger.StorageModule;
import com.avast.android.burger.internal.dagger.ComponentHolder;
import com.avast.android.burger.internal.dagger.DaggerBurgerComponent;
import com.avast.android.burger.internal.scheduling.BurgerJob;
import com.avast.android.burger.internal.scheduling.BurgerJobCreator;
import com.avast.android.burger.internal.scheduling.BurgerScheduler;
import com.evernote.android.job.JobConfig;
import com.evernote.android.job.JobManager;

import javax.inject.Inject;

/**
 * Entry class for dealing with Burger framework.
 */
public final class Burger implements Application.ActivityLifecycleCallbacks, EventTracker {

    private static boolean initialized = false;

    private final BurgerCore core;

    @Inject
    BurgerStorage mSettings;

    @Inject
    EnvelopeSender mDataSenderHelper;

    @Inject
    BurgerScheduler mScheduler;

    @Inject
    ConfigHolder mConfigProvider;

    /**
     * Tries to create an instance of Burger. If it is already initialized an exception will be thrown.
     *
     * @param context      context
     * @param config       configuration object specifying Burger instance
     * @param bundleSource bundle source passed to the configuration module
     * @throws IllegalStateException    if Burger is already initialized
     * @throws IllegalArgumentException when input values are incorrect
     */
    public synchronized static Burger create(Context context, BurgerConfig config, BundleSource bundleSource)
            throws IllegalStateException, IllegalArgumentException {
        // The check and the later assignment share the class lock through synchronized, so two
        // concurrent calls cannot both pass. The flag is set only at the end, so if any step below
        // throws, create can be called again.
        if (initialized) {
            throw new IllegalStateException("Burger is already initialized!");
        }
        // Log levels are set before initLibraries because it reads burgerLogger's verbose state;
        // moving these lines after it would pass a stale value.
        Loggers.burgerLogger.level = config.getLogLevel();
        Loggers.burgerEventsLogger.level = config.getLogLevel();

        // Runs before the component is built, so BurgerJobCreator is registered before any
        // scheduling set up later in this method.
        initLibraries(context, config);

        BurgerCore core = BurgerCore.create(DaggerBurgerComponent.builder()
                .configModule(new ConfigModule(config, bundleSource))
                .backendModule(new BackendModule())
                .analyticsModule(new AnalyticsModule())
                .burgerModule(new BurgerModule(context))
                .schedulerModule(new SchedulerModule())
                .storageModule(new StorageModule())
                .build());

        // The constructor injects its fields from ComponentHolder, so it comes after the
        // component is built above.
        Burger burger = new Burger(context, core);
        // core.start() is handed to a BackgroundTask rather than called inline in create.
        new BackgroundTask() {
            @Override
            public void doWork() {
                core.start();
            }
        }.runTask();

        initialized = true;
        return burger;
    }

    /**
     * Passes the short-interval flag, which isAllowShortIntervals already limits to API < 24, and
     * whether burgerLogger is at verbose level. Then registers BurgerJobCreator with the JobManager.
     */
    private static void initLibraries(Context context, BurgerConfig config) {
        JobConfig.setAllowSmallerIntervalsForMarshmallow(config.isAllowShortIntervals());
        JobConfig.setLogcatEnabled(Loggers.burgerLogger.isLoggable(Log.VERBOSE));
        JobManager.create(context).addJobCreator(new BurgerJobCreator());
    }

    private Burger(Context context, BurgerCore core) {
        this.core = core;
        ComponentHolder.getComponent().inject(this);

        // A stale stored job is cancelled only when a network is available.
        // AutoSenderBroadcastReceiver is re-enabled whether or not the device is connected.
        if (BurgerJob.isExpired(mSettings.getBurgerJob())) {
            if (NetworkUtils.isConnected(context)) {
                mScheduler.cancel("BurgerJob");
            }
            Loggers.burgerLogger.info("Data are stale on start");
            ComponentToggler.setComponentEnabled(context, true, new ComponentName(context, AutoSenderBroadcastReceiver.class));
        }

        // This only disables the referral receiver. Nothing here re-enables it when the setting is
        // true.
        if (!mSettings.isReferralReceiverEnabled()) {
            ComponentToggler.setComponentEnabled(context, false, new ComponentName(context, ReferralReceiver.class));
        }
    }

    @Override
    public void track(TemplateBurgerEvent event) throws IllegalArgumentException {
        // Events without a second type are rejected before they reach core.
        if (!EventUtils.hasSecondType(event.getEvent())) {
            throw new IllegalArgumentException("Event is not valid. Check that your event type is set.");
        }

        core.recordEvent(event);
    }

    /**
     * Records the event unless the threshold filter drops it.
     *
     * @param event Event to be recorded
     * @throws IllegalArgumentException if event type was not set
     */
    public void trackEvent(TimedBurgerEvent event) throws IllegalArgumentException {
        if (!EventUtils.hasSecondType(event.getEvent())) {
            throw new IllegalArgumentException("Event is not valid. Check that your event type is set.");
        }
        Loggers.burgerEventsLogger.info("Adding event:\n%s", event.toString());

        // apply threshold filter
        final String eventType = event.getEventType();

        // The last accepted timestamp is kept per event type, so all events of one type share one
        // threshold window.
        final boolean expired = EventUtils.isExpired(event, mSettings.getLongPref(eventType));
        if (expired) {
            Loggers.burgerEventsLogger.info("Threshold filter - ignoring event:\n%s", event.toString());
            // A dropped event does not touch the stored timestamp, so it does not extend the
            // window.
            return;
        }

        // record event
        core.recordEvent(event);

        // save timestamp
        mSettings.putLongPref(eventType, System.currentTimeMillis());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // NOP
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // NOP
    }

    // tracks the delayed event on every activity resume
    @Override
    public void onActivityResumed(Activity activity) {
        // Goes through track, so the DelayedEvent is type-checked like any other event. Every
        // resume records one, whatever the activity.
        track(new DelayedEvent(mConfigProvider.getConfig().getProductEventTypePrefix(), mConfigProvider.getConfig().getFlushInterval()));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // NOP
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // NOP
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // NOP
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // NOP
    }
}
