package com.avast.android.adc.sched;

import com.avast.android.adc.Adc;
import com.avast.android.adc.api.AdcSender;
import com.avast.android.adc.dagger.AdcInjector;
import com.avast.android.batterysaver.core.AdcLog;
import com.evernote.android.job.Job;

import javax.inject.Inject;

/**
 * Job run by the evernote JobManager for the periodic ADC update. Its sender is injected on each
 * run, not at construction.
 */
public class AdcJob extends Job {

    @Inject
    AdcSender mAdcSender;

    @Override
    protected Result onRunJob(Params params) {
        AdcLog.LOG.info("Starting periodic update");

        AdcInjector injector = Adc.getInstance().getComponent();
        Result result;
        if (injector == null) {
            // component not ready yet: reschedule once, then give up
            result = params.getFailureCount() > 1 ? Result.FAILURE : Result.RESCHEDULE;
        } else {
            // mAdcSender is null until this injection, so it must come before the send.
            injector.injectJob(this);
            mAdcSender.sendIfAllowed();
            // SUCCESS is returned once sendIfAllowed returns, whatever it decided.
            result = Result.SUCCESS;
        }
        return result;
    }
}
