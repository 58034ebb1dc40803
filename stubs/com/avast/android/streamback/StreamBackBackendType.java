package com.avast.android.streamback;

/**
 * Stand-in for the StreamBack library's backend choice (the library is not in this tree).
 */
public enum StreamBackBackendType {
    PRODUCTION("https://streamback.example/upload");

    final String url;

    StreamBackBackendType(String url) {
        this.url = url;
    }
}
