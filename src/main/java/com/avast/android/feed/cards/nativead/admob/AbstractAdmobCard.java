package com.avast.android.feed.cards.nativead.admob;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.batterysaver.core.ColorResources;
import com.avast.android.batterysaver.core.StyleColor;
import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.cards.nativead.CardNativeAdDecorator;
import com.avast.android.feed.nativead.AdMobAd;
import com.avast.android.feed.nativead.NativeAdWrapper;
import com.avast.android.feed.view.AspectRatioFrameLayout;
import com.avast.android.feed.FeedResources;
import com.avast.android.feed.cards.grid.AdCard;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Base for AdMob shadow cards. It copies identity from the parent card and content from the AdMob
 * ad, fills the view holder and registers the views with AdMob. Subclasses choose the layout and
 * whether media is shown.
 */
public abstract class AbstractAdmobCard extends CardNativeAd {

    private String cacheKey;
    protected CardNativeAd mParent;
    protected AdMobAd mAdMobAd;
    protected String mTag;

    protected WeakReference<NativeAdView> mNativeAdViewRef;

    public AbstractAdmobCard(CardNativeAd parent, AdMobAd adMobAd) {
        bindParent(parent, adMobAd);
    }

    /**
     * Runs from the constructor, so the isShowMedia() override is called before subclass fields
     * are initialised and must not depend on them.
     */
    private void bindParent(CardNativeAd parent, AdMobAd adMobAd) {
        cacheKey = parent.getCacheKey();

        mTag = parent.getHeyzapTag();
        mId = parent.getId();
        mAnalyticsId = parent.getAnalyticsId();
        mWeight = parent.getWeight();

        mIconRes = adMobAd.getIconUrl();
        // The large image URL is taken only when media is shown; otherwise the poster branch in
        // injectContent is not entered.
        if (isShowMedia()) {
            mImageRes = adMobAd.getLargeImageUrl();
        }
        mTitle = adMobAd.getTitle();
        mText = adMobAd.getBody();

        mAdMobAd = adMobAd;
        mParent = parent;
    }

    @Override
    public void injectContent(final FeedItemViewHolder vh, boolean resolveVariables, Activity activity) {
        final ViewHolder viewHolder = (ViewHolder) vh;
        viewHolder.vTitle.setText(mTitle);

        // The action button is always clickable. With parent clickability 0, the poster, icon,
        // title and text are clickable as well.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(viewHolder.vActionButton);
        if (mParent.getClickability() == AdCard.CLICKABILITY_WHOLE_CARD) {
            clickableViews.add(viewHolder.vPoster);
            clickableViews.add(viewHolder.vIcon);
            clickableViews.add(viewHolder.vTitle);
            clickableViews.add(viewHolder.vText);
        }

        // Layouts lacking some of these views give null entries, which are dropped before
        // listeners are registered.
        FeedbackUtils.removeNulls(clickableViews);

        CardNativeAdDecorator.decorateAdmobBodyText(viewHolder.vText, mText, false);

        StyleColor sc = mParent.getStyleColor();
        // The extras are applied to the parent's StyleColor before the CTA button is styled with
        // it.
        sc.applyExtras(getStyleExtras());
        CardNativeAdDecorator.decorateCTAButton(viewHolder.vActionButton, mAdMobAd.getCallToAction(), sc, mContext);

        NativeAdWrapper.NativeAdClickListener simpleClickListener = new NativeAdWrapper.NativeAdClickListener() {
            @Override
            public void onClick(View view) {
                // Only reports the action to the parent; nothing else happens on click here.
                mParent.trackActionCalled(null, null);
            }
        };

        // register click on all views
        for (View v : clickableViews) {
            CardNativeAdDecorator.registerViewsOnClickListeners(mAdMobAd, simpleClickListener, v);
        }

        final NativeAdView adView = viewHolder.vNativeAdView;
        // Held weakly so destroy() can reach the ad view without keeping the view hierarchy alive.
        mNativeAdViewRef = new WeakReference<>(adView);
        // With clickability 1, only the action button is registered with AdMob; the other asset
        // views are passed as null.
        if (mParent.getClickability() == AdCard.CLICKABILITY_CTA_BUTTON) {
            mAdMobAd.registerViews(adView, viewHolder.vActionButton, null, null, null, null, null);
        } else {
            mAdMobAd.registerViews(adView, viewHolder.vActionButton, viewHolder.vTitle, viewHolder.vText, viewHolder.vPoster, viewHolder.vIcon, viewHolder.vMediaView);
        }

        if (mAdMobAd.getNativeAdObject() != null) {
            adView.setNativeAd((NativeAd) mAdMobAd.getNativeAdObject());
        }

        if (viewHolder.vIcon != null) {
            mViewDecorator.fillDrawableResource(mContext, mIconRes, viewHolder.vIcon, null, viewHolder.vIcon.getLayoutParams().width,
                    viewHolder.vIcon.getLayoutParams().height, true, false, getAnalyticsId());
        }


        // The video path is taken only when the parent wants a media view, the ad is app-install
        // and its controller reports video. The install check comes before the cast. Otherwise the
        // static large image goes into the poster.
        if (mParent.isUseMediaView() && mAdMobAd.isAppInstallAd()
                && ((NativeAppInstallAd) mAdMobAd.getNativeAdObject()).getVideoController().hasVideoContent()) {
            if (viewHolder.vMediaView != null) {
                viewHolder.vMediaView.setVisibility(View.VISIBLE);
            }
            if (viewHolder.vPoster != null) {
                viewHolder.vPoster.setVisibility(View.GONE);
            }
            VideoController videoController
                    = ((NativeAppInstallAd) mAdMobAd.getNativeAdObject()).getVideoController();
            float aspectRatio = videoController.getAspectRatio();
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    if (viewHolder.vPosterContainer != null) {
                        viewHolder.vPosterContainer.setBackgroundColor(ColorResources.getColor(mContext, FeedResources.Colors.feed_poster_bg));
                    }
                }
            });

            if (viewHolder.vPosterContainer != null) {
                // Ratio is kept as integers to three decimals, truncated: 1.7778 becomes
                // 1777:1000.
                viewHolder.vPosterContainer.setAspectRatioX((int) (aspectRatio * 1000));
                viewHolder.vPosterContainer.setAspectRatioY(1000);
                viewHolder.vPosterContainer.requestLayout();
            }
        } else if (viewHolder.vPoster != null && mImageRes != null) {

            if (viewHolder.vPosterContainer != null) {
                // The container takes the large image's own proportions, e.g. 1200 by 627.
                viewHolder.vPosterContainer.setAspectRatioX(mAdMobAd.getLargeImageWidth());
                viewHolder.vPosterContainer.setAspectRatioY(mAdMobAd.getLargeImageHeight());
            }

            Callback callback = new Callback() {
                @Override
                public void onSuccess() {
                    if (viewHolder.vPosterContainer != null) {
                        viewHolder.vPosterContainer.setBackgroundColor(ColorResources.getColor(mContext, FeedResources.Colors.feed_poster_bg));
                    }
                }

                @Override
                public void onError() {

                }
            };

            // Loads asynchronously; the container background is set from the callback, not here.
            Picasso.with(mContext).load(mImageRes).into(viewHolder.vPoster, callback);
        }

        if (viewHolder.vPremiumButtonContainer != null) {
            mParent.setupAdFreeButton(viewHolder.vPremiumButtonContainer);
        }
        // Hooks for subclasses. By default the label stays put and the spacer is shown.
        adjustAdContributionsPosition(viewHolder.vAdContributionLabel, mContext);
        adjustAdChoiceLogoSpacerVisibility(viewHolder.vAdChoiceSpacer, mContext);

        adjustCTAButton(viewHolder.vActionButton, mContext);
    }

    @Override
    public void destroy() {
        if (mNativeAdViewRef != null) {
            NativeAdView nativeAdView = mNativeAdViewRef.get();
            if (nativeAdView != null) {
                try {
                    // For install ads, the media view is detached and the ad object is destroyed
                    // before the ad view itself.
                    if (mAdMobAd.isAppInstallAd()) {
                        if (nativeAdView instanceof NativeAppInstallAdView) {
                            ((NativeAppInstallAdView) nativeAdView).setMediaView(null);
                        }
                        ((NativeAppInstallAd) mAdMobAd.getNativeAdObject()).destroy();
                    }
                    nativeAdView.destroy();
                } catch (NullPointerException e) {
                    FeedLog.logDebugException(e, "AdMob.destroy() has failed!");
                }
            }
        }
        super.destroy();
    }

    @Override
    public int getLayout() {
        return mLayout;
    }

    protected void setLayout(int layout) {
        mLayout = layout;
    }

    @Override
    public abstract boolean isShowMedia();

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }

    @Override
    public abstract void onDetermineLayout();

    @Override
    public boolean isNativeAdvertisementCard() {
        return true;
    }

    @Override
    public String getAdNetworkUsed() {
        // Falls back to "admob" when there is no ad or its network name is empty.
        return mAdMobAd != null && !TextUtils.isEmpty(mAdMobAd.getNetwork()) ? mAdMobAd.getNetwork() : "admob";
    }

    protected void adjustAdContributionsPosition(View vAdContributionLabel, Context context) {
        // no application in super class
    }

    protected void adjustAdChoiceLogoSpacerVisibility(View vAdChoiceSpacer, Context context) {
        if (vAdChoiceSpacer != null) vAdChoiceSpacer.setVisibility(View.VISIBLE);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\n");
        sb.append("  shadow class: ");
        sb.append(this.getClass().getSimpleName());
        sb.append("\n");
        sb.append("  cache key: ");
        sb.append(cacheKey);
        sb.append("\n");
        sb.append("  analyticsId: ");
        sb.append(mAnalyticsId);
        sb.append("\n");
        sb.append("  tag: ");
        sb.append(mTag);
        sb.append("\n");
        sb.append("  title: ");
        sb.append(mTitle);
        sb.append("\n");
        sb.append("  text: ");
        sb.append(mText);
        sb.append("\n");
        sb.append("  icon: ");
        sb.append(mIconRes);
        sb.append("\n");
        sb.append("  image: ");
        sb.append(mImageRes);
        sb.append("\n");
        sb.append("  show media: ");
        sb.append(isShowMedia());
        sb.append("\n");
        sb.append("  action: ");
        sb.append(mAdMobAd.getCallToAction());
        sb.append("\n");
        sb.append("  network: ");
        sb.append(mAdMobAd.getNetwork());
        sb.append("\n");
        sb.append("  rating: ");
        sb.append(mAdMobAd.getRating());
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Lookups return null for views the inflated layout lacks, which is why the optional ones are
     * checked before use.
     */
    public static class ViewHolder extends FeedItemViewHolder {
        ImageView vIcon;
        ImageView vPoster;
        Button vActionButton;
        View vPremiumButtonContainer;
        NativeAdView vNativeAdView;
        ViewGroup vHeader;
        View vAdChoiceSpacer;
        View vAdContributionLabel;
        MediaView vMediaView;

        public ViewHolder(View view) {
            super(view);
            vText = (TextView) view.findViewById(FeedResources.ViewIds.feed_txt_content);
            vIcon = (ImageView) view.findViewById(FeedResources.ViewIds.feed_img_icon);
            vPoster = (ImageView) view.findViewById(FeedResources.ViewIds.feed_img_media);
            vPosterContainer = (AspectRatioFrameLayout) view.findViewById(FeedResources.ViewIds.feed_poster_container);
            vTitle = (TextView) view.findViewById(FeedResources.ViewIds.feed_txt_title);
            vActionButton = (Button) view.findViewById(FeedResources.ViewIds.feed_btn_cta);
            vPremiumButtonContainer = view.findViewById(FeedResources.ViewIds.ad_free_btn_container);
            vNativeAdView = (NativeAdView) view.findViewById(FeedResources.ViewIds.feed_native_ad_view);
            vHeader = (ViewGroup) view.findViewById(FeedResources.ViewIds.feed_part_ad_header);
            vAdChoiceSpacer = view.findViewById(FeedResources.ViewIds.feed_admob_adchoice_spacer);
            vAdContributionLabel = view.findViewById(FeedResources.ViewIds.feed_ad_symbol);
            vMediaView = (MediaView) view.findViewById(FeedResources.ViewIds.feed_admob_media);
        }

        @Override
        public boolean isDecorated() {
            // AdMobDayApp overrides this to report false.
            return true;
        }
    }

}
