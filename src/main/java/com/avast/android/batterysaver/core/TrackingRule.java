package com.avast.android.batterysaver.core;

import android.text.TextUtils;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * A parsed rule; a null pattern stands for "*" or an absent field.
 */
public class TrackingRule {
	private int kind;
	private Pattern screenPattern;
	private Pattern categoryPattern;
	private Pattern actionPattern;
	private Pattern labelPattern;
	private Pattern variablePattern;

	public Pattern getScreenPattern() {
		return screenPattern;
	}

	public Pattern getCategoryPattern() {
		return categoryPattern;
	}

	public Pattern getActionPattern() {
		return actionPattern;
	}

	public Pattern getLabelPattern() {
		return labelPattern;
	}

	private TrackingRule() {
	}

	// Rule format: "+/key=value/..." (kind 2) or "-/key=value/..." (kind 1)
	public static TrackingRule parse(String rule) {
		// Null or empty input, or a first character other than + or -, yields null.
		if (TextUtils.isEmpty(rule))
			return null;

		char firstChar = rule.charAt(0);
		final int kind;
		if (firstChar == '+')
			kind = 2;
		else if (firstChar == '-')
			kind = 1;
		else
			return null;

		// The second character must be '/'. A bare "+/" passes and yields a rule with every
		// pattern null.
		if (rule.length() < 2 || "/".charAt(0) != rule.charAt(1))
			return null;

		String[] parts = rule.substring(2).split("/");
		Builder b = new Builder(kind);
		for (String part : parts) {
			// Parts without exactly one '=' are skipped, so "a=" and "a=b=c" are ignored; unknown
			// keys are also ignored.
			String[] item = part.split("=");
			if (item.length != 2)
				continue;

			String key = item[0].trim();
			String value = item[1].trim();

			if ("screen".equals(key))
				b.setScreen(value);
			else if ("category".equals(key))
				b.setCategory(value);
			else if ("action".equals(key))
				b.setAction(value);
			else if ("variable".equals(key))
				b.setVariable(value);
			else if ("label".equals(key))
				b.setLabel(value);
			else if ("value".equals(key))
				b.setValue(value);

		}
		// Any invalid regex makes the whole rule null.
		return b.build();
	}

	public static class Builder {
		private final int kind;
		private String screen;
		private String category;
		private String action;
		private String label;
		private String variable;
		private String value;

		public Builder(int kind) {
			this.kind = kind;
		}

		public Builder setScreen(String screen) {
			this.screen = screen;
			return this;
		}

		public Builder setCategory(String category) {
			this.category = category;
			return this;
		}

		public Builder setAction(String action) {
			this.action = action;
			return this;
		}

		public Builder setLabel(String label) {
			this.label = label;
			return this;
		}

		public Builder setVariable(String variable) {
			this.variable = variable;
			return this;
		}

		public Builder setValue(String value) {
			this.value = value;
			return this;
		}

		/**
		 * Returns null on a bad pattern instead of throwing, so RuleFilter drops it.
		 */
		public TrackingRule build() {
			try {
				TrackingRule rule = new TrackingRule();
				rule.kind = this.kind;
				rule.screenPattern = compilePattern(this.screen);
				rule.categoryPattern = compilePattern(this.category);
				rule.actionPattern = compilePattern(this.action);
				rule.variablePattern = compilePattern(this.variable);
				rule.labelPattern = compilePattern(this.label);
				return rule;
			} catch (PatternSyntaxException ignore) {
				return null;
			}
		}

		private static Pattern compilePattern(String literal) throws PatternSyntaxException {
			// Empty and "*" give null, so Pattern.compile never sees them.
			return TextUtils.isEmpty(literal) || "*".equals(literal) ? null : Pattern.compile(literal);
		}
	}
}
