package com.avast.android.batterysaver.core;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.avast.android.subscription.billing.util.Purchase;
import com.avast.android.subscription.premium.ECommerceTrackingUtil;
import com.avast.android.subscription.premium.OfferCatalog;
import com.avast.android.subscription.premium.PremiumService;
import com.avast.android.subscription.premium.exception.PremiumServiceException;
import com.avast.android.subscription.premium.model.ProductId;
import com.avast.android.subscription.premium.model.SubscriptionPeriod;

import eu.inmite.android.fw.ServiceLocator;

/**
 * Settings fragment that displays user his subscription and another purchase options
 */
public abstract class SubscriptionSettingsFragment extends Fragment implements OnStateChangedListener, OnIndexChangedListener {

    /**
     * Views are bound in onCreateView and configured in onViewCreated. Callbacks below check
     * isAdded() before touching them.
     */
    private RelativeLayout mContentLayout;
    private TextView mHeadline;
    private TextView mRestorePurchase;
    private TextView mTxtMonthly;
    private TextView mTxtYearly;
    private Button mBtnMonthly;
    private Button mBtnYearly;
    private ImageView mImgMonthlyPurchased;
    private ImageView mImgYearlyPurchased;
    private ProgressBar mProgressBar;

    /**
     * Owned subscription from the last successful premium check. Null means none is owned or no
     * check has finished yet. It decides whether a button tap starts a new purchase or resumes
     * this one.
     */
    private ProductId mProductId;

    private PremiumService mPremiumService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates and binds views here; loading state, texts and listeners are set up in
        // onViewCreated.
        final View view = inflater.inflate(AppResources2.layout.fragment_settings_subscription_management, container, false);

        mContentLayout = (RelativeLayout) view.findViewById(AppResources2.id.content);
        mHeadline = (TextView) view.findViewById(AppResources2.id.txt_headline);
        mRestorePurchase = (TextView) view.findViewById(AppResources2.id.txt_restore_purchase);
        mTxtMonthly = (TextView) view.findViewById(AppResources2.id.txt_monthly);
        mTxtYearly = (TextView) view.findViewById(AppResources2.id.txt_yearly);
        mBtnMonthly = (Button) view.findViewById(AppResources2.id.btn_monthly);
        mBtnYearly = (Button) view.findViewById(AppResources2.id.btn_yearly);
        mImgMonthlyPurchased = (ImageView) view.findViewById(AppResources2.id.img_monthly_purchased);
        mImgYearlyPurchased = (ImageView) view.findViewById(AppResources2.id.img_yearly_purchased);
        mProgressBar = (ProgressBar) view.findViewById(AppResources2.id.progress);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Impressions for both plans are recorded every time the view is created, including after
        // recreation.
        trackSubscriptionView();

        setHasOptionsMenu(false);

        // Content stays hidden until one of the refreshPlans callbacks calls hideLoading.
        showLoading();

        updatePlanTexts();

        // Kept in a field because purchase, restore and refresh all go through the same service
        // instance.
        mPremiumService = ServiceLocator.getService(PremiumService.class);
        mPremiumService.runWhenReady(new PremiumService.ReadyListener() {

            @Override
            public void onReady() {
                // Readiness may be reported after the fragment is detached, and refreshPlans needs
                // attached views and resources.
                if (isAdded()) {
                    refreshPlans(false);
                }
            }

            @Override
            public void onError(PremiumServiceException error) {
                // Error code 1 shows the Play Services error dialog, which leaves the screen on
                // dismiss. Any other error shows the offline dialog only when there is no
                // connection.
                if (error.getErrorCode() == 1) {
                    showPremiumErrorDialog();
                } else if (!NetworkUtils.isConnected(getContext())) {
                    showOfflineDialog();
                }
            }
        });


        // set up button listeners
        mBtnMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseMonthly();
            }
        });
        mBtnYearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseYearly();
            }
        });

        mRestorePurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restorePurchases();
            }
        });
    }

    private void goBack() {
        getActivity().onBackPressed();
    }

    private void trackSubscriptionView() {
        ECommerceTrackingUtil.trackProductImpression("subs_settings", SubscriptionPeriod.MONTH);
        ECommerceTrackingUtil.trackProductImpression("subs_settings", SubscriptionPeriod.YEAR);
    }

    private void updatePlanTexts() {
        // underline the restore purchase text
        SpannableString restorePurchase = new SpannableString(mRestorePurchase.getText());
        // Underlines the whole current text, from 0 to its length; an empty text gets a
        // zero-length span.
        restorePurchase.setSpan(new UnderlineSpan(), 0, restorePurchase.length(), 0);
        mRestorePurchase.setText(restorePurchase);

        mTxtMonthly.setText(TextFormatUtils.format(getString(AppResources2.string.purchase_plan_monthly)));
        mTxtYearly.setText(TextFormatUtils.format(getString(AppResources2.string.purchase_plan_yearly)));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Posted on every start, not only on first creation.
        ServiceLocator.getService(PremiumService.class).getDependencies().getTracker().trackScreenView("subs_settings");
    }

    private void restorePurchases() {
        // Posted before waiting for readiness, so the tap is reported even if the service never
        // becomes ready.
        ServiceLocator.getService(PremiumService.class).getDependencies().getTracker().trackEvent(new RestoreTappedEvent());

        mPremiumService.runWhenReady(new PremiumService.ReadyListener() {

            @Override
            public void onReady() {
                // Passing true makes an empty result show the no-purchases dialog.
                refreshPlans(true);
            }

            @Override
            public void onError(PremiumServiceException error) {
            }
        });
    }

    private void purchaseYearly() {
        // Once a subscription is known, either button resumes that product instead of buying the
        // tapped period.
        if (mProductId == null) {
            startPurchase(SubscriptionPeriod.YEAR);
        } else {
            resumePurchase();
        }
        // track product click
        ECommerceTrackingUtil.trackProductClick("subs_settings", SubscriptionPeriod.YEAR);
        ECommerceTrackingUtil.trackProductDetail("subs_settings", SubscriptionPeriod.YEAR);
    }

    private void purchaseMonthly() {
        if (mProductId == null) {
            startPurchase(SubscriptionPeriod.MONTH);
        } else {
            resumePurchase();
        }
        // track product click
        ECommerceTrackingUtil.trackProductClick("subs_settings", SubscriptionPeriod.MONTH);
        ECommerceTrackingUtil.trackProductDetail("subs_settings", SubscriptionPeriod.MONTH);
    }

    private void refreshPlans(final boolean isForRestorePurchases) {
        showLoading();

        final PremiumService.SubscriptionInfoListener subscriptionListener = new PremiumService.SubscriptionInfoListener() {
            @Override
            public void onSubscriptionInfo(OfferCatalog offers) {
                if (!isAdded()) {
                    return;
                }

                // The outer onError below treats empty button texts as "prices never loaded", so
                // these texts double as that marker.
                mBtnMonthly.setText(offers.getDiscountOffer(SubscriptionPeriod.MONTH).getPriceText());
                mBtnYearly.setText(offers.getDiscountOffer(SubscriptionPeriod.YEAR).getPriceText());

                mPremiumService.checkPremium(new PremiumService.PremiumCheckListener() {
                    @Override
                    public void onPremiumChecked(ProductId productId) {
                        //bail out if fragment is already detached from activity
                        if (!isAdded()) {
                            return;
                        }

                        // A null result clears any ownership remembered from an earlier check.
                        mProductId = productId;

                        // update UI
                        updateViews();

                        // Only a restore reports an empty result; a normal refresh just shows the
                        // plan choice.
                        if (isForRestorePurchases && mProductId == null) {
                            showNoPurchasesDialog();
                        }

                        // Hidden after updateViews so the content appears already in its final
                        // state.
                        hideLoading();
                    }

                    @Override
                    public void onError(PremiumServiceException e) {
                        //bail out if fragment is already detached from activity
                        if (!isAdded()) {
                            return;
                        }

                        // The premium check failed, so views reflect the product id from the last
                        // successful check.
                        updateViews();

                        if (isForRestorePurchases && !NetworkUtils.isConnected(getContext())) {
                            showOfflineDialog();
                        }

                        hideLoading();
                    }
                });
            }

            @Override
            public void onError(PremiumServiceException e) {
                //bail out if fragment is already detached from activity
                if (!isAdded()) {
                    return;
                }

                // network issues and price is not set
                if (TextUtils.isEmpty(mBtnMonthly.getText()) && TextUtils.isEmpty(mBtnYearly.getText())) {
                    if (!NetworkUtils.isConnected(getContext())) {
                        showOfflineDialog();
                    }
                } else {
                    // prices were loaded before
                    updateViews();

                    if (isForRestorePurchases && !NetworkUtils.isConnected(getContext())) {
                        showOfflineDialog();
                    }

                    hideLoading();
                }
            }
        };

        mPremiumService.loadSubscriptionInfo(mPremiumService.getDependencies().getConfig(), subscriptionListener);
    }

    private void startPurchase(SubscriptionPeriod subscriptionPeriod) {

        // Taps before the service is ready are dropped without feedback.
        if (!mPremiumService.isReady()) {
            return;
        }

        final PremiumService.PurchaseListener purchaseListener = new PremiumService.PurchaseListener() {
            @Override
            public void onPurchaseSuccess(Purchase purchase) {
                //bail out if fragment is already detached from activity
                if (!isAdded()) {
                    return;
                }

                // On successful purchase, refresh plans
                refreshPlans(false);
            }

            @Override
            public void onPurchaseError(PremiumServiceException e) {
            }
        };

        mPremiumService.purchaseSubscription(
                mPremiumService.getDependencies().getConfig(),
                subscriptionPeriod,
                getActivity(),
                11000,
                purchaseListener);
    }

    private void resumePurchase() {
        // Needs a known product to resume; both guards return without feedback.
        if (mProductId == null || !mPremiumService.isReady()) {
            return;
        }

        final PremiumService.PurchaseListener purchaseListener = new PremiumService.PurchaseListener() {
            @Override
            public void onPurchaseSuccess(Purchase purchase) {
                //bail out if fragment is already detached from activity
                if (!isAdded()) {
                    return;
                }

                // On successful purchase, refresh plans
                refreshPlans(false);
            }

            @Override
            public void onPurchaseError(PremiumServiceException e) {
            }
        };

        mPremiumService.purchaseSubscription(
                mProductId.getBundle(),
                mProductId.getSubscriptionPeriod(),
                getActivity(),
                11000,
                purchaseListener);
    }

    private void updateViews() {
        // With nothing owned, both plans are offered and no check image is shown.
        if (mProductId == null) {
            mHeadline.setText(getString(AppResources2.string.settings_subscription_choose_your_plan));

            mImgMonthlyPurchased.setVisibility(View.GONE);
            mImgYearlyPurchased.setVisibility(View.GONE);
            mBtnMonthly.setVisibility(View.VISIBLE);
            mBtnYearly.setVisibility(View.VISIBLE);
        } else {
            mHeadline.setText(getString(AppResources2.string.settings_subscription_your_plan));
            // The owned period shows its check image in place of its button; the other period's
            // button stays visible.
            mImgMonthlyPurchased.setVisibility(
                    mProductId.getSubscriptionPeriod() == SubscriptionPeriod.MONTH ? View.VISIBLE : View.GONE);
            mBtnMonthly.setVisibility(
                    mProductId.getSubscriptionPeriod() == SubscriptionPeriod.MONTH ? View.GONE : View.VISIBLE);
            mImgYearlyPurchased.setVisibility(
                    mProductId.getSubscriptionPeriod() == SubscriptionPeriod.YEAR ? View.VISIBLE : View.GONE);
            mBtnYearly.setVisibility(
                    mProductId.getSubscriptionPeriod() == SubscriptionPeriod.YEAR ? View.GONE : View.VISIBLE);
        }
    }

    private void showLoading() {
        // showLoading and hideLoading keep exactly one of content and spinner visible.
        mContentLayout.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            // 12000 is the request code given as the offline dialog's target in showOfflineDialog.
            case 12000:
                goBack();
                break;
        }
    }

    @Override
    public void onIndexChanged(int index) {
        switch (index) {
            case 12000:
                goBack();
                break;
        }
    }

    // region DIALOGS

    private void showOfflineDialog() {
        AlertDialogFragment2.builder(getActivity(), getFragmentManager())
                .setTitleRes(AppResources2.string.offline_title)
                .setStyle(AppResources2.style.UI_Dialog_Blue)
                .setDescriptionRes(AppResources2.string.offline_description)
                .setMessageRes(AppResources2.string.image_optimization_check_hint_dismiss)
                .setTarget(this, 12000)
                .show();
    }

    private void showPremiumErrorDialog() {
        Dialog d = PlayServicesDialogs.createErrorDialog(getActivity());

        // createErrorDialog may return null; then nothing is shown and the screen stays open.
        if (d != null) {
            d.setOnDismissListener(new Dialog.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    goBack();
                }
            });
            d.show();
        }
    }

    private void showNoPurchasesDialog() {
        // No target is set, so dismissing this dialog does not leave the screen.
        AlertDialogFragment2.builder(getActivity(), getFragmentManager())
                .setTitleRes(AppResources2.string.settings_subscription_restore_purchases)
                .setStyle(AppResources2.style.UI_Dialog_Blue)
                .setDescriptionRes(AppResources2.string.settings_subscription_no_purchases)
                .setMessageRes(AppResources2.string.dialog_btn_ok)
                .show();
    }

    // endregion
}
