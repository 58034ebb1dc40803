package com.avast.android.batterysaver.feed;

import android.content.Context;
import android.graphics.Typeface;

import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.feed.cards.view.customfont.FontProvider;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * Provides Open Sans fonts for the feed.
 */
public class FeedFontProvider implements FontProvider {

    /**
     * {@inheritDoc}
     */
    @Override
    public Typeface getTypeface(Context context, int fontId) {

        // Ids 1, 2 and 3 map to regular, semibold and bold. Any other id logs a warning and falls
        // back to regular rather than returning null.
        switch (fontId) {

            case 1:
                return TypefaceUtils.load(context.getAssets(), "fonts/OpenSans-Regular.ttf");

            case 2:
                return TypefaceUtils.load(context.getAssets(), "fonts/OpenSans-Semibold.ttf");

            case 3:
                return TypefaceUtils.load(context.getAssets(), "fonts/OpenSans-Bold.ttf");

            default:
                LogTags.FEED.warning("FeedFontProvider: Font is missing!");
                return TypefaceUtils.load(context.getAssets(), "fonts/OpenSans-Regular.ttf");
        }
    }
}
