package com.avast.android.batterysaver.core;

import java.util.List;

public class GeofenceExitedEvent {
    private List<String> ids;

    public GeofenceExitedEvent(List<String> ids) {
        // The list is stored as passed, not copied, so caller changes show through getIds.
        this.ids = ids;
    }

    public List<String> getIds() {
        return ids;
    }

    @Override
    public String toString() {
        return "GeofenceExitedEvent{" +
                "mIds=" + ids +
                '}';
    }
}
