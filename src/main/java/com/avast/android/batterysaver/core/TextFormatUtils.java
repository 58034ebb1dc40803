package com.avast.android.batterysaver.core;

import android.text.Html;
import android.text.Spanned;

/**
 * Formats texts that carry simple HTML markup (bold, italics, line breaks) for a TextView.
 */
public final class TextFormatUtils {

    private TextFormatUtils() {
    }

    @SuppressWarnings("deprecation")
    public static Spanned format(String text) {
        return Html.fromHtml(text);
    }
}
