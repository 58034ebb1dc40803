package com.avast.android.charging;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.batterysaver.core.NetworkUtils;
import com.avast.android.batterysaver.core.StatusBarUtils;
import com.avast.android.charging.event.BoostShouldStartEvent;
import com.avast.android.charging.event.GpsEnabledEvent;
import com.avast.android.charging.event.LocationPermissionGrantedEvent;
import com.avast.android.charging.event.WeatherCardDataUpdatedEvent;
import com.avast.android.charging.internal.dagger.ComponentHolder;
import com.avast.android.charging.logging.Alfs;
import com.avast.android.charging.settings.Settings;
import com.avast.android.charging.view.BoostingCustomCard;
import com.avast.android.charging.view.ChargingCustomCard;
import com.avast.android.charging.view.DateView;
import com.avast.android.charging.view.FeedHeaderRecyclerAdapter;
import com.avast.android.charging.view.OnCardClickListener;
import com.avast.android.charging.view.ScrollCancelableLayoutManager;
import com.avast.android.charging.view.ShowcaseView;
import com.avast.android.charging.view.WeatherCustomCard;
import com.avast.android.charging.view.WelcomeCustomCard;
import com.avast.android.charging.weather.WeatherCardProvider;
import com.avast.android.feed.CustomParameters;
import com.avast.android.feed.Feed;
import com.avast.android.feed.FeedAdapterHolder;
import com.avast.android.feed.FeedCardRecyclerAdapter;
import com.avast.android.feed.OnFeedStatusChangedListener;
import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.weather.IWeatherCardProvider;
import com.avast.android.weather.IWeatherCardProviderCallback;
import com.avast.android.weather.request.CurrentWeatherWithForecastRequest;
import com.avast.android.weather.request.IWeatherCardRequest;
import com.avast.android.weather.weather.data.CurrentWeatherData;
import com.avast.android.weather.weather.providers.openweather.request.setting.CurrentWeatherRequestSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Charging screen: a feed of ads with internal custom cards (boosting or charging, weather,
 * welcome) under a date header. An optional splash plays on first display.
 */
public class DefaultChargingFragment extends ChargingFragment implements BoostingCustomCard.BoostingListener, ShowcaseView.ShowCaseListener, WelcomeCustomCard.WelcomeListener, OnFeedStatusChangedListener {

    private static final String KEY_WELCOME_DISMISSED = "key_charging_screen_welcome_dismissed";

    private static final String SAVED_FEED_LOADED_ONCE = "saved_feed_loaded_once";
    private static final String SAVED_CUSTOM_CARDS_LOADED = "saved_custom_cards_loaded";
    private static final String SAVED_PERCENTAGE = "saved_percentage";
    private static final String SAVED_CHARGING_TIME_ESTIMATE = "saved_charging_time_estimate";
    private static final String SAVED_DRAINING_TIME_ESTIMATE = "saved_draining_time_estimate";

    // Initial animation timings
    private static final int FLASH_ANIMATION_IN_DELAY = 500; // in ms
    private static final int FLASH_ANIMATION_IN_DURATION = 250; // in ms
    private static final int FLASH_ANIMATION_OUT_DELAY = 500; // in ms
    private static final int FLASH_ANIMATION_OUT_DURATION = 250; // in ms
    private static final int CONTENT_ANIMATION_IN_DURATION = 250; // in ms

    @Inject
    ChargingConfig mConfig;

    @Inject
    Feed mFeed;

    @Inject
    Settings mSettings;

    @Inject
    ChargingManager mChargingManager;

    @Inject
    EventBus mBus;

    private ScrollCancelableLayoutManager mLayoutManager;
    private ViewGroup mContent;
    private ViewGroup mHeader;
    private RecyclerView mRecyclerView;
    private FeedHeaderRecyclerAdapter mRecyclerAdapter;
    private FeedCardRecyclerAdapter mFeedAdapter;
    private FeedAdapterHolder mFeedData;
    private FeedParamsBuilderTask mFeedParamsBuilderTask;
    private DateView mDateView;
    private View mSplashImage;
    private ImageView mChargingScreenClose;
    private ImageView mChargingScreenSettings;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
    private ShowcaseView mShowcaseView;

    private boolean mFeedLoadedOnce;
    /**
     * A stored false means the cards were built and came out empty.
     */
    private Boolean mCustomCardsLoadedOnce; // has a three state value: null = not changed, true = yes, false = no
    private boolean mShowSplashAnimationOnStart;

    // saved charging fragment states
    private Float mPercentage;
    private Long mChargingTimeEstimate;
    private Long mDrainingTimeEstimate;
    private boolean mCharging;
    private boolean mSplashFinished;

    // cards
    private BoostingCustomCard mBoostingCustomCard;
    private ChargingCustomCard mChargingCustomCard;
    private WeatherCustomCard mWeatherCustomCard;
    private WelcomeCustomCard mWelcomeCustomCard;

    //weather handlers
    private IWeatherCardProvider mWeather;

    private TimeChangedReceiver mTimeChangedReceiver = new TimeChangedReceiver();
    private IWeatherCardProviderCallback mWeatherCallback;
    private List<AbstractCustomCard> mCustomCards = new ArrayList<>();
    private List<AbstractCustomCard> mInternalCustomCards = new ArrayList<>();
    private TextView mScreenTitle;
    private boolean isBoostingFinished = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Alfs.UI.debug("[DefaultChargingFragment] onCreate: savedInstanceState = " + savedInstanceState);

        super.onCreate(savedInstanceState);

        ComponentHolder.getLibraryComponent().inject(this);

        final ChargingParamsProvider provider = mConfig.getChargingParamsProvider();

        // by default we need to load the custom cards too
        mCustomCardsLoadedOnce = null;
        // The boosting card is used only when boosting is possible, requested, has an analytics
        // id, and initialization isn't being skipped. Otherwise the charging card is shown from
        // the start and boosting counts as finished.
        if (mConfig.getChargingParamsProvider().canBoost() && mChargingManager.getShouldBoost() &&
                !TextUtils.isEmpty(provider.getBoostingCustomCardAnalyticsId()) && !mSettings.shouldSkipInitialization()) {
            mBoostingCustomCard = new BoostingCustomCard(provider.getBoostingCustomCardAnalyticsId(), getActivity(), this);
            mInternalCustomCards.add(mBoostingCustomCard);
        } else {
            isBoostingFinished = true;
            mChargingCustomCard = new ChargingCustomCard(provider.getChargingCustomCardAnalyticsId());
            mInternalCustomCards.add(mChargingCustomCard);
            // Saved values are restored only at the end of onCreate, so this still sees the field
            // defaults (not charging, null estimates). onResume pushes the restored state to the
            // card.
            mChargingCustomCard.updateEstimatedTime(mCharging, mCharging ? mChargingTimeEstimate : mDrainingTimeEstimate);
        }

        mLayoutManager = new ScrollCancelableLayoutManager(getActivity());
        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkShowCase();
            }
        };
        // The weather result arrives through getWeatherCallback, which reloads the feed to include
        // the weather card.
        if (mSettings.isWeatherEnabled()) {
            requestWeatherCards();
        }

        if (!mSettings.isWelcomeCardDismissed()) {
            mWelcomeCustomCard = new WelcomeCustomCard(provider.getWelcomeCustomCardAnalyticsId(), this);
            mInternalCustomCards.add(mWelcomeCustomCard);
        }

        // Runs after the cards are built so a saved custom-cards flag can override the null set
        // above.
        restoreSavedValues(savedInstanceState);


    }

    private void restoreSavedValues(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Bundle.get returns null for an absent key, which fails instanceof, so each field is
            // overwritten only when its key was saved with the expected type.
            if (savedInstanceState.get(SAVED_FEED_LOADED_ONCE) instanceof Boolean) {
                mFeedLoadedOnce = savedInstanceState.getBoolean(SAVED_FEED_LOADED_ONCE);
            }

            if (savedInstanceState.get(SAVED_CUSTOM_CARDS_LOADED) instanceof Boolean) {
                mCustomCardsLoadedOnce = savedInstanceState.getBoolean(SAVED_CUSTOM_CARDS_LOADED);
            }

            if (savedInstanceState.get(SAVED_PERCENTAGE) instanceof Float) {
                mPercentage = savedInstanceState.getFloat(SAVED_PERCENTAGE);
            }

            if (savedInstanceState.get(SAVED_CHARGING_TIME_ESTIMATE) instanceof Long) {
                mChargingTimeEstimate = savedInstanceState.getLong(SAVED_CHARGING_TIME_ESTIMATE);
            }

            if (savedInstanceState.get(SAVED_DRAINING_TIME_ESTIMATE) instanceof Long) {
                mDrainingTimeEstimate = savedInstanceState.getLong(SAVED_DRAINING_TIME_ESTIMATE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_charging, container, false);
        mSplashImage = view.findViewById(R.id.charging_screen_splash_image);
        mContent = (ViewGroup) view.findViewById(R.id.charging_screen_content);
        mHeader = (ViewGroup) view.findViewById(R.id.charging_screen_header);
        mChargingScreenClose = (ImageView) view.findViewById(R.id.charging_screen_close);
        mChargingScreenSettings = (ImageView) view.findViewById(R.id.charging_screen_settings);
        mScreenTitle = (TextView) view.findViewById(R.id.charging_screen_title);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.charging_screen_feed_container);
        mShowcaseView = (ShowcaseView) view.findViewById(R.id.showcase_view);
        return view;
    }

    private boolean checkView() {
        // True only while the fragment has a view; card updates are skipped otherwise.
        return getView() != null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupHeader();
        // The splash plays only on a fresh creation that isn't flagged to skip initialization.
        // Otherwise content is made visible at once, so a restored screen never starts invisible.
        if (savedInstanceState == null && !mSettings.shouldSkipInitialization()) {
            mShowSplashAnimationOnStart = true;
        } else {
            mContent.setAlpha(1);
            mContent.setVisibility(View.VISIBLE);
        }

        mShowcaseView.setShowCaseListener(this);

        // set up the RecyclerView
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Stays registered until the weather card has been highlighted. Every layout re-runs
        // checkShowCase until then.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);

        mDateView = new DateView(getActivity());

        // set up custom view headers
        mRecyclerAdapter = new FeedHeaderRecyclerAdapter(mRecyclerView, mDateView, null);
        mRecyclerAdapter.setHeaderScrollingDisabled(true);

        mRecyclerView.setAdapter(mRecyclerAdapter);

        // set up close button
        if (mConfig.getChargingParamsProvider().shouldDisplayCloseButton()) {
            mChargingScreenClose.setVisibility(View.VISIBLE);
            mChargingScreenClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
        }

        // set up settings button
        mChargingScreenSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfig.getChargingListener().onSettingsClicked();
            }
        });

        mScreenTitle.setText(getContext().getApplicationInfo().labelRes);
    }

    private void setupHeader() {
        if (StatusBarUtils.isTranslucentStatus(getActivity().getWindow()) ||
                StatusBarUtils.isTranslucentStatusKitKat(getActivity().getWindow())) {
            // Under a translucent status bar the header gets extra top padding so it isn't drawn
            // beneath the bar.
            StatusBarUtils.addStatusBarPadding(mHeader);
        }
    }

    @Override
    public void onStart() {
        Alfs.UI.debug("[DefaultChargingFragment] onStart");

        super.onStart();

        checkAndInitFeedData();
        setupAdFeed();

        // register broadcast receiver for updating UI in given intervals
        getActivity().getApplicationContext().registerReceiver(mTimeChangedReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        // check whether we should show animation on the showing of screen
        if (mShowSplashAnimationOnStart) {
            mShowSplashAnimationOnStart = false;
            mSplashImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (mSplashImage == null) {
                        return true;
                    }

                    mSplashImage.getViewTreeObserver().removeOnPreDrawListener(this);

                    // show initial animation
                    showSplashAnimation();

                    return false;
                }
            });
        } else {
            animateContentDirectly();
        }

        mConfig.getChargingListener().onChargingScreenStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        mConfig.getChargingListener().onChargingScreenResume(getActivity());

        // make sure charging custom card gets the latest state
        if (mChargingCustomCard != null) {
            mChargingCustomCard.updateWithValues(mCharging, mPercentage, mChargingTimeEstimate, mDrainingTimeEstimate);
        }

        updateCurrentTime();
        updateChargingEstimateOnFullyCharged();
        // The skip flag applies to a single start. Clearing it here means the next fresh screen
        // plays the splash again.
        mSettings.setSkipInitialization(false);
    }

    private void updateCurrentTime() {
        mDateView.updateCurrentTime();
    }

    private void updateChargingEstimateOnFullyCharged() {
        // charging is complete, lets update estimate to 00:00
        if (mCharging && Float.valueOf(1).equals(mPercentage)) {
            onChargingEstimateChanged(new ChargingInfo(true, mPercentage, 0L, 0L));
        }
    }

    private void checkAndInitFeedData() {
        final String feedId = getFeedId();
        boolean feedReload = mFeed.needsReload(feedId, mConfig.getChargingParamsProvider().getFeedParams());
        // && binds tighter than ||, so this reads "never built (null) OR (built with cards AND the
        // list is now null or empty)". A stored false means the list was built and came out empty,
        // and that alone never forces a reload.
        boolean customCardsReload = mCustomCardsLoadedOnce == null || Boolean.TRUE.equals(mCustomCardsLoadedOnce) && (mCustomCards == null || mCustomCards.isEmpty());
        Alfs.UI.debug("[DefaultChargingFragment] custom cards loaded = " + mCustomCardsLoadedOnce + "; custom cards = " + (mCustomCards != null ? mCustomCards.size() : 0));
        Alfs.UI.debug("[DefaultChargingFragment] feed reload = " + feedReload + "; custom cards reload = " + customCardsReload);

        // reload feed if we were loading the feed on different thread or if the feed isn't loaded anymore
        if (((mFeedLoadedOnce && mFeed.isAvailable(feedId)) || !feedReload) && !customCardsReload) {
            initFeedData();

            mFeed.removeOnFeedStatusChangeListener(this);
        } else if ((isAdded() && NetworkUtils.isConnected(getActivity())) || customCardsReload) {
            buildFeedParamsAndLoadFeed();
        } else {
            initFeedData();

            // load feed data if needed
            if (mFeedData == null) {
                buildFeedParamsAndLoadFeed();
            }
        }
    }

    private void buildFeedParamsAndLoadFeed() {
        // At most one params task is in flight; starting a new one cancels the old. The
        // thread-pool executor keeps it from queuing behind unrelated AsyncTasks.
        cancelFeedParamsBuilderTask();
        mFeedParamsBuilderTask = new FeedParamsBuilderTask();
        mFeedParamsBuilderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void loadFeed(final CustomParameters feedParams) {
        mFeed.addOnFeedStatusChangeListener(this);
        mFeed.load(getFeedId(), feedParams);
    }

    private void initCustomCards() {
        // Cards are copied only into an empty list, so repeated calls don't add duplicates.
        // Internal cards go first, then the provider's cards.
        if (mCustomCards != null && mCustomCards.isEmpty()) {
            mCustomCards.addAll(mInternalCustomCards);
            mCustomCards.addAll(mConfig.getChargingParamsProvider().getCustomCards());
        }

        // Moves the three-state flag from null to true or false. Set before getFeedData, so the
        // flag holds even if that call throws.
        mCustomCardsLoadedOnce = mCustomCards != null && !mCustomCards.isEmpty();
    }

    private void initFeedData() {
        if (mFeedData == null) {
            try {
                initCustomCards();
                mFeedData = mFeed.getFeedData(getFeedId(), mCustomCards);
                mFeedLoadedOnce = mFeedData != null;
            } catch (IllegalArgumentException ex) {
                Alfs.CHARGING.error(ex, "Wrong feed id!" + getFeedId());
            } catch (IllegalStateException ex) {
                Alfs.CHARGING.error(ex, "Charging screen Feed is not loaded!");
            }
        }
    }

    private void setupAdFeed() {
        final FragmentActivity a = getActivity();

        if (mFeedData != null && a != null) {

            mFeedAdapter = mFeedData.getAdapter(a);
            mRecyclerAdapter.setAdapter(mFeedAdapter);
            mRecyclerAdapter.setCustomCards(mCustomCards);
            mConfig.getChargingListener().onFeedShown(getFeedId());

        } else {
            Alfs.CHARGING.debug("Failed to create instance of FeedData.");
        }
    }

    private void showSplashAnimation() {
        // initial end-values
        mContent.setAlpha(0);
        mContent.setVisibility(View.GONE);

        // splash image will change its scale so it needs a HW layer
        mSplashImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mSplashImage.setScaleX(0);
        mSplashImage.setScaleY(0);
        mSplashImage.setAlpha(0);
        mSplashImage.setVisibility(View.VISIBLE);

        // The timeline is a 500 ms wait, 250 ms pop-in with overshoot, 500 ms wait, 250 ms
        // shrink-out, then a 250 ms content fade. Content is fully visible about 1750 ms after the
        // first frame.
        mSplashImage.animate()
                .alpha(1)
                .scaleX(1)
                .scaleY(1)
                .setDuration(FLASH_ANIMATION_IN_DURATION)
                .setStartDelay(FLASH_ANIMATION_IN_DELAY)
                .setInterpolator(new OvershootInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mSplashImage == null) {
                            return;
                        }

                        mSplashImage.clearAnimation();

                        mSplashImage.animate()
                                .alpha(0)
                                .scaleX(0)
                                .scaleY(0)
                                .setDuration(FLASH_ANIMATION_OUT_DURATION)
                                .setStartDelay(FLASH_ANIMATION_OUT_DELAY)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (mSplashImage == null) {
                                            return;
                                        }

                                        mSplashImage.clearAnimation();
                                        mSplashImage.setLayerType(View.LAYER_TYPE_NONE, null);
                                        mSplashImage.setVisibility(View.GONE);

                                        mContent.setVisibility(View.VISIBLE);
                                        mContent.animate()
                                                .alpha(1)
                                                .setDuration(CONTENT_ANIMATION_IN_DURATION)
                                                .setInterpolator(new AccelerateInterpolator())
                                                .setListener(new AnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        mSplashFinished = true;
                                                        checkShowCase();
                                                    }
                                                })
                                                .start();
                                    }
                                })
                                .start();
                    }
                })
                .start();
    }

    private void animateContentDirectly() {
        // initial end-values
        mSplashImage.setVisibility(View.GONE);

        // set views to initial state
        mContent.setAlpha(0);
        mContent.setVisibility(View.GONE);

        mContent.setVisibility(View.VISIBLE);
        mContent.animate()
                .alpha(1)
                .setDuration(CONTENT_ANIMATION_IN_DURATION * 2)
                .setInterpolator(new AccelerateInterpolator())
                .start();
    }

    private void checkShowCase() {
        // The showcase waits for a weather card, the end of the splash sequence, and a feed that
        // hasn't been highlighted yet. mSplashFinished is set only when the splash sequence ends,
        // so runs that skip the splash never show it.
        if (mWeatherCustomCard == null || mFeedAdapter == null || mSettings.isWeatherCardHighlighted() || !mSplashFinished) {
            return;
        }
        for (int i = 0; i < mFeedAdapter.getItemCount(); i++) {
            Object item = mFeedAdapter.getItem(i);
            if (item instanceof WeatherCustomCard) {
                // Runs at most once: the layout listener is removed and the highlight is
                // persisted, so later layouts and later screens skip it.
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
                // Positions in the recycler are one higher than the feed adapter's indices because
                // the DateView header sits in the first row, so feed item i is looked up at i + 1.
                View weatherView = mRecyclerView.getLayoutManager().findViewByPosition(i + 1);
                loadShowCase(weatherView);
                mSettings.setWeatherCardHighlighted(true);
                return;
            }
        }
    }

    private void loadShowCase(View weatherView) {
        mShowcaseView.show(weatherView, true);
    }

    @Override
    public void onStateChanged(ChargingInfo info) {
        final boolean wasCharging = mCharging;
        boolean charging = info.isCharging();
        Alfs.CHARGING.debug("Battery charging state changed. Was charging = %b, Is charging = %b", wasCharging, charging);

        // charging state was changed
        final boolean stateChanged = wasCharging != charging;
        mCharging = charging;

        // Only the estimate for the current mode is kept; the other becomes null. Only it is saved
        // and restored, and the card's time always matches the mode.
        if (charging) {
            mChargingTimeEstimate = info.getChargingEstimate();
            mDrainingTimeEstimate = null;
        } else {
            mDrainingTimeEstimate = info.getDrainingEstimate();
            mChargingTimeEstimate = null;
        }

        // Without a view the card isn't touched, but the fields are still updated and onResume
        // pushes them later.
        if (checkView() && stateChanged) {
            final Long value = charging ? info.getChargingEstimate() : info.getDrainingEstimate();

            if (mChargingCustomCard != null) {
                mChargingCustomCard.switchStateChange(charging, value, info.getLevel());
            }
        }
    }

    @Override
    public void onLevelChanged(ChargingInfo info) {
        mPercentage = info.getLevel();

        if (checkView() && mChargingCustomCard != null) {
            mChargingCustomCard.setBatteryPercentage(mPercentage);
        }
    }

    @Override
    public void onChargingEstimateChanged(ChargingInfo info) {
        if (mCharging) {
            final Long chargingEstimate = info.getChargingEstimate();
            mDrainingTimeEstimate = null;

            boolean estimateChanged = false;
            // Null-aware comparison: null to value, value to null, and value to a different value
            // all count as a change.
            if (chargingEstimate != null) {
                if (!chargingEstimate.equals(mChargingTimeEstimate)) {
                    estimateChanged = true;
                }
            } else if (mChargingTimeEstimate != null) {
                estimateChanged = true;
            }
            mChargingTimeEstimate = chargingEstimate;

            // is new estimate same as the old one?
            if (checkView() && (estimateChanged || Long.valueOf(0).equals(chargingEstimate)) && chargingEstimate != null) {
                if (mChargingCustomCard != null) {
                    mChargingCustomCard.updateEstimatedTime(true, chargingEstimate);
                }
            }
        }
    }

    @Override
    public void onDrainingEstimateChanged(ChargingInfo info) {
        if (!mCharging) {
            final Long drainingTimeEstimate = info.getDrainingEstimate();
            mChargingTimeEstimate = null;

            boolean estimateChanged = false;
            if (drainingTimeEstimate != null) {
                if (!drainingTimeEstimate.equals(mDrainingTimeEstimate)) {
                    estimateChanged = true;
                }
            } else if (mDrainingTimeEstimate != null) {
                estimateChanged = true;
            }
            mDrainingTimeEstimate = drainingTimeEstimate;

            // A draining estimate reaches the card only when it changed and is not null. Unlike
            // charging, zero gets no forced re-push.
            if (checkView() && estimateChanged) {
                if (drainingTimeEstimate != null) {
                    if (mChargingCustomCard != null) {
                        mChargingCustomCard.updateEstimatedTime(false, drainingTimeEstimate);
                    }
                }
            }
        }
    }

    @Override
    public void onStop() {
        Alfs.UI.debug("[DefaultChargingFragment] onStop");

        super.onStop();

        // unregister broadcast receiver
        getActivity().getApplicationContext().unregisterReceiver(mTimeChangedReceiver);

        // remove view transformations (animations)
        mSplashImage.clearAnimation();
        mSplashImage.setLayerType(View.LAYER_TYPE_NONE, null);

        mContent.clearAnimation();

        mConfig.getChargingListener().onChargingScreenStop();
    }

    @Override
    public void onDestroy() {
        Alfs.UI.debug("[DefaultChargingFragment] onDestroy: isFinishing = " + getActivity().isFinishing());

        super.onDestroy();

        mFeed.removeOnFeedStatusChangeListener(this);

        if (mChargingCustomCard != null) {
            mChargingCustomCard.onDestroyParentView();
            mChargingCustomCard = null;
        }

        if (mBoostingCustomCard != null) {
            mBoostingCustomCard.onDestroyParentView();
            mBoostingCustomCard = null;
        }

        if (mWeatherCustomCard != null) {
            mWeatherCustomCard.onDestroyParentView();
            mWeatherCustomCard = null;
        }

        if (mWelcomeCustomCard != null) {
            mWelcomeCustomCard.onDestroyParentView();
            mWelcomeCustomCard = null;
        }

        if (mCustomCards != null) {
            mCustomCards.clear();
            mCustomCards = null;
        }

        mFeedAdapter = null;
        mFeedData = null;

        // notify listener that this fragment is getting destroyed
        mConfig.getChargingListener().onChargingScreenDestroy();
        mWeatherCallback = null;
        if (mWeather != null) {
            // Terminate the weather provider so it stops delivering cards to this fragment.
            mWeather.terminate();
            mWeather = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // save initial loading flags
        outState.putBoolean(SAVED_FEED_LOADED_ONCE, mFeedLoadedOnce);
        // Null fields are not written. On restore the instanceof checks treat a missing key as
        // "leave the field as is", so null survives a round trip.
        if (mCustomCardsLoadedOnce != null) {
            outState.putBoolean(SAVED_CUSTOM_CARDS_LOADED, mCustomCardsLoadedOnce);
        }

        if (mPercentage != null) {
            outState.putFloat(SAVED_PERCENTAGE, mPercentage);
        }

        if (mChargingTimeEstimate != null) {
            outState.putLong(SAVED_CHARGING_TIME_ESTIMATE, mChargingTimeEstimate);
        }

        if (mDrainingTimeEstimate != null) {
            outState.putLong(SAVED_DRAINING_TIME_ESTIMATE, mDrainingTimeEstimate);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancel first so a late params task can't start a load for a view that no longer exists.
        cancelFeedParamsBuilderTask();

        // remove adapter
        if (mRecyclerView != null) {
            // Detach the adapter from the RecyclerView before the header adapter is torn down.
            mRecyclerView.setAdapter(null);
        }

        mRecyclerAdapter.onDestroyParentView();
        mRecyclerAdapter = null;

        // notify listener that the view of this fragment is getting destroyed
        mConfig.getChargingListener().onChargingScreenDestroyView();
    }

    private void cancelFeedParamsBuilderTask() {
        if (mFeedParamsBuilderTask != null) {
            if (mFeedParamsBuilderTask.getStatus() != AsyncTask.Status.FINISHED) {
                mFeedParamsBuilderTask.cancel(true);
            }

            mFeedParamsBuilderTask = null;
        }
    }

    private String getFeedId() {
        return mConfig.getChargingParamsProvider().getFeedId();
    }

    @Override
    public void onParseFinished(String s) {

    }

    @Override
    public void onLoadFinished(String s, boolean b) {
        // The Feed notifies about every feed id, so only this screen's feed is handled, and only
        // while attached.
        if (isAdded() && getFeedId().equals(s)) {
            mFeed.removeOnFeedStatusChangeListener(this);
            initFeedData();
            setupAdFeed();
        }
    }

    @Override
    public void onLoadFailed(String s) {
        if (isAdded() && getFeedId().equals(s)) {
            Alfs.CHARGING.info("Failed to load feed " + s);
        }
    }

    @Override
    public void onNativeAdsLoaded(String s) {
    }

    @Override
    public void onNativeAdsCacheRefreshed() {
    }

    @Override
    public void onQueryMediatorFailed(String s, String s1) {
    }

    @Override
    public void onBoostShouldStart() {
        mBus.post(new BoostShouldStartEvent());
    }

    @Override
    public void onShouldReloadFeedWithChargingCard() {
        isBoostingFinished = true;
        reloadFeed();
    }

    private void reloadFeed() {
        // Internal cards are rebuilt in a fixed order: charging or boosting card first, then
        // weather, then welcome. initCustomCards places them ahead of the provider's cards.
        mInternalCustomCards = new ArrayList<>();
        final ChargingParamsProvider provider = mConfig.getChargingParamsProvider();

        if (isBoostingFinished) {
            if (mBoostingCustomCard != null) {
                mBoostingCustomCard.onDestroyParentView();
                mBoostingCustomCard = null;
            }

            mChargingCustomCard = new ChargingCustomCard(provider.getChargingCustomCardAnalyticsId());
            mChargingCustomCard.updateEstimatedTime(mCharging, mCharging ? mChargingTimeEstimate : mDrainingTimeEstimate);
            mInternalCustomCards.add(mChargingCustomCard);
        } else {
            mInternalCustomCards.add(mBoostingCustomCard);
        }

        if (mWeatherCustomCard != null && mSettings.isWeatherEnabled()) {
            mInternalCustomCards.add(mWeatherCustomCard);
        }
        if (mWelcomeCustomCard != null && !mSettings.isWelcomeCardDismissed()) {
            mInternalCustomCards.add(mWelcomeCustomCard);
        }

        mCustomCards = new ArrayList<>();
        mFeedData = null;
        // Resetting to null makes checkAndInitFeedData see customCardsReload = true, so it always
        // goes through the async params build and a fresh load.
        mCustomCardsLoadedOnce = null;
        checkAndInitFeedData();
    }

    private class FeedParamsBuilderTask extends AsyncTask<Void, Void, CustomParameters> {

        @Override
        protected CustomParameters doInBackground(Void... voids) {
            return getEnrichedFeedParams();
        }

        private CustomParameters getEnrichedFeedParams() {
            CustomParameters feedParams = mConfig.getChargingParamsProvider().getFeedParams();

            if (feedParams == null) {
                Map<String, Object> map = new HashMap<>();
                // The welcome-dismissed flag is always written into the feed parameters, whether
                // or not the provider supplied any.
                map.put(KEY_WELCOME_DISMISSED, mSettings.isWelcomeCardDismissed());
                feedParams = new CustomParameters(map);
            } else {
                feedParams.put(KEY_WELCOME_DISMISSED, mSettings.isWelcomeCardDismissed());
            }

            final Object welcomeDismissed = feedParams.getValue(KEY_WELCOME_DISMISSED);
            Alfs.CHARGING.debug("key_charging_screen_welcome_dismissed:" + welcomeDismissed);

            return feedParams;
        }

        @Override
        protected void onPostExecute(CustomParameters feedParams) {
            // The fragment may have detached while params were built on the background thread. A
            // cancelled task never reaches onPostExecute.
            if (isAdded()) {
                loadFeed(feedParams);
            }
        }
    }

    private IWeatherCardProviderCallback getWeatherCallback() {
        // One callback instance is created lazily and shared by every weather request from this
        // fragment.
        if (mWeatherCallback == null) {
            mWeatherCallback = new IWeatherCardProviderCallback() {
                @Override
                public void onWeatherCardsPrepared(List<AbstractCustomCard> cards) {
                    // Only the first prepared card is used, and it is expected to be a
                    // WeatherCustomCard.
                    mWeatherCustomCard = (WeatherCustomCard) cards.get(0);
                    mWeatherCustomCard.setOnCardClickListener(new OnCardClickListener() {
                        @Override
                        public void onCardClick() {
                            mShowcaseView.hide(false);
                        }
                    });
                    final CurrentWeatherData weatherCardData = mWeatherCustomCard.getWeatherCardData();
                    final String weatherTitle = weatherCardData.description;
                    // Joins temperature and city, e.g. "21, Prague", in the default locale.
                    final String weatherValues = String.format(Locale.getDefault(), "%s, %s", weatherCardData.temperature, weatherCardData.cityName);
                    mBus.post(new WeatherCardDataUpdatedEvent(weatherTitle, weatherValues, weatherCardData.iconDrawableResourceId));
                    reloadFeed();
                }
            };
        }
        return mWeatherCallback;
    }

    @Subscribe
    public void onLocationPermissionEvent(LocationPermissionGrantedEvent event) {
        requestWeatherCards();
    }

    @Subscribe
    public void onGpsEnabledEvent(GpsEnabledEvent event) {
        requestWeatherCards();
    }

    private void requestWeatherCards() {
        // getActivity is needed below, so requests made while detached are dropped.
        if (!isAdded()) {
            return;
        }
        Context appContext = getActivity().getApplicationContext();

        // The forecast time format follows the device's 12/24-hour setting.
        final CurrentWeatherRequestSettings.WeatherTimeFormat timeFormat = DateFormat.is24HourFormat(appContext) ? CurrentWeatherRequestSettings.WeatherTimeFormat.HOUR_24 : CurrentWeatherRequestSettings.WeatherTimeFormat.HOUR_12;

        List<IWeatherCardRequest> requests = new ArrayList<IWeatherCardRequest>();
        requests.add(new CurrentWeatherWithForecastRequest(mSettings.getWeatherUnits(), timeFormat, 0, mConfig.getWeatherParamsProvider().getForecastCardAnalyticsId()));

        mWeather = WeatherCardProvider.requestWeatherCards(appContext, requests,
                mConfig.getWeatherParamsProvider(), getWeatherCallback());

    }

    /**
     * Welcome card was closed by the user; remember the dismissal and reload the feed without it.
     */
    @Override
    public void onWelcomeCloseClicked() {
        // Store the dismissal before reloading, because reloadFeed and the feed-params task both
        // read this setting.
        mSettings.setWelcomeCardDismissed(true);
        mWelcomeCustomCard.destroy();
        mWelcomeCustomCard = null;
        reloadFeed();
    }

    @Override
    public void onShowCaseShown() {
        // Scrolling is locked while the showcase is visible so the highlighted card stays under
        // it.
        mLayoutManager.setScrollingEnabled(false);
    }

    @Override
    public void onShowCaseHidden() {
        mLayoutManager.setScrollingEnabled(true);
    }

    private class TimeChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                // Every minute the clock is refreshed and, when fully charged, the estimate is
                // re-sent as 00:00.
                updateCurrentTime();
                updateChargingEstimateOnFullyCharged();
            }
        }
    }
}
