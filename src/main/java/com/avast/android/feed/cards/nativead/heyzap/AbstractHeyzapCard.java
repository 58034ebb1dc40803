/*
 * Base class for feed cards that show a native ad from a HeyzapAd, with CardNativeAd settings for
 * click behaviour, button style and caching. The constructor copies the ad's text, image URLs and
 * ad-choices data into card fields. injectContent then fills a ViewHolder from them, wiring clicks
 * and the CTA button. Subclasses choose the layout in onDetermineLayout and say whether a large
 * image is shown. A layout value of 0 means none has been chosen yet.
 */
package com.avast.android.feed.cards.nativead.heyzap;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.batterysaver.core.StyleColor;
import com.avast.android.batterysaver.common.ViewListUtils;
import com.avast.android.feed.R;
import com.avast.android.feed.cards.AbstractJsonCard;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.cards.nativead.CardNativeAdDecorator;
import com.avast.android.feed.cards.nativead.IconAdTitleOnLayoutChangeListener;
import com.avast.android.feed.nativead.NativeAdWrapper;
import com.avast.android.feed.nativead.HeyzapAd;
import com.avast.android.feed.cards.grid.AdCard;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractHeyzapCard extends AbstractJsonCard {

    /**
     * Holds the click mode, style colour, tracking and ad-free button setup used while binding.
     */
    private CardNativeAd mCardNativeAd;
    protected HeyzapAd mHeyzapAd;

    protected String mTag;
    protected boolean mShowMedia;
    protected boolean mIsSponsored;
    protected String mNetwork;
    protected String mAdChoicesLogoRes;
    protected String mAdChoicesClickUrl;
    protected String mActionLabel;

    public AbstractHeyzapCard(CardNativeAd cardNativeAd, HeyzapAd feedAd) {
        // populateFields calls the abstract isShowMedia, so a subclass override runs before the
        // subclass's own fields are set; every override shown returns a constant.
        populateFields(cardNativeAd, feedAd);
    }

    @Override
    public void injectContent(FeedItemViewHolder holder, boolean resolveVariables, Activity activity) {
        ViewHolder vh = (ViewHolder) holder;

        // set up click routine
        List<View> clickableViews = new ArrayList<>();
        // In CTA-only mode just the button is clickable; otherwise the poster, icon, title, text
        // and button all open the ad.
        if (mCardNativeAd.getClickability() == AdCard.CLICKABILITY_CTA_BUTTON) {
            clickableViews.add(vh.vActionButton);
        } else {
            clickableViews.add(vh.vPoster);
            clickableViews.add(vh.vIcon);
            clickableViews.add(vh.vTitle);
            clickableViews.add(vh.vText);
            clickableViews.add(vh.vActionButton);
        }
        ViewListUtils.prepareViews(clickableViews);

        // also set CTA button style
        StyleColor buttonStyle = mCardNativeAd.getStyleColor();
        // Subclasses can supply a Bundle of extras, such as a corner radius, that adjust the
        // button style before it is drawn.
        buttonStyle.applyStyleExtras(getStyleExtras());
        CardNativeAdDecorator.decorateCTAButton(vh.vActionButton, mActionLabel, buttonStyle, mContext);

        // dynamically add ad choices image view to badge (gravity -1: unspecified)
        if (vh.vAdChoicesView != null) {
            vh.vAdBadge.removeView(vh.vAdChoicesView);
        }
        ImageView adChoicesView = new ImageView(mContext);
        vh.vAdChoicesView = adChoicesView;
        // The third argument is the gravity; -1 leaves it unspecified.
        adChoicesView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, -1));
        vh.vAdBadge.addView(adChoicesView);

        CardNativeAdDecorator.decorateAdChoices(adChoicesView, mAdChoicesLogoRes, mAdChoicesClickUrl);

        final NativeAdWrapper.NativeAdClickListener adClickListener = new NativeAdWrapper.NativeAdClickListener() {
            @Override
            public void onClick(View view) {
                // Every registered view shares this listener, which only reports the action to the
                // card; it passes null for both arguments.
                mCardNativeAd.trackActionCalled(null, null);
            }
        };

        for (View clickableView : clickableViews) {
            CardNativeAdDecorator.registerViewsOnClickListeners(mHeyzapAd, adClickListener, clickableView);
        }

        // inject content
        vh.vTitle.setText(mTitle);
        CardNativeAdDecorator.decorateBodyText(vh.vText, mText);

        // Sizes of 0 are passed for the ad-choices logo and the poster, while the icon gets its
        // layout width and height.
        mViewDecorator.fillDrawableResource(mContext, mAdChoicesLogoRes, adChoicesView, null,
                0, 0, false, false, getAnalyticsId());

        if (vh.vIcon != null && mIconRes != null) {
            mViewDecorator.fillDrawableResource(mContext, mIconRes, vh.vIcon, null,
                    vh.vIcon.getLayoutParams().width,
                    vh.vIcon.getLayoutParams().height, true, false, getAnalyticsId());
        }
        if (vh.vPoster != null && mImageRes != null) {
            mViewDecorator.fillDrawableResource(mContext, mImageRes, vh.vPoster, null, 0, 0, false, false, getAnalyticsId());
        }

        // Icon ads get an extra layout listener on the title
        if (getLayout() == R.layout.feed_view_ad_icon) {
            ((ViewHolder) holder).vTitle.addOnLayoutChangeListener(new IconAdTitleOnLayoutChangeListener(holder));
        }

        // Premium button
        if (vh.vPremiumButtonContainer != null) {
            // Only layouts that contain the ad-free container get the button.
            mCardNativeAd.setupAdFreeButton(vh.vPremiumButtonContainer);
        }
    }

    @Override
    public int getLayout() {
        // Returns 0 until a subclass sets a layout in onDetermineLayout.
        return mLayout;
    }

    protected void setLayout(int layout) {
        this.mLayout = layout;
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }

    @Override
    public abstract void onDetermineLayout();

    /**
     * Copies everything the card needs from the ad at construction; later changes to the ad do not
     * reach these fields.
     */
    private void populateFields(CardNativeAd cardNativeAd, HeyzapAd feedAd) {
        mTag = cardNativeAd.getHeyzapTag();

        mId = cardNativeAd.getId();
        mAnalyticsId = cardNativeAd.getAnalyticsId();

        mShowMedia = cardNativeAd.isShowMedia();
        mIconRes = feedAd.getIconUrl();
        // mImageRes stays unset for cards that don't show media, so injectContent skips the poster
        // for them.
        if (isShowMedia()) {
            mImageRes = feedAd.getLargeImageUrl();
        }
        mTitle = feedAd.getTitle();
        mText = feedAd.getBody();
        mActionLabel = feedAd.getCallToAction();
        mAdChoicesLogoRes = feedAd.getAdChoicesUrl();
        mAdChoicesClickUrl = feedAd.getAdChoicesClickUrl();

        mIsSponsored = feedAd.isNotCrossPromo();
        mNetwork = feedAd.getNetwork();

        mHeyzapAd = feedAd;
        mCardNativeAd = cardNativeAd;
    }

    @Override
    public boolean isNativeAdvertisementCard() {
        return true;
    }

    @Override
    public String getAdNetworkUsed() {
        // Falls back to "N/A" when there is no ad or its network is null or empty.
        return mHeyzapAd != null && !TextUtils.isEmpty(mHeyzapAd.getNetwork()) ? mHeyzapAd.getNetwork() : "N/A";
    }

    public abstract boolean isShowMedia();

    public String getNetwork() {
        return mNetwork;
    }

    @Override
    public String toString() {
        // Multi-line debug dump of the card's fields, starting with the concrete subclass name.
        return "{" +
                "\n  shadow class: " + this.getClass().getSimpleName() +
                "\n  cache key: " + mCardNativeAd.getCacheKey() +
                "\n  analyticsId: " + mAnalyticsId +
                "\n  tag: " + mTag +
                "\n  title: " + mTitle +
                "\n  text: " + mText +
                "\n  icon: " + mIconRes +
                "\n  image: " + mImageRes +
                "\n  action: " + mActionLabel +
                "\n  show media: " + mShowMedia +
                "\n  logo: " + mAdChoicesLogoRes +
                "\n  logo click: " + mAdChoicesClickUrl +
                "\n  network: " + mNetwork +
                "\n  sponsored: " + mIsSponsored +
                "\n}";
    }

    /**
     * Looks up the card's views by id once, when the holder is built; a layout without one of them
     * leaves that field null.
     */
    public static class ViewHolder extends FeedItemViewHolder {
        ImageView vIcon;
        ImageView vPoster;
        Button vActionButton;
        View vPremiumButtonContainer;
        FrameLayout vAdBadge;
        ViewGroup vHeader;
        /**
         * Not found in the layout; injectContent creates it and stores it here so the next binding
         * can remove it.
         */
        ImageView vAdChoicesView;

        public ViewHolder(View itemView) {
            super(itemView);
            vText = (TextView) itemView.findViewById(R.id.feed_txt_content);
            vIcon = (ImageView) itemView.findViewById(R.id.feed_img_icon);
            vPoster = (ImageView) itemView.findViewById(R.id.feed_img_media);
            vTitle = (TextView) itemView.findViewById(R.id.feed_txt_title);
            vActionButton = (Button) itemView.findViewById(R.id.feed_btn_cta);
            vPremiumButtonContainer = itemView.findViewById(R.id.ad_free_btn_container);
            vAdBadge = (FrameLayout) itemView.findViewById(R.id.feed_ad_badge);
            vHeader = (ViewGroup) itemView.findViewById(R.id.feed_part_ad_header);
        }

        @Override
        public boolean isDecorated() {
            // Subclasses with their own holder return false here.
            return true;
        }
    }
}
