package com.avast.android.batterysaver.burger;

import android.content.Context;

import com.avast.android.batterysaver.burger.event.BurgerEvent;
import com.avast.android.batterysaver.burger.event.lifecycle.InteractiveModeStartedEvent;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.util.PackageUtil;
import com.avast.android.burger.Burger;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.event.TemplateBurgerEvent;
import com.avast.android.common.hardware.ProfileIdProvider;
import com.avast.android.shepherd.Shepherd;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Sends analytics events to Burger and limits how often interactive-mode events are recorded.
 */
public class AbsBurgerTracker implements BurgerTracker {

    private Context mContext;

    private Settings mSettings;

    private BurgerSettings mBurgerSettings;

    private PackageUtil mPackageUtil;

    /**
     * This is the minimum gap between two recorded interactive-mode events: 8 hours is 28,800,000
     * ms.
     */
    private static final long TRACK_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(8);

    @Inject
    public AbsBurgerTracker(Context context, Settings settings, BurgerSettings burgerSettings, PackageUtil packageUtil) {
        mContext = context;
        mSettings = settings;
        mBurgerSettings = burgerSettings;
        mPackageUtil = packageUtil;
    }

    /**
     * Should run before any tracking. The track methods only log when it was skipped and still
     * hand the event to Burger.
     */
    @Override
    public void initBurger() {
        BurgerConfig.Builder builder = BurgerConfig.newBuilder();
        builder.setGuid(mSettings.getGuid());
        builder.setHardwareId(ProfileIdProvider.getProfileId(mContext));
        builder.setProductVersion(mPackageUtil.getVersionName(mContext.getPackageName()));
        builder.setProductCode(23);
        builder.setEventTypePrefix(17);
        builder.setSendingInterval(Shepherd.getConfig().getBurgerConfig().getSendingInterval());
        Burger.init(mContext, builder.build(), 1);
    }

    @Override
    public void trackEvent(TemplateBurgerEvent event) {
        // This only logs; the event is still passed on below.
        if (!Burger.isInitialized()) {
            logNotInitialized();
        }

        // Interactive-mode events are rate-limited, and all other events go straight to Burger.
        if (event instanceof InteractiveModeStartedEvent) {
            trackInteractiveModeStarted((InteractiveModeStartedEvent) event);
        } else {
            Burger.addEvent(mContext, event);
        }
    }

    /**
     * Records the event at most once per interval. For example, with a stored time of 1,000 ms,
     * the next one is accepted only after 28,801,000 ms.
     */
    private void trackInteractiveModeStarted(InteractiveModeStartedEvent event) {
        long currentTimeMillis = System.currentTimeMillis();

        if (currentTimeMillis > mBurgerSettings.getInteractiveModeTrackedTime() + TRACK_INTERVAL_MILLIS) {
            // The time is saved before the event is added, so if addEvent throws, further events
            // are still blocked for the interval.
            mBurgerSettings.setInteractiveModeTrackedTime(currentTimeMillis);
            Burger.addEvent(mContext, event);
            Alfs.burger.debug("InteractiveModeStartedEvent tracked.");
        }
    }

    @Override
    public void trackEventData(int[] eventData) {
        if (!Burger.isInitialized()) {
            logNotInitialized();
        }
        Burger.addEvent(mContext, new BurgerEvent(eventData));
    }

    private void logNotInitialized() {
        Alfs.burger.debug("Burger is not initialized.");
    }
}
