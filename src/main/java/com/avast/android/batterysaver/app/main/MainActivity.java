package com.avast.android.batterysaver.app.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.account.activity.SocialActivityDelegate;
import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.eula.AdConsentActivity;
import com.avast.android.batterysaver.app.eula.EulaFragment;
import com.avast.android.batterysaver.app.main.dialog.ForceUpdateDialog;
import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.appwidget.AddShortcutActivity;
import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.base.BaseToolbarFragment;
import com.avast.android.batterysaver.base.SinglePaneActivity;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.PushInitializer;
import com.avast.android.batterysaver.core.StatusBarUtils;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.eula.EulaAcceptedEvent;
import com.avast.android.batterysaver.eula.EulaManager;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.util.DeviceUtil;
import com.avast.android.subscription.premium.PremiumService;

import javax.inject.Inject;

/**
 * Root single-pane activity. It hosts the EULA fragment until the EULA is accepted and
 * MainFragment after that, with a splash view faded out over the content.
 */
public class MainActivity extends SinglePaneActivity {

    @BindView(R.id.main_splash)
    View mSplash;

    @Inject
    PremiumService mPremiumService;

    @Inject
    EulaManager mEulaHelper;

    @Inject
    EventBus mBus;

    @Inject
    BatteryStatsSettings mSecureSettings;

    @Inject
    PushInitializer mAvastPushInitializer;

    @Inject
    Router mActivityRouter;

    /**
     * Set when the EULA is accepted. It is cleared only after a resume where the user counts as
     * premium and the content was reloaded.
     */
    private boolean reloadOnResume;
    /**
     * Cleared in order: the first resume clears skipFirstResume, and a later resume then clears
     * skipSecondResume.
     */
    private boolean skipFirstResume;
    private boolean skipSecondResume;

    private SocialActivityDelegate socialDelegate;

    /**
     * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK, because Android refuses to start an
     * activity from such a context without a task. CLEAR_TOP drops activities stacked above an
     * existing MainActivity.
     */
    public static void start(Context context) {
        final Intent intent = createIntent(context);

        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * The "pane_feature" extra is what selectPane later turns into a fragment through the router.
     * The args extra is left out when null.
     */
    public static Intent createPaneIntent(Context context, int paneFeatureConstant, Bundle paneFeatureArgs) {
        final Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("clear_back_stack", true);
        intent.putExtra("pane_feature", paneFeatureConstant);
        if (paneFeatureArgs != null) {
            intent.putExtra("pane_feature_args", paneFeatureArgs);
        }
        return intent;
    }

    @Override
    protected boolean shouldMergeIntentExtras() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSupportsPermissionsRequests();
        super.onCreate(savedInstanceState);

        // With the EULA accepted, a non-premium user whose setting allows it is sent to the ad
        // consent screen and this activity finishes.
        if (mEulaHelper.isAccepted()) {
            startListening();
            mAvastPushInitializer.initializeFromActivity(this);
            if (!isPremiumUser() && mSecureSettings.isAllowed()) {
                AdConsentActivity.start(this);
                finish();
            }
        }
        if (DeviceUtil.isLargeTablet(this)) {
            socialDelegate = new SocialActivityDelegate(this);
            socialDelegate.onStart();
        }

        ButterKnife.bind(this);

        StatusBarUtils.setTranslucentStatus(getWindow());

        // The splash fades only on a fresh start. After recreation, or when
        // "skip_animation_on_start" is true, it is removed without animation. The fade waits
        // config_longAnimTime.
        final boolean animateSplash = (savedInstanceState == null);
        showSplashAndDismiss(getIntent() != null && getIntent().getBooleanExtra("skip_animation_on_start", false)
                ? false
                : animateSplash,
                getResources().getInteger(android.R.integer.config_longAnimTime));

        // When state is restored the intent is ignored, so the fragment restored by the fragment
        // manager is kept.
        selectPane(getIntent(), savedInstanceState);

        initRotationSetting();

        if (ForceUpdateDialog.isVersionAffected(this)) {
            ForceUpdateDialog.showDialog(this);
        }
    }

    /**
     * A user is premium if either the setting reports visible or the premium service says so.
     */
    private boolean isPremiumUser() {
        return mSecureSettings.isVisible() || mPremiumService.isPremium();
    }

    private void initRotationSetting() {
        // -1 means nothing is stored yet, so the current display rotation (0 to 3) is recorded
        // once.
        if (mSecureSettings.getDefaultDeviceOrientationAngle() == -1) {
            int status = getWindowManager().getDefaultDisplay().getRotation();
            mSecureSettings.setDefaultDeviceOrientationAngle(status);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without an action picks its pane from the extras and replaces the stored
        // intent. Action intents never replace it.
        if (intent == null || intent.getAction() == null) {
            selectPane(intent, null);
            // if there's new intent but without action, let's set the new intent
            setIntent(intent);
            return;
        }

        // Unknown actions are ignored.
        switch (intent.getAction()) {
            case "avast.batterysaver.intent.action.PROFILES":
                showPane(MainPagerAdapter.getProfilesPosition(this), false);
                break;
            case "avast.batterysaver.intent.action.APPS":
            case "avast.batterysaver.intent.action.STOP_ALL":
                showPane(MainPagerAdapter.getAppsPosition(this), false);
                break;
            case "avast.batterysaver.intent.action.ACTION_SCROLL_TO_APPS":
                showPane(MainPagerAdapter.getAppsPosition(this), true);
                break;
            case "avast.batterysaver.intent.action.FIND_JUNK":
                showFindJunk();
                break;
            // ACTION_MAIN jumps to the apps page without scrolling and asks for the interstitial.
            case Intent.ACTION_MAIN:
                showMainWithInterstitial();
                break;
        }
    }

    private void showMainWithInterstitial() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.single_pane_content);
        if (f instanceof MainFragment) {
            Bundle args = new Bundle();
            args.putInt("initial_position", MainPagerAdapter.getAppsPosition(this));
            args.putBoolean("smooth_scroll", false);
            args.putBoolean("show_interstitial", true);
            ((MainFragment) f).onReady(args);
        }
    }

    private void showFindJunk() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.single_pane_content);
        if (f instanceof MainFragment) {
            Bundle args = new Bundle();
            args.putInt("initial_position", MainPagerAdapter.getCleanupPosition(this));
            args.putBoolean("smooth_scroll", false);
            args.putBoolean("find_junk", true);
            ((MainFragment) f).onReady(args);
        }
    }

    /**
     * Like the two helpers above, this only acts when MainFragment is the current fragment;
     * otherwise the request is dropped.
     */
    private void showPane(int position, boolean smoothScroll) {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.single_pane_content);
        if (f instanceof MainFragment) {
            Bundle args = new Bundle();
            args.putInt("initial_position", position);
            args.putBoolean("smooth_scroll", smoothScroll);
            ((MainFragment) f).onReady(args);
        }
    }

    private void selectPane(Intent intent, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return;
        }

        final Fragment nextFragment = createFragmentFromIntent(intent);
        if (nextFragment == null) {
            return;
        }

        // When the requested fragment has the same class as the current one, only its new
        // arguments are handed over, so the existing instance and its state stay. Null arguments
        // change nothing.
        final Fragment currentFragment = getCurrentFragment();
        if ((currentFragment instanceof BaseFragment) && currentFragment.getClass().equals(nextFragment.getClass()) //fragment is of the same type -> update arguments
                ) {
            Bundle args = nextFragment.getArguments();
            if (args != null) {
                ((BaseFragment) currentFragment).onReady(args);
            }
        } else {
            resetBackground();
            // Toolbar fragments are always given a Bundle, even an empty one, before they are
            // shown.
            if (nextFragment instanceof BaseToolbarFragment && nextFragment.getArguments() == null) {
                nextFragment.setArguments(new Bundle());
            }
            showFragment(nextFragment);
        }
    }

    private Fragment createFragmentFromIntent(Intent intent) {
        // Without the "pane_feature" extra nothing is created and the current pane stays. If the
        // extra is present but not an int, feature 1 is used.
        return intent.hasExtra("pane_feature") ? mActivityRouter.createFragment(getPaneFeature(intent), getPaneArgs(intent)) : null;
    }

    private int getPaneFeature(Intent intent) {
        return intent.getIntExtra("pane_feature", 1);
    }

    private Bundle getPaneArgs(Intent intent) {
        return intent.getBundleExtra("pane_feature_args");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected Fragment createFragment() {
        return !mEulaHelper.isAccepted() ? new EulaFragment() : new MainFragment();
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Once the EULA is accepted, this returns true without calling the base class. Before
        // that, the base class decides.
        return mEulaHelper.isAccepted() || super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (socialDelegate != null) {
            socialDelegate.onStop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bus subscription lives only between onResume and onPause, so onEulaAccepted is
        // handled only while resumed.
        mBus.register(this);

        if (reloadOnResume && isPremiumUser()) {
            reloadAfterEula();
            reloadOnResume = false;
        }

        if (skipFirstResume) {
            skipFirstResume = false;
        }
        else if (skipSecondResume) {
            skipSecondResume = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBus.unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (socialDelegate != null) {
            socialDelegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * After acceptance, push is set up, the consent and shortcut screens are started, and this
     * activity finishes.
     */
    @Subscribe
    public void onEulaAccepted(EulaAcceptedEvent event) {
        mAvastPushInitializer.initializeFromActivity(this);
        AdConsentActivity.start(MainActivity.this);
        AddShortcutActivity.addShortcut(this);
        reloadOnResume = true;
        finish();
    }

    private void reloadAfterEula() {
        showFragment(createFragment());
        startListening();
        dismissSplash(true);
        supportInvalidateOptionsMenu();
    }

    private void dismissSplash(boolean animate) {
        showSplashAndDismiss(animate, null);
    }

    private void showSplashAndDismiss(final boolean animate, final Integer startDelay) {
        // The splash is handled only once the EULA is accepted. Otherwise it stays as the layout
        // defines it.
        if (mEulaHelper.isAccepted()) {
            mSplash.setVisibility(View.VISIBLE);
            resetBackground();
            animateSplashOut(animate, startDelay);
        }
    }

    private void animateSplashOut(boolean animate, final Integer startDelay) {
        // The parent is captured now because the splash is detached later, after which getParent
        // no longer returns it.
        final ViewGroup parent = (ViewGroup) mSplash.getParent();
        if (animate) {
            // wait until the splash is laid out before animating it
            mSplash.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {

                        @Override
                        public boolean onPreDraw() {
                            // The listener is removed first so the fade starts only once.
                            // Returning true lets this frame draw.
                            mSplash.getViewTreeObserver().removeOnPreDrawListener(this);
                            PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0f);
                            final ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(mSplash, alpha);
                            anim.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
                            if (startDelay != null) {
                                anim.setStartDelay(startDelay);
                            }
                            anim.setInterpolator(new AccelerateInterpolator());
                            anim.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // The splash is removed only while it is still attached to a
                                    // parent.
                                    if (mSplash.getParent() instanceof ViewGroup) {
                                        parent.removeView(mSplash);
                                    }
                                    notifyFragmentShown();
                                }
                            });

                            // The current alpha becomes the start value, so the fade runs from
                            // whatever the splash shows now down to 0.
                            anim.setupStartValues();
                            anim.start();

                            return true;
                        }

                    });
        }
        else {
            parent.removeView(mSplash);
            // Posted so the fragment is notified after the current message, once the removal has
            // been handled.
            parent.post(new Runnable() {
                @Override
                public void run() {
                    notifyFragmentShown();
                }
            });
        }
    }

    private void notifyFragmentShown() {
        Fragment f = getCurrentFragment();
        if (f != null && (f instanceof MainFragment)) {
            ((MainFragment) f).onInteractionRequested();
        }
    }
}
