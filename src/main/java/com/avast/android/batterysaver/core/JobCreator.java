package com.avast.android.batterysaver.core;

import com.avast.android.batterysaver.service.CheckCleanupStateJob;
import com.avast.android.batterysaver.subscription.SubscriptionVerificationJob;

public class JobCreator implements com.evernote.android.job.JobCreator {
    @Override
    public com.evernote.android.job.Job create(String tag) {
        // Tags must match these strings exactly. Any other tag returns null.
        switch (tag) {
            case "CheckCleanupStateJob":
                return new CheckCleanupStateJob();
            case "SubscriptionVerificationJob":
                return new SubscriptionVerificationJob();
        }

        return null;
    }
}
