/*
 * Receiver of screen, activity and event tracking calls, such as the aggregator's clients.
 */
package com.avast.android.batterysaver.tracking;

import android.app.Activity;

public interface TrackingServiceClient {
    public void trackScreen(String screenName);
    public void trackActivityScreen(Activity activity, String screenName);
    public void trackActivity(Activity activity);
    public void trackEvent(String category, String action, String label, Long value);
}
