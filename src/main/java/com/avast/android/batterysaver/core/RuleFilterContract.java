package com.avast.android.batterysaver.core;

import java.util.List;

/**
 * setRules replaces every rule; matches is true if any rule accepts the event.
 */
public interface RuleFilterContract {
	void setRules(List<String> rules);

	boolean matches(String category, RuleMatcher event);

}
