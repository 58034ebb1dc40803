package com.avast.android.tracking.filter;

import android.text.TextUtils;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * A filtering rule: up to four regular expressions, for the screen name, category, action and label,
 * written "screen;category;action;label". An empty part (or a missing one at the end) matches anything.
 */
public final class Rule {

    private final Pattern screenNamePattern;
    private final Pattern categoryPattern;
    private final Pattern actionPattern;
    private final Pattern labelPattern;

    Rule(Pattern screenNamePattern, Pattern categoryPattern, Pattern actionPattern, Pattern labelPattern) {
        this.screenNamePattern = screenNamePattern;
        this.categoryPattern = categoryPattern;
        this.actionPattern = actionPattern;
        this.labelPattern = labelPattern;
    }

    /**
     * @return the rule, or null for an empty rule or one with a malformed expression
     */
    public static Rule parse(String rule) {
        if (TextUtils.isEmpty(rule)) {
            return null;
        }
        String[] parts = rule.split(";", -1);
        Pattern[] patterns = new Pattern[4];
        try {
            for (int i = 0; i < parts.length && i < 4; i++) {
                patterns[i] = parts[i].isEmpty() ? null : Pattern.compile(parts[i]);
            }
        } catch (PatternSyntaxException e) {
            return null;
        }
        return new Rule(patterns[0], patterns[1], patterns[2], patterns[3]);
    }

    public Pattern getScreenNamePattern() {
        return screenNamePattern;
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

    /** A rule that names only a screen filters that screen itself. */
    boolean isScreenRule() {
        return screenNamePattern != null && categoryPattern == null && actionPattern == null && labelPattern == null;
    }
}
