package com.avast.android.charging.weather;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.core.NetworkUtils;
import com.avast.android.batterysaver.core.StatusBarUtils;
import com.avast.android.charging.ApplicationStartActivityEvent;
import com.avast.android.charging.ChargingConfig;
import com.avast.android.charging.DismissKeyguardActivity;
import com.avast.android.charging.R;
import com.avast.android.charging.StartActivityIntent;
import com.avast.android.charging.StartActivityIntentHolder;
import com.avast.android.charging.UserPresentReceiver;
import com.avast.android.charging.internal.dagger.ComponentHolder;
import com.avast.android.charging.logging.Alfs;
import com.avast.android.charging.settings.Settings;
import com.avast.android.charging.view.AnimatedBackgroundGradientDrawable;
import com.avast.android.charging.view.FeedHeaderRecyclerAdapter;
import com.avast.android.charging.view.WeatherHeaderView;
import com.avast.android.feed.CustomParameters;
import com.avast.android.feed.Feed;
import com.avast.android.feed.FeedAdapterHolder;
import com.avast.android.feed.FeedCardRecyclerAdapter;
import com.avast.android.feed.OnFeedStatusChangedListener;
import com.avast.android.feed.adapter.FeedDividerDecoration;
import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.weather.IWeatherCardProvider;
import com.avast.android.weather.IWeatherCardProviderCallback;
import com.avast.android.weather.cards.feed.WeatherCurrentConditionsCard;
import com.avast.android.weather.cards.feed.WeatherFiveDayForecastCard;
import com.avast.android.weather.request.CurrentWeatherWithForecastRequest;
import com.avast.android.weather.request.DayForecastRequest;
import com.avast.android.weather.request.IWeatherCardRequest;
import com.avast.android.weather.weather.providers.openweather.request.setting.CurrentWeatherRequestSettings;

import dagger.Lazy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This is Feed Fragment shown as a Full Feed screen
 */
public class WeatherFeedFragment extends Fragment implements OnFeedStatusChangedListener {

    @Inject
    Feed mFeed;

    @Inject
    ChargingConfig mConfig;

    @Inject
    EventBus mBus;

    @Inject
    Settings mSettings;

    @Inject
    Lazy<StartActivityIntentHolder> mStartActivityIntentHolder;

    private FeedAdapterHolder mFeedData;

    private boolean mFeedLoadedOnce;

    /**
     * Three states: null means custom cards must be (re)loaded, TRUE means at least one custom
     * card was added, FALSE means an attempt found none and no reload is forced.
     */
    private Boolean mCustomCardsLoadedOnce;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.weather_feed_container)
    RecyclerView mFeedContainer;

    @BindView(R.id.feed_header_view)
    WeatherHeaderView mWeatherHeader;

    @BindView(R.id.feed_app_bar_layout)
    AppBarLayout mAppBar;

    @BindView(R.id.feed_collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;

    /**
     * Static, so the flag is shared by every instance and is set by whichever instance last went
     * through onStart or onStop.
     */
    @SuppressFBWarnings(value = "ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD",
            justification = "We want to keep started state of the fragment and make it visible from outside.")
    private static boolean sStarted;

    /**
     * Set only by storeIntentAndClose. onDestroy reads it to launch the stored intent once this
     * screen is gone.
     */
    private boolean mActivityStartRequested;

    private FeedHeaderRecyclerAdapter mRecyclerAdapter;

    private Unbinder mUnbinder;

    private List<AbstractCustomCard> mCustomCards = new ArrayList<>();

    private FeedCardRecyclerAdapter mFeedAdapter;

    private DividerItemDecoration mDividerItemDecoration;

    private WeatherFiveDayForecastCard mWeatherFiveDayForecastCard;

    private WeatherCurrentConditionsCard mWeatherCurrentConditionsCard;

    /**
     * Weather cards from the provider. They are rebuilt in reloadFeed and copied to the front of
     * mCustomCards.
     */
    private List<AbstractCustomCard> mInternalCustomCards = new ArrayList<>();
    private IWeatherCardProvider mWeatherCardProvider;
    private IWeatherCardProviderCallback mWeatherCallback;

    public static boolean isStarted() {
        return sStarted;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_weather_feed, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // fix the header if we have translucent status bar active
        if (StatusBarUtils.isTranslucentStatus(getActivity().getWindow()) ||
                StatusBarUtils.isTranslucentStatusKitKat(getActivity().getWindow())) {
            StatusBarUtils.addStatusBarPadding(mWeatherHeader);
        }
        setUpActionBar();
        setupViews();
    }

    private void setUpActionBar() {
        final AppCompatActivity activity = (AppCompatActivity) getActivity();

        if (mToolbar != null) {
            // Same inset as the header, so the toolbar content sits below a translucent status
            // bar.
            if (StatusBarUtils.isTranslucentStatus(getActivity().getWindow()) ||
                    StatusBarUtils.isTranslucentStatusKitKat(getActivity().getWindow())) {
                StatusBarUtils.addStatusBarPadding(mToolbar);
            }

            activity.setSupportActionBar(mToolbar);
        }
        // Without a bound toolbar, this relies on the activity supplying its own support action
        // bar.
        final ActionBar ab = activity.getSupportActionBar();

        ab.setDisplayShowTitleEnabled(false);
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);

        Bundle args = getArguments();
        // Arguments are optional. Without them the header keeps its layout defaults.
        if (args != null && mWeatherHeader != null) {
            String temperatureAndPlace = args.getString("temperature_and_place");
            mWeatherHeader.setTitle(temperatureAndPlace);
            setTitle(temperatureAndPlace);
            mWeatherHeader.setSubtitle(args.getString("description"));
            mWeatherHeader.setIcon(args.getInt("icon_resource"));
        }
        ViewCompat.setBackground(mCollapsingToolbar, createAppBarBackground());
        registerAppBarOffsetChangeListener();
        setupAnimatedTitle();
        // mFeedAdapter is set only in setupAdFeed, which runs from onStart. So on the first view
        // creation this call does nothing.
        setHeaderCollapsible();
        setupToolbarScrimHeightTrigger();
    }

    private void setHeaderCollapsible() {
        if (mFeedAdapter != null) {
            // Strictly greater than 21, so API 21 keeps the layout's scroll flags.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mFeedContainer.getLayoutManager();
                // When the last item already fits on screen, flags 0 pins the header. Before
                // layout both sides can be -1 (NO_POSITION with 0 items), which also pins it.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == mFeedAdapter.getItemCount() - 1) {
                    ((AppBarLayout.LayoutParams) mCollapsingToolbar.getLayoutParams()).setScrollFlags(0);
                } else {
                    ((AppBarLayout.LayoutParams) mCollapsingToolbar.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
                }
            }
        }
    }

    /**
     * This method makes sure that animation of header background color takes place quickly enough
     */
    private void setupToolbarScrimHeightTrigger() {
        // Runs once after the next layout pass, when the toolbar height is known.
        if (mToolbar != null && isAdded()) {
            ViewTreeObserver vto = mToolbar.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                @SuppressWarnings("deprecation")
                public void onGlobalLayout() {
                    // Removed first so later layout passes do not reset the trigger again.
                    mToolbar.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    // this is needed so the background color animates quickly before the header collapses
                    int height = (int) (mToolbar.getHeight() * 1.2f);
                    mCollapsingToolbar.setScrimVisibleHeightTrigger(height);
                    // Repeated here because the header title position is only known after layout.
                    setupAnimatedTitle();
                }
            });
        }
    }


    /**
     * Hides the header's own title and lets the collapsing toolbar draw the expanded title at the
     * same height. If the reported position is 0 or less, nothing changes.
     */
    private void setupAnimatedTitle() {
        // animate the hero header title "slide to top when collapsing toolbar"
        int titleTopDp = mWeatherHeader.getTitlePositionY();
        if (titleTopDp > 0) {
            mWeatherHeader.setTitleVisibility(View.INVISIBLE);

            mCollapsingToolbar.setExpandedTitleGravity(Gravity.CENTER_HORIZONTAL);
            mCollapsingToolbar.setExpandedTitleMarginTop(titleTopDp);
            // This overrides the expanded appearance set in setTitle. setTitle calls this method
            // last, so this style wins once a position is known.
            mCollapsingToolbar.setExpandedTitleTextAppearance(R.style.TextAppearance_FeedHeaderTitle_Toolbar);
        }
    }

    protected void setTitle(CharSequence title) {
        mCollapsingToolbar.setTitle(title);
        mCollapsingToolbar.setCollapsedTitleTextAppearance(R.style.ACL_Text_Actionbar_Collapsing_Title_Collapsed);
        mCollapsingToolbar.setExpandedTitleTextAppearance(R.style.ACL_Text_Actionbar_Collapsing_Title_Expanded);
        mCollapsingToolbar.setCollapsedTitleGravity(Gravity.START);
        mCollapsingToolbar.setExpandedTitleGravity(Gravity.CENTER);
        setupAnimatedTitle();
    }

    private void setupViews() {
        if (isAdded()) {
            Context c = getActivity();

            mFeedContainer.setLayoutManager(new LinearLayoutManager(getActivity()));

            // An empty View serves as the header item; the visible header is the app bar.
            mRecyclerAdapter = new FeedHeaderRecyclerAdapter(mFeedContainer, new View(c), null);

            mDividerItemDecoration = new FeedDividerDecoration(c);
            Drawable drawable = c.getResources().getDrawable(R.drawable.feed_item_delimiter);
            mDividerItemDecoration.setDrawable(drawable);
            mFeedContainer.addItemDecoration(mDividerItemDecoration);
        }

        mFeedContainer.setHasFixedSize(true);
        // The adapter's header does not scroll, because the app bar handles the collapsing.
        mRecyclerAdapter.setHeaderScrollingDisabled(true);
        mFeedContainer.setAdapter(mRecyclerAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Alfs.WEATHER.debug("[DefaultChargingFragment] onCreate: savedInstanceState = " + savedInstanceState);
        super.onCreate(savedInstanceState);

        // Must run before mSettings and mConfig are read below.
        ComponentHolder.getLibraryComponent().inject(this);

        // Forces custom cards to load at the next checkAndInitFeedData.
        mCustomCardsLoadedOnce = null;

        // The forecast time format follows the device's 12/24-hour setting.
        boolean is24 = DateFormat.is24HourFormat(getActivity());
        CurrentWeatherRequestSettings.WeatherTimeFormat weatherTimeFormat = is24 ? CurrentWeatherRequestSettings.WeatherTimeFormat.HOUR_24 : CurrentWeatherRequestSettings.WeatherTimeFormat.HOUR_12;

        List<IWeatherCardRequest> cardRequests = new ArrayList<>();
        cardRequests.add(new CurrentWeatherWithForecastRequest(mSettings.getWeatherUnits(), weatherTimeFormat, 0, mConfig.getWeatherParamsProvider().getCurrentConditionsCardAnalyticsId()));
        // Without a paid key no five-day card is requested, so mWeatherFiveDayForecastCard can
        // stay null.
        if (mConfig.getWeatherParamsProvider().isWeatherPaidKeyProvided()) {
            //five days forecast is available in the pro version
            cardRequests.add(new DayForecastRequest(mSettings.getWeatherUnits(), 5, mConfig.getWeatherParamsProvider().getFiveDaysForecastCardAnalyticsId()));
        }
        mWeatherCardProvider = new WeatherCardProvider(getActivity(), mConfig.getWeatherParamsProvider());
        // When the cards are ready, the callback stores them and calls reloadFeed.
        mWeatherCardProvider.requestWeatherCards(WeatherCardProvider.getWeatherRequestSettings(cardRequests), getWeatherCallback());
    }

    @Override
    public void onStart() {
        super.onStart();
        sStarted = true;

        mBus.register(this);

        // A new start drops any intent stored by an earlier close, so an old launch does not fire
        // later.
        mActivityStartRequested = false;
        mStartActivityIntentHolder.get().clearStoredIntent();

        // May fill mFeedData from already available data, so setupAdFeed can show it right away.
        // Otherwise onLoadFinished calls setupAdFeed after loading.
        checkAndInitFeedData();
        setupAdFeed();
    }

    /**
     * Created once and reused, so every request reports to the same instance.
     */
    private IWeatherCardProviderCallback getWeatherCallback() {
        if (mWeatherCallback == null) {
            mWeatherCallback = new IWeatherCardProviderCallback() {
                @Override
                public void onWeatherCardsPrepared(List<AbstractCustomCard> cards) {
                    // A later card of the same type replaces an earlier one. A type missing from
                    // this list keeps its previous card.
                    for (AbstractCustomCard card : cards) {
                        if (card instanceof WeatherCurrentConditionsCard) {
                            mWeatherCurrentConditionsCard = ((WeatherCurrentConditionsCard) card);
                        }
                        if (card instanceof WeatherFiveDayForecastCard) {
                            mWeatherFiveDayForecastCard = ((WeatherFiveDayForecastCard) card);
                        }
                    }
                    reloadFeed();
                }
            };
        }
        return mWeatherCallback;
    }

    private void reloadFeed() {
        // Weather cards are included only while weather is enabled in settings.
        mInternalCustomCards = new ArrayList<>();
        if (mSettings.isWeatherEnabled()) {
            if (mWeatherCurrentConditionsCard != null) {
                mInternalCustomCards.add(mWeatherCurrentConditionsCard);
            }
            if (mWeatherFiveDayForecastCard != null) {
                mInternalCustomCards.add(mWeatherFiveDayForecastCard);
            }
        }
        mCustomCards = new ArrayList<>();
        // Both must be reset: initFeedData returns early while mFeedData is set, and null here
        // forces custom cards to reload.
        mFeedData = null;
        mCustomCardsLoadedOnce = null;
        checkAndInitFeedData();
    }

    private void checkAndInitFeedData() {
        String feedId = getFeedId();
        boolean shouldReloadFeed = mFeed.needsReload(feedId, null);
        // TRUE with an empty or null list also forces a reload.
        boolean shouldReloadCustomCards = mCustomCardsLoadedOnce == null || (Boolean.TRUE.equals(mCustomCardsLoadedOnce) && (mCustomCards == null || mCustomCards.isEmpty()));
        Alfs.UI.debug("[DefaultChargingFragment] custom cards loaded = " + mCustomCardsLoadedOnce + "; custom cards = " + (mCustomCards != null ? mCustomCards.size() : 0));

        Alfs.UI.debug("[DefaultChargingFragment] feed reload = " + shouldReloadFeed + "; custom cards reload = " + shouldReloadCustomCards);

        // Returns without loading only when the feed needs no reload or was loaded and is
        // available, and custom cards need no reload either.
        if ((mFeedLoadedOnce && mFeed.isAvailable(feedId)) || !shouldReloadFeed) {
            if (!shouldReloadCustomCards) {
                // We already have Feed and its data, nothing to load
                initFeedData();
                mFeed.removeOnFeedStatusChangeListener(this);
                return;
            }
        }

        // Now if connected, get new data
        boolean populateCards = false;
        // Online: always load. Offline: still load if custom cards need it, otherwise use cached
        // data and load only if there is none.
        if (isAdded() && NetworkUtils.isConnected(getActivity())) {
            populateCards = true;
        } else if (shouldReloadCustomCards) {
            populateCards = true;
        } else {
            // No connection, check if cached feed is available
            initFeedData();
            if (mFeedData == null) {
                populateCards = true;
            }
        }

        if (populateCards) {
            loadFeedData();
        }
    }

    private void loadFeedData() {
        CustomParameters customParameters = mConfig.getChargingParamsProvider().getFeedParams();
        // The listener is added before load so the completion callback is not missed.
        mFeed.addOnFeedStatusChangeListener(this);
        mFeed.load(getFeedId(), customParameters);
    }

    private void initCustomCards() {
        // Check if custom cards are initialized
        if (mCustomCards != null && mCustomCards.isEmpty()) {
            mCustomCards.addAll(mInternalCustomCards);
            mCustomCards.addAll(mConfig.getChargingParamsProvider().getCustomCards());
        }
        mCustomCardsLoadedOnce = (mCustomCards != null && !mCustomCards.isEmpty());

    }

    private void initFeedData() {
        if (mFeedData == null) {
            try {
                // Runs before getFeedData, so the custom-card flag updates even if getFeedData
                // throws.
                initCustomCards();
                mFeedData = mFeed.getFeedData(getFeedId(), mCustomCards);
                // On either exception mFeedData stays null and mFeedLoadedOnce keeps its previous
                // value.
                mFeedLoadedOnce = (mFeedData != null);
            } catch (IllegalArgumentException e) {
                Alfs.WEATHER.error(e, "Wrong feed id!" + getFeedId());
            } catch (IllegalStateException e) {
                Alfs.WEATHER.error(e, "Weather screen Feed is not loaded!");
            }
        }
    }

    private void setupAdFeed() {

        FragmentActivity activity = getActivity();

        // Without feed data or an attached activity, only a log entry is written.
        if (mFeedData != null && activity != null) {
            FeedCardRecyclerAdapter adapter;
            adapter = mFeedAdapter = mFeedData.getAdapter(activity);

            mRecyclerAdapter.setAdapter(adapter);
            mRecyclerAdapter.setCustomCards(mCustomCards);

            // Reported every time an adapter is set up, from onStart and from onLoadFinished.
            mConfig.getChargingListener().onFeedShown(getFeedId());

        } else {
            Alfs.WEATHER.debug("Failed to create instance of FeedData.");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        sStarted = false;

        mBus.unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFeed.removeOnFeedStatusChangeListener(this);

        mWeatherCurrentConditionsCard = null;
        mFeedAdapter = null;
        mFeedData = null;
        if (mWeatherCardProvider != null) {
            mWeatherCardProvider.terminate();
        }

        // The stored intent is launched only after the screen closed through storeIntentAndClose.
        if (mActivityStartRequested) {
            mActivityStartRequested = false;

            if (DismissKeyguardActivity.dismissKeyguardIfNecessary(getContext())) {
                // Registered on the application context so the receiver outlives this activity. A
                // new receiver is registered on each such close.
                getContext().getApplicationContext().registerReceiver(new UserPresentReceiver(),
                        new IntentFilter(Intent.ACTION_USER_PRESENT));
            } else {
                mStartActivityIntentHolder.get().startStoredIntent(getContext());
            }
        }
    }

    /**
     * Does nothing once the fragment is detached.
     */
    public void close() {
        if (isAdded()) {
            getActivity().finish();
        }
    }

    final void onStartActivity(final Intent intent, final Bundle options) {
        storeIntentAndClose(intent, options);
    }

    @Subscribe
    public void onApplicationStartActivity(final ApplicationStartActivityEvent event) {
        // don't store the intent if it starts this activity again
        final Activity callerActivity = getActivity();
        final String callerActivityapplicationId = callerActivity.getPackageName();
        final String callerActivityClass = callerActivity.getClass().getName();
        // An intent with no component yields null package and class. These never equal the
        // caller's, so such intents are always stored.
        final ComponentName intentComponent = event.getIntent().getComponent();
        String intentComponentapplicationId = null;
        String intentComponentClass = null;
        if (intentComponent != null) {
            intentComponentapplicationId = intentComponent.getPackageName();
            intentComponentClass = intentComponent.getClassName();
        }

        // store the intent so it can be started after this screen is closed
        if (!callerActivityapplicationId.equals(intentComponentapplicationId) ||
                !callerActivityClass.equals(intentComponentClass)) {
            storeIntentAndClose(event.getIntent(), event.getOptions());
        }
    }

    private void storeIntentAndClose(final Intent intent, final Bundle options) {
        final StartActivityIntent startActivityIntent = new StartActivityIntent(intent, options);
        mStartActivityIntentHolder.get().storeIntent(startActivityIntent);
        // The flag is set before close() so that onDestroy, which follows finish(), sees it.
        mActivityStartRequested = true;

        close();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mFeedContainer != null) {
            // Detaching the adapter first keeps it from holding the old RecyclerView.
            mFeedContainer.setAdapter(null);
        }

        mRecyclerAdapter.onDestroyParentView();
        mRecyclerAdapter = null;

        // Last step, because it nulls the bound views used above.
        mUnbinder.unbind();
    }

    private String getFeedId() {
        return mConfig.getWeatherParamsProvider().getWeatherFeedId();
    }

    @Override
    public void onLoadFinished(String loadedFeedId, boolean success) {
        // Ignores callbacks for other feeds. The success flag is not checked: initFeedData still
        // tries to get feed data.
        if (isAdded() && getFeedId().equals(loadedFeedId)) {
            mFeed.removeOnFeedStatusChangeListener(this);
            initFeedData();
            setupAdFeed();
        }
    }

    @Override
    public void onLoadFailed(String loadedFeedId) {
        // Only logs. The status listener stays registered after a failure.
        if (isAdded() && getFeedId().equals(loadedFeedId)) {
            Alfs.WEATHER.info("Failed to load feed " + loadedFeedId);
        }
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
    public void onQueryMediatorFailed(String feedId, String error) {
    }


    private Drawable createAppBarBackground() {
        // Set the background programmatically
        final AnimatedBackgroundGradientDrawable background = createBackground();
        // getView() is non-null here because this runs from onViewCreated.
        background.setGradientStretchAndPosition(getView().getHeight(), 1);
        return background;
    }

    private AnimatedBackgroundGradientDrawable createBackground() {
        AnimatedBackgroundGradientDrawable background = new AnimatedBackgroundGradientDrawable(getActivity().getTheme(), true);
        background.switchToFeedBackground(false);
        return background;
    }

    private void registerAppBarOffsetChangeListener() {
        mAppBar.addOnOffsetChangedListener(new AppBarOffsetChangeListener());
    }

    private class AppBarOffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // The offset runs from 0 down to minus the scroll range. For example, -150 with a
            // range of 300 gives 0.5, clamped to 0..1.
            final float progress = Math.max(0f, Math.min(-verticalOffset / (float) appBarLayout.getTotalScrollRange(), 1f));
            updateHeaderAlpha(progress);
        }
    }

    private void updateHeaderAlpha(float progress) {
        // Guarded because offset changes can arrive after the fragment is detached.
        if (isAdded()) {
            // Fully collapsed (progress 1) makes the header transparent.
            mWeatherHeader.setAlpha(1f - progress);
        }
    }
}
