/*
 * Heyzap card for the charging layout, with a large image. It rounds its CTA button through a
 * corner-radius style extra and uses its own holder type that reports itself as not decorated.
 * After the shared binding, it clears the ad header's background.
 */
package com.avast.android.feed.cards.nativead.heyzap;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.avast.android.feed.R;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.HeyzapAd;

public class HeyzapShort extends AbstractHeyzapCard {

    private final Bundle mStyleExtras = new Bundle();

    public HeyzapShort(CardNativeAd cardNativeAd, HeyzapAd heyzapAd) {
        super(cardNativeAd, heyzapAd);

        // Read through getStyleExtras when injectContent styles the CTA button.
        mStyleExtras.putFloat("corner.radius", mContext.getResources().getDimension(R.dimen.feed_card_cta_button_corner_radius));
    }

    @Override
    protected Bundle getStyleExtras() {
        return mStyleExtras;
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @Override
    public void injectContent(FeedItemViewHolder vh, boolean resolveVariables, Activity activity) {
        // The header background is cleared only after super has bound everything, so nothing the
        // shared binding does runs after it.
        super.injectContent(vh, resolveVariables, activity);
        // The charging layout may lack the header, in which case the holder's field is null and
        // nothing is changed.
        if (((ViewHolder) vh).vHeader != null) {
            ((ViewHolder) vh).vHeader.setBackground(null);
        }
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            setLayout(R.layout.feed_view_ad_charging);
        }
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        // Returns the nested holder type, which keeps all the base views and reports itself as not
        // decorated.
        return ViewHolder.class;
    }


    public static class ViewHolder extends AbstractHeyzapCard.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isDecorated() {
            return false;
        }
    }
}
