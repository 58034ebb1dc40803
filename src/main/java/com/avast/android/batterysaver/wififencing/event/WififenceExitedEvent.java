package com.avast.android.batterysaver.wififencing.event;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class WififenceExitedEvent {
	private Collection<String> profileIds;

	/**
	 * Keeps a read-only view of the caller's collection, so later changes by the caller still show
	 * through. A null collection throws.
	 */
	public WififenceExitedEvent(Collection<String> profileIds) {
		this.profileIds = Collections.unmodifiableCollection(profileIds);
	}

	public Collection<String> getProfileIds() {
		return profileIds;
	}

	@Override
	public String toString() {
		return "WififenceExitedEvent{" +
				"mProfileIds=" + Arrays.toString(profileIds.toArray()) +
				'}';
	}
}
