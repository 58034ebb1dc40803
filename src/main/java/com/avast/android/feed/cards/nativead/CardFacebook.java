/*
 * Wraps a loaded Facebook native ad as a feed card. A Builder collects the ad, its display texts
 * and URLs, the flags and the parent native-ad card, and build() passes them to the private
 * constructor. onDetermineLayout picks a layout once, from the media flag, the cover image, the
 * app-of-the-day and short flags and the measured call-to-action width. injectContent then fills
 * the view holder, shows either the media view or the poster image, registers the ad unit with the
 * SDK and adds an AdChoices view. The parent card supplies the media-view setting, style color,
 * ad-free button and network name, and destroy() releases the SDK ad.
 */
package com.avast.android.feed.cards.nativead;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.avast.android.batterysaver.common.Analytics;
import com.avast.android.batterysaver.common.TextMeasureUtils;
import com.avast.android.feed.R;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.ImpressionListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

public class CardFacebook extends CardNativeAd {

    /**
     * Call-to-action label.
     */
    protected String mActionLabel;

    /**
     * Sponsored flag set through the builder and reported by toString.
     */
    protected boolean mIsSponsored;

    /**
     * SDK ad object that supplies the icon, cover, rating and AdChoices data and receives view
     * registration and touch listeners; it is released in destroy().
     */
    protected NativeAd mFacebookNativeAd;

    /**
     * AdChoices logo and click target, passed together to decorateAdChoices for the ad badge.
     */
    protected String mAdChoicesLogoRes;

    protected String mAdChoicesClickUrl;

    /**
     * Parent native-ad card whose media, styling, ad-free button and network settings this card
     * reads; injectContent and toString use it without a null check, so the builder must set it.
     */
    protected CardNativeAd mParent;

    /**
     * Private, so instances come only from Builder.build(), which passes each builder field in
     * this order; builder fields never set arrive as null, false or 0.
     */
    private CardFacebook(boolean showMedia, String actionLabel, String adChoicesLogoRes, String adChoicesClickUrl, boolean isSponsored, String tag, String cacheKey, int id, Analytics analytics, String iconRes, String imageRes, String title, String text, NativeAd facebookNativeAd, CardNativeAd parentCardNativeAd, boolean isAppOfTheDay, boolean isShort) {
        // set fields to encapsulated object, from shadow object
        mId = id;
        mAnalytics = analytics;
        mShowMedia = showMedia;
        mIconRes = iconRes;
        mImageRes = imageRes;
        mTitle = title;
        mText = text;
        mActionLabel = actionLabel;
        mAdChoicesLogoRes = adChoicesLogoRes;
        mAdChoicesClickUrl = adChoicesClickUrl;
        mIsSponsored = isSponsored;
        mFacebookNativeAd = facebookNativeAd;

        // set fields from shadow object
        mHeyzapTag = tag;
        mCacheKey = cacheKey;
        mParent = parentCardNativeAd;
        mIsAppOfTheDay = isAppOfTheDay;
        mIsShort = isShort;
    }

    @Override
    public void injectContent(FeedItemViewHolder holder, boolean resolveVariables, Activity activity) {
        // The cast holds for holders created from getViewHolderClass().
        ViewHolder vh = (ViewHolder) holder;

        // The icon is fetched from the SDK ad, not from mIconRes.
        NativeAd.downloadAndDisplayImage(mFacebookNativeAd.getAdIcon(), vh.vIcon);

        // Three cases: the media view with autoplay when the parent uses it and shows media; the
        // static cover image when the parent only shows media; otherwise neither view is touched
        // and the layout's own visibility stays.
        if (mParent.mUseMediaView && mParent.isShowMedia()) {
            if (vh.vMediaView != null) {
                vh.vMediaView.setVisibility(View.VISIBLE);
                vh.vMediaView.setNativeAd(mFacebookNativeAd);
                vh.vMediaView.setAutoplay(true);
            }

            if (vh.vPosterImage != null) {
                vh.vPosterImage.setVisibility(View.GONE);
            }

        } else if (mParent.isShowMedia()) {

            if (vh.vMediaView != null) {
                vh.vMediaView.setVisibility(View.GONE);
            }

            if (vh.vPosterImage != null) {
                vh.vPosterImage.setVisibility(View.VISIBLE);
            }

            NativeAd.downloadAndDisplayImage(mFacebookNativeAd.getAdCoverImage(), vh.vPosterImage);
        }

        // Without a star rating both rating views are hidden with GONE, so they take no space.
        if (mFacebookNativeAd.getAdStarRating() == null) {
            if (vh.vRatingContainer != null) {
                vh.vRatingContainer.setVisibility(View.GONE);
            }

            if (vh.vRating != null) {
                vh.vRating.setVisibility(View.GONE);
            }

        } else {
            if (vh.vRatingContainer != null) {
                vh.vRatingContainer.setVisibility(View.VISIBLE);
            }

            if (vh.vRating != null) {
                vh.vRating.setVisibility(View.VISIBLE);
                NativeAd.Rating rating = mFacebookNativeAd.getAdStarRating();
                // The rating is scaled to five stars: value 8 on scale 10 gives 5 × 0.8 = 4.0, and
                // value 4 on scale 5 also gives 4.0.
                vh.vRating.setRating((float) ((5 * (rating.getValue() / rating.getScale()))));
            }
        }

        // Registers the whole ad unit with the SDK, so interaction with it is handled by the ad.
        mFacebookNativeAd.registerViewForInteraction(vh.vAdUnit);
        mFacebookNativeAd.setImpressionListener(new ImpressionListener() {
            @Override
            public void onLoggingImpression(Ad ad) {
                //when impression is logged
            }
        });
        CardNativeAdDecorator.decorateCTAButton(vh.vActionButton, mActionLabel, mParent.getStyleColor(), mContext);
        CardNativeAdDecorator.decorateAdChoices(vh.vAdBadge, mAdChoicesLogoRes, mAdChoicesClickUrl);

        // Records an action on ACTION_UP and returns false, so the touch is not consumed and
        // normal handling continues.
        mFacebookNativeAd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    trackActionCalled(null, null);
                }

                return false;
            }
        });

        // vTitle is used without a null check, so every chosen layout must contain feed_txt_title.
        vh.vTitle.setText(mTitle);

        // Short cards skip the body text.
        if (!mIsShort) {
            CardNativeAdDecorator.decorateBodyText(vh.vText, mText);
        }

        mParent.setupAdFreeButton(vh.vPremiumButtonContainer);

        // The AdChoices view is stored in the holder, so it is created and added only once per
        // holder; a reused holder keeps the view created for the first ad it showed.
        if (null == vh.vAdChoicesView) {
            // add ad choices view
            vh.vAdChoicesView = new AdChoicesView(vh.vAdUnit.getContext(), mFacebookNativeAd, true);
            // Short cards place it in the poster envelope; others place it in the ad unit root.
            if (mIsShort) {
                vh.vPosterEnvelope.addView(vh.vAdChoicesView);
            } else {
                vh.vAdUnit.addView(vh.vAdChoicesView);
            }

            // set position of ad choices view
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) vh.vAdChoicesView.getLayoutParams();
            // The cast needs a FrameLayout parent; shorts get a corner margin on top, plus on the
            // left in right-to-left layouts or on the right otherwise.
            if (mIsShort) {
                params.topMargin = (int) mContext.getResources().getDimension(R.dimen.feed_card_short_adchoices_corner_margin);
                if (mContext.getResources().getBoolean(R.bool.feed_is_rtl)) {
                    params.leftMargin = (int) mContext.getResources().getDimension(R.dimen.feed_card_short_adchoices_corner_margin);
                } else {
                    params.rightMargin = (int) mContext.getResources().getDimension(R.dimen.feed_card_short_adchoices_corner_margin);
                }
            }
            // Both kinds are aligned left in right-to-left layouts and right otherwise.
            params.gravity = mContext.getResources().getBoolean(R.bool.feed_is_rtl) ? Gravity.LEFT : Gravity.RIGHT;
        }
    }

    @Override
    public void destroy() {
        // Unregisters the view before destroying the SDK ad; a card built without an ad does
        // nothing here.
        if (mFacebookNativeAd != null) {
            mFacebookNativeAd.unregisterView();
            mFacebookNativeAd.destroy();
        }
    }

    @Override
    public void onDetermineLayout() {
        // A non-zero mLayout is kept, so the layout is chosen once.
        if (mLayout == 0) {
            // An image is shown only when the media flag is set and the SDK ad has a cover image;
            // without one, every card, short or app of the day included, uses the small layout.
            boolean showImage = mShowMedia && mFacebookNativeAd.getAdCoverImage() != null;
            if (showImage) {
                // App of the day wins over short, which wins over the width-based choice.
                if (mIsAppOfTheDay) {
                    mLayout = R.layout.feed_view_facebook_app_of_the_day;
                } else if (mIsShort) {
                    mLayout = R.layout.feed_view_ad_short;
                } else {
                    // Padding is doubled to cover both sides of the button; for example, 12 px
                    // padding and a 200 px button pass 24 px of padding and a 200 px limit, and a
                    // label that exceeds it gets the alternative big layout.
                    int paddingPx = mContext.getResources().getDimensionPixelSize(R.dimen.feed_card_native_button_padding) * 2;
                    int maxWidth = mContext.getResources().getDimensionPixelSize(R.dimen.feed_card_native_button_width);
                    boolean isMultiline = TextMeasureUtils.exceedsWidth(mContext, mActionLabel, paddingPx, maxWidth, true);
                    if (isMultiline) {
                        mLayout = R.layout.feed_view_facebook_ad_big_alternative;
                    } else {
                        mLayout = R.layout.feed_view_facebook_ad_big;
                    }
                }
            } else {
                mLayout = R.layout.feed_view_heyzap_ad_small;
            }
        }
    }

    @Override
    public int getLayout() {
        return mLayout;
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }

    @Override
    public boolean isNativeAdvertisementCard() {
        return true;
    }

    @Override
    public String getAdNetworkUsed() {
        return "facebook";
    }

    /**
     * Same fixed name as getAdNetworkUsed.
     */
    public String getNetwork() {
        return "facebook";
    }

    @Override
    public String toString() {
        // Reads the network from the parent's wrapper, so it needs a parent.
        return "{\n" +
                "  shadow class: " + getClass().getSimpleName() + "\n" +
                "  cache key: " + mCacheKey + "\n" +
                "  analyticsId: " + mAnalyticsId + "\n" +
                "  tag: " + mHeyzapTag + "\n" +
                "  title: " + mTitle + "\n" +
                "  text: " + mText + "\n" +
                "  icon: " + mIconRes + "\n" +
                "  image: " + mImageRes + "\n" +
                "  action: " + mActionLabel + "\n" +
                "  show media: " + mShowMedia + "\n" +
                "  network: " + mParent.mNativeAdWrapper.getNetwork() + "\n" +
                "  logo: " + mAdChoicesLogoRes + "\n" +
                "  logo click: " + mAdChoicesClickUrl + "\n" +
                "  sponsored: " + mIsSponsored + "\n" +
                "}";
    }

    /**
     * Views missing from the inflated layout stay null, so injectContent checks the optional ones,
     * such as the media view, poster, rating views and poster envelope; vAdChoicesView starts null
     * and is filled in by injectContent.
     */
    public static class ViewHolder extends FeedItemViewHolder {

        AdChoicesView vAdChoicesView;

        TextView vText;

        ImageView vIcon;

        TextView vTitle;

        Button vActionButton;

        View vPremiumButtonContainer;

        ImageView vAdBadge;

        /**
         * Used when ad has no media view.
         */
        ImageView vPosterImage;

        /**
         * Used when ad has media view.
         */
        MediaView vMediaView;

        /**
         * Root of the ad unit.
         */
        ViewGroup vAdUnit;

        RatingBar vRating;

        View vRatingContainer;

        /**
         * Used for shorts only.
         */
        FrameLayout vPosterEnvelope;

        public ViewHolder(View view) {
            super(view);

            vText = (TextView) view.findViewById(R.id.feed_txt_content);
            vIcon = (ImageView) view.findViewById(R.id.feed_img_icon);
            vTitle = (TextView) view.findViewById(R.id.feed_txt_title);
            vActionButton = (Button) view.findViewById(R.id.feed_btn_cta);
            vPremiumButtonContainer = view.findViewById(R.id.ad_free_btn_container);
            vAdBadge = (ImageView) view.findViewById(R.id.feed_ad_distinguish);
            vPosterImage = (ImageView) view.findViewById(R.id.feed_img_media);
            vMediaView = (MediaView) view.findViewById(R.id.feed_fan_media);
            vAdUnit = (ViewGroup) view.findViewById(R.id.feed_ad_unit);
            vRating = (RatingBar) view.findViewById(R.id.feed_rating);
            vRatingContainer = view.findViewById(R.id.feed_container_rating);
            vPosterEnvelope = (FrameLayout) view.findViewById(R.id.poster_short);
        }
    }

    /**
     * Collects card fields through chained setters that each return this; unset fields keep Java
     * defaults (null, false, 0). Each build() call creates a new card from the current values.
     */
    public static class Builder {

        private String actionLabel;

        private String adChoicesLogoRes;
        private String adChoicesClickUrl;
        private boolean isSponsored;
        private String tag;
        private String cacheKey;
        private int id;
        private Analytics analytics;
        private String iconRes;
        private String imageRes;
        private String title;
        private String text;
        private NativeAd nativeAd;
        private boolean showMedia;
        private CardNativeAd parent;
        private boolean isAppOfTheDay;
        private boolean isShort;

        public Builder setShowMedia(boolean showMedia) {
            this.showMedia = showMedia;
            return this;
        }

        public Builder setActionLabel(String actionLabel) {
            this.actionLabel = actionLabel;
            return this;
        }

        public Builder setAdChoicesLogoRes(String adChoicesLogoRes) {
            this.adChoicesLogoRes = adChoicesLogoRes;
            return this;
        }

        public Builder setAdChoicesClickUrl(String adChoicesClickUrl) {
            this.adChoicesClickUrl = adChoicesClickUrl;
            return this;
        }

        public Builder setIsSponsored(boolean isSponsored) {
            this.isSponsored = isSponsored;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setCacheKey(String cacheKey) {
            this.cacheKey = cacheKey;
            return this;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setAnalytics(Analytics analytics) {
            this.analytics = analytics;
            return this;
        }

        public Builder setIconRes(String iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setImageRes(String imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * Required: injectContent and onDetermineLayout use the SDK ad without a null check.
         */
        public Builder setNativeAd(NativeAd nativeAd) {
            this.nativeAd = nativeAd;
            return this;
        }

        public Builder setParent(CardNativeAd parent) {
            this.parent = parent;
            return this;
        }

        public Builder setIsAppOfTheDay(boolean isAppOfTheDay) {
            this.isAppOfTheDay = isAppOfTheDay;
            return this;
        }

        public Builder setIsShort(boolean isShort) {
            this.isShort = isShort;
            return this;
        }

        /**
         * Passes every field to the private constructor in its parameter order.
         */
        public CardFacebook build() {
            return new CardFacebook(showMedia, actionLabel, adChoicesLogoRes, adChoicesClickUrl, isSponsored, tag, cacheKey, id, analytics, iconRes, imageRes, title, text, nativeAd, parent, isAppOfTheDay, isShort);
        }
    }
}
