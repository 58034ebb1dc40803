package com.avast.android.batterysaver.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * Unlike BaseEvent, value is required here while action may be null.
 */
public abstract class TrackedEvent implements RuleMatcher {

    protected final String category;
    protected final String label;
    protected final String action;
    protected Long value;

    /**
     * An empty or null category and a null value both throw IllegalArgumentException. Action and
     * label are not checked.
     */
    protected TrackedEvent(@NonNull String category, @NonNull Long value, @Nullable String action, @Nullable String label) {
        if (TextUtils.isEmpty(category)) {
            throw new IllegalArgumentException("Category can't be null.");
        }

        if (value == null) {
            throw new IllegalArgumentException("Value must be set.");
        }

        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
    }

    public String getCategory() {
        return category;
    }

    public String getLabel() {
        return label;
    }

    public Long getValue() {
        return value;
    }

    public String getAction() {
        return action;
    }

    /**
     * The rule is dereferenced without a null check, so callers must pass a non-null rule.
     */
    @Override
    public boolean matchesRule(@Nullable String screenName, @NonNull TrackingRule rule) {

        return MiscUtils.matchesPattern(rule.getScreenPattern(), screenName)
                && MiscUtils.matchesPattern(rule.getCategoryPattern(), category)
                && MiscUtils.matchesPattern(rule.getActionPattern(), action)
                && MiscUtils.matchesPattern(rule.getLabelPattern(), label);
    }

    @Override
    public String toString() {
        return String.format("Tracked timing event, category: %s, action: %s, label: %s, value: %d",
                category, action, label, value);
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TrackedEvent that = (TrackedEvent) o;

        if (!category.equals(that.category)) {
            return false;
        }

        if (label != null ? !label.equals(that.label) : that.label != null) {
            return false;
        }

        // No null check is needed here because the constructor rejects a null value.
        if (!value.equals(that.value)) {
            return false;
        }

        return !(action != null ? !action.equals(that.action) : that.action != null);


    }

    /**
     * Uses the same four fields as equals.
     */
    @Override
    public int hashCode() {
        int result = category.hashCode();
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + value.hashCode();
        result = 31 * result + (action != null ? action.hashCode() : 0);
        return result;
    }
}
