package com.avast.android.burger.internal.scheduling;

import android.content.ComponentName;
import android.content.Context;

import com.avast.android.batterysaver.core.BurgerStorage;
import com.avast.android.batterysaver.core.ComponentToggler;
import com.avast.android.batterysaver.core.EnvelopeSender;
import com.avast.android.batterysaver.core.Loggers;
import com.avast.android.batterysaver.core.NetworkUtils;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.event.IntTypeEvent;
import com.avast.android.burger.internal.AutoSenderBroadcastReceiver;
import com.avast.android.burger.internal.BurgerMessageService;
import com.avast.android.burger.internal.dagger.BurgerComponent;
import com.avast.android.burger.internal.dagger.ComponentHolder;
import com.evernote.android.job.Job;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Job run for both the "BurgerJob" and "BurgerRetryJob" tags; behaviour after a reschedule depends
 * on which tag started the run.
 */
public final class BurgerJob extends Job {
    public static final long HOUR_IN_MILLIS = TimeUnit.HOURS.toMillis(1);

    /**
     * 1 h + 12 h = 13 h. A last attempt older than that counts as expired.
     */
    private static final long EXPIRATION_MILLIS = HOUR_IN_MILLIS + TimeUnit.HOURS.toMillis(12);

    @Inject
    EnvelopeSender mHelper;

    @Inject
    BurgerStorage mSettings;

    @Inject
    BurgerConfig mConfig;

    @Inject
    BurgerScheduler mScheduler;

    /**
     * A null component is ignored, so nothing is scheduled before the component exists.
     */
    public static void schedule(BurgerComponent component) {
        if (component != null) {
            long interval = calculateDelay(component.getConfigHolder().getConfig().getSendingInterval(), component.getSettings().getBurgerJobRegular());
            component.getScheduler().schedule(interval, "BurgerJob");
        }
    }

    /**
     * Delay until the next run. Example: interval 24 h, last run 30 h ago gives 24 - (30 % 24) =
     * 18 h. A gap of exactly 48 h gives a full 24 h.
     */
    private static long calculateDelay(long jobInterval, long lastRun) {
        long now = System.currentTimeMillis();
        long nextRun = lastRun + jobInterval;

        if (nextRun < now) {
            // the planned run is already past => schedule with the modulo
            return jobInterval - ((now - lastRun) % jobInterval);
        } else if (nextRun == now) {
            // Returns 1 ms rather than 0 when the run is due exactly now.
            return 1;
        } else {
            return nextRun - now;
        }
    }

    /**
     * True only when strictly more than 13 h have passed since lastTry.
     */
    public static boolean isExpired(long lastTry) {
        return System.currentTimeMillis() > lastTry + EXPIRATION_MILLIS;
    }

    private static void setAutoSenderEnabled(Context context, boolean enable) {
        ComponentToggler.setComponentEnabled(context, enable,
                new ComponentName(context, AutoSenderBroadcastReceiver.class));
    }

    /**
     * False when there is no component, or when the sender, settings or config is still null after
     * injection.
     */
    private boolean injectDependencies() {
        boolean result = false;
        BurgerComponent component = ComponentHolder.getComponent();
        if (component != null) {
            component.inject(this);
            if (mHelper != null && mSettings != null && mConfig != null) {
                result = true;
            }
        }
        return result;
    }

    @Override
    @SuppressFBWarnings(value = "SF_SWITCH_FALLTHROUGH", justification = "Fallthrough is intended")
    protected Job.Result onRunJob(Job.Params params) {
        // Without dependencies the run is rescheduled rather than failed.
        if (!injectDependencies()) {
            Loggers.burgerLogger.debug("Job DI failed. " + this.toString());
            return Job.Result.RESCHEDULE;
        }

        // status code as returned by the envelope sender
        int status = -1;
        // Every path below sets result before the switch on it, so it is never null there.
        Job.Result result = null;

        Context context = getContext();
        // Silent mode counts as success with status 2 and sends nothing.
        if (mConfig.isSilentMode()) {
            status = 2;
            result = Job.Result.SUCCESS;
        } else if (!NetworkUtils.isConnected(context)) {
            // Offline is treated like sender status 8. The run is rescheduled, and the retry logic
            // below still applies.
            status = 8;

            long ms = mSettings.getBurgerJob();
            if (isExpired(ms)) {
                sendIntEvent(1, context);
            }
            result = Job.Result.RESCHEDULE;
        }

        if (result == null) {
            status = mHelper.sendPendingEnvelopes();
            result = Job.Result.RESCHEDULE;

            // Statuses 1–4 succeed and 10 fails permanently. 6, 7, 8 and 9 report an event and
            // stay RESCHEDULE. Any other value, including -1, reports type 0 and fails.
            switch (status) {
                case 1:
                case 2:
                case 3:
                    result = Job.Result.SUCCESS;
                    break;
                case 4:
                    sendIntEvent(2, context);
                    result = Job.Result.SUCCESS;
                    break;

                case 10:
                    sendIntEvent(8, context);
                    result = Job.Result.FAILURE;
                    break;

                case 8:
                    sendIntEvent(6, context);
                    break;

                case 6:
                    sendIntEvent(4, context);
                    break;
                case 7:
                    sendIntEvent(5, context);
                    break;
                case 9:
                    sendIntEvent(7, context);
                    break;
                default:
                    sendIntEvent(0, context);
                    result = Job.Result.FAILURE;
            }
        }


        // FAILURE needs no bookkeeping here. Timestamps are reset only on SUCCESS.
        switch (result) {
            case SUCCESS:
                // job was successful, reset time stamps
                if (!params.isPeriodic()) {
                    mSettings.resetBurgerJobTime();
                } else {
                    mSettings.resetBurgerJob();
                }
                // A successful send turns the auto-sender receiver off again.
                setAutoSenderEnabled(context, false);
                break;

            case RESCHEDULE:
                // if we have failed for a long time (expiration), enable the auto sender
                if (isExpired(mSettings.getBurgerJob())) {
                    setAutoSenderEnabled(context, true);
                }

                // Unknown tags fall through with result unchanged.
                switch (params.getTag()) {
                    case "BurgerJob":
                        // schedule a retry unless the status is 6 or a retry is already pending
                        if (status != 6 && !mScheduler.isScheduled("BurgerRetryJob")) {
                            mScheduler.schedule(TimeUnit.SECONDS.toMillis(10), "BurgerRetryJob");
                        }
                        break;

                    case "BurgerRetryJob":
                        // After more than 5 by this count, the retry run gives up with FAILURE
                        // instead of rescheduling.
                        if (params.getFailureCount() > 5) {
                            Loggers.burgerLogger.info("bRJ: Reached max number of retries.");
                            result = Job.Result.FAILURE;
                        }
                        break;
                }


                break;
        }

        return result;
    }

    /**
     * The event is always logged but only sent when client telemetry is enabled.
     */
    private void sendIntEvent(int type, Context context) {
        IntTypeEvent ev = IntTypeEvent.create(type);
        Loggers.burgerLogger.debug("bJR: " + ev.toString());
        if (mConfig.isClientTelemetry()) {
            BurgerMessageService.sendEvent(context, ev);
        }
    }
}
