package com.avast.android.tracking;

import android.app.Activity;
import android.support.v4.util.ArrayMap;

import com.avast.android.tracking.filter.DefaultEventFilter;
import com.avast.android.tracking.filter.EventFilter;
import com.avast.android.tracking.filter.FilterableEvent;
import com.avast.android.tracking.filter.FilteringRulesProvider;
import com.avast.android.tracking.filter.OnFilteringRulesChangeListener;
import com.avast.android.tracking.filter.ShepherdFilteringRulesProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Forwards screens, events and custom values to every client, unless the current filtering rules
 * exclude them.
 */
public class Tracker {

	private String mScreenName;
	private Map<String, Object> mAttributes = new ArrayMap<String, Object>();

	private List<TrackingServiceClient> mClients = new ArrayList<TrackingServiceClient>();

	/**
	 * Null until the rules provider first reports rules. Until then nothing is filtered.
	 */
	EventFilter mEventFilter;

	public Tracker(List<? extends TrackingServiceClient> plugins) {
		this(plugins, new ShepherdFilteringRulesProvider());
	}

	Tracker(List<? extends TrackingServiceClient> plugins, FilteringRulesProvider filteringRulesProvider) {
		mClients.addAll(plugins);

		if (filteringRulesProvider != null) {
			// The first rules callback creates the filter, and later callbacks update it in place.
			filteringRulesProvider.setOnFilteringRulesChangeListener(new OnFilteringRulesChangeListener() {
				@Override
				public void onRulesChanged(List<String> rules) {
					if (mEventFilter == null) {
						mEventFilter = new DefaultEventFilter(rules);
					}
					else {
						mEventFilter.updateRules(rules);
					}
				}
			});
		}
	}

	public void trackScreen(String screenName) {
		// The name is stored before the filter check, so later events are matched against this
		// screen even when the screen itself is filtered.
		mScreenName = screenName;

		if (isScreenFiltered(screenName)) {
			return;
		}

		for (TrackingServiceClient client : mClients) {
			client.trackScreen(screenName);
		}
	}

	public void trackScreen(Activity activity, String screenName) {
		mScreenName = screenName;

		// Filtered by screen name like trackScreen(String) and endScreen.
		if (isScreenFiltered(screenName)) {
			return;
		}

		for (TrackingServiceClient client : mClients) {
			client.trackScreen(activity, screenName);
		}
	}

	public void endScreen(Activity activity) {
		// The screen name is cleared on both paths, so events after this are matched with no
		// screen.
		if (isScreenFiltered(mScreenName)) {
			mScreenName = null;
			return;
		}

		mScreenName = null;

		for (TrackingServiceClient client : mClients) {
			client.endScreen(activity);
		}
	}

	public void trackEvent(TrackedEvent event, Map<Integer, String> stringValues, Map<Integer, Float> floatValues) {
		if (isFiltered(mScreenName, event)) {
			return;
		}

		// Custom values go out only when the event passes the filter, and always before the event
		// itself.
		dispatchStringValues(stringValues);
		dispatchFloatValues(floatValues);

		for (TrackingServiceClient client : mClients) {
			client.trackEvent(event);
		}
	}

	public void trackEvent(TrackedEvent event) {
		trackEvent(event, null, null);
	}

	public void setDimension(int channelId, String value) {
		// toMap drops a null value, so nothing is dispatched in that case.
		final Map<Integer, String> customValues = TrackUtils.toMap(channelId, value);

		if (!customValues.isEmpty()) {
			for (TrackingServiceClient client : mClients) {
				client.dispatchStringValues(customValues);
			}
		}
	}

	public void dispatchStringValues(Map<Integer, String> customStringValues) {
		if (customStringValues == null || customStringValues.isEmpty()) {
			return;
		}

		for (TrackingServiceClient client : mClients) {
			client.dispatchStringValues(customStringValues);
		}
	}

	public void dispatchFloatValues(Map<Integer, Float> customFloatValues) {
		if (customFloatValues == null || customFloatValues.isEmpty()) {
			return;
		}

		for (TrackingServiceClient client : mClients) {
			client.dispatchFloatValues(customFloatValues);
		}
	}

	/**
	 * Checks whether provided event is filtered or not.
	 *
	 * @param filterableEvent If <code>null</code> then nothing is filtered.
	 * @return <code>true</code> if event is filtered, <code>false</code> otherwise.
	 */
	public boolean isFiltered(String screenName, FilterableEvent filterableEvent) {
		if (filterableEvent == null) {
			return false;
		}

		return mEventFilter != null && filterableEvent != null && mEventFilter.isFiltered(screenName, filterableEvent);
	}

	/**
	 * Screens are checked by passing the filter a null event.
	 */
	private boolean isScreenFiltered(String screenName) {
		if (mEventFilter != null) {
			return mEventFilter.isFiltered(screenName, null);
		}

		return false;
	}

}
