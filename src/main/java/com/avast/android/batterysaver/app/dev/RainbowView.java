package com.avast.android.batterysaver.app.dev;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Five left-to-right gradient strips side by side. Each strip's end colour is the next strip's
 * start colour, so the seams show no step. It only has the Context constructor, so it can be
 * created from code but not inflated from XML.
 */
public class RainbowView extends View {

    private GradientDrawable redOrangeGradient = new GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            new int[] {Color.parseColor("#f40006"), Color.parseColor("#ff7f00")}
    );

    private GradientDrawable orangeYellowGradient = new GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            new int[] {Color.parseColor("#ff7f00"), Color.parseColor("#ffff01")}
    );

    private GradientDrawable yellowGreenGradient = new GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            new int[] {Color.parseColor("#ffff01"), Color.parseColor("#00bf40")}
    );

    private GradientDrawable greenBlueGradient = new GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            new int[] {Color.parseColor("#00bf40"), Color.parseColor("#0068ff")}
    );

    private GradientDrawable blueVioletGradient = new GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            new int[] {Color.parseColor("#0068ff"), Color.parseColor("#8300e5")}
    );

    public RainbowView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bounds don't overlap, so the draw order doesn't change the result.
        redOrangeGradient.draw(canvas);
        orangeYellowGradient.draw(canvas);
        yellowGreenGradient.draw(canvas);
        greenBlueGradient.draw(canvas);
        blueVioletGradient.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer division puts the remainder into the last strip. For a width of 1003, strips
        // start at 0, 200, 400, 600 and 800, and the last spans 800 to 1003.
        int gradientWidth = getMeasuredWidth() / 5;
        int height = getMeasuredHeight();
        redOrangeGradient.setBounds(0, 0, gradientWidth, height);
        orangeYellowGradient.setBounds(gradientWidth, 0, gradientWidth * 2, height);
        yellowGreenGradient.setBounds(gradientWidth * 2, 0, gradientWidth * 3, height);
        greenBlueGradient.setBounds(gradientWidth * 3, 0, gradientWidth * 4, height);
        // Ending at getMeasuredWidth() rather than gradientWidth * 5 leaves no unpainted gap on the right.
        blueVioletGradient.setBounds(gradientWidth * 4, 0, getMeasuredWidth(), height);
    }
}
