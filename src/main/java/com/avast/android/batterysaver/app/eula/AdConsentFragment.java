package com.avast.android.batterysaver.app.eula;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.main.MainActivity;
import com.avast.android.batterysaver.app.subscription.PurchaseActivity;
import com.avast.android.batterysaver.core.BaseSupportFragment;
import com.avast.android.batterysaver.core.InterstitialAdEvent;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.util.PrivacyPolicyUtil;

import com.avast.android.subscription.premium.PremiumService;

import javax.inject.Inject;

/**
 * Fragment with GDPR Ad Consent containing privacy policy, button for continue to the application and button for
 * purchase activity. Controlled by {@link AdConsentActivity}
 */
public class AdConsentFragment extends BaseSupportFragment implements PremiumService.PremiumStateListener {

    @BindView(R.id.ad_consent_title)
    TextView vAdConsentTitle;

    @BindView(R.id.ad_consent_privacy_policy)
    TextView vAdConsentPrivacyPolicy;

    @BindView(R.id.ad_consent_continue)
    Button vAdConsentContinue;

    @BindView(R.id.ad_consent_upgrade)
    Button vAdconsentUpgrade;

    @Inject
    BatteryStatsSettings mSettings;

    @Inject
    PremiumService mPremiumService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
        // Registered in onCreate and removed in onDestroy, so a purchase made on the purchase
        // screen still reaches this fragment.
        mPremiumService.addPremiumListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.ad_consent_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        String appName = getString(R.string.app_name);
        vAdConsentTitle.setText(getString(R.string.gdpr_screen_title, appName));
        // The tracker is null here, whereas EulaFragment passes its Tracker to the same helper.
        vAdConsentPrivacyPolicy.setText(PrivacyPolicyUtil.createEulaText(getActivity(), null));
        vAdConsentPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        vAdConsentContinue.setOnClickListener(v -> onContinueClicked());
        vAdconsentUpgrade.setOnClickListener(v -> onUpgradeClicked());
        // Marks the screen as shown on every view creation, whether or not consent is given later.
        mSettings.setActiveFlag(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPremiumService.removePremiumListener(this);
    }

    private void onContinueClicked() {
        // No Tracker is injected into this fragment, so events go through the PremiumService
        // dependencies instead.
        mPremiumService.getDependencies().getTracker().trackEvent(new InterstitialAdEvent("button_tapped", "continue"));
        // Continue is the only path that records consent. Buying premium leaves through
        // onPremiumChanged without setting it.
        mSettings.setEnabledFlag(true);
        openMainAndFinish();
    }

    private void onUpgradeClicked() {
        // The purchase screen opens before the tap is tracked, the reverse order of the dialog
        // variant. The fragment stays until premium arrives.
        PurchaseActivity.launch(getActivity(), "first_run_ads_consent_01");
        mPremiumService.getDependencies().getTracker().trackEvent(new InterstitialAdEvent("button_tapped", "remove_ads"));
    }

    @Override
    public void onPremiumChanged(boolean newPremiumStatus) {
        // close the activity when the user purchases the full version
        if (newPremiumStatus) {
            // Only a switch to premium closes the screen. Losing premium is ignored.
            openMainAndFinish();
        }
    }

    /**
     * Starts MainActivity, then finishes the host so that the consent step is left off the back
     * stack.
     */
    private void openMainAndFinish() {
        MainActivity.start(getActivity());
        getActivity().finish();
    }

}
