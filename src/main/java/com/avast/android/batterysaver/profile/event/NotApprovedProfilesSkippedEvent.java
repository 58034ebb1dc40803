/*
 * Event that holds the ids of profiles that were skipped, with a readable form for logs.
 */
package com.avast.android.batterysaver.profile.event;

import java.util.List;

public class NotApprovedProfilesSkippedEvent {

    private List<String> profileIds;

    public NotApprovedProfilesSkippedEvent(List<String> profileIds) {
        this.profileIds = profileIds;
    }

    public List<String> getProfileIds() {
        return profileIds;
    }

    @Override
    public String toString() {
        String result = "NotApprovedProfilesSkippedEvent{";
        // The list must be non-null. An empty list gives "NotApprovedProfilesSkippedEvent{}", and
        // ["a","b"] gives "NotApprovedProfilesSkippedEvent{mProfileId=a,b,}", with a comma after
        // each id.
        if (!profileIds.isEmpty()) {
            result += "mProfileId=";
        }
        for (String profileId : profileIds) {
            result += profileId + ",";
        }
        return result + "}";
    }
}
