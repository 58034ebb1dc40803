package com.avast.android.feed;

import com.google.gson.annotations.SerializedName;

public class UiSettings {

    /**
     * Null when the Json has no scrollTip object.
     */
    @SerializedName("scrollTip")
    private ScrollTip scrollTip;

    public ScrollTip getScrollTip() {
        return scrollTip;
    }
}
