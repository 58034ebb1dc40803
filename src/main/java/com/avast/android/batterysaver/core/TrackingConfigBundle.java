/*
 * Converts the tracking part of the general ShepherdConfig section into a Bundle each time the
 * config changes. Filtering rules become UTF-8 strings, custom dimensions stay one string, and
 * filtered dimensions become an integer list.
 */
package com.avast.android.batterysaver.core;

import android.os.Bundle;

import com.avast.android.shepherd.ShepherdConfig;

import java.util.ArrayList;
import java.util.List;

public class TrackingConfigBundle extends ShepherdConfigObserver {

    @Override
    protected Bundle toBundle(ShepherdConfig config) {
        Bundle data = new Bundle();

        ShepherdConfig.GeneralConfig generalConfig = config.getGeneralConfig();

        data.putStringArrayList("trackingFilteringRules", toFilteringRules(generalConfig.getTrackingFilteringRules()));
        data.putString("trackingCustomDimensions", generalConfig.getTrackingCustomDimensions());
        List<Integer> filteredDimensions = generalConfig.getTrackingFilteredDimensions();
        // A null list leaves this key out, while the filtering rules key is always written, as an
        // empty list when there are none.
        if (filteredDimensions != null) {
            // Copied because putIntegerArrayList accepts only an ArrayList.
            data.putIntegerArrayList("trackingFilteredDimensions", new ArrayList<>(filteredDimensions));
        }

        return data;
    }

    private ArrayList<String> toFilteringRules(List<com.google.protobuf.ByteString> filteringRules) {
        ArrayList<String> result = new ArrayList<>();
        if (filteringRules != null) {
            for (com.google.protobuf.ByteString message : filteringRules) {
                result.add(message.toStringUtf8());
            }
        }

        return result;
    }
}
