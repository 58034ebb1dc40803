/*
 * Base fragment that shows a feed of cards in a FeedView: it asks the injected Feed to load a feed
 * id and fills the view once loading ends. onCreateView binds views, lets the subclass inflate its
 * header, and installs the toolbar and dividers. onViewCreated then registers custom cards,
 * requests a load and tries to show content. onLoadFinished or onLoadFailed fetch the feed data
 * and adapter, hand them to the view and report the active id to the subclass through
 * onFeedIdChanged. A click on the redirect card's button fades the view out, switches to the
 * default feed id and resets contentLoaded so the slide-in can run again.
 */
package com.avast.android.batterysaver.feed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.subscription.InterstitialRemoveAdsActivity;
import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.core.FacebookTracker;
import com.avast.android.batterysaver.core.ColorResources;
import com.avast.android.batterysaver.core.StatusBarUtils;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.feed.Feed;
import com.avast.android.feed.FeedAdapterHolder;
import com.avast.android.feed.FeedCardRecyclerAdapter;
import com.avast.android.feed.OnFeedStatusChangedListener;
import com.avast.android.feed.adapter.FeedDividerDecoration;
import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.ui.FeedView;
import com.avast.android.subscription.premium.PremiumService;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

public abstract class FeedFragment extends BaseFragment implements RedirectButtonCard.ButtonClickListener, OnFeedStatusChangedListener {

    @BindView(R.id.feed_container)
    FeedView mFeedView;

    @Inject
    PremiumService mPremiumService;

    @Inject
    Feed mFeed;

    @Inject
    FacebookTracker mFacebookAppEventsLoggerClient;

    @Inject
    Lazy<FeedParamsBuilder> mFeedParamsBuilderLazy;

    @Inject
    Settings2 mSettings;

    @Inject
    BatteryStatsSettings mSecureSettings;

    @Inject
    FeedAdHelper mFeedHelper;

    @Inject
    Tracker mTracker;

    /**
     * Holder returned by Feed.getFeedData. It is null until a load callback succeeds and again
     * after onDestroy, and both setupFeedView and updateFeedView check it.
     */
    private FeedAdapterHolder feedData;
    protected FeedCardRecyclerAdapter feedAdapter;
    /**
     * Null until switchFeed sets it; getCurrentFeedId then falls back to getFirstFeedId.
     */
    protected String feedId;
    /**
     * Custom cards passed with each getFeedData call, keyed by feed id and filled by
     * setupCustomCards; an id with no entry passes null.
     */
    private final Map<String, List<AbstractCustomCard>> customCardsByFeed =
            new ConcurrentHashMap<>();
    /**
     * Set once the slide-in has run, so later updateFeedView calls do nothing until switchFeed
     * clears it.
     */
    protected boolean contentLoaded = false;
    /**
     * Passed to setHasOptionsMenu in onCreateView, so a subclass must change it before the view is
     * created.
     */
    protected boolean hasOptionsMenu = true;

    private Unbinder unbinder;

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getContext()).getComponent().inject(this);
    }

    @Override
    protected void trackScreen() {
        super.trackScreen();
        mTracker.trackScreenView("feed");
    }

    /**
     * On Lollipop and later this makes the host window's status bar translucent, which is why
     * setupToolbar pads the toolbar by the status bar height.
     */
    protected void initStatusBar() {
        setTransparentStatusBar();
    }

    @SuppressLint("InlinedApi")
    private void setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);

        // Binding must come before inflateHeader and setupToolbar, which both use mFeedView; the
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        inflateHeader(inflater);

        setupToolbar();

        setupRecyclerDecoration();

        setHasOptionsMenu(hasOptionsMenu);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setupActionBar relies on setupToolbar having already installed the toolbar as the
        // support action bar.
        setupActionBar();
        // Custom cards must be registered before any load callback reads customCardsByFeed in
        // loadFeedData.
        setupCustomCards();
        requestFeedLoad();
        // Usually returns early here, because feedData is only set by a load callback.
        updateFeedView(true);

    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_feed, null);
        mFeedView.setCustomToolbar(toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // keep the toolbar below the translucent status bar
            toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
        }
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    }

    private void setupActionBar() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setupRecyclerDecoration() {
        DividerItemDecoration itemDecoration = new FeedDividerDecoration(getContext());
        itemDecoration.setDrawable(ColorResources.getDrawable(getContext(), R.drawable.feed_item_custom_delimiter));
        mFeedView.getRecyclerView().addItemDecoration(itemDecoration);
    }

    /**
     * Fetches the data for the current id with its custom cards. On a wrong id or an unloaded feed
     * it only logs, and feedData keeps its previous value, which may be null.
     */
    protected void loadFeedData() {
        String currentFeedId = getCurrentFeedId();
        try {
            feedData = mFeed.getFeedData(currentFeedId, customCardsByFeed.get(currentFeedId));
        } catch (IllegalArgumentException e) {
            LogTags.FEED.error(e, "Wrong feed id!" + currentFeedId);
        } catch (IllegalStateException e) {
            LogTags.FEED.error(e, "Feed is not loaded! " + currentFeedId);
        }
    }

    /**
     * Builds the adapter, wires the RedirectButtonCard listeners before the view gets the adapter,
     * sets a 650 ms slide-in and reports the id to the subclass. Without data it only logs a
     * warning.
     */
    protected void setupFeedView() {
        if (feedData == null) {
            LogTags.FEED.warning("Failed to create instance of FeedData.");
        } else {
            feedAdapter = feedData.getAdapter(getActivity());
            setAdapterListener();
            mFeedView.setAdapter(feedAdapter);
            mFeedView.setSlideInAnimationDuration(650);

            onFeedIdChanged(getCurrentFeedId());
        }
    }

    /**
     * The default id maps to an empty list and the first id to a single RedirectButtonCard. If
     * both ids are equal, the second put wins, so that feed still gets the redirect card.
     */
    private void setupCustomCards() {
        List<AbstractCustomCard> cards = new ArrayList<>();
        cards.add(new RedirectButtonCard(getActivity().getResources()));
        customCardsByFeed.put(getDefaultFeedId(), new ArrayList<AbstractCustomCard>());
        customCardsByFeed.put(getFirstFeedId(), cards);
    }

    /**
     * Registers this fragment for status callbacks before loading, so onLoadFinished or
     * onLoadFailed reach it. The params are built again from settings on each call.
     */
    protected void requestFeedLoad() {
        mFeed.addOnFeedStatusChangeListener(this);
        mFeed.load(getCurrentFeedId(), mFeedParamsBuilderLazy.get().buildParams(mSettings, getContext()),
                getFeedTag());
    }

    /**
     * Updates feed view when needed function. Aims to prevent double load of the FeedView.
     */
    protected void updateFeedView(boolean animateHeader) {
        if (mFeedView == null || feedData == null || feedAdapter == null || contentLoaded) {
            // nothing to refresh unless all preconditions are met
            return;
        }

        // update feed view
        mFeedView.startSlideInAnimation();

        if (animateHeader) {
            mFeedView.animateHeaderIn();
        }

        contentLoaded = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here means a load that finishes after the views are unbound does not run
        // reloadFeed against them.
        mFeed.removeOnFeedStatusChangeListener(this);

        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFeed.removeOnFeedStatusChangeListener(this);

        if (feedAdapter != null) {
            feedAdapter = null;
        }

        feedData = null;
    }

    @Override
    public void onParseFinished(String feedId) {
    }

    @Override
    public void onNativeAdsLoaded(String feedId) {
    }

    @Override
    public void onNativeAdsCacheRefreshed() {
    }

    @Override
    public void onQueryMediatorFailed(String feedId, String mediator) {
    }

    @Override
    public void onLoadFinished(String feedId, boolean isFallback) {
        // Counts each finished load and unregisters before reloading; the next requestFeedLoad
        // registers again.
        mSettings.incrementFeedShownTotal();
        mFeed.removeOnFeedStatusChangeListener(this);

        // reload feed data and setup feed views
        reloadFeed();
    }

    protected void reloadFeed() {
        // reload feed data and setup feed views
        loadFeedData();
        setupFeedView();
    }

    /**
     * The listener stays registered and the data is still fetched, so whatever getFeedData returns
     * for this id is shown.
     */
    @Override
    public void onLoadFailed(String feedId) {
        LogTags.FEED.info("Failed to load feed " + feedId);
        LogTags.FEED.info("Showing fallback feed.");
        reloadFeed();
    }


    private void setAdapterListener() {
        setCardListener(this);
    }

    private void clearCardListener() {
        setCardListener((RedirectButtonCard.ButtonClickListener) null);
    }

    /**
     * Walks every adapter item and sets the listener on each RedirectButtonCard; it expects the
     * feedAdapter that setupFeedView created.
     */
    private void setCardListener(RedirectButtonCard.ButtonClickListener listener) {
        int itemCount = feedAdapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            Card card = feedAdapter.getItem(i);
            if (card instanceof RedirectButtonCard) {
                ((RedirectButtonCard) card).setListener(listener);
            }
        }
    }

    protected abstract void inflateHeader(LayoutInflater inflater);

    protected abstract void onFeedIdChanged(String feedId);

    protected abstract int getLayoutResId();

    protected void showRemoveAdsIfNeeded() {
        if (InterstitialRemoveAdsActivity.shouldShowRemoveAds(mSecureSettings, mPremiumService)) {
            InterstitialRemoveAdsActivity.launch(getContext());
        }
    }

    protected abstract String getFeedTag();

    protected String getCurrentFeedId() {
        return feedId == null ? getFirstFeedId() : feedId;
    }

    protected String getDefaultFeedId() {
        return mFeedHelper.getDefaultPlacementId();
    }

    protected String getFirstFeedId() {
        return mFeedHelper.getPlacementId(0);
    }

    /**
     * Clears contentLoaded so updateFeedView may run again and detaches the old cards' listener
     * before loading the new id. Full opacity is restored after the fade-out.
     */
    private void switchFeed(String feedId) {
        contentLoaded = false;
        clearCardListener();
        this.feedId = feedId;

        requestFeedLoad();
        mFeedView.setAlpha(1);
        // show feed view again
        updateFeedView(false);
    }

    private void refreshFeed() {
        fadeOutFeedView(getDefaultFeedId());
    }

    /**
     * Fades the view from opaque to transparent over 650 ms, the same length as the slide-in. The
     * switch happens only in onAnimationEnd, so the new feed is requested after the fade finishes.
     */
    private void fadeOutFeedView(final String newFeedId) {
        Animation anim = new AlphaAnimation(1f, 0f);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(650);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                switchFeed(newFeedId);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mFeedView.startAnimation(anim);
    }

    /**
     * Reached through the listener that setupFeedView puts on each RedirectButtonCard; it always
     * switches to the default feed id.
     */
    @Override
    public void onButtonClick() {
        refreshFeed();
    }
}
