package com.avast.android.batterysaver.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Thread safe {@link RecordFilter} implementation.
 */
public final class ProfileRuleSet implements RecordFilter {

	private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

	private final Lock writeLock = lock.writeLock();
	private final Lock readLock = lock.readLock();

	/**
	 * Both fields stay null until the first non-null list is set.
	 */
	private List<String> ruleIds = null;
	private List<VersionRule> rules;

	public ProfileRuleSet(List<String> ruleIds) {
		setIgnoredTypes(ruleIds);
	}

	@Override
	public boolean matches(Iterable<Integer> parts) {
		readLock.lock();
		try {
			// When there are no rules yet, nothing matches.
			if (rules == null) {
				return false;
			}

			for (VersionRule rule : rules) {
				// Only negative rules are checked here; positive rules are parsed and kept but not
				// matched.
				if (rule.priority == VersionRule.PRIORITY_NEGATIVE && rule.matches(parts)) {
					return true;
				}
			}
		} finally {
			readLock.unlock();
		}
		return false;
	}

	@Override
	public void setIgnoredTypes(List<String> ruleIds) {
		// A null list keeps the current rules instead of clearing them.
		if (ruleIds == null) {
			return;
		}

		// The change check runs under the read lock, so concurrent matching is not blocked.
		readLock.lock();
		boolean isChanged;
		try {
			isChanged = rulesChanged(ruleIds, this.ruleIds);
		} finally {
			readLock.unlock();
		}
		// Another thread may set rules between the two locks; in that case the later writer wins.
		if (isChanged) {
			writeLock.lock();
			try {
				this.ruleIds = ruleIds;
				List<VersionRule> newRules = new ArrayList<>();
				if (!ruleIds.isEmpty()) {
					for (String data : ruleIds) {
						// Malformed entries parse to null and are skipped.
						VersionRule rule = VersionRule.parse(data);
						if (rule != null) {
							newRules.add(rule);
						}
					}
				}
				this.rules = newRules;
			} finally {
				writeLock.unlock();
			}
		}
	}

	/**
	 * Compares the sizes and then membership, so reordering alone does not count as a change.
	 */
	private static boolean rulesChanged(List<String> set1, List<String> set2) {
		if (set2 == null) {
			return true;
		}

		if (set1.size() != set2.size()) {
			return true;
		}

		for (String rule1 : set2) {
			if (!set1.contains(rule1)) {
				return true;
			}
		}
		return false;
	}
}
