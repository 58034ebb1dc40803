package com.avast.android.feed.cards;

import com.avast.android.batterysaver.core.TextMeasureUtils;
import com.avast.android.feed.FeedResources;

public class CardImageMiddle extends AbstractCardGraphic {

    @Override
    public void onDetermineLayout() {
        if (mLayout == 0) {
            // check if text of the header button is not too long and can be displayed in regular header
            if (hasAction() && TextMeasureUtils.measureTextWidth(mContext, getAction().getLabel(), HEADER_BUTTON_PADDING, true) > MAX_TEXT_WIDTH_OF_HEADER_BUTTON) {
                // The measured label plus padding exceeds the header button width, so the
                // alternative layout is used. Without an action, the regular layout is used.
                mLayout = FeedResources.layout.feed_item_card_image_middle_alternative;
            } else {
                mLayout = FeedResources.layout.feed_item_card_image_middle;
            }
        }
    }

}
