package com.avast.android.feed.internal;

import com.avast.android.feed.FeedModel;
import com.google.gson.JsonParseException;

public interface FeedModelDeserializer<T> {

    /**
     * Builds a FeedModel from source. A parse failure surfaces as JsonParseException.
     */
    FeedModel deserialize(T source, String fileName) throws JsonParseException;
}
