package com.avast.android.batterysaver.core;

/**
 * The large image of a card, with its size when known (0 otherwise).
 */
public interface PosterImage {

    String getImage();

    int getWidth();

    int getHeight();
}
