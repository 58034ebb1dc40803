package com.avast.android.batterysaver.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Rule lists are swapped whole under this lock, and matches() reads under the same lock.
 */
public class RuleFilter implements RuleFilterContract {
	private List<TrackingRule> rules;

	public RuleFilter(List<String> initialRules) {
		setRules(initialRules);
	}

	@Override
	public void setRules(List<String> rules) {
		synchronized (this) {
			// The new list is built in full before the swap, so a half-built list is never read.
			List<TrackingRule> newRules = new ArrayList<TrackingRule>();
			// A null list leaves no rules, and unparseable entries are dropped.
			if (rules != null) {
				for (String rule : rules) {
					TrackingRule newRule = TrackingRule.parse(rule);
					if (newRule != null)
						newRules.add(newRule);
				}
			}
			this.rules = newRules;
		}
	}

	@Override
	public boolean matches(String category, RuleMatcher event) {
		// A null event or an empty rule list gives false.
		if (event != null) {
			synchronized (this) {
				for (TrackingRule rule : rules)
					if (event.matchesRule(category, rule))
						return true;
			}
		}
		return false;
	}
}
