package com.avast.android.feed.cards.view.customfont;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.avast.android.feed.FeedResources;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.internal.dagger.FeedComponent;

import javax.inject.Inject;

/**
 * Button whose typeface comes from the injected FontProvider, chosen by the fontName attribute in
 * XML or style.
 */
public class CustomFontButton extends AppCompatButton {

    @Inject
    FontProvider mFontProvider;

    private final int fontType;

    /**
     * This stays true until a typeface has been applied or edit mode skips fonts. While it is
     * true, onAttachedToWindow tries again.
     */
    private boolean fontPending = true;

    public CustomFontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // fontType must be set before initFont, because initFont may apply the typeface at once.
        fontType = mapFontType(readFontType(context, attrs, defStyleAttr));
        initFont(context);
    }

    public CustomFontButton(Context context) {
        this(context, null);
    }

    public CustomFontButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        // If the constructor could not inject because no component existed yet, the font is set up
        // here on attach.
        if (fontPending) {
            setUpFont(getContext());
        }

        super.onAttachedToWindow();
    }

    /**
     * In edit mode no injection is attempted, and clearing fontPending also stops the retry on
     * attach.
     */
    private void initFont(Context context) {
        if (isInEditMode()) {
            fontPending = false;
        } else {
            setUpFont(context);
        }
    }

    private void setUpFont(Context context) {
        // Injection happens lazily. If the component is still missing, this returns with
        // fontPending left true so a later call can retry.
        if (mFontProvider == null) {
            FeedComponent component = FeedComponentHolder.getComponent();
            if (component == null) {
                return;
            }
            component.inject(this);
        }

        setTypeface(mFontProvider.getTypeface(context, fontType));
        fontPending = false;
    }

    private int readFontType(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = null;
        try {
            // The attribute comes from XML first, then from defStyleAttr. If it is missing, the
            // value reads as 0.
            ta = context.getTheme().obtainStyledAttributes(attrs, FeedResources.styleable.CustomFontButton, defStyleAttr, 0);
            if (ta != null) {
                return ta.getInt(FeedResources.styleable.CustomFontButton_fontName, 0);
            }
        } finally {
            if (ta != null) {
                // The recycle call sits in finally, so the TypedArray is returned even when getInt
                // throws.
                ta.recycle();
            }
        }
        return 0;
    }

    /**
     * 0 (attribute absent) maps to 1, the same as value 1. Values 1–3 pass through, and anything
     * else throws out of the constructor.
     */
    private int mapFontType(int fontAttribute) {
        switch (fontAttribute) {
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
