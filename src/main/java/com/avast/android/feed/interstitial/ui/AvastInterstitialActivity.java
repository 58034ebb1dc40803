package com.avast.android.feed.interstitial.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewStub;

import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.FeedResources;
import com.avast.android.feed.NativeAdCache;
import com.avast.android.feed.events.InterstitialActivityFinishedEvent;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.interstitial.AbstractInterstitialAd;
import com.avast.android.feed.interstitial.XPromoAdWrapper;
import com.avast.android.feed.nativead.AdMobAd;
import com.avast.android.feed.nativead.FacebookAd;
import com.avast.android.feed.nativead.FlurryAd;
import com.avast.android.feed.nativead.MoPubAd;
import com.avast.android.feed.nativead.NativeAdCacheEntry;
import com.avast.android.feed.nativead.NativeAdWrapper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Full-screen host for one cached native ad, picked by a key passed in the intent. Every close
 * path sets mResultCode before finish(), because onDestroy reads it.
 */
public class AvastInterstitialActivity extends AppCompatActivity {

    private static final String EXTRA_CACHE_KEY = "nativeAdCacheKey";
    private static final String EXTRA_TWO_BUTTON_VARIANT = "two_button_variant_key";

    @Inject
    EventBus mBus;

    @Inject
    NativeAdCache mNativeAdCache;

    @Inject
    FeedConfig mFeedConfig;

    // 1 when closed through the close listener, 0 otherwise
    private int mResultCode = 0;

    private AbstractInterstitialAdView mInterstitialAdView;

    private String mAdCacheKey;

    private InterstitialCloseListener mCloseListener;

    /**
     * Uses the two-button variant by default, the same default bindAd applies when the extra is
     * absent.
     */
    public static void start(Context context, String adCacheKey) {
        start(context, adCacheKey, true);
    }

    public static void start(Context context, String adCacheKey, boolean twoButtonVariant) {
        Intent intent = new Intent(context, AvastInterstitialActivity.class);
        intent.putExtra(EXTRA_CACHE_KEY, adCacheKey);
        intent.putExtra(EXTRA_TWO_BUTTON_VARIANT, twoButtonVariant);
        // Needed so callers can start it from a non-Activity context, such as an application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before anything that reads mFeedConfig, mNativeAdCache or mBus.
        FeedComponentHolder.getComponent().inject(this);

        setRequestedOrientation(mFeedConfig.getOrientation());

        bindAd();
    }

    /**
     * The key is set in bindAd before the entry lookup, so eviction still gets it when no ad was
     * found. The ad view stays null in that case, so it is null-checked.
     */
    @Override
    protected void onDestroy() {
        mNativeAdCache.evict(mAdCacheKey);
        mBus.post(new InterstitialActivityFinishedEvent(mAdCacheKey, mResultCode, AbstractInterstitialAd.INTERSTITIAL_EVENT_ID));

        if (mInterstitialAdView != null) {
            mInterstitialAdView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // with an unspecified orientation the layout is rebuilt on configuration changes
        if (mFeedConfig.getOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            // Re-runs the whole bind: resets the content view, re-reads the key and inflates a
            // fresh ad view for the new configuration.
            bindAd();
        }
    }

    private void bindAd() {
        setContentView(FeedResources.Layouts.feed_activity_avast_interstitial);

        Intent intent = getIntent();
        mAdCacheKey = intent.getStringExtra(EXTRA_CACHE_KEY);
        // A missing entry leaves an empty layout with no ad view and no close listeners.
        NativeAdCacheEntry entry = mNativeAdCache.peekAd(mAdCacheKey);
        if (entry == null) {
            return;
        }

        ViewStub stub = (ViewStub) findViewById(FeedResources.ViewIds.feed_card_interstitial);
        // The stub must be given its layout before inflate(); the inflated root has to be an
        // AbstractInterstitialAdView.
        stub.setLayoutResource(getAdLayoutRes(entry.getWrapper()));
        mInterstitialAdView = (AbstractInterstitialAdView) stub.inflate();

        // add close button listener
        mCloseListener = new InterstitialCloseListener() {
            @Override
            public void onClose() {
                mResultCode = 1;
                finish();
            }
        };

        // setup interstitial card
        mInterstitialAdView.setup(entry.getAdRecord(), entry.getWrapper(), mCloseListener, intent.getBooleanExtra(EXTRA_TWO_BUTTON_VARIANT, true));

        // Tapping outside the card closes with result 0, not the close-listener result 1.
        findViewById(FeedResources.ViewIds.feed_card_interstitial_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mResultCode = 0;
                finish();
            }
        });

        // Which view acts as cancel depends on the ad type and variant, and may be null.
        final View cancelView = mInterstitialAdView.getCancelView();
        if (cancelView != null) {
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mResultCode = 0;
                    finish();
                }
            });
        }
    }

    /**
     * Chooses the card layout by the concrete wrapper type. AdMob is split into app-install and
     * content layouts. Any other type yields 0.
     */
    private int getAdLayoutRes(NativeAdWrapper nativeAdWrapper) {
        if (nativeAdWrapper instanceof FacebookAd) {
            return FeedResources.Layouts.feed_card_interstitial_facebook;
        } else if (nativeAdWrapper instanceof MoPubAd) {
            return FeedResources.Layouts.feed_card_interstitial_mopub;
        } else if (nativeAdWrapper instanceof AdMobAd) {
            AdMobAd ad = (AdMobAd) nativeAdWrapper;
            if (ad.isAppInstallAd()) {
                return FeedResources.Layouts.feed_card_interstitial_admob_appinstall;
            }
            return FeedResources.Layouts.feed_card_interstitial_admob_content;
        } else if (nativeAdWrapper instanceof XPromoAdWrapper) {
            return FeedResources.Layouts.feed_card_interstitial_xpromo;
        } else if (nativeAdWrapper instanceof FlurryAd) {
            return FeedResources.Layouts.feed_card_interstitial_flurry;
        }
        return 0;
    }
}
