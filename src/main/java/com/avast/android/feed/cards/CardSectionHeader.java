package com.avast.android.feed.cards;

import android.view.View;

import com.avast.android.feed.FeedResources;

public class CardSectionHeader extends AbstractCardGraphic {

    /**
     * A layout set beforehand is kept; 0 means none was chosen yet.
     */
    @Override
    public void onDetermineLayout() {
        if (mLayout == 0) {
            mLayout = FeedResources.layout.feed_item_header;
        }
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }

    public static class ViewHolder extends AbstractCardGraphic.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Overrides the parent holder so section headers report themselves as undecorated.
         */
        @Override
        public boolean isDecorated() {
            return false;
        }
    }

}
