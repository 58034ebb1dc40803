package com.avast.android.batterysaver.core;

import android.util.SparseArray;

import java.util.EnumSet;

/**
 * Type of event sent via ProtocolClient
 */
public enum ServerEventType {
    /**
     * Each constant carries a numeric code, which is what is sent.
     */
    NOTHING(0);

    private final int code;
    private static final SparseArray<ServerEventType> lookup = new SparseArray<>();

    ServerEventType(int code) {
        this.code = code;
    }

    static {
        for (ServerEventType event : EnumSet.allOf(ServerEventType.class))
            lookup.put(event.getCode(), event);
    }

    public final int getCode() {
        return code;
    }

}
