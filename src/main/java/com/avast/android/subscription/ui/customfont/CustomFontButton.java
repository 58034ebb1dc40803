package com.avast.android.subscription.ui.customfont;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

import com.avast.android.batterysaver.core.AppResources2;
import com.avast.android.batterysaver.core.TypefaceLoader;
import com.avast.android.subscription.premium.PremiumService;

public class CustomFontButton extends Button {

    private TypefaceLoader fontLoader;

    public CustomFontButton(Context context) {
        this(context, null);
    }

    public CustomFontButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFontButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomFontButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // In the layout editor the service lookup and font loading are skipped, so the preview
        // keeps the default typeface.
        if (isInEditMode()) {
            return;
        }
        // Outside edit mode, PremiumService and its config must be available whenever this button
        // is inflated.
        PremiumService premiumService = eu.inmite.android.fw.ServiceLocator.getService(getContext(), PremiumService.class);
        fontLoader = premiumService.getDependencies().getPreferences();
        applyFont(context, attrs, defStyleAttr);
    }

    private void applyFont(Context context, AttributeSet attrs, int defStyle) {
        int fontName = readFontAttribute(context, attrs, defStyle);
        setTypeface(fontLoader.loadTypeface(context, toTypefaceStyle(fontName)));
    }

    /**
     * Returns 0 when the attribute is unset or no TypedArray is obtained.
     */
    private int readFontAttribute(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = null;
        try {
            a = context.getTheme().obtainStyledAttributes(attrs, AppResources2.Styleable.CustomFontButton, defStyle, 0);
            if (a != null) {
                return a.getInt(AppResources2.Styleable.CustomFontButton_fontName, 0);
            }
        } finally {
            // Recycled in finally so the array is released even if getInt throws.
            if (a != null) {
                a.recycle();
            }
        }
        return 0;
    }

    // Maps the fontName attribute value to the font id understood by the typeface loader.
    private int toTypefaceStyle(int tag) {
        switch (tag) {
            // An unset attribute reads as 0 and gets the same font as 1.
            case 0:
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                // Any other fontName value makes inflation of the button fail with this exception.
                throw new IllegalArgumentException("Unknown value for attribute fontName in style for CustomTextView.");
        }
    }
}
