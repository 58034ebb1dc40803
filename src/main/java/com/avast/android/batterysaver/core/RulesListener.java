package com.avast.android.batterysaver.core;

import java.util.List;

/**
 * Receives the whole replacement list, not only the changed entries.
 */
public interface RulesListener {
	void onRulesChanged(List<String> newRules);
}
