package com.avast.android.feed.internal.server;

import com.avast.android.batterysaver.core.FeedProto;

import retrofit.http.Body;
import retrofit.http.POST;

public interface FeedApi {
    /**
     * Returns the response directly, so the call blocks the calling thread.
     */
    @POST("/v1/feed")
    FeedProto.FeedResponse getFeed(@Body FeedProto.FeedRequest feedRequest);
}
