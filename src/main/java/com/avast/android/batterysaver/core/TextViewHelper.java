package com.avast.android.batterysaver.core;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewHelper {

    /**
     * Calls setText only when the content changed. A null text and an empty view count as equal.
     */
    public static void setTextIfChanged(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Spanned text is compared with equals so span changes count. Other text is compared char
        // by char, so equal characters match across CharSequence types.
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (!isTextDifferent(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    private static boolean isTextDifferent(CharSequence text, CharSequence oldText) {
        // Text differs when exactly one side is null or the lengths differ.
        if ((text == null) == (oldText == null)) {
            if (text == null) {
                return false;
            } else {
                int length = text.length();
                if (length == oldText.length()) {
                    for (int i = 0; i < length; i ++) {
                        if (text.charAt(i) != oldText.charAt(i)) {
                            return true;
                        }
                    }
                    return false;
                }
            }
        }
        return true;
    }
}
