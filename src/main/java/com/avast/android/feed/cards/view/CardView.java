package com.avast.android.feed.cards.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Card implementation of FrameLayout. It supports hairline separator as a background implemented using
 * {@link CardBackgroundDrawable}.
 */
public class CardView extends FrameLayout {

    /**
     * Both shorter constructors chain to the three-argument one, so the separator background is
     * installed on that path.
     */
    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackground();
    }

    /**
     * This constructor does not chain, so it installs the background itself.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBackground();
    }

    private void initBackground() {
        setBackgroundDrawable(new CardBackgroundDrawable(getContext()));
    }

}
