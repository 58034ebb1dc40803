/*
 * Checks that FeedRequestFuture passes its request to a FeedApi and returns the response content
 * as text. Each test swaps in an inline FeedApi stub. One stub returns a FeedResponse holding
 * FEED_JSON, and the test expects get to yield that exact string. The other stub throws a Retrofit
 * network error, and the test expects get to rethrow it with the same kind. The request helper
 * builds the request both tests send.
 */
package com.avast.android.feed.internal.loaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.avast.android.batterysaver.core.FeedProto;
import com.avast.android.feed.internal.server.FeedApi;
import com.google.protobuf.ByteString;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import retrofit.RetrofitError;

/**
 * A feed request: the server's response (a FeedResponse whose content is the feed JSON) comes back
 * as text; a network failure comes back as the Retrofit error the loader reports.
 */
public class FeedRequestFutureTest {

    /**
     * The feed holds one slot with one simple card, and it is compared with the future's result
     * character for character, so it only has to survive the UTF-8 round trip.
     */
    private static final String FEED_JSON = "{\"analyticsId\":\"feed-1\",\"slots\":[[{\"type\":\"CardSimple\"}]]}";

    @Test
    public void responseContentIsTheFeedJson() throws Exception {
        final FeedProto.FeedRequest sent = request("feed-abs-task");
        FeedApi api = new FeedApi() {
            @Override
            public FeedProto.FeedResponse getFeed(FeedProto.FeedRequest feedRequest) {
                // Checking the feed id makes the test fail if the future sends some request other
                // than the one it was built with.
                assertEquals("feed-abs-task", feedRequest.getClientInfo().getFeedId());
                // the response travels as bytes, as the server sends it
                try {
                    // Serialising the message and parsing it again makes the stub return a message
                    // decoded from bytes, not the builder's own object.
                    return FeedProto.FeedResponse.parseFrom(FeedProto.FeedResponse.newBuilder()
                            .setContent(ByteString.copyFromUtf8(FEED_JSON)).build().toByteArray());
                } catch (IOException e) {
                    // parseFrom declares IOException, and wrapping it fails the test instead of
                    // hiding it.
                    throw new AssertionError(e);
                }
            }
        };

        // A zero timeout means the test expects the result to be there at once, with no waiting.
        assertEquals(FEED_JSON, new FeedRequestFuture(sent, api).get(0, TimeUnit.MILLISECONDS));
    }

    @Test
    public void unreachableServerIsANetworkError() throws Exception {
        FeedApi api = new FeedApi() {
            @Override
            public FeedProto.FeedResponse getFeed(FeedProto.FeedRequest feedRequest) {
                // networkError builds an error of kind NETWORK, which the catch below checks.
                throw RetrofitError.networkError("https://feed.example/v1/feed", new IOException("unreachable"));
            }
        };

        try {
            new FeedRequestFuture(request("feed-abs-task"), api).get();
            fail("expected a network error");
        } catch (RetrofitError e) {
            // The kind tells a network failure apart from HTTP or conversion errors.
            assertEquals(RetrofitError.Kind.NETWORK, e.getKind());
        }
    }

    /**
     * The header is the default instance because only the client info is ever checked.
     */
    private static FeedProto.FeedRequest request(String feedId) {
        return FeedProto.FeedRequest.newBuilder()
                .setRequestHeader(FeedProto.RequestHeader.getDefaultInstance())
                .setClientInfo(FeedProto.ClientInfo.newBuilder().setFeedId(feedId).setGuid("guid").build())
                .build();
    }
}
