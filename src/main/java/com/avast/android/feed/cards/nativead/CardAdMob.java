/*
 * Wraps a loaded AdMob native ad as a feed card, copying display data from a parent native-ad card
 * and from the ad when it is constructed. onDetermineLayout picks a layout once, from the ad kind,
 * the media setting, the image orientation and the rating. The view holder then finds that
 * layout's views, and injectContent fills them, registers them with the ad and the AdMob view, and
 * sends clicks to the parent's action tracking. The AdMob view is held weakly, so destroy() can
 * release it only if it is still alive.
 */
package com.avast.android.feed.cards.nativead;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.avast.android.batterysaver.common.CollectionUtils;
import com.avast.android.batterysaver.common.FeedLogger;
import com.avast.android.feed.R;
import com.avast.android.feed.cards.AbstractJsonCard;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.internal.FeedPatterns;
import com.avast.android.feed.nativead.AdMobAd;
import com.avast.android.feed.nativead.NativeAdClickHandler;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdView;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class CardAdMob extends AbstractJsonCard {

    /**
     * Key this card is cached by.
     */
    private String cacheKey;

    /**
     * AdMob native ad.
     */
    protected AdMobAd mAdMobAd;

    /**
     * Native ad view reference.
     */
    protected WeakReference<NativeAdView> mNativeAdViewRef;

    /**
     * Whether to show media.
     */
    protected boolean mShowMedia;

    /**
     * Heyzap tag.
     */
    protected String mTag;

    /**
     * Parent native ad card.
     */
    private CardNativeAd nativeAd;

    /**
     * Creates the card from the shadow native ad card and the loaded AdMob ad.
     */
    public CardAdMob(CardNativeAd cardNativeAd, AdMobAd adMobAd) {
        bind(cardNativeAd, adMobAd);
    }

    @Override
    public void injectContent(FeedItemViewHolder holder, boolean resolveVariables, Activity activity) {
        // The holder is created from getViewHolderClass(), so the cast holds for holders made for
        // this card.
        ViewHolder viewHolder = (ViewHolder) holder;

        // Orientation is read from the ad's image URL, not from mImageRes, so it is known even
        // when media is hidden; here it only changes how the body text is decorated.
        final boolean isPortrait = isImagePortrait(mAdMobAd.getImageUrl());

        viewHolder.vTitle.setText(mTitle);

        // Views absent from the chosen layout come back null from findViewById, so nulls are
        // removed from the list before each view is registered for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(viewHolder.vActionButton);
        clickableViews.add(viewHolder.vPoster);
        clickableViews.add(viewHolder.vIcon);
        clickableViews.add(viewHolder.vTitle);
        clickableViews.add(viewHolder.vText);
        CollectionUtils.removeNulls(clickableViews);

        CardNativeAdDecorator.decorateAdmobBodyText(viewHolder.vText, mText, isPortrait);

        CardNativeAdDecorator.decorateCTAButton(viewHolder.vActionButton, mAdMobAd.getCallToAction(), nativeAd.getStyleColor(), mContext);

        //register onclick listeners
        NativeAdClickHandler.Listener listener = new NativeAdClickHandler.Listener() {
            @Override
            public void onClick(View view) {
                // Every registered view reports its click to the parent native-ad card's action
                // tracking, with null for both arguments.
                nativeAd.trackActionCalled(null, null);
            }
        };

        for (View view : clickableViews) {
            CardNativeAdDecorator.registerViewsOnClickListeners(mAdMobAd, listener, view);
        }

        if (viewHolder.vRatingBar != null && mAdMobAd.hasStarRating()) {
            viewHolder.vRatingBar.setRating((float) mAdMobAd.getStarRating());
        }

        // The rating bar is shown only when the ad has a star rating; otherwise it is made
        // INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (viewHolder.vRatingBar != null) {
            if (mAdMobAd.hasStarRating()) {
                viewHolder.vRatingBar.setVisibility(View.VISIBLE);
                viewHolder.vRatingBar.setRating((float) mAdMobAd.getStarRating());
            } else {
                viewHolder.vRatingBar.setVisibility(View.INVISIBLE);
            }

        }

        // The cast requires the layout's native_view to be a NativeAdView; it is used without a
        // null check, so the chosen layout must contain it.
        NativeAdView nativeAdView = (NativeAdView) viewHolder.vNativeAdView;
        mNativeAdViewRef = new WeakReference<>(nativeAdView);
        mAdMobAd.registerViews(nativeAdView, viewHolder.vActionButton, viewHolder.vTitle, viewHolder.vText, viewHolder.vPoster, viewHolder.vIcon);

        // The AdMob view is given the SDK ad object only when the wrapper holds one.
        if (mAdMobAd.getNativeAd() != null) {
            nativeAdView.setNativeAd((NativeAd) mAdMobAd.getNativeAd());
        }

        // The icon is loaded at the width and height already set in its layout params.
        if (viewHolder.vIcon != null) {
            mViewDecorator.fillDrawableResource(mContext, mIconRes, viewHolder.vIcon, null, viewHolder.vIcon.getLayoutParams().width, viewHolder.vIcon.getLayoutParams().height, true, false, getAnalyticsId());
        }

        // bind sets mImageRes only when media is shown, so the poster is loaded only in that case
        // or when a subclass sets it.
        if (viewHolder.vPoster != null && mImageRes != null) {
            Picasso.with(mContext)
                    .load(mImageRes)
                    .into(viewHolder.vPoster);
        }

        nativeAd.setupAdFreeButton(viewHolder.vPremiumButtonContainer);
    }

    @Override
    public void destroy() {
        // mNativeAdViewRef stays null until injectContent has run, so a card that was never shown
        // goes straight to the parent cleanup.
        if (null != mAdMobAd && null != mNativeAdViewRef) {
            NativeAdView nativeAdView = mNativeAdViewRef.get();
            if (null != nativeAdView) {
                // A NullPointerException from the view's destroy is logged and swallowed, so
                // super.destroy() still runs.
                try {
                    nativeAdView.destroy();
                } catch (NullPointerException e) {
                    FeedLogger.error(e, "AdMob.destroy() has failed!");
                }
            }
        }

        super.destroy();
    }

    /**
     * Check if image is portrait or landscape so to adjust the layout.
     */
    public static boolean isImagePortrait(String resUrl) {
        // Defaults to landscape: an empty or null URL, no match, or a match without exactly two
        // groups all return false.
        boolean isPortrait = false;

        if (!TextUtils.isEmpty(resUrl)) {
            final Matcher matcher = FeedPatterns.IMAGE_SIZE_PATTERN.matcher(resUrl);

            // The first group is read as width and the second as height; for example, 600 and 800
            // give true, while 800 and 600, or 500 and 500, give false.
            if (matcher.find() && matcher.groupCount() == 2) {
                final int width = Integer.parseInt(matcher.group(1));
                final int height = Integer.parseInt(matcher.group(2));

                if (height > width) {
                    isPortrait = true;
                }
            }
        }

        return isPortrait;
    }

    @Override
    public void onDetermineLayout() {
        // A non-zero mLayout means a layout was already chosen, so the choice is made once per
        // card.
        if (mLayout == 0) {
            // An image counts only when the parent allows media and the ad has a non-empty image
            // URL.
            boolean showImage = mShowMedia && hasImage();
            // App-install ads get a portrait or big layout when they have an image, else a small
            // layout that depends on whether a star rating exists; other ads get a big or small
            // layout by image alone.
            if (mAdMobAd.isAppInstallAd()) {
                if (showImage) {
                    mLayout = isImagePortrait(mAdMobAd.getImageUrl()) ? R.layout.feed_view_admob_app_install_ad_portrait
                            : R.layout.feed_view_admob_app_install_ad_big;
                } else {
                    mLayout = mAdMobAd.hasStarRating() ? R.layout.feed_view_admob_app_install_ad_small
                            : R.layout.feed_view_admob_app_install_ad_small_no_rating;
                }
            } else {
                mLayout = showImage ? R.layout.feed_view_admob_content_ad_big
                        : R.layout.feed_view_admob_content_ad_small_no_rating;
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

    private void bind(CardNativeAd cardNativeAd, AdMobAd adMobAd) {
        // copy fields from shadow object
        this.cacheKey = cardNativeAd.getCacheKey();
        // Identity, analytics id and weight are taken from the parent card rather than from the
        // ad.
        this.mTag = cardNativeAd.getHeyzapTag();
        this.mId = cardNativeAd.getId();
        this.mAnalyticsId = cardNativeAd.getAnalyticsId();
        this.mWeight = cardNativeAd.getWeight();
        this.mShowMedia = cardNativeAd.isShowMedia();

        // copy fields from AdMob object
        this.mIconRes = adMobAd.getIconUrl();

        // Without media the image URL is not copied, which later keeps injectContent from loading
        // a poster.
        if (mShowMedia) {
            this.mImageRes = adMobAd.getImageUrl();
        }

        this.mTitle = adMobAd.getTitle();
        this.mText = adMobAd.getText();

        // Both sources are kept: the ad for view registration and destruction, the parent for
        // styling, tracking and the ad-free button.
        this.mAdMobAd = adMobAd;
        this.nativeAd = cardNativeAd;
    }

    /**
     * Card is advertisement or not.
     */
    @Override
    public boolean isNativeAdvertisementCard() {
        return true;
    }

    @Override
    public String getAdNetworkUsed() {
        // Falls back to "admob" when there is no ad or the ad reports an empty network name.
        return (mAdMobAd == null || TextUtils.isEmpty(mAdMobAd.getNetwork()) ?
                "admob" : mAdMobAd.getNetwork());
    }

    private boolean hasImage() {
        // Uses the ad's URL directly, not mImageRes, which bind leaves unset when media is hidden.
        return !TextUtils.isEmpty(mAdMobAd.getImageUrl());
    }

    @Override
    public String toString() {
        // Reads mAdMobAd without a null check, so it needs a bound ad.
        return "{\n" +
                "  shadow class: " + getClass().getSimpleName() + "\n" +
                "  cache key: " + cacheKey + "\n" +
                "  analyticsId: " + mAnalyticsId + "\n" +
                "  tag: " + mTag + "\n" +
                "  title: " + mTitle + "\n" +
                "  text: " + mText + "\n" +
                "  icon: " + mIconRes + "\n" +
                "  image: " + mImageRes + "\n" +
                "  show media: " + mShowMedia + "\n" +
                "  action: " + mAdMobAd.getCallToAction() + "\n" +
                "  network: " + mAdMobAd.getNetwork() + "\n" +
                "  rating: " + mAdMobAd.getStarRating() + "\n" +
                "}";
    }

    /**
     * Finds every view this card may fill; an id missing from the inflated layout leaves its field
     * null, which is why injectContent checks several of them.
     */
    public static class ViewHolder extends FeedItemViewHolder {

        TextView vText;

        ImageView vIcon;

        ImageView vPoster;

        TextView vTitle;

        Button vActionButton;

        View vPremiumButtonContainer;

        RatingBar vRatingBar;

        View vNativeAdView;

        public ViewHolder(View view) {
            super(view);

            vText = (TextView) view.findViewById(R.id.feed_txt_content);
            vIcon = (ImageView) view.findViewById(R.id.feed_img_icon);
            vPoster = (ImageView) view.findViewById(R.id.feed_img_media);
            vTitle = (TextView) view.findViewById(R.id.feed_txt_title);
            vActionButton = (Button) view.findViewById(R.id.feed_btn_cta);
            vPremiumButtonContainer = view.findViewById(R.id.ad_free_btn_container);
            vRatingBar = (RatingBar) view.findViewById(R.id.feed_rating);
            vNativeAdView = view.findViewById(R.id.native_view);
        }
    }
}
