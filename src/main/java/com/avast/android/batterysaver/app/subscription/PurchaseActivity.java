package com.avast.android.batterysaver.app.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.app.main.MainActivity;
import com.avast.android.batterysaver.base.SinglePaneActivity;
import com.avast.android.batterysaver.core.LoggingWriter;
import com.avast.android.batterysaver.core.StatusBarUtils;
import com.avast.android.subscription.premium.PremiumService;

import javax.inject.Inject;

public class PurchaseActivity extends SinglePaneActivity implements PremiumService.PremiumStateListener {

    @Inject
    PremiumService mPremiumService;
    @Inject
    LoggingWriter mConversionFunnelTracker;

    /**
     * Read in onStart. When it is absent or empty, the origin is resolved from the intent action
     * instead.
     */
    public static final String EXTRA_PURCHASE_ORIGIN = "extra_purchase_origin";

    public static void launch(Context context, String origin) {
        final Bundle extras = PurchaseActivity.buildOriginBundle(origin);
        launchWithExtras(context, extras);
    }

    public static void launchWithExtras(Context context, Bundle extras) {
        final Intent intent = new Intent(context, PurchaseActivity.class);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK on Android.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Null extras start a plain intent, so the origin then comes from the action.
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    public static Bundle buildOriginBundle(String origin) {
        Bundle bundle = new Bundle();
        // A null or empty origin is left out, so onStart falls back to resolvePurchaseOrigin.
        if (!TextUtils.isEmpty(origin)) {
            bundle.putString(PurchaseActivity.EXTRA_PURCHASE_ORIGIN, origin);
        }
        return bundle;
    }

    /**
     * Creates the purchase intent with the origin extra.
     *
     * @return Purchase intent
     */
    public static Intent createIntent(Context context, String origin) {
        // No FLAG_ACTIVITY_NEW_TASK is added here. A caller starting this intent from a
        // non-Activity context has to add it.
        Intent intent = new Intent(context, PurchaseActivity.class);
        final Bundle extras = PurchaseActivity.buildOriginBundle(origin);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucentStatus(this.getWindow());
        // Premium users skip the purchase screen. Only non-premium users register for premium
        // changes.
        if (mPremiumService.isPremium()) {
            MainActivity.start(this);
            finish();
        } else {
            mPremiumService.addPremiumListener(this);
        }
    }

    @Override
    protected Fragment createFragment() {
        return new PurchaseTilesFragment();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so the origin is logged on every
        // return to the foreground, not once per launch.
        if (getIntent() != null) {
            String extraOrigin = getIntent().getStringExtra(EXTRA_PURCHASE_ORIGIN);
            // The explicit extra wins. The action is consulted only when the extra is null or
            // empty.
            String origin = TextUtils.isEmpty(extraOrigin) ? resolvePurchaseOrigin(getIntent().getAction()) : extraOrigin;
            mConversionFunnelTracker.setState(origin);
        }
    }

    /**
     * Maps known intent actions to origin labels. Unlisted actions map to "PURCHASE_UNKNOWN".
     */
    private String resolvePurchaseOrigin(String action) {
        String origin;
        // Checked first because switching on a null String throws NullPointerException.
        if (TextUtils.isEmpty(action)) {
            origin = "PURCHASE_UNKNOWN";
        } else {
            switch (action) {
                case "com.avast.android.batterysaver.subscription.PURCHASE":
                    origin = "PURCHASE_GENERIC_CARD";
                    break;
                case "com.avast.android.batterysaver.subscription.PURCHASE_FROM_REMOVE_ADS_CARD":
                    origin = "PURCHASE_REMOVE_ADS_CARD";
                    break;
                case "com.avast.android.batterysaver.subscription.PURCHASE_FROM_SUPPORT_CARD":
                    origin = "PURCHASE_SUPPORT_CARD";
                    break;
                case "com.avast.android.batterysaver.subscription.PURCHASE_FROM_ACTIVATE_GEOFENCING_CARD":
                    origin = "PURCHASE_FROM_ACTIVATE_GEOFENCING_CARD";
                    break;
                default:
                    origin = "PURCHASE_UNKNOWN";
            }
        }
        return origin;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The premium service gets the first chance at the result. Only results it does not handle
        // reach the superclass.
        if (!mPremiumService.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering here stops callbacks after destruction.
        mPremiumService.removePremiumListener(this);
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    public void onPremiumChanged(boolean isPremium) {
        // Only the change to premium closes this screen.
        if (isPremium) {
            MainActivity.start(this);
            finish();
        }
    }
}
