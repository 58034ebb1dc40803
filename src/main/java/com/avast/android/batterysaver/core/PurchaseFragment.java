package com.avast.android.batterysaver.core;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.avast.android.subscription.billing.util.Purchase;
import com.avast.android.subscription.premium.ECommerceTrackingUtil;
import com.avast.android.subscription.premium.OfferCatalog;
import com.avast.android.subscription.premium.PremiumService;
import com.avast.android.subscription.premium.exception.PremiumServiceException;
import com.avast.android.subscription.premium.model.PromoConfig;
import com.avast.android.subscription.premium.model.SubscriptionPeriod;

import eu.inmite.android.fw.ServiceLocator;

import java.text.NumberFormat;

public abstract class PurchaseFragment extends Fragment implements PromoReadyListener {

    private ViewGroup yearLabel;
    private ViewGroup monthLabel;

    private TextView yearTitle;
    private TextView monthTitle;
    private TextView yearSubtitle;
    private TextView monthSubtitle;
    private TextView yearDiscount;
    private TextView monthDiscount;
    private TextView offlineText;

    private RadioButton yearRadioButton;
    private RadioButton monthRadioButton;

    private RelativeLayout promoRibbon;
    private TextView saleText;

    private LinearLayout promoRibbonTextContainer;
    private TextView customRibbonText;
    private LinearLayout scrollContent;

    private Button purchaseButton;
    private PremiumService premiumService;

    private BroadcastReceiver connectivityReceiver;
    private boolean catalogLoaded = false;

    private FrameLayout tileContainer;
    private LinearLayout fakeHeader;

    private RelativeLayout header;
    private View allHeadersContainer;
    private FrameLayout customHeaderContainer;
    private View headerContainer;

    private NestedScrollView scrollView;
    private RadioGroup offerRadioGroup;
    private TextView planTitle;
    private TextView planSubtitle;
    private TextView planDiscountText;

    private LinearLayout smallHeaderContent;
    private LinearLayout bigHeaderContent;
    private LinearLayout yearRadioContainer;

    private FrameLayout fakeAppBar;
    private View fakeAppBarShadow;

    private int headerOffset;
    private int scrollThreshold;
    private boolean appBarVisible;
    private boolean hasCustomHeader = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(AppResources2.layout.fragment_purchase, container, false);

        purchaseButton = (Button) v.findViewById(AppResources2.id.btn_purchase);
        promoRibbon = (RelativeLayout) v.findViewById(AppResources2.id.layout_promo_ribbon);
        yearRadioButton = (RadioButton) v.findViewById(AppResources2.id.subscription_offer_year);
        yearLabel = (ViewGroup) v.findViewById(AppResources2.id.subscription_offer_year_label);
        yearSubtitle = (TextView) v.findViewById(AppResources2.id.offer_year_subtitle);
        yearDiscount = (TextView) v.findViewById(AppResources2.id.offer_year_discount);
        monthRadioButton = (RadioButton) v.findViewById(AppResources2.id.subscription_offer_month);
        monthLabel = (ViewGroup) v.findViewById(AppResources2.id.subscription_offer_month_label);
        monthSubtitle = (TextView) v.findViewById(AppResources2.id.offer_month_subtitle);
        monthDiscount = (TextView) v.findViewById(AppResources2.id.offer_month_discount);
        saleText = (TextView) v.findViewById(AppResources2.id.txt_sale);
        promoRibbonTextContainer = (LinearLayout) v.findViewById(AppResources2.id.container_promo_ribbon_text);
        customRibbonText = (TextView) v.findViewById(AppResources2.id.txt_custom_ribbon);
        offlineText = (TextView) v.findViewById(AppResources2.id.txt_offline);
        tileContainer = (FrameLayout) v.findViewById(AppResources2.id.tile_container);
        fakeHeader = (LinearLayout) v.findViewById(AppResources2.id.purchase_fake_header);
        header = (RelativeLayout) v.findViewById(AppResources2.id.purchase_header);
        allHeadersContainer = v.findViewById(AppResources2.id.purchase_all_headers_container);
        customHeaderContainer = (FrameLayout) v.findViewById(AppResources2.id.purchase_custom_header_container);
        headerContainer = v.findViewById(AppResources2.id.purchase_header_container);
        scrollView = (NestedScrollView) v.findViewById(AppResources2.id.scrollview);
        offerRadioGroup = (RadioGroup) v.findViewById(AppResources2.id.radio_group);
        planTitle = (TextView) v.findViewById(AppResources2.id.offer_plan_title);
        planSubtitle = (TextView) v.findViewById(AppResources2.id.offer_plan_subtitle);
        planDiscountText = (TextView) v.findViewById(AppResources2.id.offer_plan_discount);
        smallHeaderContent = (LinearLayout) v.findViewById(AppResources2.id.small_header_content);
        bigHeaderContent = (LinearLayout) v.findViewById(AppResources2.id.big_header_content);
        yearRadioContainer = (LinearLayout) v.findViewById(AppResources2.id.rb_year);
        yearTitle = (TextView) v.findViewById(AppResources2.id.offer_year_title);
        monthTitle = (TextView) v.findViewById(AppResources2.id.offer_month_title);
        scrollContent = (LinearLayout) v.findViewById(AppResources2.id.layout_scrollview);
        fakeAppBar = (FrameLayout) v.findViewById(AppResources2.id.purchase_fake_app_bar);
        fakeAppBarShadow = v.findViewById(AppResources2.id.purchase_fake_app_bar_shadow);

        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        registerConnectivityReceiver();
        StatusBarUtils.addStatusBarPadding(allHeadersContainer);
        StatusBarUtils.addStatusBarPadding(scrollContent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.addStatusBarMargin(v.findViewById(AppResources2.id.btn_purchase_close));
        }

        premiumService = ServiceLocator.getService(PremiumService.class);
        premiumService.addPromoListener(this);

        PlanSelectionListener planListener = new PlanSelectionListener();
        yearRadioButton.setOnCheckedChangeListener(planListener);
        yearLabel.setOnClickListener(planListener);
        monthRadioButton.setOnCheckedChangeListener(planListener);
        monthLabel.setOnClickListener(planListener);

        PurchaseClickListener purchaseClickListener = new PurchaseClickListener();
        purchaseButton.setOnClickListener(purchaseClickListener);

        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        };

        v.findViewById(AppResources2.id.btn_purchase_close).setOnClickListener(closeListener);
        v.findViewById(AppResources2.id.purchase_fake_app_bar_btn_purchase_close).setOnClickListener(closeListener);

        // The fake app bar fades in once the scroll position passes this many pixels.
        scrollThreshold = getResources().getDimensionPixelSize(AppResources2.dimen.grid_6);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            fakeAppBarShadow.setVisibility(View.VISIBLE);
        }

        setupHeaderScroll(v);
        // The ribbon stays hidden until a catalog with an active discount is loaded.
        // hidePromoRibbon also runs setupHeaderScroll again.
        hidePromoRibbon();
        loadOffers();
        addReadyListener();
        // This fills the plan summary from the initial checked state before any offers arrive.
        updateSelectedPlan();
    }

    private void setupHeaderScroll(final View rootView) {
        View customHeader = createCustomHeader();
        if (customHeader != null) {
            customHeaderContainer.removeAllViews();
            customHeaderContainer.addView(customHeader);
            customHeaderContainer.setVisibility(View.VISIBLE);
            headerContainer.setVisibility(View.GONE);
            hasCustomHeader = true;
        }
        else {
            customHeaderContainer.setVisibility(View.GONE);
            headerContainer.setVisibility(View.VISIBLE);
            hasCustomHeader = false;
        }

        // Measurement has to wait for layout, because heights are 0 before then. The listener
        // removes itself, so it runs once for each setupHeaderScroll call. showPromoRibbon and
        // hidePromoRibbon call it again so that the sizes are re-measured after the ribbon
        // changes.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    // removeOnGlobalLayoutListener exists only from API 16. Older releases need
                    // the deprecated name.
                    rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                ViewGroup.LayoutParams params = fakeHeader.getLayoutParams();
                // The scroll content already carries status-bar padding, so the placeholder
                // subtracts the status bar height to keep the header height from being counted
                // twice.
                params.height = header.getHeight() - StatusBarUtils.getStatusBarHeight(getContext());
                fakeHeader.setLayoutParams(params);

                headerOffset = computeHeaderOffset(fakeAppBar.getHeight());
            }
        });

        // This replaces any previous scroll listener, so repeated setupHeaderScroll calls do not
        // stack listeners.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The header follows the scroll until headerOffset and is then pinned at
                // -headerOffset. The pinned value is set only when it differs, which avoids
                // redundant translations on every scroll event.
                if (scrollY < headerOffset) {
                    header.setTranslationY(-scrollY);
                } else if (header.getTranslationY() != -headerOffset) {
                    header.setTranslationY(-headerOffset);
                }
                // appBarVisible ensures the fade animation and the collapse or expand callbacks
                // run only when the threshold is crossed, not on every scroll event.
                if (scrollY > scrollThreshold) {
                    if (!appBarVisible) {
                        fakeAppBar.setAlpha(0f);
                        fakeAppBar.animate().alpha(1f).setInterpolator(new AccelerateInterpolator());
                        onHeaderCollapsed();
                        appBarVisible = true;
                    }
                } else {
                    if (appBarVisible) {
                        fakeAppBar.animate().alpha(0f).setInterpolator(new AccelerateInterpolator());
                        onHeaderExpanded();
                        appBarVisible = false;
                    }
                }
            }
        });
    }

    /**
     * Override this when you want to create a custom header in the fragment.
     *
     * @return a custom header view
     */
    protected View createCustomHeader() {
        return null;
    }

    /**
     * Override this when you want your own header offset calculation logic, or when your layout has no similarity with
     * the default layout (e.g. there are no radio buttons).
     *
     * @return The scroll offset after which the header stops translating up and is fixed in place.
     */
    protected int computeHeaderOffset(int fakeAppBarHeight) {
        // Integer arithmetic puts the stop point at a quarter of the way down the radio group,
        // plus half a plan row, minus the app bar height. For example, a top of 400, group height
        // 200, row height 80 and app bar height 56 give 400 + 50 + 40 - 56 = 434. A custom header
        // gets 0, so the header is never translated.
        return hasCustomHeader ? 0 : offerRadioGroup.getTop() + offerRadioGroup.getHeight() / 4
                + yearRadioContainer.getHeight() / 2 - fakeAppBarHeight;
    }

    /**
     * This is triggered when the header collapses and the fake app bar appears. Override this when using a custom header
     * and adjust UI elements in the default header if necessary.
     */
    protected void onHeaderCollapsed() {
        if (!hasCustomHeader) {
            bigHeaderContent.animate().alpha(0f).setInterpolator(new AccelerateInterpolator());
            smallHeaderContent.animate().alpha(1f).setInterpolator(new AccelerateInterpolator());
            // The plan buttons are disabled while the big header content is faded out, and they
            // are enabled again in onHeaderExpanded.
            yearRadioButton.setEnabled(false);
            monthRadioButton.setEnabled(false);
        }
    }

    /**
     * This is triggered when the header expands and the fake app bar is hidden. Override this when using a custom header
     * and adjust UI elements in the default header if necessary.
     */
    protected void onHeaderExpanded() {
        if (!hasCustomHeader) {
            bigHeaderContent.animate().alpha(1f).setInterpolator(new AccelerateInterpolator());
            smallHeaderContent.animate().alpha(0f).setInterpolator(new AccelerateInterpolator());
            yearRadioButton.setEnabled(true);
            monthRadioButton.setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with addPromoListener in onViewCreated. Without it the service would keep
        // calling handlePromo on a destroyed view.
        premiumService.removePromoListener(this);
        unregisterConnectivityReceiver();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so each return to the screen is tracked again.
        ServiceLocator.getService(PremiumService.class).getDependencies().getTracker().trackScreenView("purchase_screen");
    }

    @Override
    public void handlePromo(PromoConfig promoConfig) {
        loadOffers();
    }

    private void addReadyListener() {
        premiumService.runWhenReady(new PremiumService.ReadyListener() {
            @Override
            public void onReady() {
                premiumService.checkPremium(null);
            }

            @Override
            public void onError(PremiumServiceException e) {

            }
        });
    }

    protected void purchasePlan(final SubscriptionPeriod plan) {
        // Purchases are attempted only when the service is ready. Otherwise the tap does nothing
        // apart from the tracking in PurchaseClickListener.
        if (premiumService.isReady()) {
            premiumService.purchaseSubscription(premiumService.getDependencies().getConfig(), plan, getActivity(), 11000, new PremiumService.PurchaseListener() {
                @Override
                public void onPurchaseSuccess(Purchase purchase) {
                }

                @Override
                public void onPurchaseError(PremiumServiceException e) {
                    handleError(e);
                }
            });
        }
    }

    private void loadOffers() {
        premiumService.runWhenReady(new PremiumService.ReadyListener() {
            @Override
            public void onReady() {
                premiumService.loadSubscriptionInfo(premiumService.getDependencies().getConfig(), new OfferLoadListener());
            }

            @Override
            public void onError(PremiumServiceException e) {
                handleError(e);
            }
        });
    }

    protected void updatePlans(OfferCatalog catalog) {
        if (catalog.getPromoConfig().isDiscountActive()) {
            // The discount is negated before formatting, so a discount value of 0.25 appears on
            // the ribbon as -25%.
            setPromoRibbonText(NumberFormat.getPercentInstance().format(-catalog.getPrice()));
            showPromoRibbon();
            setMonthDiscount(catalog.getOffer(SubscriptionPeriod.MONTH).getPriceText());
            setYearDiscount(catalog.getOffer(SubscriptionPeriod.YEAR).getPriceText());
            updateSelectedPlan();
        } else {
            hidePromoRibbon();
            // Assigning ANTI_ALIAS_FLAG replaces every paint flag, which removes any
            // strike-through left by an earlier promo. The text is then cleared so that
            // updateSavingLabel can write the saving label again.
            monthDiscount.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            monthDiscount.setText(null);
            yearDiscount.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            yearDiscount.setText(null);
            updateSavingLabel(catalog);
            updateSelectedPlan();
        }
    }

    private void handleError(PremiumServiceException e) {
        // Offline mode is shown only when the fragment is attached, no catalog has loaded yet, the
        // device reports no connection, and the error code is not 4. Code 1 takes the Play
        // Services dialog path instead, and any other error is ignored.
        if (e.getErrorCode() == 1) {
            Dialog dialog = PlayServicesDialogs.createErrorDialog(getActivity());
            // createErrorDialog may return null, and in that case nothing is shown.
            if (dialog != null)
                dialog.show();
        } else if (isAdded() && e.getErrorCode() != 4 && !catalogLoaded &&
                !NetworkUtils.isConnected(getContext())) {
            showOffline();
        }
    }

    private void registerConnectivityReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();

                if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    boolean noConnectivity =
                            intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY,
                                    false);

                    // Any broadcast that does not report lost connectivity re-runs the premium
                    // check. View work and reloading happen only while the fragment is attached.
                    if (!noConnectivity) {
                        addReadyListener();
                        if (isAdded()) {
                            hideOffline();
                            loadOffers();
                        }
                    }
                }
            }
        };

        // This is registered on the activity in onViewCreated and must be unregistered in
        // onDestroyView, or the activity keeps a receiver pointing at dead views.
        getActivity().registerReceiver(connectivityReceiver, filter);
    }

    private void unregisterConnectivityReceiver() {
        // The null check covers teardown before registration ever happened.
        if (connectivityReceiver != null)
            getActivity().unregisterReceiver(connectivityReceiver);
    }

    /**
     * Changing the ribbon visibility changes the header height, so the header scroll is set up
     * again to re-measure it.
     */
    public void showPromoRibbon() {
        scrollView.fullScroll(View.FOCUS_UP);
        promoRibbon.setVisibility(View.VISIBLE);
        setupHeaderScroll(getView());
    }

    public void hidePromoRibbon() {
        scrollView.fullScroll(View.FOCUS_UP);
        promoRibbon.setVisibility(View.GONE);
        setupHeaderScroll(getView());
    }

    private void showOffline() {
        offlineText.setVisibility(View.VISIBLE);
        purchaseButton.setVisibility(View.GONE);
    }

    private void hideOffline() {
        offlineText.setVisibility(View.GONE);
        purchaseButton.setVisibility(View.VISIBLE);
    }

    private void setMonthSubtitle(String str) {
        monthSubtitle.setText(str);
    }

    private void setYearSubtitle(String str) {
        yearSubtitle.setText(str);
    }

    private void setMonthDiscount(String str) {
        monthDiscount.setText(str);
        monthDiscount.setPaintFlags(monthDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void setYearDiscount(String str) {
        yearDiscount.setText(str);
        yearDiscount.setPaintFlags(yearDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void setYearSavingText(String percentage) {
        // The saving label is written only when the field is empty. A struck-through original
        // price set during a promo therefore takes precedence, and this never overwrites it.
        if (TextUtils.isEmpty(yearDiscount.getText().toString())) {
            final String text = getString(AppResources2.string.purchase_yearly_saving, percentage);
            yearDiscount.setText(text);
            // Clears only the strike-through bit and keeps the other paint flags, because the same
            // view shows struck prices during a promo.
            yearDiscount.setPaintFlags(yearDiscount.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
    }

    private void setPromoRibbonText(String str) {
        promoRibbonTextContainer.setVisibility(View.VISIBLE);
        customRibbonText.setVisibility(View.GONE);
        saleText.setText(str);
    }

    public void setTileContent(View tileContent) {
        tileContainer.removeAllViews();
        tileContainer.addView(tileContent);
    }

    protected void trackPlanEvents(SubscriptionPeriod period) {
        ECommerceTrackingUtil.trackProductClick("purchase_screen", period);
        ECommerceTrackingUtil.trackProductDetail("purchase_screen", period);
    }

    protected void trackPlanImpression(SubscriptionPeriod period) {
        ECommerceTrackingUtil.trackProductImpression("purchase_screen", period);
    }

    private void updateSelectedPlan() {
        // Any state other than year checked, including nothing checked, shows the month plan.
        if (offerRadioGroup.getCheckedRadioButtonId() == AppResources2.id.subscription_offer_year) {
            showYearPlan();
        } else {
            showMonthPlan();
        }
    }

    private void showYearPlan() {
        planTitle.setText(yearTitle.getText());
        planSubtitle.setText(yearSubtitle.getText());
        if (TextUtils.isEmpty(yearDiscount.getText())) {
            planDiscountText.setVisibility(View.GONE);
        } else {
            planDiscountText.setVisibility(View.VISIBLE);
            planDiscountText.setText(yearDiscount.getText());
            // Copying the paint flags carries the strike-through state into the summary, so a
            // promo price looks the same in both places.
            planDiscountText.setPaintFlags(yearDiscount.getPaintFlags());
        }
    }

    private void showMonthPlan() {
        planTitle.setText(monthTitle.getText());
        planSubtitle.setText(monthSubtitle.getText());
        if (TextUtils.isEmpty(monthDiscount.getText())) {
            planDiscountText.setVisibility(View.GONE);
        } else {
            planDiscountText.setVisibility(View.VISIBLE);
            planDiscountText.setText(monthDiscount.getText());
            planDiscountText.setPaintFlags(monthDiscount.getPaintFlags());
        }
    }

    private void updateSavingLabel(OfferCatalog catalog) {
        long monthPrice = catalog.getOffer(SubscriptionPeriod.MONTH).getPrice();
        long yearPrice = catalog.getOffer(SubscriptionPeriod.YEAR).getPrice();

        long yearlyPriceMonth = monthPrice * 12;

        double savings = (double) yearPrice / yearlyPriceMonth;
        // Shows the yearly saving against twelve monthly payments. For example, a month price of
        // 500 and a year price of 4800 give 4800 / 6000 = 0.8, which is shown as 20% because the
        // percent format multiplies by 100 and uses the default locale.
        setYearSavingText(NumberFormat.getPercentInstance().format(1 - savings));
    }

    protected void onOffersLoaded(OfferCatalog catalog) {
        if (!hasCustomHeader) {
            setMonthSubtitle(catalog.getDiscountOffer(SubscriptionPeriod.MONTH).getPriceText());
            setYearSubtitle(catalog.getDiscountOffer(SubscriptionPeriod.YEAR).getPriceText());
            // The year plan is shown first, and updatePlans then ends in updateSelectedPlan, which
            // switches the summary to whichever button is actually checked.
            showYearPlan();
            purchaseButton.setEnabled(true);
            trackPlanImpression(SubscriptionPeriod.MONTH);
            trackPlanImpression(SubscriptionPeriod.YEAR);
            // updatePlans writes the saving label again in its no-promo branch. In its promo
            // branch it overwrites this label with the struck original year price.
            updateSavingLabel(catalog);
            updatePlans(catalog);
        }
    }

    private class OfferLoadListener implements PremiumService.SubscriptionInfoListener {

        @Override
        public void onSubscriptionInfo(OfferCatalog catalog) {
            // The callback may arrive after the fragment is detached, and updating views or
            // calling getString then would fail. catalogLoaded is set only for an attached
            // fragment.
            if (!isAdded())
                return;

            catalogLoaded = true;

            onOffersLoaded(catalog);
        }

        @Override
        public void onError(PremiumServiceException e) {
            handleError(e);
        }
    }

    private class PurchaseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            SubscriptionPeriod period;
            // Year is the fallback whenever the month button is not checked.
            if (monthRadioButton.isChecked()) {
                period = SubscriptionPeriod.MONTH;
            } else {
                period = SubscriptionPeriod.YEAR;
            }
            purchasePlan(period);
            trackPlanEvents(period);
        }
    }

    private class PlanSelectionListener implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking a button fires this listener again with isChecked false, and those calls
            // are ignored.
            if (isChecked) {
                long id = buttonView.getId();
                if (id == AppResources2.id.subscription_offer_year) {
                    // The other button is unchecked here, so only one plan stays checked. The
                    // label clicks below go through setChecked, and this listener does the
                    // switching.
                    monthRadioButton.setChecked(false);
                    showYearPlan();
                } else if (id == AppResources2.id.subscription_offer_month) {
                    yearRadioButton.setChecked(false);
                    showMonthPlan();
                }
            }
        }

        @Override
        public void onClick(View v) {
            long id = v.getId();
            if (id == AppResources2.id.subscription_offer_year_label) {
                yearRadioButton.setChecked(true);
                monthRadioButton.setChecked(false);
            } else if (id == AppResources2.id.subscription_offer_month_label) {
                yearRadioButton.setChecked(false);
                monthRadioButton.setChecked(true);
            }
        }
    }
}
