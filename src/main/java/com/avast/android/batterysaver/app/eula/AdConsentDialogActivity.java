package com.avast.android.batterysaver.app.eula;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.batterysaver.base.SinglePaneActivity;

/**
 * Hosts AdConsentDialogFragment. It differs from AdConsentActivity only in the fragment it creates
 * and the screen name it returns.
 */
public class AdConsentDialogActivity extends SinglePaneActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, AdConsentDialogActivity.class));
    }

    @Override
    protected Fragment createFragment() {
        return new AdConsentDialogFragment();
    }

    @Override
    protected String getScreenName() {
        return "ads_consent_dialog";
    }
}
