package com.avast.android.tracking;

import android.text.TextUtils;

import com.avast.android.tracking.filter.FilterableEvent;
import com.avast.android.tracking.filter.Rule;

/**
 * An event is identified by category, action, optional label and optional value. Equality and
 * hashing use all four and the concrete class.
 */
public abstract class TrackedEvent implements FilterableEvent {

	private final String category;
	private final String action;
	private final String label;
	private final Long value;

	/**
	 * Category and action must be non-empty. Label and value may be null.
	 */
	protected TrackedEvent(String category, String action, String label, Long value) {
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
	}

	protected TrackedEvent(String category, String action, String label) {
		this(category, action, label, null);
	}

	protected TrackedEvent(String category, String action) {
		this(category, action, null, null);
	}

	public String getCategory() {
		return category;
	}

	public String getAction() {
		return action;
	}

	public String getLabel() {
		return label;
	}

	public Long getValue() {
		return value;
	}

	@Override
	public boolean matchesRule(String screenName, Rule rule) {
		// A null rule never matches. A null pattern in the rule accepts any field. A set pattern
		// rejects a null or empty field, so a label pattern never matches an event without a
		// label.
		return rule != null
			&& TrackUtils.matchesPattern(rule.getScreenNamePattern(), screenName)
			&& TrackUtils.matchesPattern(rule.getCategoryPattern(), category)
			&& TrackUtils.matchesPattern(rule.getActionPattern(), action)
			&& TrackUtils.matchesPattern(rule.getLabelPattern(), label);
	}

	@Override
	public String toString() {
		return String.format("Tracked event, category: %s, action: %s, label: %s, value: %d", category, action, label, value);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		TrackedEvent that = (TrackedEvent) o;

		return category.equals(that.category) &&
				action.equals(that.action) &&
				(label != null ? label.equals(that.label) : that.label == null) &&
				!(value != null ? !value.equals(that.value) : that.value != null);
	}

	@Override
	public int hashCode() {
		int result = category.hashCode();
		result = 31 * result + action.hashCode();
		result = 31 * result + (label != null ? label.hashCode() : 0);
		result = 31 * result + (value != null ? value.hashCode() : 0);
		return result;
	}
}
