package com.avast.android.batterysaver.core;

import java.util.Map;

/**
 * Provides custom dimensions tracking functionality.
 * <p/>
 * Reports changes of the custom dimensions using {@link DimensionsListener} interface set using {@link
 * #setListener(DimensionsListener)}.
 */
public class DimensionsTracker {

    /**
     * Both fields may be null until a subclass sets them.
     */
    protected DimensionsListener listener;

    protected Map<Integer, String> dimensions;

    /**
     * Sets listener to report custom dimensions changes to.
     *
     * @param listener listener to report dimensions change to
     */
    public void setListener(DimensionsListener listener) {
        // Reports the current dimensions at once, even when they are still null.
        this.listener = listener;
        if (this.listener != null) {
            this.listener.onDimensionsChanged(dimensions);
        }
    }

    /**
     * Tests that two map of dimension values are not equal.
     *
     * @param mapDimensions first map of dimension values to compare
     * @param anotherMapDimensions second map of dimension values to compare
     * @return <code>true</code> if the both maps of dimension values are not equal and this tracker needs to notify
     * listener about the change, for equal maps returns <code>false</code>
     */
    protected boolean hasChanged(Map<Integer, String> mapDimensions, Map<Integer, String> anotherMapDimensions) {
        // Null and null are equal; null and a map are different, even an empty map. Otherwise
        // Map.equals compares entries.
        if (anotherMapDimensions == null) {
            return mapDimensions != null;
        } else if (mapDimensions == null) {
            return true;
        } else if (mapDimensions.equals(anotherMapDimensions)) {
            return false;
        } else {
            return true;
        }
    }
}
