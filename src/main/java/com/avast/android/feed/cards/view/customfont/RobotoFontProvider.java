package com.avast.android.feed.cards.view.customfont;

import android.content.Context;
import android.graphics.Typeface;

import com.avast.android.batterysaver.core.VersionUtils;

/**
 * Maps font types 1, 2 and 3 to regular, medium and bold sans-serif, with system defaults as the
 * fallback.
 */
public class RobotoFontProvider implements FontProvider {

    @Override
    public Typeface getTypeface(Context context, int fontType) {
        Typeface typeface;
        switch (fontType) {
            case 1:
                typeface = getRegularTypeface();
                break;
            case 2:
                typeface = getMediumTypeface();
                break;
            case 3:
                typeface = getBoldTypeface();
                break;
            default:
                // Type 0 is rejected here. The custom font views map it to 1 before calling.
                throw new IllegalArgumentException("Unknown custom font type: " + fontType);
        }
        return typeface;
    }

    private Typeface getRegularTypeface() {
        return VersionUtils.hasSansSerifFont() ? Typeface.create("sans-serif", Typeface.NORMAL) : Typeface.DEFAULT;
    }

    /**
     * There are three fallbacks: sans-serif-medium, then bold sans-serif, then the default bold
     * typeface.
     */
    private Typeface getMediumTypeface() {
        if (VersionUtils.hasSansSerifMediumFont()) {
            return Typeface.create("sans-serif-medium", Typeface.NORMAL);
        }

        if (VersionUtils.hasSansSerifFont()) {
            return Typeface.create("sans-serif", Typeface.BOLD);
        }

        return Typeface.DEFAULT_BOLD;
    }

    private Typeface getBoldTypeface() {
        return VersionUtils.hasSansSerifFont() ? Typeface.create("sans-serif", Typeface.BOLD) : Typeface.DEFAULT_BOLD;
    }
}
