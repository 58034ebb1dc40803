/*
 * Moves native-ad loading onto an IntentService worker thread. The static starter copies a card's
 * mediator, tag, network list, cache key and ids into Intent extras and starts the service. The
 * worker reads the same keys back and passes them to the loader picked by mediator. The Heyzap SDK
 * is started at most once per process, from the starter, before the intent is sent. Extra key
 * strings must match exactly on both sides.
 */
package com.avast.android.feed.nativead;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.avast.android.feed.Feed;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.nativead.di.NativeAdComponentHolder;
import com.heyzap.sdk.ads.HeyzapAds;

import java.util.ArrayList;

import javax.inject.Inject;

public class NativeAdLoadingService extends IntentService {

    /**
     * Set only after HeyzapAds.start returns, so a start that throws is attempted again for the
     * next heyzap card.
     */
    private static boolean heyzapInitialized;

    /**
     * Null until the feed component injects it at the start of onHandleIntent.
     */
    @Inject
    NativeAdComponentHolder mNativeAdComponentHolder;

    public static void startLoading(Context context, String feedId, String feedAnalyticsId, CardNativeAd cardNativeAd, String sessionId) {
        Intent intent = new Intent(context, NativeAdLoadingService.class);

        String mediator = cardNativeAd.getMediatorName();
        String heyzapTag = cardNativeAd.getTag();
        String analyticsId = cardNativeAd.getAnalyticsId();
        ArrayList<NativeAdNetworkConfig> networks = cardNativeAd.getNetworks();
        int cacheId = cardNativeAd.getCacheKey();

        // SDK startup runs here on the caller's thread, so a missing publisher id throws to the
        // caller instead of in the worker.
        if ("heyzap".equals(mediator)) {
            if (!heyzapInitialized) {
                initHeyzap(context);
            }

            // An empty tag is left out, and the worker then reads null for it.
            if (!TextUtils.isEmpty(heyzapTag)) {
                intent.putExtra("heyzap_tag", heyzapTag);
            }
        }

        if (!TextUtils.isEmpty(mediator)) {
            intent.putExtra("mediator", mediator);
        }

        // Null or empty network lists are not put in the intent, so the loader receives null.
        if (networks != null && networks.size() > 0) {
            intent.putParcelableArrayListExtra("networks", networks);

        }
        intent.putExtra("feed_id", feedId);
        intent.putExtra("feed_analytics_id", feedAnalyticsId);
        intent.putExtra("cache_id", cacheId);
        intent.putExtra("KEY_CARD_ID", analyticsId);
        intent.putExtra("KEY_SESSION_ID", sessionId);
        context.startService(intent);
    }

    public NativeAdLoadingService() {
        super("ads_loader_service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is ignored.
        if (intent == null) {
            return;
        }

        // Requests that arrive before the feed is initialized are dropped, not queued.
        if (!Feed.getInstance().isInitialized()) {
            return;
        }

        FeedComponentHolder.getComponent().inject(this);

        String mediator = intent.getStringExtra("mediator");
        // An empty mediator at start time is never put in the intent, so it fails here.
        if (TextUtils.isEmpty(mediator)) {
            throw new IllegalArgumentException("Mediator must be set");
        }

        NativeAdLoader adLoader = getAdLoader(mediator);

        String tag = intent.getStringExtra("heyzap_tag");
        String feedId = intent.getStringExtra("feed_id");
        String feedAnalyticsId = intent.getStringExtra("feed_analytics_id");
        String cardId = intent.getStringExtra("KEY_CARD_ID");
        // Defaults to 0 if the extra is absent, although the starter always puts it.
        int cacheId = intent.getIntExtra("cache_id", 0);
        String sessionId = intent.getStringExtra("KEY_SESSION_ID");
        ArrayList<NativeAdNetworkConfig> networks = intent.getParcelableArrayListExtra("networks");

        adLoader.loadAds(feedId, feedAnalyticsId, cacheId, networks, tag, cardId, sessionId);
    }

    private NativeAdLoader getAdLoader(String mediator) {
        NativeAdLoader adLoader;
        // Only two mediator values map to a loader, while the starter accepts any non-empty
        // string, so an unknown value only fails here on the worker thread.
        switch (mediator) {
            case "heyzap":
                adLoader = mNativeAdComponentHolder.getComponent().getHeyzapAdLoader();
                break;
            case "avast":
                adLoader = mNativeAdComponentHolder.getComponent().getAvastAdLoader();
                break;
            default:
                throw new IllegalArgumentException("Unknown mediator: " + mediator);
        }
        return adLoader;
    }


    private static void initHeyzap(Context context) {
        try {
            // The publisher id comes from the app's own manifest meta-data.
            String hyzAppId = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("heyzap.publisherId");

            if (TextUtils.isEmpty(hyzAppId)) {
                throw new IllegalStateException("Heyzap Sdk: publisher id not set! Use <meta-data android:name=\"heyzap.publisherId\"");
            }

            HeyzapAds.start(hyzAppId, context, 33, null);
            heyzapInitialized = true;

        } catch (PackageManager.NameNotFoundException e) {
            // Lookup of the app's own package is wrapped so callers see a single unchecked failure
            // type.
            throw new IllegalStateException("Can't initialize Heyzap Sdk!", e);
        }
    }
}
