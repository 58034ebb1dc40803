// Stand-in for Google Analytics' com.google.android.gms.analytics.GoogleAnalytics (play-services-analytics
// 16 needs the unserved analytics-impl): one instance per process that keeps the app-level opt-out and
// creates trackers from their XML configuration; hits go to the device log, nothing is sent anywhere.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

public class GoogleAnalytics {

    static final String LOG_TAG = "GAv4";

    private static GoogleAnalytics instance;

    private volatile boolean appOptOut;

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    public void setAppOptOut(boolean optOut) {
        appOptOut = optOut;
    }

    public boolean getAppOptOut() {
        return appOptOut;
    }

    /**
     * A tracker for the tracking id that the XML configuration names (its string "ga_trackingId").
     */
    public Tracker newTracker(int configResId) {
        String trackingId = null;
        try (XmlResourceParser parser = context.getResources().getXml(configResId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "string".equals(parser.getName())
                        && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText();
                }
            }
        } catch (Exception e) {
            Log.w(LOG_TAG, "Tracker configuration not read", e);
        }
        return new Tracker(this, trackingId);
    }

    public void reportActivityStart(Activity activity) {
        Log.v(LOG_TAG, "Activity started: " + activity.getClass().getName());
    }

    public void reportActivityStop(Activity activity) {
        Log.v(LOG_TAG, "Activity stopped: " + activity.getClass().getName());
    }
}
