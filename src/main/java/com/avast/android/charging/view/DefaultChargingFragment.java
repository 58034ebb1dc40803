/*
 * A charging screen fragment that combines a battery info view with a feed of cards in one
 * RecyclerView. Battery callbacks from the base class update the fragment's fields first and touch
 * the info view only while a view exists. onStart pushes those fields into the info view, reuses
 * or loads feed data, binds it, and registers a per-minute clock receiver that onStop removes. A
 * fresh start with no saved state plays a splash that pops in and out before the content fades in.
 * When no cached feed can be used, the fragment listens on the feed until onLoadFinished binds the
 * adapter.
 */
package com.avast.android.charging.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.batterysaver.util.ConnectionUtils;
import com.avast.android.batterysaver.util.Logs;
import com.avast.android.batterysaver.util.WindowUtils;
import com.avast.android.charging.BatteryState;
import com.avast.android.charging.ChargingConfig;
import com.avast.android.charging.ChargingFragment;
import com.avast.android.charging.ChargingResources.IdRes;
import com.avast.android.charging.ChargingResources.LayoutRes;
import com.avast.android.charging.internal.dagger.ChargingInjector;
import com.avast.android.feed.Feed;
import com.avast.android.feed.FeedCardRecyclerAdapter;
import com.avast.android.feed.FeedData;
import com.avast.android.feed.OnFeedStatusChangedListener;
import com.avast.android.feed.cards.AbstractCustomCard;

import java.util.List;

import javax.inject.Inject;

public class DefaultChargingFragment extends ChargingFragment implements OnFeedStatusChangedListener {

    /**
     * Created with the fragment and registered on the application context only between onStart and
     * onStop.
     */
    private TimeTickReceiver timeTickReceiver = new TimeTickReceiver();
    /**
     * Set only when the view is created without saved state; onStart consumes it once to schedule
     * the splash.
     */
    private boolean awaitingSplash;
    private ImageView closeButton;
    private ImageView settingsButton;
    private TextView titleView;
    private ViewGroup headerView;
    private View splashView;
    private RecyclerView feedContainer;
    private ViewGroup contentView;
    private ChargingInfoView infoView;
    private ChargingFeedAdapter cardAdapter;
    private FeedCardRecyclerAdapter feedAdapter;
    private FeedData feedData;
    /**
     * True once loadFeedData has produced feed data; it is saved and restored so a recreated
     * fragment can reuse an available feed without reloading.
     */
    private boolean feedLoadedOnce;
    /**
     * Three states: null means custom cards were never requested, TRUE means a non-empty list was
     * obtained, and FALSE means the config returned null or an empty list.
     */
    private Boolean customCardsLoaded;
    private List<? extends AbstractCustomCard> customCards;

    private boolean charging;
    /**
     * Boxed so that a value never received can be told apart from a real zero; restoreState and
     * onSaveInstanceState keep such values null.
     */
    private Float batteryPercentage;
    private Float voltage;
    private Long chargingTimeEstimate;
    private Long drainingTimeEstimate;

    @Inject
    Feed mFeed;

    @Inject
    ChargingConfig mConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logs.DEBUG.debug("[DefaultChargingFragment] onCreate: savedInstanceState = " + savedInstanceState);

        super.onCreate(savedInstanceState);
        // Injection fills mFeed and mConfig, which every later lifecycle method uses.
        ChargingInjector.getComponent().inject(this);

        // Reset first, so that when restoreState brings back customCardsLoaded as TRUE, the null
        // customCards list makes refreshFeed request custom cards again.
        customCards = null;
        customCardsLoaded = null;
        restoreState(savedInstanceState);
    }

    private void restoreState(Bundle savedInstanceState) {
        // The instanceof checks skip keys that were never written; getFloat or getLong on a
        // missing key would return 0 and turn an unknown value into a real zero.
        if (null != savedInstanceState) {
            // check if feed was already loaded
            if (savedInstanceState.get("saved_feed_loaded_once") instanceof Boolean)
                feedLoadedOnce = savedInstanceState.getBoolean("saved_feed_loaded_once");
            if (savedInstanceState.get("saved_custom_cards_loaded") instanceof Boolean)
                customCardsLoaded = savedInstanceState.getBoolean("saved_custom_cards_loaded");

            if (savedInstanceState.get("saved_percentage") instanceof Float)
                batteryPercentage = savedInstanceState.getFloat("saved_percentage");
            if (savedInstanceState.get("saved_voltage") instanceof Float)
                voltage = savedInstanceState.getFloat("saved_voltage");
            if (savedInstanceState.get("saved_charging_time_estimate") instanceof Long)
                chargingTimeEstimate = savedInstanceState.getLong("saved_charging_time_estimate");
            if (savedInstanceState.get("saved_draining_time_estimate") instanceof Long)
                drainingTimeEstimate = savedInstanceState.getLong("saved_draining_time_estimate");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(LayoutRes.fragment_charging_compact, container, false);

        splashView = rootView.findViewById(IdRes.charging_screen_splash_image);
        contentView = (ViewGroup) rootView.findViewById(IdRes.charging_screen_content);
        headerView = (ViewGroup) rootView.findViewById(IdRes.charging_screen_header);
        closeButton = (ImageView) rootView.findViewById(IdRes.charging_screen_close);
        settingsButton = (ImageView) rootView.findViewById(IdRes.charging_screen_settings);
        titleView = (TextView) rootView.findViewById(IdRes.charging_screen_title);
        feedContainer = (RecyclerView) rootView.findViewById(IdRes.charging_screen_feed_container);

        return rootView;
    }

    private boolean isViewAttached() {
        // getView returns null before onCreateView and after onDestroyView, so this tells the
        // battery callbacks whether infoView may be used.
        return getView() != null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adjustHeaderForWindow();

        // if we're being restored from a previous state, then don't play animations
        if (null == savedInstanceState) {
            // A first creation plays the splash in onStart; on recreation the content is shown at
            // once at full opacity.
            awaitingSplash = true;
        }
        else {
            contentView.setAlpha(1.0f);
            contentView.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        feedContainer.setLayoutManager(layoutManager);
        feedContainer.setHasFixedSize(true);

        // A new info view is built for each created view hierarchy; it shows no battery state
        // until onStart calls setChargingState.
        createInfoView();

        //--Build final adapter
        cardAdapter = new ChargingFeedAdapter(feedContainer, infoView, null /* this is going to be the feed card adapter */);
        // The card adapter is built without a feed adapter; bindFeedAdapter hands it the feed's
        // own adapter later.
        cardAdapter.setInfoViewEnabled(true);
        feedContainer.setAdapter(cardAdapter);

        // The close button is shown and wired only when the screen settings enable it; otherwise
        // it keeps the visibility set by the layout.
        if (mConfig.getScreenSettings().isCloseButtonEnabled()) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeChargingScreen();
                }
            });
        }

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfig.getCallbacks().onSettingsClicked();
            }
        });

        // The title is the application's label resource.
        titleView.setText(getContext().getApplicationInfo().labelRes);
    }

    private void adjustHeaderForWindow() {
        // Status bar padding is added to the header when either the status bar or the navigation
        // bar is translucent.
        if (WindowUtils.hasTranslucentStatus(getActivity().getWindow())
                || WindowUtils.hasTranslucentNavigation(getActivity().getWindow()))
            WindowUtils.addStatusBarPadding(headerView);
    }

    private void createInfoView() {
        infoView = new ChargingInfoView(getActivity());
    }

    @Override
    public void onStart() {
        Logs.DEBUG.debug("[DefaultChargingFragment] onStart");
        super.onStart();

        // Pushes the fields gathered by the battery callbacks, including values received while no
        // view existed, into the info view.
        infoView.setChargingState(charging, batteryPercentage, chargingTimeEstimate, drainingTimeEstimate);
        dispatchFullChargeState();
        // refreshFeed may fill feedData at once from the cache, which is why bindFeedAdapter runs
        // right after it; if a load was started instead, onLoadFinished binds later.
        refreshFeed();
        bindFeedAdapter();

        // register time tick receiver, so that the clock in the view gets updated
        getActivity().getApplicationContext().registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        // The splash waits for the first pre-draw of the splash view, so it starts only after
        // layout; the listener removes itself and returns false to cancel that drawing pass, and
        // playSplashAnimation then sets the start values.
        if (awaitingSplash) {
            awaitingSplash = false;
            splashView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (splashView == null) {
                        return true;
                    }
                    splashView.getViewTreeObserver().removeOnPreDrawListener(this);
                    playSplashAnimation();
                    return false;
                }
            });
        }

        // notify providers that we've been started
        mConfig.getCallbacks().onScreenStarted();
    }

    private void refreshTime() {
        infoView.updateCurrentTime();
    }

    private void dispatchFullChargeState() {
        // Float.valueOf(1).equals accepts a null field and matches only exactly 1.0, so 0.999 does
        // not count as full.
        if (charging && Float.valueOf(1).equals(batteryPercentage)) {
            // A zero charging estimate makes onChargingEstimateChanged redraw even when the value
            // has not changed, so the full-charge time shows the current time. Because the time
            // tick also calls this method, that time follows the clock each minute.
            onChargingEstimateChanged(new BatteryState(true, batteryPercentage, 0L, 0L));
        }
    }

    private void refreshFeed() {
        // check if feed was changed
        boolean fullFeedReloadNecessary = mFeed.needsReload(getFeedId(), mConfig.getScreenSettings().getFeedParameters());
        // Custom cards need loading when they were never requested, or when an earlier request got
        // cards but the list is now null or empty, e.g. after onCreate reset it on recreation.
        boolean loadCustomCards = (customCardsLoaded == null) ||
                (Boolean.TRUE.equals(customCardsLoaded) && (customCards == null || customCards.isEmpty()));
        Logs.DEBUG.debug("[DefaultChargingFragment] custom cards loaded = " + customCardsLoaded + "; custom cards = " + (customCards == null ? "0" : customCards.size()));
        Logs.DEBUG.debug("[DefaultChargingFragment] feed reload = " + fullFeedReloadNecessary + "; custom cards reload = " + loadCustomCards);

        // Cached data is used without a load when custom cards are settled and either the feed was
        // loaded before and is still available or the feed needs no reload; the listener is then
        // removed because no load result is awaited.
        if (((feedLoadedOnce && mFeed.isAvailable(getFeedId())) || !fullFeedReloadNecessary)
                && !loadCustomCards) {
            loadFeedData();
            mFeed.removeOnFeedStatusChangeListener(this);
        }
        else if (!ConnectionUtils.isOnline(getActivity()) && !loadCustomCards) {
            loadFeedData();
            if (feedData == null) {
                startFeedLoad();
            }
        }
        else {
            // In every other case a load is started, and its result arrives through
            // onLoadFinished.
            startFeedLoad();
        }
    }

    private void startFeedLoad() {
        // onLoadFinished removes this listener again once the matching feed id finishes loading.
        mFeed.addOnFeedStatusChangeListener(this);
        mFeed.load(getFeedId(), mConfig.getScreenSettings().getFeedParameters());
    }

    private void loadFeedData() {
        // Does nothing while feedData is set; onDestroy resets feedData to null.
        if (feedData == null) {
            try {
                customCards = mConfig.getScreenSettings().getCustomCards();
                // Set before getFeedData, so it keeps its new value even when getFeedData throws
                // below.
                customCardsLoaded = customCards != null && !customCards.isEmpty();
                feedData = mFeed.getFeedData(getFeedId(), customCards);
                feedLoadedOnce = feedData != null;
            } catch (IllegalArgumentException e) {
                // Either failure is only logged; feedData stays null, and bindFeedAdapter then
                // logs instead of binding.
                Logs.APP.error(e, "Wrong feed id!" + getFeedId());
            } catch (IllegalStateException e) {
                Logs.APP.error(e, "Charging screen Feed is not loaded!");
            }
        }
    }

    private void bindFeedAdapter() {
        FragmentActivity activity = getActivity();
        // Both are needed, because the feed adapter is built from the activity context; otherwise
        // nothing is bound.
        if (feedData != null && activity != null) {
            // Swap feed adapter.
            feedAdapter = feedData.createRecyclerAdapter(activity);

            // Hands the feed's adapter to cardAdapter, which was built without one; onFeedShown is
            // reported only on this branch.
            cardAdapter.setFeedAdapter(feedAdapter);
            mConfig.getCallbacks().onFeedShown(getFeedId());
        }
        else {
            Logs.APP.debug("Failed to create instance of FeedData.");
        }
    }

    private void playSplashAnimation() {
        // Content stays hidden and transparent until the splash ends. The whole sequence takes
        // about 1.75 s: a 500 ms delay, a 250 ms pop-in with overshoot, another 500 ms delay, a
        // 250 ms shrink-out, then a 250 ms content fade-in.
        contentView.setAlpha(0);
        contentView.setVisibility(View.GONE);

        // The hardware layer is kept only for the splash animation and is dropped when it ends or
        // in onStop.
        splashView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        splashView.setScaleX(0.0f);
        splashView.setScaleY(0.0f);
        splashView.setAlpha(0f);
        splashView.setVisibility(View.VISIBLE);
        splashView.animate()
                .alpha(1f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(250)
                .setStartDelay(500)
                .setInterpolator(new OvershootInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (splashView != null) {
                            splashView.clearAnimation();

                            splashView.animate().alpha(0f)
                                    .scaleX(0.0f)
                                    .scaleY(0.0f)
                                    .setDuration(250)
                                    .setStartDelay(500)
                                    .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animator) {
                                            if (splashView != null) {
                                                splashView.clearAnimation();
                                                splashView.setLayerType(View.LAYER_TYPE_NONE, null);
                                                splashView.setVisibility(View.GONE);

                                                // fade in actual content
                                                contentView.setVisibility(View.VISIBLE);
                                                contentView.animate().alpha(1).setDuration(250).setInterpolator(new AccelerateInterpolator()).start();
                                            }
                                        }
                                    })
                                    .start();
                        }
                    }
                })
                .start();
    }

    /**
     * Is called when battery charging state changes.
     */
    @Override
    public void onChargingStateChanged(BatteryState batteryState) {
        boolean newChargingState = batteryState.isCharging();
        Logs.APP.debug("Battery charging state changed. Was charging = %b, Is charging = %b", charging, newChargingState);

        // Only a flip of the charging flag triggers the animation; repeated reports of the same
        // state just refresh the stored estimate.
        boolean dirty = charging != newChargingState;
        charging = newChargingState;
        // Only the estimate that matches the new state is kept and the other is cleared, so
        // onStart shows the right one later.
        if (charging) {
            chargingTimeEstimate = batteryState.getChargingTimeEstimate();
            drainingTimeEstimate = null;
        }
        else {
            drainingTimeEstimate = batteryState.getDrainingTimeEstimate();
            chargingTimeEstimate = null;
        }

        // Fields are updated even without a view so onStart can apply them; infoView is null after
        // onDestroyView, and this check keeps it from being used.
        if (!isViewAttached()) {
            return;
        }

        if (dirty) {
            Long estimate = newChargingState ? batteryState.getChargingTimeEstimate() : batteryState.getDrainingTimeEstimate();
            // The view applies the new estimate, percentage and charging status at the end of its
            // fade-out.
            infoView.animateStateChange(newChargingState, estimate, batteryState.getPercentage());
        }
    }

    /**
     * Is called when battery percentage changes.
     */
    @Override
    public void onPercentageChanged(BatteryState batteryState) {
        batteryPercentage = batteryState.getPercentage();

        if (!isViewAttached()) {
            return;
        }

        // Only runs with a view attached; otherwise the stored field reaches the view in onStart.
        infoView.setBatteryPercentage(batteryPercentage);
    }

    /**
     * Is called when charging estimate changes.
     */
    @Override
    public void onChargingEstimateChanged(BatteryState batteryState) {
        // Charging estimates are ignored while not charging, so they cannot replace the draining
        // display.
        if (charging) {
            Long estimate = batteryState.getChargingTimeEstimate();
            drainingTimeEstimate = null;
            // Null-aware comparison: 3,600,000 against a stored null is a change, null against
            // null is not, and null against 3,600,000 is a change.
            boolean valueChanged = (estimate != null) ? !estimate.equals(chargingTimeEstimate) : (chargingTimeEstimate != null);
            chargingTimeEstimate = estimate; // null is a valid value!

            if (!isViewAttached()) {
                return;
            }

            // The view is redrawn for a changed or a zero estimate but never for null, so a null
            // estimate is stored while the last shown value stays on screen.
            if ((valueChanged || Long.valueOf(0).equals(estimate)) && estimate != null) {
                infoView.updateEstimate(true, estimate);
            }
        }
    }

    /**
     * Is called when draining estimate changes.
     */
    @Override
    public void onDrainingEstimateChanged(BatteryState batteryState) {
        // Mirrors onChargingEstimateChanged for the discharging state, but without the zero case,
        // so an unchanged estimate never redraws.
        if (!charging) {
            Long estimate = batteryState.getDrainingTimeEstimate();
            chargingTimeEstimate = null;
            boolean valueChanged = (estimate != null) ? !estimate.equals(drainingTimeEstimate) : (drainingTimeEstimate != null);
            drainingTimeEstimate = estimate; // null is a valid value!

            if (!isViewAttached()) {
                return;
            }

            if (valueChanged && estimate != null) {
                infoView.updateEstimate(false, estimate);
            }
        }
    }

    @Override
    public void onStop() {
        Logs.DEBUG.debug("[DefaultChargingFragment] onStop");
        super.onStop();

        // unregister time tick receiver
        getActivity().getApplicationContext().unregisterReceiver(timeTickReceiver);

        // Clear any animations
        splashView.clearAnimation();
        // The splash's hardware layer is released here even if the splash animation was cut short.
        splashView.setLayerType(View.LAYER_TYPE_NONE, null);
        contentView.clearAnimation();

        // notify providers that we're stopping
        mConfig.getCallbacks().onScreenStopped();
    }

    @Override
    public void onDestroy() {
        Logs.DEBUG.debug("[DefaultChargingFragment] onDestroy: isFinishing = " + getActivity().isFinishing());
        super.onDestroy();
        // Drops the feed listener in case a load started by refreshFeed has not finished.
        mFeed.removeOnFeedStatusChangeListener(this);
        if (customCards != null) {
            customCards.clear();
            customCards = null;
        }
        feedAdapter = null;
        feedData = null;

        // notify providers that we're destroyed
        mConfig.getCallbacks().onScreenDestroyed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Each key matches one read in restoreState; nullable values are written only when set, so
        // they come back as null when absent.
        outState.putBoolean("saved_feed_loaded_once", feedLoadedOnce);
        if (customCardsLoaded != null)
            outState.putBoolean("saved_custom_cards_loaded", customCardsLoaded);

        if (batteryPercentage != null)
            outState.putFloat("saved_percentage", batteryPercentage);
        if (voltage != null)
            outState.putFloat("saved_voltage", voltage);
        if (chargingTimeEstimate != null)
            outState.putLong("saved_charging_time_estimate", chargingTimeEstimate);
        if (drainingTimeEstimate != null)
            outState.putLong("saved_draining_time_estimate", drainingTimeEstimate);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached from the RecyclerView before the cards are destroyed; infoView
        // and cardAdapter are then dropped, and the next onViewCreated builds a new pair.
        super.onDestroyView();

        // Remove the RecyclerView.Adapter
        if (feedContainer != null)
            feedContainer.setAdapter(null);

        // destroy cards
        cardAdapter.destroy();

        // clear references to the views
        this.infoView = null;
        this.cardAdapter = null;

        // notify providers that the view is destroyed
        mConfig.getCallbacks().onScreenViewDestroyed();
    }

    private String getFeedId() {
        return mConfig.getScreenSettings().getFeedId();
    }

    @Override
    public void onLoadFailed(String feedId) {
        // Reports for other feed ids, or those arriving after the fragment is detached, are
        // ignored.
        if (isAdded() && getFeedId().equals(feedId)) {
            Logs.APP.warn("Failed to load feed " + feedId);
        }
    }

    @Override
    public void onLoadFinished(String feedId, boolean resultSet) {
        if (isAdded() && getFeedId().equals(feedId)) {
            // Stops listening, then takes the loaded data and binds it.
            mFeed.removeOnFeedStatusChangeListener(this);
            loadFeedData();
            bindFeedAdapter();
        }
    }

    @Override
    public void onParseFinished(String feedId) {
        // Do nothing.
    }

    @Override
    public void onNativeAdsLoaded(String feedId) {
        // Do nothing.
    }

    @Override
    public void onNativeAdsCacheRefreshed() {
        // Do nothing.
    }

    @Override
    public void onQueryMediatorFailed(String feedId, String reason) {
        // Do nothing.
    }

    /**
     * ACTION_TIME_TICK is sent once a minute and reaches only receivers registered in code; each
     * tick redraws the clock and resends the full-charge state.
     */
    private class TimeTickReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != intent && Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                refreshTime();
                dispatchFullChargeState();
            }
        }
    }

}
