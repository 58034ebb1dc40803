/*
 * Fills a full-size relative layout with decorative flake and circle images placed at random
 * positions. Once the view has a nonzero size, a posted task shrinks the drawing area by a fixed
 * horizontal inset and a bottom margin dimension. It then calls scatterFlakes, which adds three
 * kinds of flake images and a set of white circles. Each flake gets a scale and an alpha drawn
 * from the two value tables, and each circle gets an alpha from the alpha table. The count of each
 * kind is fixed at construction from the screen class.
 */
package com.avast.android.subscription.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.avast.android.batterysaver.common.DeviceScreen;
import com.avast.android.batterysaver.common.DisplayUnits;
import com.avast.android.batterysaver.common.R;

import java.util.Random;

public class ChristmasBackground extends RelativeLayout {
    /**
     * Alpha choices for every added image; the index is drawn separately from the scale index, so
     * any alpha can pair with any scale.
     */
    private static final float[] alphaValues = {0.05f, 0.12f, 0.2f};
    /**
     * Scale choices for flakes only; circles take their size from their position in the circle
     * loop instead.
     */
    private static final float[] scaleValues = {0.33f, 0.66f, 1.0f};
    /**
     * Per-kind count: 7 on large tablets, 5 on tablets, otherwise 3, so a phone gets 9 flakes and
     * 6 circles.
     */
    private final int flakeCount;

    public ChristmasBackground(Context context) {
        this(context, null);
    }

    public ChristmasBackground(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChristmasBackground(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // larger screens get more flakes of each kind
        flakeCount = DeviceScreen.isLargeTablet(context) ? 7 : (DeviceScreen.isTablet(context) ? 5 : 3);

        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_christmas_background, this);

        // Overrides any layout params supplied from XML so the background always matches its
        // parent in both directions.
        RelativeLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);

        // Skips zero-size passes, where the random margin ranges would collapse to nothing.
        if (w > 0 && h > 0) {

            // Posting defers adding child views until after the size-change callback has returned.
            post(new Runnable() {
                @Override
                public void run() {

                    // Subtracting about 15dp on the right and a bottom margin keeps image corners
                    // away from those edges; e.g. 1080px wide at 3x density leaves a 1035px range
                    // for left margins.
                    final int finalWidth = w - DisplayUnits.dpToPx(getContext().getApplicationContext(), 15);
                    final int finalHeight = h - getResources().getDimensionPixelSize(R.dimen.christmas_background_bottom_margin);
                    scatterFlakes(finalWidth, finalHeight);
                }
            });
        }
    }

    private void scatterFlakes(int width, int height) {
        Random random = new Random();
        Context context = getContext().getApplicationContext();

        // add some flakes type 1
        for (int i = 0; i < flakeCount; i++) {
            addFlake(R.drawable.christmas_ic_flake_1, context, width, height, scaleValues[random.nextInt(scaleValues.length)], alphaValues[random.nextInt(alphaValues.length)], random);
        }

        // add some flakes type 2
        for (int i = 0; i < flakeCount; i++) {
            addFlake(R.drawable.christmas_ic_flake_2, context, width, height, scaleValues[random.nextInt(scaleValues.length)], alphaValues[random.nextInt(alphaValues.length)], random);
        }

        // add some flakes type 3
        for (int i = 0; i < flakeCount; i++) {
            addFlake(R.drawable.christmas_ic_flake_3, context, width, height, scaleValues[random.nextInt(scaleValues.length)], alphaValues[random.nextInt(alphaValues.length)], random);
        }

        // add semi-transparent circles, the first half at half size
        int bigCircleCount = flakeCount * 2;
        for (int i = 0; i < bigCircleCount; i++) {
            addCircle(context, width, height, i < (bigCircleCount / 2) ? .5f : 1.0f, alphaValues[random.nextInt(alphaValues.length)], random);
        }
    }

    /**
     * Positions each image by its top-left corner through margins, so the left margin falls in [0,
     * width) and the top margin in [0, height).
     */
    private void addFlake(int flakeResource, Context context, int width, int height, float scaleInPivot, float alpha, Random random) {
        ImageView flakeImageView = new ImageView(context);
        flakeImageView.setImageResource(flakeResource);
        flakeImageView.setPivotX(0.5f);
        flakeImageView.setPivotY(0.5f);
        flakeImageView.setScaleX(scaleInPivot);
        flakeImageView.setScaleY(scaleInPivot);
        flakeImageView.setAlpha(alpha);

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // nextFloat is in [0, 1), so e.g. 0.5 × 800 gives a 400px top margin; the cast truncates
        // toward zero.
        params.topMargin = (int) (random.nextFloat() * height);
        params.leftMargin = (int) (random.nextFloat() * width);

        addView(flakeImageView, params);
    }

    private void addCircle(Context context, int width, int height, float scaleInPivot, float alpha, Random random) {
        ImageView circleImageView = new ImageView(context);
        circleImageView.setImageResource(R.drawable.img_circle_white);

        // Any scale below 1 yields exactly half size, whatever its value; 1 or more leaves the
        // drawable at its natural size.
        if (scaleInPivot < 1.0f) {
            circleImageView.setPivotX(0.5f);
            circleImageView.setPivotY(0.5f);
            circleImageView.setScaleX(0.5f);
            circleImageView.setScaleY(0.5f);
        }
        circleImageView.setAlpha(alpha);

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) (random.nextFloat() * height);
        params.leftMargin = (int) (random.nextFloat() * width);
        addView(circleImageView, params);
    }
}
