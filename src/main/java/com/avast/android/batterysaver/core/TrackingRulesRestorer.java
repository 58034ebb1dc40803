package com.avast.android.batterysaver.core;

import android.os.Bundle;

import java.util.ArrayList;

public class TrackingRulesRestorer extends FilterRulesBase {
	/**
	 * The bundle must be non-null; the listener fires only when rulesDiffer reports a change.
	 */
	public void restoreRules(Bundle savedInstanceState) {
		ArrayList<String> restored = savedInstanceState.getStringArrayList("trackingFilteringRules");
		if (hasChanged(rules, restored)) {
			rules = restored;
			if (listener != null)
				listener.onRulesChanged(rules);
		}
	}
}
