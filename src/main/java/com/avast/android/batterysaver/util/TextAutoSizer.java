package com.avast.android.batterysaver.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Finds the biggest possible font size for the given box. Uses
 * a modified binary search algorithm for the biggest size.
 */
public class TextAutoSizer {

    /**
     * One-shot helper. It captures the view's current size and paint, then resizes once.
     */
    public static void autoSizeText(TextView textView, int maxWidth) {
        TextAutoSizer autoSizer = new TextAutoSizer(textView, maxWidth);
        autoSizer.applyAutoSize();
    }

    private final TextView textView;

    private final int maxWidth;

    private TextPaint paint;

    private float originalTextSize;

    private float minTextSize;

    private float lineSpacingMultiplier = 1.0f;

    private float lineSpacingExtra = 0.0f;

    public TextAutoSizer(TextView textView, int maxWidth) {
        this.textView = textView;
        this.maxWidth = maxWidth;
        this.paint = new TextPaint(this.textView.getPaint());
        this.originalTextSize = this.textView.getTextSize();
        // Lower bound is 12sp converted to pixels for this display.
        this.minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, textView.getResources().getDisplayMetrics());
    }

    @SuppressLint("ObsoleteSdkInt")
    public void applyAutoSize() {
        // Below Jelly Bean the view is left unchanged. getMaxLines, used when measuring, needs API
        // 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Compute the min size
            int minTextSize = (int) this.minTextSize;

            // The paint is copied, so size changes made while measuring never touch the view's own
            // paint.
            paint = new TextPaint(textView.getPaint());

            // Reduce to fit in box
            int maxSize = (int) originalTextSize;
            // Sizes are whole pixels. The view's current size itself is never tested, since the
            // search stops at one below it.
            maxSize = findBestSize(minTextSize, maxSize, sizeChecker, maxWidth);
            // Pixel units, matching how the sizes were computed.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxSize);
        }
    }

    /**
     * Find, using a binary search, the biggest size of the text that fits inside the box.
     */
    private int findBestSize(int minSize, int maxSize, SizeChecker sizeChecker, int maxWidth) {
        // If maxSize - 1 is below minSize, the loop doesn't run and minSize is returned. Example:
        // min 36px, original 20px gives 36px, so text can grow.
        int left = minSize;
        int right = maxSize - 1;
        int size = minSize;
        while (left <= right) {
            // The unsigned shift keeps the midpoint correct even if left + right overflows int.
            int current = (left + right) >>> 1;
            int baseline = sizeChecker.measure(current, maxWidth);
            // Negative means the size fits, so search higher. Positive means too big, so search
            // lower. The checker here never returns 0, so the loop runs until the range is empty.
            if (baseline < 0) {
                size = left;
                left = current + 1;
            } else if (baseline > 0) {
                right = current - 1;
                size = right;
            } else {
                return current;
            }
        }
        return size;
    }

    private interface SizeChecker {

        /**
         * Checks if the given size is too big
         */
        public int measure(int size, int maxWidth);
    }

    private final SizeChecker sizeChecker = new SizeChecker() {
        private float measuredWidth;

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public int measure(int textSize, int maxWidth) {
            paint.setTextSize(textSize);

            String text;
            TransformationMethod tm = textView.getTransformationMethod();
            if (tm != null) {
                text = tm.getTransformation(textView.getText(), textView).toString();
            } else {
                text = textView.getText().toString();
            }

            // A one-line view is measured as a single run with no wrapping.
            boolean isOneLine = textView.getMaxLines() == 1;

            if (isOneLine) {
                measuredWidth = paint.measureText(text);
            } else {
                // Wrapped at the sizer's maxWidth with the stored spacing values.
                StaticLayout staticLayout = new StaticLayout(text, paint, TextAutoSizer.this.maxWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);
                // -1 means no line limit. Needing more lines than allowed counts as too big.
                if (textView.getMaxLines() != -1 && staticLayout.getLineCount() > textView.getMaxLines()) {
                    return 1;
                }
                int widestLine = -1;
                int lines = staticLayout.getLineCount();
                for (int i = 0; i < lines; i++) {
                    int lineEnd = staticLayout.getLineEnd(i);
                    // A line other than the last that doesn't end in a space, hyphen or line break was broken
                    // mid-word, so the size counts as too big.
                    if (i < lines - 1 && lineEnd > 0 && !isBreakChar(text.charAt(lineEnd - 1))) {
                        return 1;
                    }
                    if (widestLine < staticLayout.getLineRight(i) - staticLayout.getLineLeft(i)) {
                        widestLine = (int) staticLayout.getLineRight(i) - (int) staticLayout.getLineLeft(i);
                    }
                }
                measuredWidth = widestLine;
            }

            // The size fits when the widest line is no wider than maxWidth.
            if (maxWidth >= measuredWidth) {
                return -1;
            } else {
                return 1;
            }
        }
    };

    private boolean isBreakChar(char c) {
        return (c == ' ' || c == '-' || c == '\n');
    }
}
