package com.avast.android.feed.cards.nativead.mopub;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.batterysaver.core.StyleColor;
import com.avast.android.batterysaver.core.ColorResources;
import com.avast.android.batterysaver.core.DensityUtils;
import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.feed.FeedResources;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.cards.nativead.CardNativeAdDecorator;
import com.avast.android.feed.cards.nativead.IconAdTitleOnLayoutChangeListener;
import com.avast.android.feed.nativead.MoPubAd;
import com.avast.android.feed.nativead.NativeAdWrapper;
import com.avast.android.feed.view.AspectRatioFrameLayout;
import com.avast.android.feed.cards.grid.AdCard;
import com.mopub.common.util.Drawables;
import com.mopub.nativeads.MediaLayout;
import com.mopub.nativeads.NativeRendererHelper;
import com.mopub.nativeads.VideoNativeAd;
import com.squareup.picasso.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for MoPub native ad cards. It copies the ad's fields from the wrapped MoPubAd and binds
 * them into a shared ViewHolder. Subclasses choose the layout, whether media is shown, and the
 * style extras.
 */
public abstract class AbstractMoPubCard extends CardNativeAd {

    public static final String EXTRA_PARAM_ADCHOICES_VERTICAL_GRAVITY = "adchoices.vertical_gravity";
    /**
     * Shared by all instances. It is created once, by the first card constructed.
     */
    private static Drawable privacyInfoIcon;
    protected String mActionLabel;
    protected String mAdChoicesLogoRes;
    protected String mAdChoicesClickUrl;
    protected boolean mIsSponsored;
    protected String mNetwork;
    protected String mTag;

    protected MoPubAd mMoPubAd;

    private CardNativeAd cardNativeAd; // a reference to "parent" for some complementary data

    /**
     * bindAd calls isShowMedia() before any subclass field is initialised. Overrides must
     * therefore return a value that does not depend on subclass state.
     */
    public AbstractMoPubCard(CardNativeAd cardNativeAd, MoPubAd ad) {
        super();
        bindAd(cardNativeAd, ad);
        if (privacyInfoIcon == null) {
            privacyInfoIcon = Drawables.NATIVE_PRIVACY_INFORMATION_ICON.createDrawable(mContext);
        }
    }

    @Override
    public void injectContent(FeedItemViewHolder holder, boolean resolveVariables, Activity contextActivity) {

        // The holder must be this class's ViewHolder or a subclass of it. Any other holder throws
        // ClassCastException.
        ViewHolder vh = (ViewHolder) holder;
        loadIcon(vh.vIcon);
        bindText(vh.vTitle, vh.vText);
        decorateCtaButton(vh.vActionButton);
        registerClickListeners(vh.vActionButton, vh.vPoster, vh.vIcon, vh.vTitle, vh.vText, vh.vMediaLayout);

        setupAdFreeButton(vh.vPremiumButtonContainer);

        // The icon layout gets an extra listener on the title, whichever subclass is bound to it.
        if (getLayout() == FeedResources.layout.feed_view_ad_icon) {
            IconAdTitleOnLayoutChangeListener listener = new IconAdTitleOnLayoutChangeListener(vh);
            vh.vTitle.addOnLayoutChangeListener(listener);
        }

        // The container must be non-null and its children must get FrameLayout.LayoutParams.
        // addAdChoicesIcon casts them.
        if (vh.vAdChoicesLogo != null) {
            getAdChoicesView(vh).removeView(vh.vAdChoicesLogo);
        }
        vh.vAdChoicesLogo = addAdChoicesIcon(vh.itemView.getContext(), getAdChoicesView(vh), mMoPubAd.getAdChoicesUrl(), mMoPubAd.getAdChoicesClickUrl());

        // If the ad is neither static nor non-static, no media is prepared and the poster area is
        // left as the layout defines it.
        if (mMoPubAd.isStaticAd()) {
            applyPosterLayout(vh);
            loadPoster(vh.vPoster, vh.vPosterContainer, mImageRes);
        } else if (mMoPubAd.isNotStaticAd()) {
            applyMediaLayout(vh);
            // Non-static ads are assumed to wrap a VideoNativeAd. Any other object type throws
            // ClassCastException.
            renderVideoAd((VideoNativeAd) mMoPubAd.getNativeAdObject(), vh.vMediaLayout);
        }
    }

    /**
     * so far only video ads are rendered using MoPub components {@link VideoNativeAd}
     *
     * @param adObject VideoNativeAd
     * @param mediaLayout MediaLayout
     */
    private void renderVideoAd(VideoNativeAd adObject, MediaLayout mediaLayout) {
        // Without a MediaLayout in the layout, the video is neither prepared nor rendered.
        // prepare() runs before render().
        if (mediaLayout != null) {
            adObject.prepare(mediaLayout.getRootView());
            adObject.render(mediaLayout);
        }
    }

    /**
     * @return true if the media poster, video should be shown or not
     */
    @Override
    public abstract boolean isShowMedia();

    /**
     * A null image or URL is a no-op. mImageRes stays null for cards whose isShowMedia() is false.
     */
    private void loadPoster(ImageView imageView, final AspectRatioFrameLayout aspectRatioContainer, String posterRes) {
        if (imageView != null && posterRes != null) {
            Callback callback = null;
            // The success and error callback exists only when there is a container whose
            // background can be tinted.
            if (aspectRatioContainer != null) {
                callback = new Callback() {
                    @Override
                    public void onSuccess() {
                        aspectRatioContainer.setBackgroundColor(ColorResources.getColor(mContext, FeedResources.color.feed_poster_bg));
                    }

                    @Override
                    public void onError() {
                        FeedLog.sdkLogger.warning("Poster image load failed!");
                    }
                };
            }

            mViewDecorator.fillDrawableResource(mContext, posterRes, imageView, callback, 0, 0, false, false, getAnalyticsId());
        }
    }

    /**
     * When media is hidden, the whole poster container is collapsed (GONE), not just the image.
     */
    private void applyPosterLayout(ViewHolder vh) {
        if (!isShowMedia()) {
            vh.setPosterContainerVisible(false);
        } else {
            if (vh.vPoster != null) {
                final AspectRatioFrameLayout container = vh.vPosterContainer;

                if (container != null) {
                    // 1200:627 is about 1.91:1. For example, a 1200 px wide container is 627 px
                    // tall.
                    container.setAspectRatioX(1200);
                    container.setAspectRatioY(627);
                }

                vh.vPoster.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Video counterpart of applyPosterLayout. The static poster image is hidden so only the
     * MediaLayout shows.
     */
    private void applyMediaLayout(ViewHolder vh) {
        if (!isShowMedia()) {
            vh.setPosterContainerVisible(false);
        } else {
            if (vh.vPoster != null) {
                vh.vPoster.setVisibility(View.GONE);
            }
            if (vh.vMediaLayout != null) {
                final AspectRatioFrameLayout container = vh.vPosterContainer;

                if (container != null) {
                    // A 16:9 box: a 1600 px wide container is 900 px tall.
                    container.setAspectRatioX(16);
                    container.setAspectRatioY(9);
                }

                vh.vMediaLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The CTA button is always clickable. The other views are added only when the parent's
     * clickability is not 1. Null views are skipped.
     */
    private void registerClickListeners(Button vActionButton, View... viewsToHandleClick) {

        List<View> views = new ArrayList<>();
        if (vActionButton != null) {
            views.add(vActionButton);
        }

        // clickability 1 means only the CTA button handles clicks
        if (viewsToHandleClick != null && cardNativeAd.getClickability() != AdCard.CLICKABILITY_CTA_BUTTON) {
            for (View v : viewsToHandleClick) {
                if (v != null) {
                    views.add(v);
                }
            }
        }

        // Every registered view reports the click through the parent card's tracking, not this
        // card's.
        NativeAdWrapper.NativeAdClickListener mListener = new NativeAdWrapper.NativeAdClickListener() {
            @Override
            public void onClick(View v) {
                cardNativeAd.trackActionCalled(null, null);
            }
        };

        for (View v : views) {
            CardNativeAdDecorator.registerViewsOnClickListeners(mMoPubAd, mListener, v);
        }
    }

    private void decorateCtaButton(Button vActionButton) {
        //decorate CTA button
        StyleColor buttonStyleColor = cardNativeAd.getStyleColor();
        // The style extras are applied to the parent's StyleColor before the button is decorated.
        // A null Bundle is passed through as is.
        buttonStyleColor.applyExtras(getStyleExtras());

        CardNativeAdDecorator.decorateCTAButton(vActionButton, mActionLabel, buttonStyleColor, mContext);
    }

    private void bindText(TextView vTitle, TextView vText) {
        if (vTitle != null) {
            vTitle.setText(mTitle);
        }

        CardNativeAdDecorator.decorateBodyText(vText, mText);
    }

    private void loadIcon(ImageView vIcon) {
        if (vIcon != null) {
            mViewDecorator.fillDrawableResource(mContext, mIconRes, vIcon, null, vIcon.getLayoutParams().width, vIcon.getLayoutParams().height, true, false, getAnalyticsId());
        }
    }

    /**
     * Builds a 40dp square AdChoices icon with 20dp padding on two sides. That leaves a 20dp image
     * area, for example 40 px at density 2.
     */
    private ImageView addAdChoicesIcon(Context context, ViewGroup container, String url, String clickUrl) {
        ImageView vAdLogo = new ImageView(context);
        // The view is added first so the container creates its LayoutParams, which are then read
        // and adjusted below.
        container.addView(vAdLogo);

        // This value only chooses which vertical side gets padding. lp.gravity below sets just the
        // horizontal side.
        int verticalGravity = Gravity.TOP;
        Bundle extra = getStyleExtras();
        if (extra != null) {
            verticalGravity = extra.getInt(EXTRA_PARAM_ADCHOICES_VERTICAL_GRAVITY, Gravity.TOP);
        }

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) vAdLogo.getLayoutParams();
        lp.width = DensityUtils.dpToPx(mContext, 40);
        lp.height = DensityUtils.dpToPx(mContext, 40);

        boolean mIsRtl = mContext.getResources().getBoolean(FeedResources.bool.feed_is_rtl);
        int padding = DensityUtils.dpToPx(mContext, 20);
        // LTR pads the left edge and RTL the right. BOTTOM pads the top and TOP pads the bottom.
        // Any other gravity gets no vertical padding.
        vAdLogo.setPadding(mIsRtl ? 0 : padding,
                verticalGravity == Gravity.BOTTOM ? padding : 0,
                mIsRtl ? padding : 0,
                verticalGravity == Gravity.TOP ? padding : 0);

        // The icon sits at the right edge, or at the left edge in RTL.
        lp.gravity = mContext.getResources().getBoolean(FeedResources.bool.feed_is_rtl) ? Gravity.LEFT : Gravity.RIGHT;
        NativeRendererHelper.addPrivacyInformationIcon(vAdLogo, url, clickUrl);
        return vAdLogo;
    }

    @Override
    public abstract void onDetermineLayout();

    /**
     * 0 means no layout is chosen yet. onDetermineLayout in each subclass fills it only while it
     * is 0.
     */
    @Override
    public int getLayout() {
        return mLayout;
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return com.avast.android.feed.cards.nativead.mopub.AbstractMoPubCard.ViewHolder.class;
    }

    /**
     * The large image URL is copied only when media is shown. Every card built here is marked
     * sponsored.
     */
    private void bindAd(CardNativeAd cardNativeAd, MoPubAd ad) {
        mTag = cardNativeAd.getHeyzapTag();
        mId = cardNativeAd.getId();
        mAnalyticsId = cardNativeAd.getAnalyticsId();
        mIconRes = ad.getIconUrl();
        if (isShowMedia()) {
            mImageRes = ad.getLargeImageUrl();
        }
        mTitle = ad.getTitle();
        mText = ad.getBody();
        mActionLabel = ad.getCallToAction();
        mAdChoicesLogoRes = ad.getAdChoicesUrl();
        mAdChoicesClickUrl = ad.getAdChoicesClickUrl();
        mIsSponsored = true;
        mNetwork = ad.getNetwork();
        mMoPubAd = ad;

        this.cardNativeAd = cardNativeAd;
    }

    @Override
    public boolean isNativeAdvertisementCard() {
        return true;
    }

    @Override
    public String getAdNetworkUsed() {
        return "mopub";
    }

    public String getNetwork() {
        return mNetwork;
    }

    @Override
    public String toString() {
        return "{" + "\n" +
                "  shadow class: " + getClass().getSimpleName() + "\n" +
                "  cache key: " + cardNativeAd.getCacheKey() + "\n" +
                "  analyticsId: " + mAnalyticsId + "\n" +
                "  tag: " + mTag + "\n" +
                "  title: " + mTitle + "\n" +
                "  text: " + mText + "\n" +
                "  icon: " + mIconRes + "\n" +
                "  image: " + mImageRes + "\n" +
                "  action: " + mActionLabel + "\n" +
                "  show media: " + isShowMedia() + "\n" +
                "  logo: " + mAdChoicesLogoRes + "\n" +
                "  logo click: " + mAdChoicesClickUrl + "\n" +
                "  network: " + mNetwork + "\n" +
                "  sponsored: " + mIsSponsored + "\n" +
                "}";
    }

    /**
     * Parent view for the AdChoices icon. Overrides must return a non-null container whose
     * children get FrameLayout.LayoutParams.
     */
    public ViewGroup getAdChoicesView(ViewHolder vh) {
        return vh.vAdBadge;
    }

    /**
     * Any view can be null when the layout lacks its id. Callers null-check every view except
     * vTitle and the AdChoices container.
     */
    public static class ViewHolder extends FeedItemViewHolder {

        // content base
        ImageView vIcon;
        ImageView vPoster;
        Button vActionButton;
        View vPremiumButtonContainer;
        ViewGroup vAdUnit;
        ViewGroup vHeader;
        FrameLayout vAdBadge;
        MediaLayout vMediaLayout;
        ImageView vAdChoicesLogo;

        public ViewHolder(View itemView) {
            super(itemView);

            vText = (TextView) itemView.findViewById(FeedResources.id.feed_txt_content);
            vIcon = (ImageView) itemView.findViewById(FeedResources.id.feed_img_icon);
            vPoster = (ImageView) itemView.findViewById(FeedResources.id.feed_img_media);
            vPosterContainer = (AspectRatioFrameLayout) itemView.findViewById(FeedResources.id.feed_poster_container);
            vTitle = (TextView) itemView.findViewById(FeedResources.id.feed_txt_title);
            vActionButton = (Button) itemView.findViewById(FeedResources.id.feed_btn_cta);
            vPremiumButtonContainer = itemView.findViewById(FeedResources.id.ad_free_btn_container);
            vAdUnit = (ViewGroup) itemView.findViewById(FeedResources.id.feed_ad_unit);
            vHeader = (ViewGroup) itemView.findViewById(FeedResources.id.feed_part_ad_header);
            vAdBadge = (FrameLayout) itemView.findViewById(FeedResources.id.feed_ad_badge);
            vMediaLayout = (MediaLayout) itemView.findViewById(FeedResources.id.feed_mopub_media);
        }

        @Override
        public boolean isDecorated() {
            return true;
        }

        /**
         * GONE removes the container's space from the layout, unlike INVISIBLE.
         */
        public void setPosterContainerVisible(boolean visible) {
            if (vPosterContainer != null) {
                vPosterContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }
}
