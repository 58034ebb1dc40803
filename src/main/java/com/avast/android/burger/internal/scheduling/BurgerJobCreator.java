package com.avast.android.burger.internal.scheduling;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

/**
 * Maps job tags to Job instances.
 */
public final class BurgerJobCreator implements JobCreator {

    @Override
    public Job create(String tag) {
        Job result = null;
        if (tag != null) {
            switch (tag) {
                case "HeartBeatJob":
                    result = new HeartBeatJob();
                    break;
                case "DeviceInfoJob":
                    result = new DeviceInfoJob();
                    break;
                // Both tags share one class; BurgerJob branches on params.getTag().
                case "BurgerJob":
                case "BurgerRetryJob":
                    result = new BurgerJob();
                    break;
            }

        }
        // Null for a null or unrecognised tag.
        return result;
    }
}
