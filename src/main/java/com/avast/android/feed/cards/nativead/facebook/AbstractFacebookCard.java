package com.avast.android.feed.cards.nativead.facebook;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.batterysaver.core.ColorResources;
import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.batterysaver.core.StyleColor;
import com.avast.android.feed.R;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.cards.nativead.CardNativeAdDecorator;
import com.avast.android.feed.nativead.FacebookAd;
import com.avast.android.feed.view.AspectRatioFrameLayout;
import com.avast.android.feed.cards.grid.AdCard;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for Audience Network cards. It copies text and image fields from the ad at construction,
 * then binds them, click registration and the AdChoices badge to a view holder.
 */
public abstract class AbstractFacebookCard extends CardNativeAd {

    protected FacebookAd mFacebookNativeAd;
    protected CardNativeAd mParent;
    private String cacheKey;

    protected String mTag;

    protected String mActionLabel;

    protected String mAdChoicesLogoRes;
    protected String mAdChoicesClickUrl;

    public AbstractFacebookCard(CardNativeAd cardNativeAd, FacebookAd nativeAd) {
        populateFields(cardNativeAd, nativeAd);
    }

    /**
     * This runs from the constructor, before any subclass fields exist, so isShowMedia must not
     * depend on subclass state.
     */
    private void populateFields(CardNativeAd cardNativeAd, FacebookAd nativeAd) {
        mTag = cardNativeAd.getHeyzapTag();
        cacheKey = cardNativeAd.getCacheKey();
        mId = cardNativeAd.getId();
        mAnalyticsId = cardNativeAd.getAnalyticsId();

        mIconRes = nativeAd.getIconUrl();

        // The large image URL is stored only for cards that show media.
        if (isShowMedia()) {
            mImageRes = nativeAd.getLargeImageUrl();
        }

        mTitle = nativeAd.getTitle();
        mText = nativeAd.getBody();
        mActionLabel = nativeAd.getCallToAction();

        mAdChoicesLogoRes = nativeAd.getAdChoicesUrl();
        mAdChoicesClickUrl = nativeAd.getAdChoicesClickUrl();

        mParent = cardNativeAd;
        mFacebookNativeAd = nativeAd;
    }

    @Override
    public abstract boolean isShowMedia();

    @Override
    public abstract void onDetermineLayout();

    @Override
    public void injectContent(FeedItemViewHolder viewHolder, boolean resolveVariables, Activity activity) {
        final AbstractFacebookCard.ViewHolder vh = (AbstractFacebookCard.ViewHolder) viewHolder;

        // Without the SDK ad object nothing is bound, and the views keep whatever they showed
        // before.
        if (mFacebookNativeAd.getNativeAdObject() == null) {
            return;
        }

        if (vh.vIcon != null) {
            NativeAd.downloadAndDisplayImage(((NativeAd) mFacebookNativeAd.getNativeAdObject()).getAdIcon(), vh.vIcon);
        }

        // The parent chooses between the SDK MediaView and a Picasso poster; the branch shows one
        // and hides the other.
        if (mParent.isUseMediaView()) {
            if (vh.vMediaView != null && vh.mMediaViewWrap != null) {
                vh.mMediaViewWrap.setVisibility(View.VISIBLE);

                vh.vMediaView.setNativeAd((NativeAd) mFacebookNativeAd.getNativeAdObject());
                vh.vMediaView.setAutoplay(true);
            }

            if (vh.vPoster != null) {
                vh.vPoster.setVisibility(View.GONE);
            }
        } else if (isShowMedia()) {
            if (vh.vPosterContainer != null) {
                // The container takes the image's own proportions; for example, 1200 by 628 keeps
                // that shape.
                vh.vPosterContainer.setAspectRatioX(mFacebookNativeAd.getLargeImageWidth());
                vh.vPosterContainer.setAspectRatioY(mFacebookNativeAd.getLargeImageHeight());
            }

            if (vh.mMediaViewWrap != null) {
                vh.mMediaViewWrap.setVisibility(View.GONE);
            }

            if (vh.vPoster != null) {
                vh.vPoster.setVisibility(View.VISIBLE);
            }

            Callback posterCallback = new Callback() {
                @Override
                public void onSuccess() {
                    // The poster background is set only after the image loads; on error it stays
                    // unchanged.
                    vh.vPosterContainer.setBackgroundColor(ColorResources.getColor(mContext, R.color.feed_poster_bg));
                }

                @Override
                public void onError() {
                }
            };

            Picasso.with(mContext)
                    .load(mFacebookNativeAd.getLargeImageUrl())
                    .into(vh.vPoster, posterCallback);
        }

        // With clickability 1 only the CTA button is registered; any other value makes the whole
        // ad unit and its content views clickable.
        if (mParent.getClickability() == AdCard.CLICKABILITY_CTA_BUTTON) {
            ((NativeAd) mFacebookNativeAd.getNativeAdObject()).registerViewForInteraction(vh.vActionButton);
        } else {
            // Nulls are removed because a layout may lack some of these views.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(vh.vActionButton);
            clickableViews.add(vh.vPoster);
            clickableViews.add(vh.vIcon);
            clickableViews.add(vh.vTitle);
            clickableViews.add(vh.vText);

            ((NativeAd) mFacebookNativeAd.getNativeAdObject()).registerViewForInteraction(vh.vAdUnit, (List<View>) FeedbackUtils.removeNulls(clickableViews));
        }

        // The extras are applied to the parent's StyleColor before it decorates the button.
        StyleColor style = mParent.getStyleColor();
        style.applyExtras(getStyleExtras());

        CardNativeAdDecorator.decorateCTAButton(vh.vActionButton, mActionLabel, style, mContext);
        ((NativeAd) mFacebookNativeAd.getNativeAdObject()).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the finger lift is tracked. Returning false leaves the event to the SDK's
                // own click handling.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mParent.trackActionCalled(null, null);
                }
                return false;
            }
        });

        vh.vTitle.setText(mTitle);
        CardNativeAdDecorator.decorateBodyText(vh.vText, mText);

        if (vh.vPremiumButtonContainer != null) {
            mParent.setupAdFreeButton(vh.vPremiumButtonContainer);
        }

        // The holder is reused, so the AdChoices view is created and added at most once per
        // holder.
        if (vh.vAdChoicesView == null) {
            vh.vAdChoicesView = new AdChoicesView(vh.vAdUnit.getContext(), (NativeAd) mFacebookNativeAd.getNativeAdObject(), true);
            vh.vAdBadge.addView(vh.vAdChoicesView);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) vh.vAdChoicesView.getLayoutParams();
            // The badge sits on the left in right-to-left layouts and on the right otherwise.
            lp.gravity = mContext.getResources().getBoolean(R.bool.feed_is_rtl) ? Gravity.LEFT : Gravity.RIGHT;
        }

        adjustCTAButton(vh.vActionButton, mContext);
    }

    @Override
    public void destroy() {
        // Does nothing when the wrapper or its SDK object is missing. Views are unregistered
        // before the ad is destroyed.
        if (mFacebookNativeAd != null && mFacebookNativeAd.getNativeAdObject() != null) {
            ((NativeAd) mFacebookNativeAd.getNativeAdObject()).unregisterView();
            ((NativeAd) mFacebookNativeAd.getNativeAdObject()).destroy();
        }
    }

    @Override
    public int getLayout() {
        return mLayout;
    }

    /**
     * Subclasses call this from onDetermineLayout, where 0 means no layout has been chosen yet.
     */
    protected void setLayout(int layout) {
        mLayout = layout;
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

    public String getNetwork() {
        return "facebook";
    }

    @Override
    public String toString() {
        // Debug dump of the copied fields; the network is always "facebook".
        return "{\n" +
                "  shadow class: " + getClass().getSimpleName() + "\n" +
                "  cache key: " + cacheKey + "\n" +
                "  analyticsId: " + mAnalyticsId + "\n" +
                "  tag: " + mTag + "\n" +
                "  title: " + mTitle + "\n" +
                "  text: " + mText + "\n" +
                "  icon: " + mIconRes + "\n" +
                "  image: " + mImageRes + "\n" +
                "  action: " + mActionLabel + "\n" +
                "  show media: " + isShowMedia() + "\n" +
                "  network: " + getNetwork() + "\n" +
                "  logo: " + mAdChoicesLogoRes + "\n" +
                "  logo click: " + mAdChoicesClickUrl + "\n" +
                "}";
    }

    /**
     * Finds the card views by id. Views absent from a layout stay null. Title and ad unit are used
     * without checks, so every layout needs them.
     */
    public static class ViewHolder extends FeedItemViewHolder {

        ImageView vIcon;
        Button vActionButton;
        AdChoicesView vAdChoicesView;
        View vPremiumButtonContainer;
        FrameLayout vAdBadge;

        ImageView vPoster;
        MediaView vMediaView;
        ViewGroup mMediaViewWrap;
        ViewGroup vAdUnit;
        ViewGroup vHeader;

        public ViewHolder(View v) {
            super(v);

            vText = (TextView) v.findViewById(R.id.feed_txt_content);
            vIcon = (ImageView) v.findViewById(R.id.feed_img_icon);
            vTitle = (TextView) v.findViewById(R.id.feed_txt_title);
            vActionButton = (Button) v.findViewById(R.id.feed_btn_cta);
            vPremiumButtonContainer = v.findViewById(R.id.ad_free_btn_container);
            vAdBadge = (FrameLayout) v.findViewById(R.id.feed_ad_badge);
            vPosterContainer = (AspectRatioFrameLayout) v.findViewById(R.id.feed_poster_container);
            vPoster = (ImageView) v.findViewById(R.id.feed_img_media);

            vMediaView = (MediaView) v.findViewById(R.id.feed_fan_media);
            mMediaViewWrap = (ViewGroup) v.findViewById(R.id.feed_fan_wrap);

            vAdUnit = (ViewGroup) v.findViewById(R.id.feed_ad_unit);

            vHeader = (ViewGroup) v.findViewById(R.id.feed_part_ad_header);
        }

        /**
         * True enables the shared card decoration; the short and day-app holders override this.
         */
        @Override
        public boolean isDecorated() {
            return true;
        }
    }
}
