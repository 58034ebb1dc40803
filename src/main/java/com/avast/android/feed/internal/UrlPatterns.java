package com.avast.android.feed.internal;

import java.util.regex.Pattern;

/**
 * Constants used in image URLs.
 */
public interface UrlPatterns {

    // Captures the width [1] and height [2] of a "=w<width>-h<height>" size part of an image URL
    Pattern SIZE_PATTERN = Pattern.compile(".+?=w(\\d+)-h(\\d+).+");
}
