package com.avast.android.batterysaver.core;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.avast.android.subscription.premium.PremiumService;
import eu.inmite.android.fw.ServiceLocator;

/**
 * Full-screen offer to remove ads. Subclasses override the text and click hooks, and every button
 * shown or tapped is tracked as an InterstitialAdEvent.
 */
public abstract class RemoveAdsInterstitialFragment extends Fragment {

    private Button removeAdsButton;
    private TextView continueText;
    private ImageButton closeButton;
    private TextView titleText;
    private TextView descriptionText;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The views looked up here are first used in onViewCreated, which runs after this method
        // returns.
        final View root = inflater.inflate(AppResources2.layout.fragment_interstitial_remove_ads, container, false);

        removeAdsButton = (Button) root.findViewById(AppResources2.id.btn_interstitial_remove_ads);
        continueText = (TextView) root.findViewById(AppResources2.id.txt_interstitial_remove_ads_continue);
        titleText = (TextView) root.findViewById(AppResources2.id.txt_interstitial_remove_ads_title);
        descriptionText = (TextView) root.findViewById(AppResources2.id.txt_interstitial_remove_ads_desc);
        closeButton = (ImageButton) root.findViewById(AppResources2.id.btn_interstitial_remove_ads_close);

        return root;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleText.setText(buildTitle());
        descriptionText.setText(buildDescription());

        continueText.setText(buildContinueText());
        removeAdsButton.setText(buildRemoveAdsText());

        // Both buttons are tracked as shown each time the view is created.
        trackButtonsShown();

        final ViewGroup root = (ViewGroup) view.findViewById(AppResources2.id.container_interstitial_root);

        // Under a translucent status bar the root gets status bar padding.
        if (StatusBarUtils.isTranslucentStatus(getActivity().getWindow())) {
            StatusBarUtils.addStatusBarPadding(root);
        }

        removeAdsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onRemoveAdsClicked();
            }
        });
        continueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onContinueClicked();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onCloseClicked();
            }
        });
    }

    private void trackButtonsShown() {
        final Tracker tracker = ServiceLocator.getService(PremiumService.class).getDependencies().getTracker();

        tracker.trackEvent(new InterstitialAdEvent("button_shown", "continue"));
        tracker.trackEvent(new InterstitialAdEvent("button_shown", "remove_ads"));

    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so coming back to the screen tracks it again.
        ServiceLocator.getService(PremiumService.class).getDependencies().getTracker().trackScreenView("ADS_INTERSTITIAL");
    }

    /**
     * Closing behaves like continuing: it tracks a continue tap and finishes the activity.
     */
    protected void onCloseClicked() {
        onContinueClicked();
    }

    /**
     * Only tracks the tap. Overriding methods must call super to keep the tap tracked.
     */
    protected void onRemoveAdsClicked() {
        final Tracker tracker = ServiceLocator.getService(PremiumService.class).getDependencies().getTracker();
        tracker.trackEvent(new InterstitialAdEvent("button_tapped", "remove_ads"));
    }

    protected void onContinueClicked() {
        final Tracker tracker = ServiceLocator.getService(PremiumService.class).getDependencies().getTracker();
        tracker.trackEvent(new InterstitialAdEvent("button_tapped", "continue"));

        // Ends the hosting activity, not just this fragment.
        getActivity().finish();
    }

    protected CharSequence buildTitle() {
        // The two-argument fromHtml exists only from API 24 (N). Older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(getString(AppResources2.string.interstitial_remove_ads_title_using), Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(getString(AppResources2.string.interstitial_remove_ads_title_using));
        }
    }

    protected CharSequence buildDescription() {
        // The purchase title string fills the format argument of the description.
        String appNameCS = getString(AppResources2.string.purchase_title);
        return getString(AppResources2.string.interstitial_remove_ads_description, appNameCS);
    }

    protected CharSequence buildContinueText() {
        return getString(AppResources2.string.interstitial_remove_ads_continue_with_ads);
    }

    protected CharSequence buildRemoveAdsText() {
        return getString(AppResources2.string.interstitial_remove_ads_now_button_title);
    }
}
