package com.avast.android.batterysaver.core;

import java.util.List;

public class GeofenceEnterEvent {

    private List<String> ids;

    public GeofenceEnterEvent(List<String> ids) {
        // The list is stored as passed, so caller changes show through getIds.
        this.ids = ids;
    }

    public List<String> getIds() {
        return ids;
    }

    @Override
    public String toString() {
        return "GeofenceEnterEvent{" +
                "mIds=" + ids +
                '}';
    }
}
