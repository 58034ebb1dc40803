package com.avast.android.feed.cards.rating;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.avast.android.feed.FeedResources;

/**
 * Star view whose child image is scaled and faded in by startAnimation; the image is looked up
 * once inflation finishes.
 */
public class RatingStarView extends FrameLayout {

    private ImageView starImage;

    public RatingStarView(Context context) {
        super(context);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RatingStarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every startAnimation overload animates this view, so this lookup must have run before
        // any of them is called.
        starImage = (ImageView) findViewById(FeedResources.id.img_star);
    }

    /**
     * Shrinks the star to 0.7 of its size over duration ms with a strong overshoot, while alpha
     * reaches 1 within 50 ms. The listener goes on the X scale only, so it fires once for the set
     * instead of once per animator. delay postpones all three together.
     */
    public void startAnimation(int duration, int delay, Animator.AnimatorListener listener) {

        float scaleXStart = 0.7f;
        float scaleYStart = 0.7f;
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(starImage, View.SCALE_X, scaleXStart).setDuration(duration);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(starImage, View.SCALE_Y, scaleYStart).setDuration(duration);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(starImage, View.ALPHA, 1.0f).setDuration(50);
        scaleX.setInterpolator(new OvershootInterpolator(15));
        scaleY.setInterpolator(new OvershootInterpolator(15));

        if (listener != null) {
            scaleX.addListener(listener);
        }

        AnimatorSet starAnim = new AnimatorSet();
        starAnim.play(scaleX).with(scaleY).with(alpha);
        starAnim.setStartDelay(delay);
        starAnim.start();
    }

    public void startAnimation(int duration) {
        startAnimation(duration, 0, null);
    }

    public void startAnimation(int duration, int delay) {
        startAnimation(duration, delay, null);
    }
}
