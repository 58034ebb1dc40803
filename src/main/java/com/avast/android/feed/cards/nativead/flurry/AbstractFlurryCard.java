package com.avast.android.feed.cards.nativead.flurry;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.batterysaver.core.ColorResources;
import com.avast.android.batterysaver.core.StyleColor;
import com.avast.android.feed.FeedResources;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.cards.nativead.CardNativeAdDecorator;
import com.avast.android.feed.nativead.FlurryAd;
import com.avast.android.feed.nativead.NativeAdWrapper;
import com.avast.android.feed.view.AspectRatioFrameLayout;
import com.avast.android.feed.cards.grid.AdCard;
import com.flurry.android.ads.FlurryAdNative;
import com.mopub.nativeads.FlurryBaseNativeAd;
import com.squareup.picasso.Callback;

/**
 * Card showing a Flurry native ad. Every field is copied once, at construction, from the wrapping
 * CardNativeAd and the FlurryAd. Subclasses choose the layout, whether media is shown and which ad
 * symbol appears.
 */
public abstract class AbstractFlurryCard extends CardNativeAd {
    protected String mTag;
    protected String mAdvertiserName;
    protected String mActionLabel;
    protected String mAdChoicesLogoRes;
    protected String mAdChoicesClickUrl;
    protected String mNetwork;
    protected FlurryAd mFlurryAd;
    private CardNativeAd nativeAd;

    /**
     * populateFields runs before any subclass constructor body or field initializer, so subclass
     * state isn't ready while it runs.
     */
    public AbstractFlurryCard(CardNativeAd cardNativeAd, FlurryAd flurryAd) {
        populateFields(cardNativeAd, flurryAd);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void injectContent(FeedItemViewHolder holder, boolean resolveVariables, Activity activity) {
        // The holder must be this class's ViewHolder or a subclass of it, as getViewHolderClass
        // declares; any other type throws ClassCastException.
        final ViewHolder viewHolder = (ViewHolder) holder;

        // The extras must be set on the StyleColor before the CTA button is decorated with it.
        StyleColor styleColor = nativeAd.getStyleColor();
        styleColor.applyExtras(getStyleExtras());

        CardNativeAdDecorator.decorateCTAButton(viewHolder.vActionButton, mActionLabel, styleColor, mContext);
        // Both Flurry ad object types get the same tracking view. A clickability of 1 tracks only
        // the CTA button; any other value tracks the whole card. Other object types get no
        // tracking view.
        if (mFlurryAd.getNativeAdObject() instanceof FlurryBaseNativeAd) {
            FlurryBaseNativeAd flurryAdNative = (FlurryBaseNativeAd) mFlurryAd.getNativeAdObject();
            View trackingView = nativeAd.getClickability() == AdCard.CLICKABILITY_CTA_BUTTON
                    ? viewHolder.vActionButton
                    : viewHolder.itemView;
            flurryAdNative.setTrackingView(trackingView);
        } else if (mFlurryAd.getNativeAdObject() instanceof FlurryAdNative) {
            FlurryAdNative flurryAdNative = (FlurryAdNative) mFlurryAd.getNativeAdObject();
            View trackingView = nativeAd.getClickability() == AdCard.CLICKABILITY_CTA_BUTTON
                    ? viewHolder.vActionButton
                    : viewHolder.itemView;
            flurryAdNative.setTrackingView(trackingView);
        }
        // The click listener goes on the same view chosen for tracking, so reported clicks cover
        // the same area.
        View trackingView = nativeAd.getClickability() == AdCard.CLICKABILITY_CTA_BUTTON
                ? viewHolder.vActionButton
                : viewHolder.itemView;
        mFlurryAd.setOnClickListener(new NativeAdWrapper.NativeAdClickListener() {
            @Override
            public void onClick(View v) {
                nativeAd.trackActionCalled(null, null);
            }
        }, trackingView);

        viewHolder.vTitle.setText(mTitle);
        CardNativeAdDecorator.decorateBodyText(viewHolder.vText, mText);
        CardNativeAdDecorator.decorateBodyText(viewHolder.vAdvertiserName, mAdvertiserName);

        // Subclasses override this to choose which of the two ad symbols is visible.
        adjustAdSymbolPosition(viewHolder);

        if (viewHolder.vAdChoicesLogo != null) {
            viewHolder.vAdBadge.removeView(viewHolder.vAdChoicesLogo);
        }
        ImageView logo = new ImageView(viewHolder.itemView.getContext());
        viewHolder.vAdChoicesLogo = logo;

        mViewDecorator.fillDrawableResource(mContext, mAdChoicesLogoRes, logo, null, 0, 0, false, false, null);
        int padding = mContext.getResources().getDimensionPixelSize(FeedResources.Dimens.feed_grid_half);
        logo.setPadding(padding, padding, padding, padding);

        viewHolder.vAdBadge.addView(logo);

        // This cast holds only because vAdBadge is a FrameLayout, so addView gives the logo
        // FrameLayout params.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) logo.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The logo goes on the left in right-to-left layouts and on the right otherwise.
        params.gravity = mContext.getResources().getBoolean(FeedResources.FeedIds.feed_is_rtl) ? Gravity.LEFT : Gravity.RIGHT;

        // Optional in the layout. The icon is loaded at its layout-param size.
        if (viewHolder.vIcon != null) {
            mViewDecorator.fillDrawableResource(mContext, mIconRes, viewHolder.vIcon, null, viewHolder.vIcon.getLayoutParams().width,
                    viewHolder.vIcon.getLayoutParams().height,
                    true, false, getAnalyticsId());
        }

        // The poster is filled only when the layout has one and the ad supplies a large image URL.
        if ((viewHolder.vPoster != null) && (mImageRes != null)) {

            if (viewHolder.vPosterContainer != null) {
                // This fixes the poster at 1200:627, about 1.91:1. A 600 px wide container gets a
                // height of about 313 px.
                viewHolder.vPosterContainer.setAspectRatioX(1200);
                viewHolder.vPosterContainer.setAspectRatioY(627);
            }

            // onSuccess sets the poster container background; onError leaves it unchanged.
            Callback callback = new Callback() {
                @Override
                public void onSuccess() {
                    viewHolder.vPosterContainer.setBackgroundColor(ColorResources.getColor(mContext, FeedResources.Colors.feed_poster_bg));
                }

                @Override
                public void onError() {

                }
            };

            mViewDecorator.fillDrawableResource(mContext, mImageRes, viewHolder.vPoster, callback, 0, 0, false, false, getAnalyticsId());
        }

        if (viewHolder.vPremiumButtonContainer != null) {
            nativeAd.setupAdFreeButton(viewHolder.vPremiumButtonContainer);
        }
    }

    /**
     * By default the extra ad symbol is shown and the main one is hidden.
     */
    protected void adjustAdSymbolPosition(ViewHolder holder) {
        holder.vAdSymbol.setVisibility(View.GONE);
        holder.vAdSymbolExtra.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayout() {
        return mLayout;
    }

    protected void setLayout(int layout) {
        mLayout = layout;
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }

    /**
     * Ids, tag and analytics id come from the wrapping card. The displayed content comes from the
     * Flurry ad. The advertiser line is the ad source formatted into a string resource.
     */
    private void populateFields(CardNativeAd ad, FlurryAd flurryAd) {
        mTag = ad.getHeyzapTag();
        mId = ad.getId();
        mAnalyticsId = ad.getAnalyticsId();
        mIconRes = flurryAd.getIconUrl();
        mImageRes = flurryAd.getLargeImageUrl();
        mTitle = flurryAd.getTitle();
        mText = flurryAd.getBody();
        mAdvertiserName = mContext.getString(FeedResources.Strings.feed_by_advertiser, flurryAd.getAdSource());
        mActionLabel = flurryAd.getCallToAction();
        mAdChoicesLogoRes = flurryAd.getAdChoicesUrl();
        mAdChoicesClickUrl = flurryAd.getAdChoicesClickUrl();
        mNetwork = flurryAd.getNetwork();

        mFlurryAd = flurryAd;
        nativeAd = ad;
    }

    @Override
    public boolean isNativeAdvertisementCard() {
        return true;
    }

    @Override
    public String getAdNetworkUsed() {
        return "flurry";
    }

    public String getNetwork() {
        return mNetwork;
    }

    @Override
    public String toString() {
        return "{\n" +
                "  shadow class: " + getClass().getSimpleName() + "\n" +
                "  cache key: " + nativeAd.getCacheKey() + "\n" +
                "  analyticsId: " + mAnalyticsId + "\n" +
                "  tag: " + mTag + "\n" +
                "  title: " + mTitle + "\n" +
                "  text: " + mText + "\n" +
                "  advertiser: " + mAdvertiserName + "\n" +
                "  icon: " + mIconRes + "\n" +
                "  image: " + mImageRes + "\n" +
                "  action: " + mActionLabel + "\n" +
                "  show media: " + isShowMedia() + "\n" +
                "  logo: " + mAdChoicesLogoRes + "\n" +
                "  logo click: " + mAdChoicesClickUrl + "\n" +
                "  network: " + mNetwork + "\n" +
                "}";
    }

    @Override
    public abstract boolean isShowMedia();

    @Override
    public abstract void onDetermineLayout();

    /**
     * findViewById gives null for views a layout lacks. The optional views are checked for null
     * before use. vActionButton, vAdBadge, vAdSymbol and vAdSymbolExtra are not checked, so every
     * layout must contain them.
     */
    public static class ViewHolder extends FeedItemViewHolder {
        ImageView vIcon;
        ImageView vPoster;
        Button vActionButton;
        View vPremiumButtonContainer;
        ViewGroup vHeader;
        View vAdSymbol;
        FrameLayout vAdBadge;
        View vAdSymbolExtra;
        ViewGroup vAdUnit;
        ImageView vAdChoicesLogo;

        public ViewHolder(View itemView) {
            super(itemView);
            vText = (TextView) itemView.findViewById(FeedResources.Ids.feed_txt_content);
            vAdvertiserName = (TextView) itemView.findViewById(FeedResources.Ids.feed_txt_advertiser);
            vIcon = (ImageView) itemView.findViewById(FeedResources.Ids.feed_img_icon);
            vPoster = (ImageView) itemView.findViewById(FeedResources.Ids.feed_img_media);
            vPosterContainer = (AspectRatioFrameLayout) itemView.findViewById(FeedResources.Ids.feed_poster_container);
            vTitle = (TextView) itemView.findViewById(FeedResources.Ids.feed_txt_title);
            vActionButton = (Button) itemView.findViewById(FeedResources.Ids.feed_btn_cta);
            vPremiumButtonContainer = itemView.findViewById(FeedResources.Ids.ad_free_btn_container);
            vAdUnit = (ViewGroup) itemView.findViewById(FeedResources.Ids.feed_ad_unit);
            vHeader = (ViewGroup) itemView.findViewById(FeedResources.Ids.feed_part_ad_header);
            vAdBadge = (FrameLayout) itemView.findViewById(FeedResources.Ids.feed_ad_badge);
            vAdSymbol = itemView.findViewById(FeedResources.Ids.feed_ad_symbol);
            vAdSymbolExtra = itemView.findViewById(FeedResources.Ids.feed_ad_symbol_xtra);
        }

        /**
         * Subclass holders may return false here.
         */
        @Override
        public boolean isDecorated() {
            return true;
        }
    }
}
