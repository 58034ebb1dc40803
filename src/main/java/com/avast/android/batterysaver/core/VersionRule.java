package com.avast.android.batterysaver.core;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Provides versioning rules for custom version code base.
 * <p/>
 * Protocol description:
 * <p/>
 * Prefix the rule:
 * '-' - negative rule
 * '+' - positive
 * <p/>
 * <sub-part>	::= \d+|*
 * <version>	::= <sub-part>|<sub-part>.<version>
 *
 */
public final class VersionRule {

	/**
	 * Matches dot-separated parts where each part is digits or a single *, for example 3.*.7.
	 */
	public static final Pattern VERSION_PATTERN = Pattern.compile("(((\\d+|\\*{1}){1}\\.)*(\\d+|\\*{1}){1})");

	/**
	 * Priority constants
	 */
	static final int PRIORITY_NEGATIVE = 1;
	static final int PRIORITY_POSITIVE = 2;

	final int priority;

	private final Pattern pattern;

	/**
	 * Create a single rule.
	 * @param priority Priority of the rule
	 * @param pattern Pattern to match version code
	 */
	private VersionRule(int priority, Pattern pattern) {
		this.priority = priority;
		this.pattern = pattern;
	}

	/**
	 * The parts are joined with dots, and the whole string must match the pattern.
	 */
	public boolean matches(Iterable<Integer> parts) {
		final Matcher matcher = pattern.matcher(
				toVersionString(parts));
		return matcher.matches();
	}

	/**
	 * Joins the version parts with dots.
	 * Example: [3, 9, 7] -> 3.9.7
	 */
	private static String toVersionString(Iterable<Integer> parts) {
		StringBuilder sb = new StringBuilder();
		Iterator<Integer> iterator = parts.iterator();
		// No parts gives "", which only the rule "*" matches.
		if (!iterator.hasNext()) {
			return "";
		}

		sb.append(iterator.next());
		while (iterator.hasNext()) {
			sb.append(".");
			sb.append(iterator.next());
		}
		return sb.toString();
	}

	/**
	 * Parse the given format into it's representation.
	 * Should the format be invalid or not recognized, null is returned.
	 * If the format is accepted we return the Rule instance, so the match can be performed.
	 */
	public static VersionRule parse(String data) {
		// The rule needs a sign plus at least one more character, for example "-3".
		if (TextUtils.isEmpty(data) || data.length() < 2) {
			return null;
		}
		final int priority;
		switch (data.charAt(0)) {
			case '-':
				priority = PRIORITY_NEGATIVE;
				break;
			case '+':
				priority = PRIORITY_POSITIVE;
				break;
			default:
				return null;
		}
		// The rule text is compiled as a regex with literal dots and '*' matching any text; for
		// example, "3.*" matches "3.9.7".
		final String raw = data.substring(1);
		final Matcher matcher = VERSION_PATTERN.matcher(raw);
		if (!matcher.matches()) {
			// Invalid rules are logged and dropped rather than thrown.
			Loggers.burgerLogger.warning("Invalid rule was ignored, rule: " + data);
			return null;
		}

		final Pattern pattern = Pattern.compile(raw.replace(".", "\\.").replace("*", ".*"));
		return new VersionRule(priority, pattern);
	}
}
