package com.avast.android.tracking.filter;

/**
 * Something the tracker can drop by a filtering rule.
 */
public interface FilterableEvent {

    boolean matchesRule(String screenName, Rule rule);
}
