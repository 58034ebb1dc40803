package com.avast.android.feed.cards.rating;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;

import javax.inject.Inject;

/**
 * The overlay a rating card lays over itself to ask for feedback; it ends with its
 * {@link IOverlayAnimation}.
 */
public class FeedbackFeedOverlayView extends FrameLayout {

    @Inject
    PackageManager mPackageManager;

    @Inject
    FeedConfig mFeedConfig;

    private IOverlayAnimation mOverlayAnimation;

    public FeedbackFeedOverlayView(Context context) {
        this(context, null);
    }

    public FeedbackFeedOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode() && FeedComponentHolder.getComponent() != null) {
            FeedComponentHolder.getComponent().inject(this);
        }
    }

    public void setOverlayAnimation(IOverlayAnimation overlayAnimation) {
        mOverlayAnimation = overlayAnimation;
    }

    /**
     * Hides the overlay and tells the animation listener that it ended.
     */
    public void hide() {
        setVisibility(GONE);
        if (mOverlayAnimation != null) {
            mOverlayAnimation.onOverlayAnimationEnd();
        }
    }
}
