package com.avast.android.batterysaver.app.eula;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.batterysaver.base.SinglePaneActivity;

/**
 * Activity with GDPR Ad Consent containing privacy policy, button for continue to the application and button for
 * purchase activity
 */

public class AdConsentActivity extends SinglePaneActivity {

    /**
     * Launches the first-run consent screen. The screen name below is also the purchase origin
     * that both consent fragments pass from their upgrade buttons.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AdConsentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        return new AdConsentFragment();
    }

    @Override
    protected String getScreenName() {
        return "first_run_ads_consent_01";
    }

}
