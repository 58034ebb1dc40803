package com.avast.android.batterysaver.core;

/**
 * Called once per stored rule until one returns true.
 */
public interface RuleMatcher {
	boolean matchesRule(String category, TrackingRule rule);
}
