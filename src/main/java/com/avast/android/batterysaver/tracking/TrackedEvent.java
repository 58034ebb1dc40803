/*
 * Base for analytics events made of a category, an action, an optional label and an optional
 * numeric value. The constructor rejects a null or empty category or action with
 * IllegalArgumentException, since TextUtils.isEmpty is true for both. The shorter constructors
 * pass null for the missing label and value. Fields are set only at construction.
 */
package com.avast.android.batterysaver.tracking;

import android.text.TextUtils;

public abstract class TrackedEvent {
    private String category;
    private String action;
    private String label;
    private Long value;

    protected TrackedEvent(String category, String action, String label, Long value) {
        if (TextUtils.isEmpty(category)) throw new IllegalArgumentException("Category can't be null.");
        if (TextUtils.isEmpty(action)) throw new IllegalArgumentException("Action can't be null.");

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
}
