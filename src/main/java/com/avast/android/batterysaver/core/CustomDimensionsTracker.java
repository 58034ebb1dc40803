package com.avast.android.batterysaver.core;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Tracker with one custom dimension.
 */
public class CustomDimensionsTracker extends DimensionsTracker {

    private final int dimensionId;

    private String customDimensionValue;

    private ArrayList<Integer> filteredDimensions;

    public CustomDimensionsTracker(int dimensionId) {
        this.dimensionId = dimensionId;
    }

    public void restoreFromBundle(Bundle bundle) {
        // The bundle must be non-null. Missing keys yield a null value and a null list.
        String newCustomDimensionValue = bundle.getString("trackingCustomDimensions");
        ArrayList<Integer> newFilteredDimensions = bundle.getIntegerArrayList("trackingFilteredDimensions");
        final Map<Integer, String> newDimensions = new HashMap<>();

        if (ListUtils.listsDiffer(filteredDimensions, newFilteredDimensions)) {
            filteredDimensions = newFilteredDimensions;
        }

        // An empty value is stored as null so "" and a missing value compare equal.
        if (TextUtils.isEmpty(newCustomDimensionValue)) {
            newCustomDimensionValue = null;
        }

        if (!TextUtils.equals(customDimensionValue, newCustomDimensionValue)) {
            customDimensionValue = newCustomDimensionValue;
        }

        // The own dimension is sent only when it is not in the filtered list.
        if (!isFilteredDimension(filteredDimensions)) {
            newDimensions.put(dimensionId, customDimensionValue);
        }

        // Filtered dimensions are sent with null values. With id 3, value "a" and filter [5], the
        // result is {3="a", 5=null}; with filter [3], it is {3=null}.
        if (filteredDimensions != null && !filteredDimensions.isEmpty()) {
            for (int i = 0, j = filteredDimensions.size(); i < j; i++) {
                newDimensions.put(filteredDimensions.get(i), null);
            }
        }

        // The listener is notified only when the built map differs from the stored one.
        if (hasChanged(dimensions, newDimensions)) {
            this.dimensions = newDimensions;
            // the listener may not be set yet; setListener() reports the stored dimensions later
            if (listener != null) {
                listener.onDimensionsChanged(dimensions);
            }
        }
    }

    private final boolean isFilteredDimension(ArrayList<Integer> filteredDimensions) {
        // A null or empty list filters nothing.
        return filteredDimensions != null && !filteredDimensions.isEmpty()
                ? filteredDimensions.contains(dimensionId)
                : false;
    }
}
