package com.avast.android.tracking.filter;

import com.avast.android.tracking.TrackUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters by a list of {@link Rule}s: an event is filtered when any rule matches it, a screen when a
 * rule that names only a screen matches its name. Malformed rules are ignored.
 */
public class DefaultEventFilter implements EventFilter {

    private volatile List<Rule> rules = new ArrayList<>();

    public DefaultEventFilter(List<String> rules) {
        updateRules(rules);
    }

    @Override
    public boolean isFiltered(String screenName, FilterableEvent event) {
        for (Rule rule : rules) {
            if (event == null) {
                if (rule.isScreenRule() && TrackUtils.matchesPattern(rule.getScreenNamePattern(), screenName)) {
                    return true;
                }
            } else if (event.matchesRule(screenName, rule)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void updateRules(List<String> rules) {
        List<Rule> parsed = new ArrayList<>();
        if (rules != null) {
            for (String text : rules) {
                Rule rule = Rule.parse(text);
                if (rule != null) {
                    parsed.add(rule);
                }
            }
        }
        this.rules = parsed;
    }
}
