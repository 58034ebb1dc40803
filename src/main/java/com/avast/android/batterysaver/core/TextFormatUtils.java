package com.avast.android.batterysaver.core;

import android.os.Build;
import android.text.Html;

/**
 * Text of a string resource that carries simple HTML markup (bold, italics, line breaks), styled.
 */
public final class TextFormatUtils {

    private TextFormatUtils() {
    }

    @SuppressWarnings("deprecation")
    public static CharSequence format(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(text);
    }
}
