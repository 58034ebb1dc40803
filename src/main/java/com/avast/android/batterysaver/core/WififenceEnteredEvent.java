package com.avast.android.batterysaver.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class WififenceEnteredEvent {

	private Collection<String> profileIds;

	public WififenceEnteredEvent(Collection<String> profileIds) {
		// This is a read-only view over the caller's collection, so later changes by the caller
		// still show through. A null collection throws.
		this.profileIds = Collections.unmodifiableCollection(profileIds);
	}

	public Collection<String> getProfileIds() {
		return profileIds;
	}

	@Override
	public String toString() {
		return "WififenceEnteredEvent{" +
				"mProfileIds=" + Arrays.toString(profileIds.toArray()) +
				'}';
	}
}
