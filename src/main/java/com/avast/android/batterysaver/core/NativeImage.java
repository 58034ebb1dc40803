/*
 * Value object for an ad image: a URL plus width and height. The one-argument constructor stores
 * -1 for both sizes. Equality and hashing cover all three fields, so two images with the same URL
 * but different sizes are not equal.
 */
package com.avast.android.batterysaver.core;

/**
 * An image of a native ad: its URL and its size in pixels (-1 when not known).
 */
public class NativeImage {

    private final String url;

    private final int width;

    private final int height;

    public NativeImage(String url) {
        this(url, -1, -1);
    }

    public NativeImage(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NativeImage that = (NativeImage) o;
        return width == that.width && height == that.height && (url != null ? url.equals(that.url) : that.url == null);
    }

    @Override
    public int hashCode() {
        int result = url != null ? url.hashCode() : 0;
        // Combines the fields as 31*(31*urlHash + width) + height; with a null URL, width 2 and
        // height 3 that gives 31*2 + 3 = 65.
        return 31 * (31 * result + width) + height;
    }
}
