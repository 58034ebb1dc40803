package com.avast.android.batterysaver.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * Base of all tracked user actions.
 */
public class BaseEvent implements RuleMatcher {

    /**
     * Indicates whether the event is interactive.
     */
    private final boolean interactive;
    /**
     * Required, cannot be null.
     */
    private final String category;
    /**
     * Can be null.
     */
    private final Long value;
    /**
     * Required, cannot be null.
     */
    private final String action;
    /**
     * Can be null.
     */
    private final String label;

    /**
     * Events built without the interactive flag default to interactive. Both shorter constructors
     * below also end up here.
     */
    protected BaseEvent(@NonNull String category, @NonNull String action, @Nullable String label, @Nullable Long value) {
        this(category, action, label, value, true);
    }

    /**
     * TextUtils.isEmpty rejects both null and "" for category and action, throwing
     * IllegalArgumentException. Label and value are stored as given and may be null.
     */
    protected BaseEvent(@NonNull String category, @NonNull String action, @Nullable String label, @Nullable Long value, boolean interactive) {
        if (TextUtils.isEmpty(category)) {
            throw new IllegalArgumentException("Category can't be null.");
        }

        if (TextUtils.isEmpty(action)) {
            throw new IllegalArgumentException("Action can't be null.");
        }

        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
        this.interactive = interactive;
    }

    protected BaseEvent(@NonNull String category, @NonNull String action, @Nullable String label) {
        this(category, action, label, null);
    }

    protected BaseEvent(@NonNull String category, @NonNull String action) {
        this(category, action, null, null);
    }

    /**
     * Category for an event.
     */
    @NonNull
    public String getCategory() {
        return category;
    }

    /**
     * Action for an event.
     */
    @NonNull
    public String getAction() {
        return action;
    }

    /**
     * Optional label for an event.
     */
    @Nullable
    public String getLabel() {
        return label;
    }

    /**
     * Optional value for an event.
     */
    @Nullable
    public Long getValue() {
        return value;
    }

    /**
     * Indicates whether the event is marked as interactive.
     *
     * @return True, if the event is marked as interactive. False otherwise.
     */
    public boolean isInteractive() {
        return interactive;
    }

    @Override
    public boolean matchesRule(@Nullable String screenName, @Nullable TrackingRule rule) {
        // A missing rule never matches.
        if (rule == null) {
            return false;
        }

        // All four patterns must match. Value and the interactive flag play no part in rule
        // matching. Null screenName or label are passed on to MiscUtils.matchesPattern as they
        // are.
        return MiscUtils.matchesPattern(rule.getScreenPattern(), screenName)
                && MiscUtils.matchesPattern(rule.getCategoryPattern(), category)
                && MiscUtils.matchesPattern(rule.getActionPattern(), action)
                && MiscUtils.matchesPattern(rule.getLabelPattern(), label);
    }

    @Override
    public String toString() {
        // A null value is printed as "null" by %d rather than throwing.
        return String.format("Tracked event, category: %s, action: %s, label: %s, value: %d, interactive event: %s",
                category, action, label, value, isInteractive() ? "yes" : "no");
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }

        // Compares exact runtime classes, so a subclass never equals a BaseEvent with the same
        // fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BaseEvent that = (BaseEvent) o;

        if (!category.equals(that.category)) {
            return false;
        }

        if (!action.equals(that.action)) {
            return false;
        }

        if (label != null ? !label.equals(that.label) : that.label != null) {
            return false;
        }

        if (interactive != that.interactive) {
            return false;
        }

        return !(value != null ? !value.equals(that.value) : that.value != null);

    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals. 1231 and 1237 are the values Boolean.hashCode gives
        // for true and false.
        int result = category.hashCode();
        result = 31 * result + action.hashCode();
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (interactive ? 1231 : 1237);
        return result;
    }
}
