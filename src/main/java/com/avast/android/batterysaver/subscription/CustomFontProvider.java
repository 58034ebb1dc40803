package com.avast.android.batterysaver.subscription;

import android.content.Context;
import android.graphics.Typeface;

import com.avast.android.batterysaver.core.TypefaceLoader;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * Maps type codes 1, 2 and 3 to the bundled Open Sans regular, semibold and bold fonts.
 */
public class CustomFontProvider implements TypefaceLoader {
    @Override
    public Typeface loadTypeface(Context context, int type) {
        switch (type) {
            case 1:
                return TypefaceUtils.load(context.getAssets(), "fonts/OpenSans-Regular.ttf");
            case 2:
                return TypefaceUtils.load(context.getAssets(), "fonts/OpenSans-Semibold.ttf");
            case 3:
                return TypefaceUtils.load(context.getAssets(), "fonts/OpenSans-Bold.ttf");
            // Any other code throws instead of falling back to a default font.
            default:
                throw new IllegalArgumentException("Unknown custom font type: " + type);
        }
    }
}
