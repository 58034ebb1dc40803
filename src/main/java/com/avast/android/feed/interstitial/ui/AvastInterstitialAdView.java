/*
 * Builds a full-screen interstitial around one native ad wrapper. setNativeAdWrapper injects
 * dependencies, inflates a layout chosen from the kind of underlying ad object, wires that ad
 * network's click, tracking and privacy hooks, and then fills the icon, poster, texts and buttons.
 * Every network path sends taps to onAdClicked, which calls the optional interstitial click
 * listener and posts a card action event on the injected bus. bindContent reads analytics and the
 * two-button flag during setup, so both must be set before setNativeAdWrapper. destroy releases
 * AdMob and Flurry resources, and getCancelView gives the host the view that dismisses the ad.
 */
package com.avast.android.feed.interstitial.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.batterysaver.common.DimensionUtils;
import com.avast.android.batterysaver.common.ResourceColors;
import com.avast.android.batterysaver.core.StyleColor;
import com.avast.android.batterysaver.common.AnalyticsProvider;
import com.avast.android.batterysaver.common.Logger;
import com.avast.android.batterysaver.common.ViewListUtils;
import com.avast.android.feed.R;
import com.avast.android.feed.cards.nativead.CardNativeAdDecorator;
import com.avast.android.feed.cards.view.ViewDecorator;
import com.avast.android.feed.cards.view.admobwrap.AdMobImageView;
import com.avast.android.feed.events.CardActionFiredEvent;
import com.avast.android.feed.events.CardEventData;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.interstitial.XPromoAdWrapper;
import com.avast.android.feed.nativead.AdMobAd;
import com.avast.android.feed.nativead.AdMobAppInstallAd;
import com.avast.android.feed.nativead.AdMobContentAd;
import com.avast.android.feed.nativead.NativeAdWrapper;
import com.avast.android.feed.nativead.FacebookAd;
import com.avast.android.feed.nativead.FlurryAd;
import com.avast.android.feed.nativead.HeyzapAd;
import com.avast.android.feed.nativead.MoPubAd;
import com.avast.android.feed.view.AspectRatioFrameLayout;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.mopub.nativeads.NativeRendererHelper;
import com.squareup.picasso.Callback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AvastInterstitialAdView extends FrameLayout {

    private ImageView iconImage;
    private View iconFrame;
    private AdMobImageView mediaImage;
    private TextView contentText;
    private TextView titleText;
    private TextView advertiserText;
    private Button ctaButton;
    /**
     * Only shown in the two-button variant, where noButton also becomes the cancel view; in the
     * single-button variant both are hidden and ctaButton is used instead.
     */
    private Button noButton, yesButton;
    /**
     * Cancel view for the single-button, non-cross-promo layout; hidden in the two-button variant.
     */
    private View avastCloseSymbol;
    private TextView installQuestionText;
    private View adSymbol;
    private View adSymbolXtra;
    private AspectRatioFrameLayout posterContainer;
    private FrameLayout adBadgeContainer;
    private ViewGroup adUnitContainer;
    /**
     * Assigned only in the AdMob path, so it stays null for other networks and destroy skips it.
     */
    private NativeAdView nativeAdView;
    /**
     * In most network paths the root and header get emptyClickListener; the cross-promo path makes
     * the root itself an ad click and hides the header.
     */
    private ViewGroup avastInterstitialView, headerView, adBadges;
    private AvastInterstitialActivity.InterstitialClickListener clickListener;

    /**
     * Filled only when FeedComponentHolder has a component at the moment setNativeAdWrapper runs.
     */
    @Inject
    protected EventBus mBus;

    @Inject
    protected ViewDecorator mViewDecorator;

    private AnalyticsProvider analytics;
    private NativeAdWrapper nativeAdWrapper;
    /**
     * Chooses between the yes/no button pair with an install question and the single
     * call-to-action button; bindContent and setupAdMobAd read it during setup.
     */
    private boolean twoButtonVariant;
    /**
     * Cancel view for cross-promo ads, made visible in setupXPromoAd.
     */
    private View closeSymbol;
    /**
     * Set from the wrapper type in setNativeAdWrapper and read later by getCancelView.
     */
    private boolean isXPromo;

    public AvastInterstitialAdView(Context context) {
        this(context, null);
    }

    public AvastInterstitialAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvastInterstitialAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AvastInterstitialAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Injection comes first because bindContent and several setup paths use mViewDecorator.
     * initViews must run before the network setup because setup looks up and wires the inflated
     * views, and bindContent then fills them. Calling this again inflates another copy of the
     * layout into this view.
     */
    public void setNativeAdWrapper(NativeAdWrapper adWrapper) {
        if (FeedComponentHolder.getComponent() != null) {
            FeedComponentHolder.getComponent().inject(this);
        }
        this.nativeAdWrapper = adWrapper;
        this.isXPromo = adWrapper instanceof XPromoAdWrapper;
        initViews();
        setupAdType();
        bindContent();
    }

    public void setAnalytics(AnalyticsProvider analyticsProvider) {
        this.analytics = analyticsProvider;
    }

    void setInterstitialClickListener(AvastInterstitialActivity.InterstitialClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Picks a layout from the runtime class of the wrapped ad object: AdMob app-install, AdMob
     * content, or the generic layout for everything else, including a null wrapper. A view that a
     * layout does not contain comes back null from findViewById, which is why later code
     * null-checks many of these fields.
     */
    private void initViews() {
        if (nativeAdWrapper != null && nativeAdWrapper.getNativeAdObject() instanceof NativeAppInstallAd) {
            inflate(getContext(), R.layout.feed_card_interstitial_admob_install, this);
        } else if (nativeAdWrapper != null && nativeAdWrapper.getNativeAdObject() instanceof NativeContentAd) {
            inflate(getContext(), R.layout.feed_card_interstitial_admob_content, this);
        } else {
            inflate(getContext(), R.layout.feed_card_interstitial, this);
        }
        avastInterstitialView = (ViewGroup) findViewById(R.id.feed_avast_interstitial);
        headerView = (ViewGroup) findViewById(R.id.feed_interstitial_header);
        adBadges = (ViewGroup) findViewById(R.id.feed_ad_badges);
        adUnitContainer = (ViewGroup) findViewById(R.id.feed_ad_unit);
        iconImage = (ImageView) findViewById(R.id.feed_img_icon);
        iconFrame = findViewById(R.id.feed_img_icon_frame);
        mediaImage = (AdMobImageView) findViewById(R.id.feed_img_media);
        contentText = (TextView) findViewById(R.id.feed_txt_content);
        titleText = (TextView) findViewById(R.id.feed_txt_title);
        advertiserText = (TextView) findViewById(R.id.feed_txt_advertiser);
        ctaButton = (Button) findViewById(R.id.feed_btn_cta);
        noButton = (Button) findViewById(R.id.feed_btn_no);
        yesButton = (Button) findViewById(R.id.feed_btn_yes);
        avastCloseSymbol = findViewById(R.id.feed_avast_interstitial_close_symbol);
        closeSymbol = findViewById(R.id.feed_close_symbol);
        installQuestionText = (TextView) findViewById(R.id.feed_install_question);
        adBadgeContainer = (FrameLayout) findViewById(R.id.feed_ad_badge);
        adSymbol = findViewById(R.id.feed_ad_symbol);
        adSymbolXtra = findViewById(R.id.feed_ad_symbol_xtra);
        posterContainer = (AspectRatioFrameLayout) findViewById(R.id.feed_poster_container);
    }

    /**
     * Uses the view's current layout width and height as the target image size and tags the
     * request with the analytics tag. This needs layout params on the view and a non-null
     * analytics provider.
     */
    private void loadIcon(ImageView imageView, String url, Callback callback) {
        mViewDecorator.fillDrawableResource(getContext(), url, imageView, callback, null, imageView.getLayoutParams().width, imageView
                .getLayoutParams().height, true, true, analytics.getDetails().getTag());
    }

    private void bindContent() {
        // Without an icon URL the whole icon frame is removed from layout, not just the image.
        if (iconImage != null && iconFrame != null) {
            if (nativeAdWrapper.getIconUrl() != null) {
                loadIcon(iconImage, nativeAdWrapper.getIconUrl(), null);
            } else {
                iconFrame.setVisibility(View.GONE);
            }
        }
        // The poster is requested only when the layout has a media view and the ad supplies a
        // large image URL.
        if (mediaImage != null && nativeAdWrapper.getLargeImageUrl() != null) {
            Callback posterCallback = new Callback() {
                @Override
                public void onSuccess() {
                    // When onSuccess runs, the poster gets a solid background behind the image.
                    posterContainer.setBackgroundColor(ResourceColors.getColor(getContext(), R.color.feed_poster_bg));
                }

                @Override
                public void onError() {

                }
            };

            loadIcon(mediaImage, nativeAdWrapper.getLargeImageUrl(), posterCallback);
        }
        // The container keeps the ad image's proportions; for example, a 1200 by 628 image gives a
        // poster box whose height is 628/1200 of its width.
        if (posterContainer != null) {
            posterContainer.setAspectRatioY(nativeAdWrapper.getLargeImageHeight());
            posterContainer.setAspectRatioX(nativeAdWrapper.getLargeImageWidth());
        }
        // A null or empty body hides the text view so it takes no space.
        if (contentText != null) {
            String body = nativeAdWrapper.getBody();

            if (TextUtils.isEmpty(body)) {
                contentText.setVisibility(View.GONE);
            } else {
                mViewDecorator.decorateText(contentText, body, true);
            }
        }

        if (titleText != null) {
            titleText.setText(nativeAdWrapper.getTitle());

            String title = nativeAdWrapper.getTitle();

            // Same rule as the body: a null or empty title hides the view.
            if (TextUtils.isEmpty(title)) {
                titleText.setVisibility(View.GONE);
            } else {
                mViewDecorator.decorateText(titleText, title, true);
            }
        }

        // In the two-button variant, yes takes the default button color and no takes white. The
        // close symbol and CTA are hidden, so noButton is the only dismiss control, matching
        // getCancelView. Otherwise the CTA shows the ad's call-to-action text, and the yes/no pair
        // and question are hidden.
        if (twoButtonVariant) {
            CardNativeAdDecorator.decorateButton(yesButton, new StyleColor(getResources().getColor(R.color.feed_card_button_default)), getContext());
            CardNativeAdDecorator.decorateButton(noButton, new StyleColor(getResources().getColor(R.color.feed_white_100)), getContext());
            avastCloseSymbol.setVisibility(View.GONE);
            ctaButton.setVisibility(View.GONE);
        } else {
            CardNativeAdDecorator.decorateCTAButton(ctaButton, nativeAdWrapper.getCallToAction(), new StyleColor(getResources().getColor(R
                    .color.feed_card_button_default)), getContext());
            noButton.setVisibility(View.GONE);
            yesButton.setVisibility(View.GONE);
            installQuestionText.setVisibility(View.GONE);
        }
    }

    /**
     * The first matching wrapper type wins, and a wrapper of none of these types gets no click
     * wiring at all. The Facebook check tests the wrapper, but setupFacebookAd casts the wrapped
     * object to the Facebook NativeAd.
     */
    private void setupAdType() {
        if (nativeAdWrapper instanceof FacebookAd) {
            setupFacebookAd();
        } else if (nativeAdWrapper instanceof AdMobAppInstallAd || nativeAdWrapper instanceof AdMobContentAd) {
            setupAdMobAd();
        } else if (nativeAdWrapper instanceof FlurryAd) {
            setupFlurryAd();
        } else if (nativeAdWrapper instanceof XPromoAdWrapper) {
            setupXPromoAd();
        } else if (nativeAdWrapper instanceof MoPubAd) {
            setupMoPubAd();
        } else if (nativeAdWrapper instanceof HeyzapAd) {
            setupHeyzapAd();
        }
    }

    private void setupHeyzapAd() {
        final HeyzapAd heyzapAd = (HeyzapAd) nativeAdWrapper;
        // The same six candidate views are collected in every network path; nulls are dropped
        // because some layouts lack some of them.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(ctaButton);
        clickableViews.add(yesButton);
        clickableViews.add(mediaImage);
        clickableViews.add(iconImage);
        clickableViews.add(titleText);
        clickableViews.add(contentText);
        ViewListUtils.removeNullViews(clickableViews);

        NativeAdWrapper.NativeAdClickListener listener = new NativeAdWrapper.NativeAdClickListener() {
            @Override
            public void onClick(View view) {
                onAdClicked();
            }
        };

        // Each remaining view is registered separately through the decorator, with a listener that
        // forwards to onAdClicked.
        for (View view : clickableViews) {
            CardNativeAdDecorator.registerViewsOnClickListeners(heyzapAd, listener, view);
        }
        // Consumes taps on the frame and header so that only the registered ad views count as
        // clicks.
        avastInterstitialView.setOnClickListener(emptyClickListener);
        headerView.setOnClickListener(emptyClickListener);
    }

    private void setupFacebookAd() {
        final NativeAd ad = (NativeAd) nativeAdWrapper.getNativeAdObject();
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(ctaButton);
        clickableViews.add(yesButton);
        clickableViews.add(mediaImage);
        clickableViews.add(iconImage);
        clickableViews.add(titleText);
        clickableViews.add(contentText);
        ViewListUtils.removeNullViews(clickableViews);
        // The Facebook SDK handles clicks on the registered views inside the ad unit container.
        ad.registerViewForInteraction(adUnitContainer, clickableViews);
        ad.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A finger-up is reported as an ad click; returning false leaves the event
                // unconsumed so the SDK still processes it.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onAdClicked();
                }
                return false;
            }
        });

        // The AdChoices badge goes to the left edge in right-to-left layouts and to the right edge
        // otherwise. The cast works because adBadgeContainer is a FrameLayout, so addView gave the
        // badge FrameLayout params.
        final AdChoicesView adChoicesView = new AdChoicesView(getContext(), ad, true);
        adBadgeContainer.addView(adChoicesView);
        ((FrameLayout.LayoutParams) adChoicesView.getLayoutParams()).gravity = getContext().getResources().getBoolean(R.bool.feed_is_rtl) ? Gravity.LEFT : Gravity.RIGHT;

        avastInterstitialView.setOnClickListener(emptyClickListener);
        headerView.setOnClickListener(emptyClickListener);
    }

    private void setupMoPubAd() {
        MoPubAd ad = (MoPubAd) nativeAdWrapper;
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(ctaButton);
        clickableViews.add(yesButton);
        clickableViews.add(mediaImage);
        clickableViews.add(iconImage);
        clickableViews.add(titleText);
        clickableViews.add(contentText);
        ViewListUtils.removeNullViews(clickableViews);

        NativeAdWrapper.NativeAdClickListener listener = new NativeAdWrapper.NativeAdClickListener() {
            @Override
            public void onClick(View view) {
                onAdClicked();
            }
        };

        for (View view : clickableViews) {
            CardNativeAdDecorator.registerViewsOnClickListeners(ad, listener, view);
        }

        // The privacy icon is a 40 dp square with 20 dp padding on the inner side and the bottom.
        // In a left-to-right layout that is left 20 and bottom 20 with right gravity, so the glyph
        // draws in the 20 dp top-right corner.
        ImageView iconView = new ImageView(getContext());
        adBadgeContainer.addView(iconView);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) iconView.getLayoutParams();
        lp.width = DimensionUtils.dpToPx(getContext(), 40);
        lp.height = DimensionUtils.dpToPx(getContext(), 40);
        boolean isRTL = getContext().getResources().getBoolean(R.bool.feed_is_rtl);
        iconView.setPadding(isRTL ? 0 : DimensionUtils.dpToPx(getContext(), 20), 0, isRTL ? DimensionUtils.dpToPx(getContext(), 20) : 0, DimensionUtils.dpToPx(getContext(), 20));
        lp.gravity = getContext().getResources().getBoolean(R.bool.feed_is_rtl) ? Gravity.LEFT : Gravity.RIGHT;
        NativeRendererHelper.addPrivacyInformationIcon(iconView, ad.getAdChoicesUrl(), ad.getAdChoicesClickUrl());

        avastInterstitialView.setOnClickListener(emptyClickListener);
        headerView.setOnClickListener(emptyClickListener);

        // The impression is recorded at the end of setup, after click wiring and the privacy icon
        // are in place.
        ad.doImpression();
    }

    private void setupAdMobAd() {
        AdMobAd ad = (AdMobAd) nativeAdWrapper;
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(ctaButton);
        clickableViews.add(yesButton);
        clickableViews.add(mediaImage);
        clickableViews.add(iconImage);
        clickableViews.add(titleText);
        clickableViews.add(contentText);
        ViewListUtils.removeNullViews(clickableViews);

        NativeAdWrapper.NativeAdClickListener listener = new NativeAdWrapper.NativeAdClickListener() {
            @Override
            public void onClick(View view) {
                onAdClicked();
            }
        };

        for (View view : clickableViews) {
            CardNativeAdDecorator.registerViewsOnClickListeners(ad, listener, view);
        }

        // Relies on the layouts inflated for AdMob objects containing R.id.feed_native_ad_view;
        // the view is shown only on this path.
        nativeAdView = (NativeAdView) findViewById(R.id.feed_native_ad_view);
        nativeAdView.setVisibility(VISIBLE);
        // The action view passed to AdMob follows the variant: yesButton for two buttons,
        // ctaButton otherwise.
        ad.bindViews(nativeAdView, twoButtonVariant ? yesButton : ctaButton, titleText, contentText, mediaImage, iconImage);
        // setNativeAd is skipped when the wrapper holds no ad object, leaving the views bound but
        // without an ad.
        if (ad.getNativeAdObject() != null) {
            nativeAdView.setNativeAd((com.google.android.gms.ads.formats.NativeAd) ad.getNativeAdObject());
        }
    }

    private void setupFlurryAd() {
        FlurryAdNative ad = (FlurryAdNative) ((FlurryAd) nativeAdWrapper).getNativeAdObject();
        // Flurry tracks impressions and clicks on the whole ad unit container rather than on
        // individual views.
        ad.setTrackingView(adUnitContainer);
        ad.setListener(new FlurryAdNativeListener() {
            @Override
            public void onFetched(FlurryAdNative flurryAdNative) {

            }

            @Override
            public void onShowFullscreen(FlurryAdNative flurryAdNative) {

            }

            @Override
            public void onCloseFullscreen(FlurryAdNative flurryAdNative) {

            }

            @Override
            public void onAppExit(FlurryAdNative flurryAdNative) {

            }

            // Of all the listener callbacks, only the click is acted on, and it is routed through
            // onAdClicked.
            @Override
            public void onClicked(FlurryAdNative flurryAdNative) {
                onAdClicked();
            }

            @Override
            public void onImpressionLogged(FlurryAdNative flurryAdNative) {

            }

            @Override
            public void onExpanded(FlurryAdNative flurryAdNative) {

            }

            @Override
            public void onCollapsed(FlurryAdNative flurryAdNative) {

            }

            @Override
            public void onError(FlurryAdNative flurryAdNative, FlurryAdErrorType flurryAdErrorType, int i) {

            }
        });

        // The privacy icon is added only when the asset exists and has a non-empty value; it is
        // loaded without a target size and sized by wrap_content.
        FlurryAdNativeAsset privacyIcon = ad.getAsset("secHqBrandingLogo");
        if (privacyIcon != null && !TextUtils.isEmpty(privacyIcon.getValue())) {
            ImageView iconView = new ImageView(getContext());
            mViewDecorator.fillDrawableResource(getContext(), privacyIcon.getValue(), iconView, null, 0, 0, false, false, null);
            int padding = (int) getResources().getDimension(R.dimen.feed_margin_vertical_xsmall);
            iconView.setPadding(padding, padding, padding, padding);
            iconView.setBackgroundColor(getResources().getColor(R.color.feed_transparent));

            adBadgeContainer.addView(iconView);
            // When a branding logo is shown, the plain ad symbol is made visible and the extra
            // symbol is hidden.
            adSymbol.setVisibility(View.VISIBLE);
            adSymbolXtra.setVisibility(View.GONE);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) iconView.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = getResources().getBoolean(R.bool.feed_is_rtl) ? Gravity.LEFT : Gravity.RIGHT;
        }

        // When the source asset has a value, it is formatted into the advertiser line through the
        // feed_by_advertiser string and the line is shown.
        FlurryAdNativeAsset source = ad.getAsset("source");
        if (source != null && !TextUtils.isEmpty(source.getValue())) {
            String text = getContext().getString(R.string.feed_by_advertiser, source.getValue());
            advertiserText.setText(text);
            advertiserText.setVisibility(View.VISIBLE);
        }

        avastInterstitialView.setOnClickListener(emptyClickListener);
        headerView.setOnClickListener(emptyClickListener);
    }

    /**
     * Cross-promo ads have no network SDK, so ordinary click listeners are used and a tap anywhere
     * on the root view counts as an ad click. The header, badges and ad symbol are hidden, and
     * closeSymbol is shown as the dismiss control.
     */
    private void setupXPromoAd() {
        OnClickListener viewClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdClicked();
            }
        };

        avastInterstitialView.setOnClickListener(viewClickListener);
        // The CTA button and yesButton are each wired when the layout has them.
        if (ctaButton != null) {
            ctaButton.setOnClickListener(viewClickListener);
        }
        if (yesButton != null) {
            yesButton.setOnClickListener(viewClickListener);
        }
        headerView.setVisibility(GONE);
        adBadges.setVisibility(GONE);
        adSymbol.setVisibility(GONE);
        closeSymbol.setVisibility(VISIBLE);
    }

    /**
     * A field initializer runs during construction, so this listener already exists when any setup
     * path attaches it.
     */
    private OnClickListener emptyClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // this will do nothing, just preventing "performClick" calls to propagate outside of this view
        }
    };

    /**
     * Returns silently when there is no wrapper or no analytics, so neither the listener nor the
     * event fires. Otherwise the host listener is called before the event, and the event carries
     * only the analytics provider.
     */
    private void onAdClicked() {
        if (nativeAdWrapper == null || analytics == null) {
            return;
        }

        if (clickListener != null) {
            clickListener.onClick();
        }

        mBus.post(new CardActionFiredEvent(CardEventData.newBuilder()
                .analytics(analytics)
                .build()));
    }

    /**
     * Safe to call even when setup never ran, because both branches check for null. Only the AdMob
     * view and a Flurry ad object are released here; a NullPointerException from the AdMob destroy
     * call is caught and logged, not rethrown. For Flurry, the tracking view is detached before
     * the ad is destroyed.
     */
    public void destroy() {
        if (nativeAdView != null) {
            try {
                nativeAdView.destroy();
            } catch (NullPointerException e) {
                Logger.error(e, "AdMob.destroy() has failed!");
            }
        }
        if (nativeAdWrapper != null) {
            Object nativeAdObject = nativeAdWrapper.getNativeAdObject();
            if (nativeAdObject instanceof FlurryAdNative) {
                FlurryAdNative ad = (FlurryAdNative) nativeAdObject;
                ad.removeTrackingView();
                ad.destroy();
            }
        }
    }

    boolean isTwoButtonVariant() {
        return twoButtonVariant;
    }

    void setTwoButtonVariant(boolean twoButtonVariant) {
        this.twoButtonVariant = twoButtonVariant;
    }

    /**
     * Priority is two-button first, then cross-promo. For example, a cross-promo ad in the
     * two-button variant returns noButton, and the same ad with one button returns closeSymbol.
     */
    public View getCancelView() {
        return isTwoButtonVariant() ? noButton : isXPromo ? closeSymbol : avastCloseSymbol;
    }
}
