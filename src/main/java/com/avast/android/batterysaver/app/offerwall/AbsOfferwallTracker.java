package com.avast.android.batterysaver.app.offerwall;

import com.avast.android.batterysaver.tracking.events.OfferwallActionFailedTrackedEvent;
import com.avast.android.batterysaver.tracking.events.OfferwallActionTrackedEvent;
import com.avast.android.batterysaver.tracking.events.OfferwallContentLoadedTrackedEvent;
import com.avast.android.batterysaver.tracking.events.OfferwallItemClickedTrackedEvent;
import com.avast.android.offerwall.OfferwallTracker;
import com.avast.android.batterysaver.core.Tracker;

import javax.inject.Inject;

/**
 * Turns offerwall callbacks into this app's tracked events.
 */
public class AbsOfferwallTracker implements OfferwallTracker {

    private final Tracker tracker;

    @Inject
    public AbsOfferwallTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void trackCompletion() {
        tracker.trackEvent(new OfferwallContentLoadedTrackedEvent());
    }

    @Override
    public void trackError(int errorCode) {
        tracker.trackEvent(new OfferwallActionFailedTrackedEvent(errorCode));
    }

    @Override
    public void trackOpenedUrl(String url) {
        tracker.trackEvent(new OfferwallItemClickedTrackedEvent(url));
    }

    /**
     * The int value is widened to long for the event. No value is lost.
     */
    @Override
    public void trackEvent(String category, String action, int value) {
        tracker.trackEvent(new OfferwallActionTrackedEvent(category, action, (long) value));
    }
}
