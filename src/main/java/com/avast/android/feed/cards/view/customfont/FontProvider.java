package com.avast.android.feed.cards.view.customfont;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Gives the typeface of each font type the feed's custom font views use.
 */
public interface FontProvider {

    Typeface getTypeface(Context context, int fontType);
}
