package com.avast.android.batterysaver.app.subscription;

import android.content.Intent;

import com.avast.android.batterysaver.app.main.MainActivity;
import com.avast.android.batterysaver.core.RemoveAdsInterstitialFragment;

public class RemoveAdsFragment extends RemoveAdsInterstitialFragment {

    /**
     * The fragment must be attached, since getActivity() is dereferenced. A missing extra counts
     * as false.
     */
    private boolean isStartedAsOnboarding() {
        Intent intent = getActivity().getIntent();
        return intent != null && intent.getBooleanExtra("STARTED_AS_ONBOARDING", false);
    }

    @Override
    protected void onRemoveAdsClicked() {
        // The purchase screen is launched with origin "PURCHASE_REMOVE_ADS_DIALOG" before the
        // superclass handler runs.
        PurchaseActivity.launch(getActivity(), "PURCHASE_REMOVE_ADS_DIALOG");
        super.onRemoveAdsClicked();
    }

    @Override
    protected void onContinueClicked() {
        // MainActivity is opened only when launched as onboarding.
        if (isStartedAsOnboarding()) {
            MainActivity.start(getActivity());
        }
        super.onContinueClicked();
    }
}
