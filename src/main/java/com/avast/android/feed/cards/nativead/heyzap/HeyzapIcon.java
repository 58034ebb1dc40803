/*
 * Heyzap card for the icon layout without a large image. Before the shared binding runs, it adds a
 * layout listener to the title.
 */
package com.avast.android.feed.cards.nativead.heyzap;

import android.app.Activity;

import com.avast.android.feed.R;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.cards.nativead.IconAdTitleOnLayoutChangeListener;
import com.avast.android.feed.nativead.HeyzapAd;

public class HeyzapIcon extends AbstractHeyzapCard {

    public HeyzapIcon(CardNativeAd cardNativeAd, HeyzapAd heyzapAd) {
        super(cardNativeAd, heyzapAd);
    }

    @Override
    public boolean isShowMedia() {
        return false;
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            setLayout(R.layout.feed_view_ad_icon);
        }
    }

    @Override
    public void injectContent(FeedItemViewHolder viewHolder, boolean resolveVariables, Activity activity) {
        // The listener goes on before super binds the content, so it sees the title's first layout
        // after the new text is set.
        viewHolder.vTitle.addOnLayoutChangeListener(new IconAdTitleOnLayoutChangeListener(viewHolder));

        super.injectContent(viewHolder, resolveVariables, activity);
    }
}
