package com.avast.android.batterysaver.core;

/**
 * A card's large image given by an http(s) URL; its size is known once it is loaded.
 */
public class UrlPosterImage implements PosterImage {

    private final String url;

    public UrlPosterImage(String url) {
        this.url = url;
    }

    @Override
    public String getImage() {
        return url;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public String toString() {
        return "PosterImage: " + url;
    }
}
