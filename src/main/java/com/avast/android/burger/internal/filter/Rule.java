package com.avast.android.burger.internal.filter;

import android.text.TextUtils;

import com.avast.android.burger.Burger;

import java.util.Iterator;
import java.util.regex.Pattern;

public final class Rule {

    final int mode;
    private final Pattern pattern;

    /**
     * Accepts dot-separated segments, where each segment is digits or a single '*'. For example,
     * "1.2.3" or "1.*".
     */
    public static final Pattern VALID_RULE_PATTERN = Pattern.compile("(((\\d+|\\*{1}){1}\\.)*(\\d+|\\*{1}){1})");

    private Rule(final int mode, final Pattern pattern) {
        this.mode = mode;
        this.pattern = pattern;
    }

    public boolean matches(Iterable<Integer> eventType) {
        // Requires a full match against the dot-joined type, so "1.2" does not match type 1.2.3.
        return pattern.matcher(toTopicString(eventType)).matches();
    }

    private static String toTopicString(Iterable<Integer> eventType) {
        StringBuilder sb = new StringBuilder();
        Iterator<Integer> it = eventType.iterator();

        if (!it.hasNext()) {
            return "";
        }
        sb.append(it.next());
        while (it.hasNext()) {
            sb.append(".");
            sb.append(it.next());
        }

        return sb.toString();
    }

    /**
     * Returns null for an empty or one-character topic, for a topic not starting with '+' or '-',
     * or for a body failing VALID_RULE_PATTERN. A leading '+' gives mode 2 and '-' gives mode 1.
     */
    public static Rule parse(final String topic) {
        // rule is +- and a valid pattern and length >= 2
        if (TextUtils.isEmpty(topic) || topic.length() < 2) {
            return null;
        }

        char first = topic.charAt(0);
        int mode;

        if (first == '+') {
            mode = 2;
        } else if (first == '-') {
            mode = 1;
        } else {
            return null;
        }

        String topicValue = topic.substring(1);

        if (!VALID_RULE_PATTERN.matcher(topicValue).matches()) {
            Burger.LOGGER.d("Invalid rule was ignored, rule: " + topic);
            return null;
        }

        // The body after the sign is compiled as a regular expression with literal dots and '*' matching any text.
        Pattern pattern = Pattern.compile(topicValue.replace(".", "\\.").replace("*", ".*"));
        return new Rule(mode, pattern);
    }
}
