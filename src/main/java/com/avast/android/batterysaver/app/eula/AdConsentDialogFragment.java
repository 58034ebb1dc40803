package com.avast.android.batterysaver.app.eula;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.avast.android.batterysaver.burger.BurgerEventTracker;
import com.avast.android.batterysaver.core.AdsConsentDialogEvent;
import com.avast.android.batterysaver.core.PromoActionEvent;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.util.PrivacyPolicyUtil;

import com.avast.android.subscription.premium.PremiumService;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Consent dialog variant. It reports every show, tap and purchase to both the Tracker and the
 * Burger tracker, and leaves for MainActivity once consent is given or premium is bought.
 */
public class AdConsentDialogFragment extends Fragment implements PremiumService.PremiumStateListener {

    /**
     * The Tracker is obtained only on the first get() and reused for later calls.
     */
    @Inject Lazy<Tracker> mTracker;
    @Inject BatteryStatsSettings mSettings;
    @Inject PremiumService mPremiumService;
    @Inject BurgerEventTracker mBurgerTracker;

    @BindView(R.id.ad_consent_dialog_title) TextView vTitle;
    @BindView(R.id.ad_consent_dialog_privacy_policy) TextView vPrivacyPolicy;
    @BindView(R.id.ad_consent_continue) Button vContinueButton;
    @BindView(R.id.ad_consent_upgrade) Button vUpgradeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
        // Registered in onCreate and removed in onDestroy, so purchase callbacks arrive for the
        // whole fragment lifetime, even while the purchase screen covers it.
        mPremiumService.addPremiumListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ad_consent_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the text and listener setup below, because the bound views are
        // null until it runs.
        ButterKnife.bind(this, view);

        String appName = getString(R.string.app_name);
        vTitle.setText(getString(R.string.ad_consent_dialogue_v1_header, appName));
        vPrivacyPolicy.setText(PrivacyPolicyUtil.createRemoveAdsPrivacyText(getActivity(), mTracker.get(), mBurgerTracker));
        vPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        vContinueButton.setOnClickListener(v -> onContinueClicked());
        vUpgradeButton.setOnClickListener(v -> onUpgradeClicked());

        // The shown events fire on every view creation, so a recreated view reports the dialog
        // again.
        mTracker.get().trackEvent(new AdsConsentDialogEvent("action_shown", ""));
        mBurgerTracker.track(new PromoActionEvent(PromoActionEvent.Action.SCREEN_SHOWN));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPremiumService.removePremiumListener(this);
    }

    private void onContinueClicked() {
        mTracker.get().trackEvent(new AdsConsentDialogEvent("action_tapped", "ads_consent_dialog_continue_button"));
        mBurgerTracker.track(new PromoActionEvent(PromoActionEvent.Action.CONTINUE_CLICK));
        // Consent is saved before leaving. The upgrade path never saves it, and a purchase alone
        // exits through onPremiumChanged.
        mSettings.setEnabledFlag(true);
        openMainAndFinish();
    }

    private void onUpgradeClicked() {
        mTracker.get().trackEvent(new AdsConsentDialogEvent("action_tapped", "ads_consent_dialog_upgrade_button"));
        mBurgerTracker.track(new PromoActionEvent(PromoActionEvent.Action.UPGRADE_CLICK));
        // This does not finish the fragment. The dialog stays below the purchase screen and exits
        // only through onPremiumChanged or continue.
        PurchaseActivity.launch(getActivity(), "first_run_ads_consent_01");
    }

    @Override
    public void onPremiumChanged(boolean newPremiumStatus) {
        // close the activity when the user purchases the full version
        if (newPremiumStatus) {
            mTracker.get().trackEvent(new AdsConsentDialogEvent("purchase_success", ""));
            mBurgerTracker.track(new PromoActionEvent(PromoActionEvent.Action.PURCHASE_SUCCESS));
            // A change to non-premium does nothing, and the user stays on the dialog.
            openMainAndFinish();
        }
    }

    /**
     * Shared exit path. It starts MainActivity first, then finishes the host activity so that back
     * does not return here.
     */
    private void openMainAndFinish() {
        MainActivity.start(getActivity());
        getActivity().finish();
    }

}
