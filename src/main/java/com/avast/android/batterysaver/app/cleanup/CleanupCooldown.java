package com.avast.android.batterysaver.app.cleanup;

import android.os.Handler;
import android.os.SystemClock;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.NoJunkCleanNeededEvent;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import javax.inject.Inject;

public class CleanupCooldown {
    /**
     * Shares its length with the running-app ratings cache duration.
     */
    static private final long cooldownMillis = RunningAppRatingsManager.CACHE_DURATION_MS;
    private final EventBus bus;
    private final BatteryStatsSettings settings;

    @Inject
    public CleanupCooldown(final EventBus bus, final BatteryStatsSettings settings) {
        this.bus = bus;
        this.settings = settings;
    }

    /**
     * Records a successful cleanup to acknowledge cooldown mode.
     */
    public void recordCleanup() {
        // Stores the time before the event is posted, so subscribers see the cooldown already
        // started.
        settings.setNoJunkCleaningNeededPeriodStartTime(System.currentTimeMillis());
        // A no-arg Handler binds to the calling thread's Looper, so this must run on a Looper
        // thread. Posting delivers the event after the current message finishes.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                bus.post(new NoJunkCleanNeededEvent());
            }
        });
    }

    /**
     * Returns true if a previous cleanup was already performed and we're still in cooldown period.
     */
    public boolean isCooldownActive() {
        final long now = System.currentTimeMillis();
        final long lastTime = settings.getNoJunkCleaningNeededPeriodStartTime();

        // If the device booted after the last cleanup and less than the cooldown period ago,
        // the cooldown does not apply.
        final long uptime = SystemClock.elapsedRealtime();
        // Example: uptime 10 min and last cleanup 30 min ago. Since 10 < 30, the device restarted
        // after the cleanup, and the method returns false when 10 min is also under the cooldown.
        if (uptime < cooldownMillis && uptime < now - lastTime) {
            return false;
        }

        return isWithinCooldown(now);
    }

    private boolean isWithinCooldown(final long now) {
        final long lastTime = settings.getNoJunkCleaningNeededPeriodStartTime();
        // -1 means no cleanup recorded, which is never in cooldown.
        return lastTime != -1 && now - lastTime < cooldownMillis;
    }
}
