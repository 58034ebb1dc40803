package com.avast.android.batterysaver.app.rating;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.promo.adfeed.AppFeedConfigurator;
import com.avast.android.batterysaver.promo.adfeed.FacebookAdsService;
import com.avast.android.batterysaver.promo.adfeed.FeedCardsAdapter;
import com.avast.android.batterysaver.promo.adfeed.FeedCardsProvider;
import com.avast.android.batterysaver.promo.adfeed.ShepherdService;
import com.avast.android.batterysaver.promo.adfeed.ThumbnailLoaderService;
import com.avast.android.batterysaver.tracking.events.ResultScreenClosedTrackedEvent;
import com.avast.android.batterysaver.util.ActionBarUtils;
import com.avast.android.tracking.Tracker;

import javax.inject.Inject;

/**
 * Result screen shown after apps are force-stopped. It shows the stopped-app count in a header
 * above a card feed, and the header fades and the toolbar slides away as the user scrolls.
 */
public class ForceStopResultActivity extends BaseActivity {

    Toolbar toolbar;

    @Inject
    AutomaticForceStopper mAccessibilityForceStopper;

    ScrollView scrollView;

    LinearLayout topLayout;

    TextView titleView;

    LinearLayout feedLayout;

    @Inject
    FacebookAdsService mFacebookAdsService;

    @Inject
    ShepherdService mShepherdService;

    @Inject
    ThumbnailLoaderService mThumbnailLoaderService;

    @Inject
    Tracker mTracker;

    /**
     * Makes hideOverlayDelayed run once per intent. It is cleared in setupFeed and on every new
     * intent, and set after the first resume.
     */
    private boolean forceStopPending;

    private FeedCardsAdapter feedAdapter;

    private FeedCardsProvider feedProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903076);
        ButterKnife.inject(this);

        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTracker().trackEvent(new ResultScreenClosedTrackedEvent());
                finish();
            }
        });

        AppFeedConfigurator feedConfigurator = new AppFeedConfigurator(this);
        // The provider must exist before setupFeed, which reads cards from it.
        feedProvider = new FeedCardsProvider(this, AppFeedConfigurator.unsetValue, feedConfigurator, mShepherdService);
        setupFeed();
        updateTitle();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes updateTitle read the new count rather than the one from the
        // launching intent.
        setIntent(intent);
        forceStopPending = false;
        updateTitle();
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.from(this).getComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!forceStopPending) {
            mAccessibilityForceStopper.hideOverlayDelayed();

            forceStopPending = true;
        }

        refreshFeed();
    }


    private void setupFeed() {
        forceStopPending = false;
        feedAdapter = new FeedCardsAdapter(this,  feedProvider.getCards(false), feedLayout, mTracker);

        mFacebookAdsService.loadAds(FacebookAdsService.FacebookLoadType.START);

        // onFailed does nothing, so a failed ad load leaves the current cards on screen.
        mFacebookAdsService.setOnLoadedListener(new FacebookAdsService.OnLoadedListener() {
            @Override
            public void onLoaded() {
                feedAdapter.renderCards(feedProvider.getCards(false));
            }

            @Override
            public void onFailed() {

            }
        });
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        final int actionBarSize = ActionBarUtils.getActionBarSize(this);

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int headerHeight = ForceStopResultActivity.this.topLayout.getHeight();
                // The header fades linearly with scrolling. With a header of 400 px and scrollY of
                // 100, alpha is 0.75; from scrollY 400 on it is clamped to 0.
                float alpha = 1 - ((float) scrollView.getScrollY() / headerHeight);
                alpha = alpha < 0 ? 0 : alpha;

                topLayout.setAlpha(alpha);
                // The header moves down at half the scroll speed while the content scrolls over
                // it.
                topLayout.setTranslationY(scrollView.getScrollY() / 2);

                // The toolbar starts moving up once the scroll passes the header bottom minus the
                // action bar. With a header of 400, an action bar of 112 and scrollY of 350, the
                // toolbar moves by -62.
                int headerEnd = headerHeight - actionBarSize;

                //animate once reached end of header
                if (scrollView.getScrollY() > headerEnd) {
                    toolbar.setTranslationY(-1 * (scrollView.getScrollY() - headerEnd));
                } else {
                    toolbar.setTranslationY(0);
                }
            }
        });
    }

    private void updateTitle() {
        // A missing extra counts as 0. The count both picks the plural form and fills the format
        // argument.
        int stoppedAppsCount = getIntent().getIntExtra("stopped_apps_count", 0);
        titleView.setText(getResources().getQuantityString(2131230721, stoppedAppsCount, stoppedAppsCount));
    }

    private void refreshFeed() {
        feedProvider.refresh();
        feedAdapter.renderCards(feedProvider.getCards(false));
    }

    @Override
    protected String getScreenName() {
        return "result_screen";
    }

    @Override
    protected void onStop() {
        super.onStop();
        mThumbnailLoaderService.clearMemoryCache();
    }

}
