/*
 * Sends screen views and events to Mixpanel, tagging each with the current profile and first and
 * last open dates. The constructor gets the MixpanelAPI instance for the API key string resource,
 * passes the Settings user id to two calls on it, and records the first open time. Screen views
 * and events both build a JSONObject, add the default properties, then go through trackIfEnabled,
 * which sends only while the remote mixpanel_enabled flag is true. trackActivity records nothing.
 */
package com.avast.android.batterysaver.tracking.clients;

import android.app.Activity;
import android.content.Context;

import com.avast.android.badnews.logging.InAppLogger;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.profile.ProfileManager;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.tracking.TrackingServiceClient;
import com.avast.android.shepherd.Shepherd;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class MixpanelClient implements TrackingServiceClient {

    private static final InAppLogger logger = new InAppLogger();

    private final MixpanelAPI mixpanel;

    private final Settings settings;

    private final ProfileManager profileManager;

    @Inject
    public MixpanelClient(Context context, Settings settings, ProfileManager profileManager) {
        mixpanel = MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_api_key));
        this.settings = settings;
        String userId = this.settings.getUserId();
        mixpanel.a(userId);
        mixpanel.c().a(userId);
        // getFirstOpenTime is read as epoch milliseconds and wrapped in a Date.
        mixpanel.c().b("First Open Date", new Date(this.settings.getFirstOpenTime()));
        this.profileManager = profileManager;
    }

    @Override
    public void trackScreen(String screenName) {
        // This runs before the enabled check, so the last open date is stored even when events are
        // not sent.
        mixpanel.c().a("Last Open Date", new Date(System.currentTimeMillis()));
        JSONObject eventData = new JSONObject();
        addDefaultProperties(eventData);
        // Screen views become events named with a prefix, e.g. "Home" is sent as "SCREEN/Home".
        trackIfEnabled("SCREEN/" + screenName, eventData);
    }

    @Override
    public void trackActivityScreen(Activity activity, String screenName) {
        trackScreen(screenName);
    }

    @Override
    public void trackActivity(Activity activity) {
        // activity stops are not tracked
    }

    @Override
    public void trackEvent(String category, String action, String label, Long value) {
        JSONObject eventData = new JSONObject();

        putProperty(eventData, "Category", category);
        putProperty(eventData, "Label", label);
        putProperty(eventData, "Value", value);

        addDefaultProperties(eventData);

        // The action is the Mixpanel event name; category, label and value travel as properties,
        // and null ones are left out.
        trackIfEnabled(action, eventData);
    }

    public void flush() {
        mixpanel.a();
    }

    /**
     * Null values are skipped, and a JSONException is logged with the value rather than thrown, so
     * one bad property never stops the event.
     */
    private static void putProperty(JSONObject eventData, String key, Object value) {
        if (value != null) {
            try {
                eventData.put(key, value);
            } catch (JSONException e) {
                logger.warning("Can't add Mixpanel event property: " + value, e);
            }
        }
    }

    private void addDefaultProperties(JSONObject eventData) {
        // A null current profile leaves "Current Profile" out of the event.
        putProperty(eventData, "Current Profile", profileManager.getCurrentProfile());
        putProperty(eventData, "First Open Date", new Date(settings.getFirstOpenTime()));
        putProperty(eventData, "Last Open Date", new Date(System.currentTimeMillis()));
    }

    private void trackIfEnabled(String eventName, JSONObject eventData) {
        // The flag is read on every call, so a config change takes effect without rebuilding the
        // client.
        if (Shepherd.getInstance().getConfig().getBoolean("mixpanel_enabled")) {
            mixpanel.track(eventName, eventData);
        }
    }
}
