package com.avast.android.feed.cards.view.customfont;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.avast.android.feed.FeedResources;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;

import javax.inject.Inject;

/**
 * Text view that applies a typeface from the injected FontProvider unless customFontDisabled is
 * set in its attributes or style.
 */
public class CustomFontTextView extends AppCompatTextView {

    @Inject
    FontProvider mFontProvider;

    public CustomFontTextView(Context context) {
        this(context, null);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont(context, attrs, defStyleAttr);
    }

    private void initFont(Context context, AttributeSet attrs, int defStyleAttr) {
        // Unlike CustomFontButton, there is no null check on the component and no retry on attach,
        // so the component must exist before this view is inflated. When skipped, mFontProvider
        // stays unset and the default typeface remains.
        if (!isInEditMode() && !isCustomFontDisabled(context, attrs, defStyleAttr)) {
            FeedComponentHolder.getComponent().inject(this);
            applyTypeface(context, attrs, defStyleAttr);
        }
    }

    private void applyTypeface(Context context, AttributeSet attrs, int defStyleAttr) {
        // readFontType and isCustomFontDisabled each obtain and recycle their own TypedArray from
        // the same attrs and defStyleAttr.
        int fontType = readFontType(context, attrs, defStyleAttr);
        setTypeface(mFontProvider.getTypeface(context, mapFontType(fontType)));

    }

    private int readFontType(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = null;
        try {
            // A missing fontName reads as 0, which mapFontType turns into 1.
            ta = context.getTheme().obtainStyledAttributes(attrs, FeedResources.styleable.CustomFontTextView, defStyleAttr, 0);
            if (ta != null) {
                return ta.getInt(FeedResources.styleable.CustomFontTextView_fontName, 0);
            }
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
        return 0;
    }

    private boolean isCustomFontDisabled(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = null;
        try {
            ta = context.getTheme().obtainStyledAttributes(attrs, FeedResources.styleable.CustomFontTextView, defStyleAttr, 0);
            if (ta != null) {
                // A missing customFontDisabled reads as false, so custom fonts are on by default.
                return ta.getBoolean(FeedResources.styleable.CustomFontTextView_customFontDisabled, false);
            }
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }

        return false;
    }

    /**
     * The mapping is the same as in CustomFontButton: 0 becomes 1, 1–3 are unchanged, and any
     * other value throws during inflation.
     */
    private int mapFontType(int fontAttribKey) {
        switch (fontAttribKey) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 0:
                return 1;
            default:
                throw new IllegalArgumentException("Unknown value for attribute fontName in style for CustomTextView.");
        }
    }
}
