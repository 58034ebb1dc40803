package com.avast.android.feed;

import com.google.gson.annotations.SerializedName;

public class ScrollTip {

    /**
     * Stays false when the Json has no enabled field.
     */
    @SerializedName("enabled")
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
