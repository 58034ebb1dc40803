package com.avast.android.feed.cards.nativead.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.feed.R;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.cards.nativead.CardNativeAdDecorator;
import com.avast.android.feed.nativead.AdMobAd;

/**
 * Compact AdMob card that always shows media, rounds its CTA corners and clears the header
 * background after binding.
 */
public class AdMobShort extends AbstractAdmobCard {

    /**
     * Extra style values that are applied to the parent's StyleColor when the CTA button is
     * decorated.
     */
    private final Bundle styleExtras = new Bundle();

    public AdMobShort(CardNativeAd cardNativeAd, AdMobAd admobAd) {
        super(cardNativeAd, admobAd);

        // getDimension returns pixels, so the stored radius is already scaled for the screen
        // density.
        styleExtras.putFloat("corner.radius", mContext.getResources().getDimension(R.dimen.feed_card_cta_button_corner_radius));
    }

    @Override
    protected Bundle getStyleExtras() {
        return styleExtras;
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @Override
    public void injectContent(FeedItemViewHolder vh, boolean resolveVariables, Activity activity) {
        // The base binding runs first so that the cleared header background is the final state.
        super.injectContent(vh, resolveVariables, activity);

        // The cast holds because getViewHolderClass returns this class's ViewHolder.
        if (((ViewHolder) vh).vHeader != null) {
            ((ViewHolder) vh).vHeader.setBackground(null);
        }
    }

    @Override
    public void onDetermineLayout() {
        // 0 means no layout has been chosen yet; a layout set earlier is kept.
        if (getLayout() == 0) {
            if (mAdMobAd.isAppInstallAd()) {
                setLayout(R.layout.feed_view_ad_charging_admob_install);
            } else {
                setLayout(R.layout.feed_view_ad_charging_admob_content);
            }
        }
    }

    @Override
    protected void adjustAdContributionsPosition(View vCta, Context context) {
        CardNativeAdDecorator.moveBottomAdContribution(vCta, context, mParent.getAdChoiceLogoPosition());
    }

    @Override
    protected void adjustAdChoiceLogoSpacerVisibility(View vImage, Context context) {
        if (vImage != null) {
            ViewGroup.LayoutParams lp = vImage.getLayoutParams();
            // The width is set before delegating so that the spacer decision uses this card's
            // AdChoices width.
            lp.width = (int) mContext.getResources().getDimension(R.dimen.feed_card_admob_charging_adchoices_width);
            CardNativeAdDecorator.adjustAdChoiceLogoSpacerVisibility(vImage, context, mParent.getAdChoiceLogoPosition());
        }
    }

    public static class ViewHolder extends AbstractAdmobCard.ViewHolder {

        public ViewHolder(View v) {
            super(v);
        }

        /**
         * Returning false opts this holder out of the shared card decoration.
         */
        @Override
        public boolean isDecorated() {
            return false;
        }
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }
}
