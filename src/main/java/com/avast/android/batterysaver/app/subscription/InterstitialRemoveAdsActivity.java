package com.avast.android.batterysaver.app.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.app.main.MainActivity;
import com.avast.android.batterysaver.base.SinglePaneActivity;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.subscription.premium.PremiumService;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * An activity that shows the remove-ads interstitial.
 */

public class InterstitialRemoveAdsActivity extends SinglePaneActivity implements PremiumService.PremiumStateListener {

    /**
     * 7 days = 604,800,000 ms.
     */
    private static final long REMIND_INTERVAL_MS = TimeUnit.DAYS.toMillis(7);

    @Inject
    PremiumService mPremiumService;

    @Inject
    BatteryStatsSettings mSecureSettings;

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
    }

    public static void launch(Context context) {
        final Intent intent = new Intent(context, InterstitialRemoveAdsActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as a service or the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launchAsOnboarding(Context context) {
        final Intent intent = new Intent(context, InterstitialRemoveAdsActivity.class);
        // RemoveAdsFragment reads this flag to decide whether Continue also opens MainActivity.
        intent.putExtra("STARTED_AS_ONBOARDING", true);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean shouldShowRemoveAds(BatteryStatsSettings secureSetting, PremiumService premiumService) {
        // Premium users never see it, and the premium check short-circuits first. Otherwise it
        // shows once at least 7 days have passed since getNextTime(). For example, 8 days gives
        // true and 6 days gives false.
        return !premiumService.isPremium() && System.currentTimeMillis() - secureSetting.getNextTime() >= REMIND_INTERVAL_MS;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Premium users are sent straight to MainActivity, and the listener is not registered on
        // this path.
        if (mPremiumService.isPremium()) {
            MainActivity.start(this);
            finish();
        } else {
            mPremiumService.addPremiumListener(this);
            // The show time is recorded only on the non-premium path.
            mSecureSettings.setLastShowTime(System.currentTimeMillis());
        }
    }

    @Override
    protected Fragment createFragment() {
        Intent intent = getIntent();
        final RemoveAdsFragment fragment = new RemoveAdsFragment();
        Bundle bundle = new Bundle();
        // An origin extra passed in the intent is kept. Without it, "PURCHASE_INTERSTITIAL" is
        // used. A key that is present with a null value passes through as null.
        boolean shouldResolveOrigin = !(intent != null && intent.hasExtra("arg_purchase_origin"));
        String purchaseOrigin = shouldResolveOrigin ? "PURCHASE_INTERSTITIAL" : intent.getStringExtra("arg_purchase_origin");

        bundle.putString("arg_purchase_origin", purchaseOrigin);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering here stops premium callbacks from reaching a destroyed activity.
        mPremiumService.removePremiumListener(this);
    }

    @Override
    public void onPremiumChanged(final boolean isPremium) {
        // Only a change to premium acts. Losing premium leaves this screen open.
        if (isPremium) {
            MainActivity.start(this);
            finish();
        }
    }
}
