package com.avast.android.tracking.filter;

import java.util.List;

/**
 * Told of each new list of filtering rules.
 */
public interface OnFilteringRulesChangeListener {

    void onRulesChanged(List<String> rules);
}
