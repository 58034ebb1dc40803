package com.avast.android.tracking.filter;

/**
 * A source of filtering rules.
 */
public interface FilteringRulesProvider {

    void setOnFilteringRulesChangeListener(OnFilteringRulesChangeListener listener);
}
