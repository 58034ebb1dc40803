package com.avast.android.batterysaver.core;

import java.util.Map;

/**
 * Callback interface to be used by {@link DimensionsTracker} to notify about dimensions changes.
 */
public interface DimensionsListener {

    /**
     * May receive null when setListener is called before any dimensions were set.
     */
    void onDimensionsChanged(Map<Integer, String> dimensions);
}
