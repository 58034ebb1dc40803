/*
 * Heyzap card for the app-of-the-day layout, with a large image. It supplies its own holder type,
 * which finds the same views but reports itself as not decorated.
 */
package com.avast.android.feed.cards.nativead.heyzap;

import android.view.View;

import com.avast.android.feed.R;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.HeyzapAd;

public class HeyzapDayApp extends AbstractHeyzapCard {

    public HeyzapDayApp(CardNativeAd cardNativeAd, HeyzapAd feedAd) {
        super(cardNativeAd, feedAd);
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            setLayout(R.layout.feed_view_ad_app_of_the_day);
        }
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        // Returning the nested holder makes the feed build the undecorated variant for this card.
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
