package com.avast.android.feed.interstitial.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.batterysaver.core.StyleColor;
import com.avast.android.batterysaver.core.ColorResources;
import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.feed.R;
import com.avast.android.feed.cards.nativead.CardNativeAdDecorator;
import com.avast.android.feed.cards.view.ViewDecorator;
import com.avast.android.feed.cards.view.admobwrap.AdMobImageView;
import com.avast.android.feed.events.CardActionFiredEvent;
import com.avast.android.feed.events.CardEventData;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.nativead.NativeAdWrapper;
import com.avast.android.feed.view.AspectRatioFrameLayout;
import com.squareup.picasso.Callback;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Base class for all interstitial native ad views.
 */
abstract public class AbstractInterstitialAdView extends FrameLayout {

    /**
     * Set in setup. updateViews and loadStaticMedia read it without a null check, so setup must
     * run before them.
     */
    protected NativeAdWrapper mNativeAdWrapper;

    @Inject
    protected EventBus mBus;
    @Inject
    protected ViewDecorator mViewDecorator;

    protected View.OnClickListener mEmptyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    protected ViewGroup vInterstitial,
            vCardHeader,
            vAdBadgesGroup,
            vAdUnit;
    protected ImageView vIcon;
    protected View vIconFrame,
            vCloseSymbol,
            vCloseSymbolInPoster,
            vAdSymbol,
            vAdSymbolExtra;
    protected TextView vInstallQuestion,
            vBodyText,
            vTitleText,
            vAdvertiserText;
    protected Button vActionButton,
            vNoButton,
            vYesButton;
    protected AdMobImageView vPoster;
    protected FrameLayout vAdBadge;

    protected boolean mTwoButtonVariant;

    private FeedSettings analytics;
    private InterstitialCloseListener clickListener;
    protected AspectRatioFrameLayout vMediaContainer;

    public AbstractInterstitialAdView(Context context) {
        this(context, null);
    }

    public AbstractInterstitialAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractInterstitialAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection is skipped when no component exists, which leaves mBus and mViewDecorator
        // null.
        injectDependencies();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AbstractInterstitialAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        injectDependencies();
    }

    private void injectDependencies() {
        if (FeedComponentHolder.getComponent() != null) {
            FeedComponentHolder.getComponent().inject(this);
        }
    }

    /**
     * Views missing from the inflated layout come back null. updateViews checks icon, body and
     * title for null, but it requires the buttons, the install question and the close symbol.
     */
    protected void bindViews() {
        vInterstitial = (ViewGroup) findViewById(R.id.feed_avast_interstitial);
        vCardHeader = (ViewGroup) findViewById(R.id.feed_interstitial_header);
        vAdBadgesGroup = (ViewGroup) findViewById(R.id.feed_ad_badges);
        vAdUnit = (ViewGroup) findViewById(R.id.feed_ad_unit);

        vIcon = (ImageView) findViewById(R.id.feed_img_icon);
        vIconFrame = findViewById(R.id.feed_img_icon_frame);
        vPoster = (AdMobImageView) findViewById(R.id.feed_img_media);

        vBodyText = (TextView) findViewById(R.id.feed_txt_content);
        vTitleText = (TextView) findViewById(R.id.feed_txt_title);
        vAdvertiserText = (TextView) findViewById(R.id.feed_txt_advertiser);

        vActionButton = (Button) findViewById(R.id.feed_btn_cta);
        vNoButton = (Button) findViewById(R.id.feed_btn_no);
        vYesButton = (Button) findViewById(R.id.feed_btn_yes);

        vCloseSymbol = findViewById(R.id.feed_avast_interstitial_close_symbol);
        vCloseSymbolInPoster = findViewById(R.id.feed_close_symbol);
        vInstallQuestion = (TextView) findViewById(R.id.feed_install_question);

        vAdBadge = (FrameLayout) findViewById(R.id.feed_ad_badge);
        vAdSymbol = findViewById(R.id.feed_ad_symbol);
        vAdSymbolExtra = findViewById(R.id.feed_ad_symbol_xtra);

        vMediaContainer = (AspectRatioFrameLayout) findViewById(R.id.feed_poster_container);
    }

    protected abstract void configure();

    protected void updateViews() {
        // The icon is handled only when both the icon and its frame exist. A null URL hides the
        // frame, not just the icon.
        if (null != vIcon && null != vIconFrame) {
            if (mNativeAdWrapper.getIconUrl() != null) {
                loadImage(vIcon, mNativeAdWrapper.getIconUrl(), null);
            } else {
                vIconFrame.setVisibility(View.GONE);
            }
        }
        if (null != vBodyText) {
            String body = mNativeAdWrapper.getBody();
            // Null or empty text hides the view instead of showing a blank line.
            if (TextUtils.isEmpty(body)) {
                vBodyText.setVisibility(View.GONE);
            } else {
                mViewDecorator.decorateText(vBodyText, body, true);
            }
        }
        if (null != vTitleText) {
            vTitleText.setText(mNativeAdWrapper.getTitle());
            String title = mNativeAdWrapper.getTitle();
            if (TextUtils.isEmpty(title)) {
                vTitleText.setVisibility(View.GONE);
            } else {
                mViewDecorator.decorateText(vTitleText, title, true);
            }
        }
        // In the two-button variant, yes/no buttons replace both the CTA and the close symbol.
        // Otherwise the yes/no buttons and the install question are hidden.
        if (mTwoButtonVariant) {
            CardNativeAdDecorator.decorateButton(vYesButton, new StyleColor(getResources().getColor(R.color.feed_card_button_default)), getContext());
            CardNativeAdDecorator.decorateButton(vNoButton, new StyleColor(getResources().getColor(R.color.feed_white_100)), getContext());
            vCloseSymbol.setVisibility(View.GONE);
            // no CTA
            vActionButton.setVisibility(View.GONE);
        } else {
            CardNativeAdDecorator.decorateCTAButton(vActionButton, mNativeAdWrapper.getCallToAction(), new StyleColor(getResources().getColor(R.color.feed_card_button_default)), getContext());
            vNoButton.setVisibility(View.GONE);
            vYesButton.setVisibility(View.GONE);
            vInstallQuestion.setVisibility(View.GONE);
        }
    }

    public void destroy() {
    }

    public View getCancelView() {
        // Returns whichever of the two views updateViews leaves visible.
        return mTwoButtonVariant ? vNoButton : vCloseSymbol;
    }

    protected void trackActionCalled() {
        // Does nothing until setup has supplied both a wrapper and analytics. The close listener
        // runs before the CardActionFiredEvent is built.
        if (mNativeAdWrapper != null && analytics != null) {
            if (clickListener != null) {
                clickListener.onClose();
            }
            mBus.post(new CardActionFiredEvent(CardEventData.newBuilder()
                    .analytics(analytics)
                    .build()));
        }
    }

    protected void loadStaticMedia() {

        final String largeImageUrl = mNativeAdWrapper.getLargeImageUrl();
        // The poster background is set only after the image loads. A failed load is only logged.
        final Callback callback = new Callback() {
            @Override
            public void onSuccess() {
                vMediaContainer.setBackgroundColor(ColorResources.getColor(getContext(), R.color.feed_poster_bg));
            }

            @Override
            public void onError() {
                FeedLog.sdkLogger.warning("Interstitial: can't load resource \"" + largeImageUrl + "\"");
            }
        };

        loadImage(vPoster, mNativeAdWrapper.getLargeImageUrl(), callback);
    }

    public void setup(FeedSettings analytics, NativeAdWrapper adWrapper, InterstitialCloseListener listener, boolean twoButtonVariant) {
        this.analytics = analytics;
        mNativeAdWrapper = adWrapper;
        clickListener = listener;
        mTwoButtonVariant = twoButtonVariant;

        // bindViews must run first, because configure and updateViews read the bound fields. The
        // wrapper, analytics and variant are stored before all three.
        bindViews();
        configure();
        updateViews();
    }

    private void loadImage(ImageView view, String imageUrl, Callback callback) {
        // Target size comes from the view's layout params, which can hold the negative
        // MATCH_PARENT or WRAP_CONTENT constants. Analytics must be non-null here.
        mViewDecorator.fillDrawableResource(getContext(), imageUrl, view, callback, null,
                view.getLayoutParams().width, view.getLayoutParams().height, true, false, analytics.getExtras().getValue());
    }

}
