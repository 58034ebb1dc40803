package com.avast.android.streamback;

import android.content.Context;

/**
 * Stand-in for the StreamBack library's client factory (the library is not in this tree).
 */
public class StreamBackFactory {

    public static BasicStreamBackClient createClient(Context context, StreamBackBackendType type) {
        return new BasicStreamBackClient(type.url);
    }
}
