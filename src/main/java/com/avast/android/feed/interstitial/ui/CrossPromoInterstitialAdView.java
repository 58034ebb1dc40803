package com.avast.android.feed.interstitial.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * Interstitial view for cross-promo ads.
 */
public class CrossPromoInterstitialAdView extends AbstractInterstitialAdView {
    public CrossPromoInterstitialAdView(Context context) {
        this(context, null);
    }

    public CrossPromoInterstitialAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrossPromoInterstitialAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CrossPromoInterstitialAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void configure() {
        // One listener serves the whole card and one button, so any tap counts as an action.
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                trackActionCalled();
            }
        };

        vInterstitial.setOnClickListener(onClickListener);
        // The action button wins; the yes button is wired only when no action button exists.
        if (vActionButton != null) {
            vActionButton.setOnClickListener(onClickListener);
        } else if (vYesButton != null) {
            vYesButton.setOnClickListener(onClickListener);
        }

        // Cross-promo cards show no header, badges or ad symbol. The close X in the poster is
        // shown instead.
        vCardHeader.setVisibility(GONE);
        vAdBadgesGroup.setVisibility(GONE);
        vAdSymbol.setVisibility(GONE);

        // setup close X
        vCloseSymbolInPoster.setVisibility(View.VISIBLE);
    }

    @Override
    protected void updateViews() {
        super.updateViews();
        loadStaticMedia();
    }

    @Override
    public View getCancelView() {
        // The two-button variant cancels through the no button; otherwise the poster's close X
        // cancels.
        return mTwoButtonVariant ? vNoButton : vCloseSymbolInPoster;
    }
}
