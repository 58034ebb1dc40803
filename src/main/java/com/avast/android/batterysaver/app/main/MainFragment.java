/*
 * Hosts the main tab pager and keeps one shared dashboard button, a page indicator and a premium
 * badge in step with whichever tab is selected. Pager listeners record the current position and
 * blend the button's look between neighbouring tabs during a swipe, while tabs report label,
 * visibility and action changes back through the listener callbacks. Bus events push battery
 * level, charging and profile changes into the indicator, and the premium service is queried in
 * two steps to decide the badge subtitle. Interstitial ads are loaded on request, shown once
 * loaded, and cancelled ones are counted to trigger an upsell screen.
 */
package com.avast.android.batterysaver.app.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.cleanup.CleanupTabFragment;
import com.avast.android.batterysaver.app.eula.AdConsentDialogActivity;
import com.avast.android.batterysaver.app.subscription.InterstitialRemoveAdsActivity;
import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.base.BasePositionedItem;
import com.avast.android.batterysaver.base.BaseTabItem;
import com.avast.android.batterysaver.core.BatteryPercentageChangedEvent2;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.PowerConnectedEvent2;
import com.avast.android.batterysaver.core.PowerDisconnectedEvent2;
import com.avast.android.batterysaver.core.ProfileChangedEvent;
import com.avast.android.batterysaver.core.PromoReadyListener;
import com.avast.android.batterysaver.core.ResourcesUtils;
import com.avast.android.batterysaver.core.StatusBarUtils;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.feed.FeedAdHelper;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.profile.ProfileType;
import com.avast.android.batterysaver.receiver.BatteryMonitorReceiver;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.view.AnimatedDashboardButton;
import com.avast.android.batterysaver.view.PageChangeListener;
import com.avast.android.batterysaver.view.PremiumBadgeView;
import com.avast.android.batterysaver.view.TabCircleImagePageIndicator;
import com.avast.android.feed.interstitial.InterstitialAd;
import com.avast.android.feed.interstitial.InterstitialAdListener;
import com.avast.android.feed.interstitial.InterstitialRequestListener;
import com.avast.android.subscription.premium.OfferCatalog;
import com.avast.android.subscription.premium.PremiumService;
import com.avast.android.subscription.premium.exception.PremiumServiceException;
import com.avast.android.subscription.premium.model.ProductBundle;
import com.avast.android.subscription.premium.model.PromoConfig;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * Main screen with the tab pager, its indicator and the dashboard action button.
 */
public class MainFragment extends BaseFragment implements BaseTabItem.Listener, PromoReadyListener,
        InterstitialAdListener, InterstitialRequestListener, PremiumService.PremiumStateListener {

    private static final String BUNDLE_KEY_INITIAL_POSITION = "initial_position";
    private static final String BUNDLE_KEY_SMOOTH_SCROLL = "smooth_scroll";
    private static final String BUNDLE_KEY_SHOW_INTERSTITIAL = "show_interstitial";
    private static final String BUNDLE_KEY_FIND_JUNK = "find_junk";

    private static final long ANIMATE_BUTTON_DURATION = 250;

    /**
     * Static, so it is shared across instances; it is read and then reset to false in onResume
     * when a pending hide is replayed.
     */
    private static boolean animateTabChange;

    @BindView(R.id.main_viewpager) ViewPager mViewPager;
    @BindView(R.id.main_viewpager_indicator) TabCircleImagePageIndicator mPagerIndicator;
    @BindView(R.id.main_dashboard_button) AnimatedDashboardButton mDashboardButton;
    @BindView(R.id.premium_badge) PremiumBadgeView vPremiumBadge;

    @Inject EventBus mBus;
    @Inject RunningAppRatingsManager mRunningAppsTracker;
    @Inject BatteryStatsSettings mSecureSettings;
    @Inject Settings2 mSettings;
    @Inject PremiumService mPremiumService;

    private MainPagerAdapter tabAdapter;

    /**
     * Stays -1 until the first onPageChanged, so lookups by position before that use an index no
     * tab has.
     */
    private int currentPosition = -1;

    /**
     * Tab position read from an integer resource; it is the tab the indicator is tagged for and
     * whose icon the battery events refresh.
     */
    private int interactiveTabPosition;

    /**
     * Last pager scroll state; onVisibilityChanged only snaps the button back to its rest pose
     * while this is idle.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    /**
     * Set when an accepted action hides the button; onResume uses it to restore the button and
     * pager touch handling.
     */
    private boolean hideAnimationPending;
    /**
     * At most one ad is held; it is destroyed before a replacement is created and again when it
     * closes.
     */
    private InterstitialAd interstitialAd;

    public static void setAnimateTabChange(boolean animateChange) {
        animateTabChange = animateChange;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before anything below touches them, since setupViewPager uses the
        // pager, indicator and badge.
        ButterKnife.bind(this, view);

        interactiveTabPosition = getResources().getInteger(R.integer.position_interactive_tab);

        setupViewPager(savedInstanceState);

        // Clicking the shared button refreshes the tab at the current position, or does nothing
        // when that fragment is not a tab item.
        mDashboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment tabInItem = tabAdapter.getFragment(currentPosition);
                if (tabInItem instanceof BaseTabItem) {
                    ((BaseTabItem) tabInItem).refresh();
                }
            }
        });
        // Registration here is paired with the unregister in onDestroyView, so bus events only
        // reach this fragment while its views exist.
        mBus.register(this);

    }

    private void setupViewPager(Bundle savedInstanceState) {
        tabAdapter = new MainPagerAdapter(this, getChildFragmentManager(), getResources());
        mViewPager.setAdapter(tabAdapter);
        // An offscreen limit of count minus one keeps every page alive, so neighbouring tabs can
        // be queried during swipes.
        mViewPager.setOffscreenPageLimit(tabAdapter.getCount() - 1);
        // Two page listeners are attached: the core one built on the adapter, then the local one
        // that drives the dashboard button.
        mViewPager.addOnPageChangeListener(new com.avast.android.batterysaver.core.PageChangeListener(tabAdapter));
        PagerChangeListener pagerListener = new PagerChangeListener();
        mViewPager.addOnPageChangeListener(pagerListener);
        vPremiumBadge.setViewPager(mViewPager);

        if (mPagerIndicator != null) {
            StatusBarUtils.addStatusBarMargin(mPagerIndicator);
            mPagerIndicator.setViewPager(mViewPager);
            mPagerIndicator.bindTag(interactiveTabPosition);
            // The battery level fraction is scaled to a whole percent, e.g. 0.42 becomes 42.
            mPagerIndicator.setProgress((int) (BatteryMonitorReceiver.getBatteryLevel(getContext()) * 100));
            mPagerIndicator.setAnimated(false);
            mPagerIndicator.setEmergencyState(((BaseActivity) getActivity()).isBatteryLow());
        }

        // On a fresh start the pager jumps to the saved or requested tab; after recreation the
        // pager keeps its restored page.
        if (savedInstanceState == null) {
            int initialPosition = getInitialPosition(getArguments());
            mViewPager.setCurrentItem(initialPosition);
        }

        // Page 0 is the pager's starting page, so selecting it reports no page change; the
        // listener is called directly so the button is set up for it.
        int currentItem = mViewPager.getCurrentItem();
        if (currentItem == 0) {
            pagerListener.onPageChanged(currentItem);
        }
    }

    /**
     * Falls back to 0 when not attached; otherwise starts from the position the adapter keeps for
     * this context, and lets the bundle's initial-position key override it.
     */
    private int getInitialPosition(Bundle bundle) {
        int initialPosition;
        if (!isAdded()) {
            // not attached, no context to read the position from
            initialPosition = 0;
        } else {
            initialPosition = MainPagerAdapter.getSelectedPosition(getContext());
            if (bundle != null) {
                initialPosition = bundle.getInt(BUNDLE_KEY_INITIAL_POSITION, initialPosition);
            }
        }

        return initialPosition;
    }

    private boolean shouldSmoothScroll(Bundle bundle) {
        // Smooth scrolling is the default, both with no bundle and when the key is absent.
        return bundle != null ? bundle.getBoolean(MainFragment.BUNDLE_KEY_SMOOTH_SCROLL, true) : true;
    }


    @Override
    public void onReady(Bundle arguments) {
        int initialPosition = getInitialPosition(arguments);
        boolean smoothScroll = shouldSmoothScroll(arguments);

        mViewPager.setCurrentItem(initialPosition, smoothScroll);

        if (arguments.getBoolean(MainFragment.BUNDLE_KEY_FIND_JUNK)) {
            openCleanupTab();
        } else if (arguments.getBoolean(MainFragment.BUNDLE_KEY_SHOW_INTERSTITIAL)) {
            showInterstitialIfEligible();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onResume() {
        super.onResume();
        // Replays a rejected action with no position or callback so the button and indicator come
        // back, then removes the touch blocker set by animateButtonHide and clears the static
        // animation flag for the next time.
        if (hideAnimationPending) {
            onActionRequested(-1, false, animateTabChange, null);
            mViewPager.setOnTouchListener(null);
            hideAnimationPending = false;
            setAnimateTabChange(false);
        }

        // reload premium info
        loadPremiumInfo();

        // The button is reset to its rest pose only when the current tab wants it visible.
        Fragment tabFragment = tabAdapter.getFragment(currentPosition);
        if (tabFragment instanceof BaseTabItem
                && ((BaseTabItem) tabFragment).getButtonVisibility() == View.VISIBLE) {
            mDashboardButton.setVisibility(View.VISIBLE);
            mDashboardButton.setAlpha(1);
            mDashboardButton.setTranslationY(0);
            mDashboardButton.setScrollX(0);
            mDashboardButton.setTextAlpha(1);
        }

        // update premium badge state
        vPremiumBadge.updateBadge(true);

        // When both settings checks fail and the user is not premium, the consent screen is
        // started and this activity is closed.
        if (!mSecureSettings.isVisible() && !mPremiumService.isPremium()) {
            if (!mSecureSettings.isAllowed()) {
                AdConsentDialogActivity.start(getActivity());
                getActivity().finish();
            }
        }
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    public void onPremiumChanged(boolean isPremium) {
        if (vPremiumBadge != null) {
            vPremiumBadge.updateBadge(false);
        }
    }

    @Override
    public void handlePromo(PromoConfig promoConfig) {
        loadPremiumInfo();
    }

    /**
     * First step of the premium lookup: once the service is ready it requests subscription info,
     * which is handled by PremiumStatusCallback; errors leave the badge untouched.
     */
    private class PremiumLoadCallback implements PremiumService.ReadyListener {

        @Override
        public void onError(PremiumServiceException error) {
        }

        @Override
        public void onReady() {
            // load premium info now
            mPremiumService.loadSubscriptionInfo(ProductBundle.ABS, new PremiumStatusCallback());
        }
    }


    private class PremiumStatusCallback implements PremiumService.SubscriptionInfoListener {

        @Override
        public void onError(PremiumServiceException error) {

        }

        @SuppressLint ("Range")
        @Override
        public void onSubscriptionInfo(OfferCatalog catalog) {
            // The callback can arrive after the fragment is detached, when getString and the badge
            // views are not usable, so it is skipped then.
            if (isAdded()) {
                if (catalog.getPromoConfig().isDiscountActive()) {
                    // The catalog price is scaled by 100 and rounded, e.g. 0.25 becomes 25, before
                    // being formatted into the subtitle.
                    vPremiumBadge.showSubtitle(getString(R.string.dashboard_premium_badge_subtitle, Math.round(catalog.getPrice() * 100.0)));
                    vPremiumBadge.setPromoIcon(R.drawable.ic_upgrade_star);

                } else {
                    vPremiumBadge.hideSubtitle();
                    vPremiumBadge.setPromoIcon(R.drawable.ic_upgrade_star);
                }
            }
        }
    }

    /**
     * Runs on resume and on each promo update, so the badge follows the latest catalog.
     */
    private void loadPremiumInfo() {
        // load premium info once the service is ready
        mPremiumService.runWhenReady(new PremiumLoadCallback());
    }

    public void onInteractionRequested() {
        // Nothing to do here
    }

    @Subscribe
    public void onBatteryPercentageChangedEvent(BatteryPercentageChangedEvent2 event) {
        // The percentage fraction is scaled to a whole number before the indicator shows it, then
        // the emergency state and the tagged tab's icon are refreshed.
        mPagerIndicator.setProgress((int) (event.getBatteryPercentage() * 100));
        mPagerIndicator.setEmergencyState(((BaseActivity) getActivity()).isBatteryLow());
        mPagerIndicator.updateIcon(interactiveTabPosition);
    }

    @Subscribe
    public void onPowerConnected(PowerConnectedEvent2 event) {
        // The adapter is told about charging before the indicator icon is redrawn.
        tabAdapter.setCharging(true);
        mPagerIndicator.setEmergencyState(((BaseActivity) getActivity()).isBatteryLow());
        mPagerIndicator.updateIcon(interactiveTabPosition);
    }

    @Subscribe
    public void onPowerDisconnected(PowerDisconnectedEvent2 event) {
        tabAdapter.setCharging(false);
        mPagerIndicator.setEmergencyState(((BaseActivity) getActivity()).isBatteryLow());
        mPagerIndicator.updateIcon(interactiveTabPosition);
    }

    @Subscribe
    public void onProfileChangedEvent(ProfileChangedEvent event) {
        // Profiles are compared by name, and only the super-saving profile triggers a refresh.
        if (event.getProfile().getName().equals(ProfileType.SUPER_SAVING.getName())) {
            mPagerIndicator.setEmergencyState(((BaseActivity) getActivity()).isBatteryLow());
            mPagerIndicator.updateIcon(interactiveTabPosition);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBus.unregister(this);
    }


    @SuppressLint ("ClickableViewAccessibility")
    private void animateButtonHide(boolean animate) {
        if (animate) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(mPagerIndicator.getAlpha(), 0);
            valueAnimator.setDuration(ANIMATE_BUTTON_DURATION);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float progress = (float) valueAnimator.getAnimatedValue();
                    mPagerIndicator.setAlpha(progress);
                    Fragment tabFragment = tabAdapter.getFragment(currentPosition);
                    if (tabFragment instanceof BaseTabItem) {
                        ((BaseTabItem) tabFragment).setProgress(progress);
                    }
                }
            });
            valueAnimator.start();
            mViewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            mPagerIndicator.setAlpha(0);
            Fragment tabFragment = tabAdapter.getFragment(currentPosition);
            if (tabFragment instanceof BaseTabItem) {
                ((BaseTabItem) tabFragment).setProgress(0);
            }
        }
    }

    /**
     * Mirror of animateButtonHide towards 1, but it never changes the pager's touch listener.
     */
    private void animateButtonShow(boolean animate) {
        if (animate) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(mPagerIndicator.getAlpha(), 1);
            valueAnimator.setDuration(ANIMATE_BUTTON_DURATION);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float progress = (float) valueAnimator.getAnimatedValue();
                    mPagerIndicator.setAlpha(progress);
                    Fragment tabFragment = tabAdapter.getFragment(currentPosition);
                    if (tabFragment instanceof BaseTabItem) {
                        ((BaseTabItem) tabFragment).setProgress(progress);
                    }
                }
            });
            valueAnimator.start();
        } else {
            mPagerIndicator.setAlpha(1);
            Fragment tabFragment = tabAdapter.getFragment(currentPosition);
            if (tabFragment instanceof BaseTabItem) {
                ((BaseTabItem) tabFragment).setProgress(1);
            }
        }
    }

    @Override
    public void onLabelChanged(int position, String label, int colorRes, boolean allCaps) {
        // Updates from tabs other than the current one are ignored; the current one's label is
        // applied when that tab is selected.
        if (currentPosition == position) {
            mDashboardButton.setText(label);
            mDashboardButton.setTextColor(colorRes);
            mDashboardButton.setAllCaps(allCaps);
            // All-caps labels use the semibold font and the rest use the bold one.
            if (allCaps) {
                mDashboardButton.setTypeface(TypefaceUtils.load(getContext().getAssets(), "fonts/OpenSans-Semibold.ttf"));
            } else {
                mDashboardButton.setTypeface(TypefaceUtils.load(getContext().getAssets(), "fonts/OpenSans-Bold.ttf"));
            }
        }
    }

    @Override
    public void onVisibilityChanged(int position, boolean visible, int visibility) {
        if (currentPosition == position) {
            mDashboardButton.setEnabled(visible);
            mDashboardButton.setVisibility(visibility);
            // Mid-swipe, onPageOffset owns alpha, translation and scroll, so the rest pose is only
            // restored while the pager is idle.
            if (visibility == View.VISIBLE && scrollState == ViewPager.SCROLL_STATE_IDLE) {
                mDashboardButton.setAlpha(1);
                mDashboardButton.setTranslationY(0);
                mDashboardButton.setScrollX(0);
                mDashboardButton.setTextAlpha(1);
            }
        }
    }

    @Override
    public void onActionRequested(int position, boolean accepted, boolean animate, final BaseTabItem.Callback callback) {
        // Accepted: the button shrinks to half width and three-quarter height while fading, then
        // goes invisible and the callback fires. Scale and alpha are restored afterwards so a
        // later show starts from a normal pose. Rejected: the button pulses again, and grows back
        // in only when the tracker does not need to evaluate. In that branch onRejected fires only
        // on the animated path.
        if (accepted) {
            mDashboardButton.stopPulse();
            if (animate) {
                mDashboardButton.animate().scaleX(0.5f).scaleY(0.75f).alpha(0)
                        .setDuration(ANIMATE_BUTTON_DURATION).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mDashboardButton.setVisibility(View.INVISIBLE);
                        if (callback != null) {
                            callback.onAccepted();
                        }
                        mDashboardButton.setScaleX(1);
                        mDashboardButton.setScaleY(1);
                        mDashboardButton.setAlpha(1);
                    }
                });
            } else {
                mDashboardButton.setVisibility(View.INVISIBLE);
            }
            // Marks the hide so onResume can bring the button back.
            hideAnimationPending = true;
            animateButtonHide(animate);
        } else {
            mDashboardButton.startPulse();
            if (!mRunningAppsTracker.shouldEvaluate()) {
                mDashboardButton.setVisibility(View.VISIBLE);
                if (animate) {
                    mDashboardButton.setScaleX(0.5f);
                    mDashboardButton.setScaleY(0.75f);
                    mDashboardButton.setAlpha(0);
                    mDashboardButton.animate().scaleX(1).scaleY(1).alpha(1)
                            .setDuration(ANIMATE_BUTTON_DURATION).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (callback != null) {
                                callback.onRejected();
                            }
                        }
                    });
                }
            }
            animateButtonShow(animate);
        }
    }

    private void openCleanupTab() {
        // The cleanup tab's position is looked up for this context; nothing happens if that page
        // is not the cleanup fragment.
        Fragment cleanupFragment = tabAdapter.getFragment(MainPagerAdapter.getCleanupPosition(getContext()));
        if (cleanupFragment instanceof CleanupTabFragment) {
            ((CleanupTabFragment) cleanupFragment).launchCleaner(false);
        }
    }

    private void showInterstitialIfEligible() {
        // Any previous ad is destroyed first, and loading starts only while an activity is
        // attached; showing happens later in onInterstitialLoaded.
        if (FeedAdHelper.shouldShowInterstitial(mSettings, mPremiumService.isPremium())) {
            if (interstitialAd != null) {
                interstitialAd.destroy();
                interstitialAd = null;
            }

            interstitialAd = FeedAdHelper.createInterstitialAd(this, this);
            if (interstitialAd != null && getActivity() != null) {
                interstitialAd.load(getActivity());
            }
        }
    }

    @Override
    public void onInterstitialAdClosed(int reason) {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }

        // Only close reasons other than 1 are counted toward the upsell.
        if (reason != 1) {
            mSettings.incrementInterstitialCanceledCount();

            int interstitialCount = mSettings.getInterstitialCanceledCount();
            // Show upsell after second, fifth and every 10th Interstitial
            if (interstitialCount == 2 || interstitialCount == 5 || interstitialCount % 10 == 0) {
                InterstitialRemoveAdsActivity.launchAsOnboarding(getActivity());
            }
        }
    }

    @Override
    public void onInterstitialLoaded() {
        if (interstitialAd != null && getActivity() != null) {
            interstitialAd.show(getActivity());
            // The show time is stored only when the ad is actually shown.
            mSettings.setInterstitialLastShowTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onInterstitialFailed(String reason) {
        LogTags.FEED.debug("InterstitialFailed: " + reason);
    }

    /**
     * Translates pager callbacks into dashboard button state and forwards scroll state and offsets
     * to the tabs.
     */
    private class PagerChangeListener extends PageChangeListener {

        @Override
        protected void onPageOffset(int position, float positionOffset) {
            float progress = Math.abs(positionOffset) * 2;
            float progressInverse = 1 - progress;

            float scrollHeight = mDashboardButton.getHeight();
            int disabledAlpha = Color.alpha(ResourcesUtils.getColorCompat(getResources(), R.color.bg_button_white_disabled));

            // A negative offset picks the previous tab as the target, a positive or zero offset
            // the next one.
            int direction = positionOffset < 0 ? -1 : 1;
            Fragment fromTabFragment = tabAdapter.getFragment(position);
            Fragment toTabFragment = tabAdapter.getFragment(position + direction);
            // Pages that are not tab items count as hidden: alpha 0, pushed down by the full
            // button height, with an opaque background.
            float fromVisibility = 0;
            float toVisibility = 0;
            float fromScroll = scrollHeight;
            float toScroll = scrollHeight;
            int fromAlpha = 255;
            int toAlpha = 255;
            if (fromTabFragment instanceof BaseTabItem) {
                fromVisibility = ((BaseTabItem) fromTabFragment).getButtonVisibility() == View.VISIBLE ? 1 : 0;
                fromScroll = ((BaseTabItem) fromTabFragment).getButtonVisibility() == View.VISIBLE ? 0 : scrollHeight;
                fromAlpha = ((BaseTabItem) fromTabFragment).isTabVisible() ? 255 : disabledAlpha;
            }
            if (toTabFragment instanceof BaseTabItem) {
                toVisibility = ((BaseTabItem) toTabFragment).getButtonVisibility() == View.VISIBLE ? 1 : 0;
                toScroll = ((BaseTabItem) toTabFragment).getButtonVisibility() == View.VISIBLE ? 0 : scrollHeight;
                toAlpha = ((BaseTabItem) toTabFragment).isTabVisible() ? 255 : disabledAlpha;
            }
            float visibility = fromVisibility * progressInverse + toVisibility * progress;
            float scroll = fromScroll * progressInverse + toScroll * progress;
            int alpha = (int) (fromAlpha * progressInverse + toAlpha * progress);

            // The content scroll follows the pager width times the offset, while the text fades
            // out as progress grows.
            mDashboardButton.setScrollX((int) (mViewPager.getWidth() * positionOffset));
            mDashboardButton.setTextAlpha(progressInverse);
            mDashboardButton.setAlpha(visibility);
            mDashboardButton.setTranslationY(scroll);
            Drawable background = mDashboardButton.getBackground();
            // When the source tab's alpha equals the disabled alpha, the background is left fully
            // opaque instead of blended.
            if (fromAlpha != disabledAlpha) {
                background.setAlpha(alpha);
            } else {
                background.setAlpha(255);
            }
        }

        @Override
        protected void onPageChanged(int position) {
            // The current position is stored first, since every other button callback compares
            // against it.
            currentPosition = position;
            Fragment tabInItem = tabAdapter.getFragment(position);
            if (tabInItem instanceof BaseTabItem) {
                mDashboardButton.setText(((BaseTabItem) tabInItem).getLabel());
                mDashboardButton.setTextColor(((BaseTabItem) tabInItem).getLabelColor());
                mDashboardButton.setEnabled(((BaseTabItem) tabInItem).isTabVisible());
                mDashboardButton.setVisibility(((BaseTabItem) tabInItem).getButtonVisibility());
            } else {
                mDashboardButton.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        protected void onScrollStateChanged(int state) {
            // The state is kept for onVisibilityChanged, and the button stops taking clicks while
            // a swipe or settle is in progress.
            scrollState = state;
            boolean isScrolling = state != ViewPager.SCROLL_STATE_IDLE;
            for (int i = 0, count = tabAdapter.getCount(); i < count; i++) {
                Fragment fragment = tabAdapter.getFragment(i);
                if (fragment instanceof BaseFragment) {
                    ((BasePositionedItem) fragment).onScrollingChanged(isScrolling);
                }
            }
            mDashboardButton.setClickable(!isScrolling);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            // Every positioned tab gets the raw page position and offset, not just the two tabs in
            // view.
            for (int i = 0, count = tabAdapter.getCount(); i < count; i++) {
                Fragment fragment = tabAdapter.getFragment(i);
                if (fragment instanceof BasePositionedItem) {
                    ((BasePositionedItem) fragment).onOffsetChanged(position, positionOffset);
                }
            }
        }
    }
}
