/*
 * Initializes the process-wide Feed with a Retrofit client that records every request and fails it
 * as an unknown host. It also registers a listener that records parse, load and failure statuses
 * as strings such as "loaded feed-abs-task". Each test may write a cached feed file into the app's
 * files dir; loadAndRunService then calls Feed.load, takes the service intent that call started,
 * runs FeedModelLoadingService on the test thread and idles the main looper before the test
 * asserts. tearDown clears the system property and nulls the Feed, FeedComponentHolder and Picasso
 * singletons, so setUp's init starts from scratch in the next test.
 */
package com.avast.android.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.avast.android.batterysaver.core.FeedEventListener;
import com.avast.android.batterysaver.core.FeedProto;
import com.avast.android.feed.cards.CardImageCentered;
import com.avast.android.feed.cards.CardSimple;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.events.AnalyticsEvent;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.ui.FeedView;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit.client.Client;
import retrofit.client.Request;
import retrofit.client.Response;

/**
 * Feed.init and Feed.load as the app calls them (FeedInitializer, FeedAdHelper's placements): the
 * loading service reads the feed from the disk cache or asks the feed server, parses the JSON
 * into cards, drops the cards whose conditions fail and hands the rest to the feed's adapter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedLoadTest {

    /**
     * Feed id loaded by default; writeCachedFeed names the cache file after it, so the cached
     * feeds are written for this id.
     */
    private static final String FEED = "feed-abs-task";

    /**
     * Every request the offline client received, in order; the unreachable-server test expects one
     * and the unplaced-feed test expects none.
     */
    private final List<Request> requests = new ArrayList<>();

    /**
     * Status strings in arrival order, read through contains and, as a failure message, through
     * toString.
     */
    private final List<String> statuses = new ArrayList<>();

    private Application app;

    private Feed feed;

    // the feed holds its status listeners weakly
    private OnFeedStatusChangedListener listener;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the device is offline: the feed server can't be reached
        Client offline = new Client() {
            // The request is recorded before the throw, so a test can still inspect its URL and
            // protobuf body; the exception makes every server call fail as if the host name did
            // not resolve.
            @Override
            public Response execute(Request request) throws IOException {
                requests.add(request);
                throw new UnknownHostException("feed.example");
            }
        };
        feed = Feed.getInstance();
        // The GUID given here is the one the feed request must carry, and the remote config lookup
        // below answers null for every name.
        feed.init(FeedConfig.newBuilder()
                        .setGuid("6c2d9e4a-0b1f-4b7e-9a51-3f0c8d2e7b10")
                        .setOkHttpClient(new OkHttpClient())
                        .setRetrofitClient(offline)
                        .setApplication(app)
                        .setBurgerTracker(new FeedEventListener() {
                            @Override
                            public void onAnalyticsEvent(AnalyticsEvent event) {
                            }

                            @Override
                            public void onMessage(String message) {
                            }
                        })
                        .setUtmSource("ABS")
                        .setConnectivityChangeEnabled(false)
                        .setRemoteConfigValuesProvider(new ValueLookup() {
                            @Override
                            public Object lookup(String name) {
                                return null;
                            }
                        })
                        .build(),
                RuntimeConfig.builder()
                        .setPreloadFeedId("feed-abs-preload-ads")
                        .setInterstitialFeedId("feed-abs-interstitial")
                        .build());
        // Adds one entry per parse, load or failure callback. isFallback is ignored, so a load
        // from any source is recorded the same way.
        listener = new OnFeedStatusChangedListener() {
            @Override
            public void onParseFinished(String feedId) {
                statuses.add("parsed " + feedId);
            }

            @Override
            public void onLoadFinished(String feedId, boolean isFallback) {
                statuses.add("loaded " + feedId);
            }

            @Override
            public void onLoadFailed(String feedId) {
                statuses.add("failed " + feedId);
            }

            @Override
            public void onQueryMediatorFailed(String feedId, String mediator) {
            }

            @Override
            public void onNativeAdsLoaded(String feedId) {
            }

            @Override
            public void onNativeAdsCacheRefreshed() {
            }
        };
        feed.addOnFeedStatusChangeListener(listener);
    }

    @After
    public void tearDown() throws Exception {
        // The unreachable-server test sets this property; clearing it keeps later tests from
        // skipping the fallback requirement.
        System.clearProperty("avast.feed.dontRequireFallback");
        // the library keeps process-wide singletons; each test starts a fresh process state
        reset(Feed.class, "instance");
        reset(FeedComponentHolder.class, "component");
        reset(Picasso.class, "singleton");
    }

    @Test
    public void unreachableServerLeavesTheFeedUnloaded() throws Exception {
        // without an asset fallback to show, the feed goes straight to the server
        System.setProperty("avast.feed.dontRequireFallback", "true");

        loadAndRunService();

        // Exactly one request is made, with no retry after the UnknownHostException.
        assertEquals(1, requests.size());
        assertEquals(System.getProperty("feed.server.url", "https://feed.example") + "/v1/feed", requests.get(0).getUrl());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The body is written out and parsed as a FeedRequest protobuf so the client info it
        // carries can be checked.
        requests.get(0).getBody().writeTo(body);
        FeedProto.ClientInfo sent = FeedProto.FeedRequest.parseFrom(body.toByteArray()).getClientInfo();
        assertEquals(FEED, sent.getFeedId());
        assertEquals("6c2d9e4a-0b1f-4b7e-9a51-3f0c8d2e7b10", sent.getGuid());

        // None of the signs of a loaded feed is present: it is not available, no loaded status
        // arrived, and getFeedData must throw IllegalStateException, since fail is reached only if
        // it returns.
        assertFalse(feed.isAvailable(FEED));
        assertFalse(statuses.contains("loaded " + FEED));
        try {
            feed.getFeedData(FEED, null);
            fail("a feed that never loaded has no data");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void loadWithoutFallbackFails() throws Exception {
        // Uses a feed id other than FEED, for which nothing is cached, with the fallback property
        // unset.
        loadAndRunService("feed-abs-unplaced");

        // a feed for which the app ships no asset fallback: the load is reported as failed
        assertEquals(0, requests.size());
        assertTrue(statuses.contains("failed feed-abs-unplaced"));
        assertFalse(feed.isAvailable("feed-abs-unplaced"));
    }

    @Test
    public void cachedFeedIsParsedIntoCardsAndShown() throws Exception {
        // Two slots of one card each, stamped with the current time; the loading service reads
        // this file instead of asking the offline server.
        writeCachedFeed("{\"analyticsId\":\"feed-1\",\"generatedAt\":" + System.currentTimeMillis() + ",\"slots\":["
                + "[{\"type\":\"CardSimple\",\"analyticsId\":\"a:simple\",\"title\":\"Simple\",\"text\":\"One\"}],"
                + "[{\"type\":\"CardImageCentered\",\"analyticsId\":\"a:centered\",\"title\":\"Centered\"}]]}");

        loadAndRunService();

        // The status list serves as the failure message, so a failed run shows what was reported
        // instead.
        assertTrue(statuses.toString(), statuses.contains("loaded " + FEED));
        // getAdapter gets no context here; the loop below creates and binds a holder for each
        // position as a RecyclerView would, so binding errors surface in the test.
        FeedCardRecyclerAdapter adapter = feed.getFeedData(FEED, null).getAdapter(null);
        assertEquals(2, adapter.getItemCount());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        List<Class<?>> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            FeedItemViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            shown.add(adapter.getItem(i).getClass());
        }
        assertEquals(CardSimple.class, shown.get(0));
        assertEquals(CardImageCentered.class, shown.get(1));
    }

    @Test
    public void cardsWhoseConditionsFailAreDropped() throws Exception {
        // Only com.example.installed is installed, so the first card's InstalledPackages condition
        // holds, while the second card's, which names a missing package, fails and drops that
        // card.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        shadowOf(app.getPackageManager()).installPackage(installed);
        writeCachedFeed("{\"analyticsId\":\"feed-1\",\"generatedAt\":" + System.currentTimeMillis() + ",\"slots\":["
                + "[{\"type\":\"CardSimple\",\"analyticsId\":\"a:has-app\",\"conditions\":"
                + "[{\"type\":\"InstalledPackages\",\"op\":\"in\",\"value\":\"com.example.installed\"}]}],"
                + "[{\"type\":\"CardSimple\",\"analyticsId\":\"a:needs-app\",\"conditions\":"
                + "[{\"type\":\"InstalledPackages\",\"op\":\"in\",\"value\":\"com.example.missing\"}]}]]}");

        loadAndRunService();

        FeedCardRecyclerAdapter adapter = feed.getFeedData(FEED, null).getAdapter(null);
        assertEquals(1, adapter.getItemCount());
        // The card's analytics id comes back prefixed with the feed's: feed-1, a colon, then
        // a:has-app.
        assertEquals("feed-1:a:has-app", adapter.getItem(0).getAnalyticsId());
    }

    @Test
    public void feedViewCanBeTakenOffTheScreenTwice() throws Exception {
        writeCachedFeed("{\"analyticsId\":\"feed-1\",\"generatedAt\":" + System.currentTimeMillis() + ",\"slots\":["
                + "[{\"type\":\"CardSimple\",\"analyticsId\":\"a:simple\",\"title\":\"Simple\"}],"
                + "[{\"type\":\"CardSimple\",\"analyticsId\":\"a:second\",\"title\":\"Second\"}]]}");
        loadAndRunService();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FeedView view = new FeedView(activity);
        // The header takes row 0 of the list, so the list has one more row than the card adapter.
        view.setHeaderView(new View(activity));
        FeedCardRecyclerAdapter cards = feed.getFeedData(FEED, null).getAdapter(activity);
        view.setAdapter(cards);
        // a move among the cards reaches the list one row down, below the header
        final List<String> moves = new ArrayList<>();
        view.getRecyclerView().getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                moves.add(from + ">" + to);
            }
        });
        // Moving card 0 to position 1 is reported as 1>2, because every card row sits one below
        // its card index.
        cards.notifyItemMoved(0, 1);
        assertEquals("[1>2]", moves.toString());

        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);

        // each removal detaches the list's adapter, each return puts it back
        for (int i = 0; i < 2; i++) {
            // Adding and removing twice checks that a second detach after a reattach still works.
            screen.addView(view);
            screen.removeView(view);
        }

        screen.addView(view);
        // Three rows are the two cards plus the header, so after the last add the list shows the
        // same contents as before the removals.
        assertEquals(3, view.getRecyclerView().getAdapter().getItemCount());
    }

    /**
     * Feed.load as FeedAdHelper's placements do, then the loading service the load started.
     */
    private void loadAndRunService() {
        loadAndRunService(FEED);
    }

    private void loadAndRunService(String feedId) {
        // HasAcl set to false is the only custom parameter passed with the load.
        feed.load(feedId, new CustomParameters(java.util.Collections.<String, Object>singletonMap("HasAcl", false)));
        // Feed.load only starts the service, and Robolectric records the intent instead of running
        // it, so the test takes the intent and checks that it targets FeedModelLoadingService.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FeedModelLoadingService.class.getName(), started.getComponent().getClassName());
        // onHandleIntent runs synchronously on the test thread, so loading and parsing are
        // finished when it returns.
        Robolectric.buildIntentService(FeedModelLoadingService.class, started).create().get().onHandleIntent(started);
        // Idling then runs whatever the service left on the main looper, so callbacks queued there
        // have run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void writeCachedFeed(String json) throws IOException {
        FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), FEED + ".json"));
        out.write(json.getBytes("UTF-8"));
        out.close();
    }

    /**
     * Nulls a static field through reflection; getDeclaredField throws if the field does not
     * exist, which makes tearDown fail.
     */
    private static void reset(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}
