/*
 * A client that records each call as a string, in order, and a rules provider that hands over
 * three rules as soon as the tracker sets its listener drive two screens and two events through
 * the tracker. The recorded list is then compared with the calls expected to pass the filter.
 */
package com.avast.android.tracking;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.avast.android.tracking.filter.FilteringRulesProvider;
import com.avast.android.tracking.filter.OnFilteringRulesChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The tracker forwards screens and events to its clients unless a filtering rule drops them. */
public class TrackerFilterTest {

    static class Event extends TrackedEvent {
        Event(String category, String action, String label) {
            super(category, action, label);
        }
    }

    static class Client implements TrackingServiceClient {
        final List<String> calls = new ArrayList<>();

        public void trackScreen(String screenName) { calls.add("screen " + screenName); }
        public void trackScreen(Activity activity, String screenName) { calls.add("screen " + screenName); }
        public void endScreen(Activity activity) { calls.add("end"); }
        public void trackEvent(TrackedEvent event) { calls.add(event.getCategory() + "/" + event.getAction()); }
        public void dispatchStringValues(Map<Integer, String> customValues) { calls.add("values " + customValues); }
        public void dispatchFloatValues(Map<Integer, Float> customValues) { }
    }

    @Test
    public void rulesDropMatchingScreensAndEvents() {
        Client client = new Client();
        // "bad[" has an unclosed bracket, so it is not a valid Java regular expression. The
        // expected list shows that the other two rules still take effect beside it.
        final List<String> rules = Arrays.asList("Secret.*", ";ads;show.*;", "bad[");
        Tracker tracker = new Tracker(Collections.singletonList(client), new FilteringRulesProvider() {
            @Override
            public void setOnFilteringRulesChangeListener(OnFilteringRulesChangeListener listener) {
                listener.onRulesChanged(rules);
            }
        });

        tracker.trackScreen("SecretScreen");
        tracker.trackScreen("Main");
        tracker.trackEvent(new Event("ads", "shown", null), Collections.singletonMap(1, "x"), null);
        tracker.trackEvent(new Event("ads", "clicked", "banner"), Collections.singletonMap(1, "y"), null);

        // SecretScreen matches "Secret.*". The ads/shown event matches the category and action
        // parts of ";ads;show.*;", so neither that event nor its values {1=x} arrive. ads/clicked
        // passes, and its string values reach the client before the event itself.
        assertEquals(Arrays.asList("screen Main", "values {1=y}", "ads/clicked"), client.calls);
    }
}
