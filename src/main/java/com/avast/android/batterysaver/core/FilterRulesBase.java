package com.avast.android.batterysaver.core;

import java.util.List;

public class FilterRulesBase {

    protected List<String> rules;

    protected RulesListener listener;

    /**
     * Registering a listener immediately delivers the current rules, which may still be null.
     */
    public void setListener(RulesListener listener) {
        this.listener = listener;
        if (this.listener != null) {
            this.listener.onRulesChanged(rules);
        }
    }

    /**
     * Comparison ignores order: same size and every new rule found in the old list. Duplicates can
     * hide a change. For example, old [a, b] and new [a, a] count as unchanged.
     */
    protected boolean hasChanged(List<String> oldRules, List<String> newRules) {
        boolean changed;
        // Null to null is unchanged. Null to any list, even an empty one, is a change.
        if (oldRules == null) {
            changed = newRules != null;
        } else if (newRules == null || oldRules.size() != newRules.size()) {
            changed = true;
        } else {
            changed = false;
            for (String newRule : newRules) {
                if (!oldRules.contains(newRule)) {
                    changed = true;
                    break;
                }
            }
        }
        return changed;
    }
}
