package com.avast.android.feed.nativead;

/**
 * An image of a native ad, given by URL.
 */
public class AdImage {

    public final String url;

    public AdImage(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AdImage that = (AdImage) o;
        return url != null ? url.equals(that.url) : that.url == null;
    }

    @Override
    public int hashCode() {
        return url != null ? url.hashCode() : 0;
    }
}
