package com.avast.android.batterysaver.common;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

/**
 * Emphasis inside a text.
 */
public final class SpanHelper {

    private SpanHelper() {
    }

    /**
     * The text with the first occurrence of {@code part} in bold; the text as it is when the part does not occur.
     */
    public static Spanned highlight(Resources resources, String text, String part) {
        SpannableString spannable = new SpannableString(text);
        int start = part == null ? -1 : text.indexOf(part);
        if (start >= 0) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
