package com.avast.android.adc.sched;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class AdcJobCreator implements JobCreator {

    @Override
    public Job create(String tag) {
        // Only the "adc" tag (the tag AdcScheduler schedules with) makes a job. Any other tag, or
        // null, returns null.
        return "adc".equals(tag) ? new AdcJob() : null;
    }
}
