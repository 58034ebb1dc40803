package com.avast.android.batterysaver.geofencing.event;

import java.util.List;

/**
 * Event sent after geofences have been entered
 */
public class GeofenceEnteredEvent {

	private List<String> mIds;

	/**
	 * The list is kept as given, not copied, so later changes by the caller show through getIds().
	 */
	public GeofenceEnteredEvent(List<String> ids) {
		mIds = ids;
	}

	/**
	 * Returns List of entered geofence IDs
	 */
	public List<String> getIds() {
		return mIds;
	}

	@Override
	public String toString() {
		return "GeofenceEnterEvent{" +
				"mIds=" + mIds +
				'}';
	}
}
