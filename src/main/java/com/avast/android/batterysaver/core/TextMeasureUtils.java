package com.avast.android.batterysaver.core;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.TextView;

import com.avast.android.feed.FeedResources;

import java.util.Locale;

public class TextMeasureUtils {

    /**
     * Measures text with provided {@code TextView} properties.
     *
     * @param context      object which provides resource and view creation utility methods
     * @param text         text to measure
     * @param unit         text unit as in {@link TextView#setTextSize(int, float)}
     * @param size         text size as in {@link TextView#setTextSize(int, float)}
     * @param textIsUpper  whether the text should be changed to uppercase or not
     * @return Rect with measured dimensions or null, if text is null or empty
     */
    public static Rect measureTextBounds(Context context, String text, int unit, int size, boolean textIsUpper) {
        // The result is null for null or empty text, and callers must check for it.
        Rect textBounds = null;

        if (!TextUtils.isEmpty(text)) {
            // setup text view
            TextView textView = new TextView(context);
            textView.setTextSize(unit, size);

            // measure text
            textBounds = new Rect();
            Paint paint = textView.getPaint();
            // Text is uppercased with the default locale so its width matches what an all-caps
            // view shows.
            String measuredText = textIsUpper ? text.toUpperCase(Locale.getDefault()) : text;
            // getTextBounds gives the tight bounds of the drawn glyphs, not the advance width.
            paint.getTextBounds(measuredText, 0, measuredText.length(), textBounds);
        }
        return textBounds;
    }

    /**
     * Measures text with provided {@code TextView} properties and default size for medium font.
     *
     * @param context      object which provides resource and view creation utility methods
     * @param text         text to measure
     * @param padding      padding of text in pixels
     * @param textIsUpper  whether the text should be changed to uppercase or not
     * @return width of the text in pixels
     */
    public static int measureTextWidth(Context context, String text, int padding, boolean textIsUpper) {
        int textWidth = 0;

        if (!TextUtils.isEmpty(text)) {
            int fontSize = context.getResources().getDimensionPixelSize(FeedResources.dimen.feed_text_medium);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel size from getDimensionPixelSize
            // is applied unchanged.
            Rect dimension = measureTextBounds(context, text, 0, fontSize, textIsUpper);
            // Padding is counted on both sides. For example, 80 px of text with 8 px padding gives
            // 96. Empty text returns 0, without padding.
            textWidth = dimension == null ? 0 : dimension.width() + 2 * padding;
        }
        return textWidth;
    }

    /**
     * Measures text with provided {@code TextView} properties and the given text size.
     *
     * @param context      object which provides resource and view creation utility methods
     * @param text         text to measure
     * @param padding      padding of text in pixels
     * @param textSize     text size in pixels
     * @param textIsUpper  whether the text should be changed to uppercase or not
     * @return width of the text in pixels
     */
    public static int measureTextWidthWithSize(Context context, String text, int padding, int textSize, boolean textIsUpper) {
        int textWidth = 0;

        if (!TextUtils.isEmpty(text)) {
            // textSize is taken as pixels because unit 0 is COMPLEX_UNIT_PX.
            Rect dimension = measureTextBounds(context, text, 0, textSize, textIsUpper);
            textWidth = dimension == null ? 0 : dimension.width() + 2 * padding;
        }
        return textWidth;
    }
}
