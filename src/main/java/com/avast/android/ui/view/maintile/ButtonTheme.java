package com.avast.android.ui.view.maintile;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;

/**
 * Theme of the {@link MainActionButton}: the gradient colors and the button drawable built from them.
 */
public class ButtonTheme {

    /**
     * These three colors alone decide equals and hashCode; the drawable is not compared.
     */
    protected final int startColor;
    protected final int centerColor;
    protected final int endColor;

    private final Drawable drawable;

    public ButtonTheme(int startColor, int centerColor, int endColor) {
        this.startColor = startColor;
        this.centerColor = centerColor;
        this.endColor = endColor;

        // Built once here, so getDrawable returns this same instance on every call.
        drawable = createDrawable(startColor, centerColor, endColor);
    }

    private Drawable createDrawable(int startColor, int centerColor, int endColor) {
        final GradientDrawable buttonDrawable;
        // setColors needs API 16. Older versions pass the colors through the constructor instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            buttonDrawable = new GradientDrawable();
            buttonDrawable.setOrientation(GradientDrawable.Orientation.BL_TR);
            buttonDrawable.setColors(new int[]{startColor, centerColor, endColor});
        }
        else {
            buttonDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{startColor,
                    centerColor, endColor});
        }
        buttonDrawable.setShape(GradientDrawable.OVAL);
        buttonDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        // Black at alpha 30 of 255. It is the pressed tint in both branches below.
        final ShapeDrawable pressedOverlay = new ShapeDrawable(new OvalShape());
        pressedOverlay.getPaint().setColor(Color.BLACK);
        pressedOverlay.getPaint().setAlpha(30);

        final Drawable buttonDrawableWithPressedState;

        // RippleDrawable needs API 21. Its ripple color is the overlay paint color, alpha
        // included.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            buttonDrawableWithPressedState = new RippleDrawable(ColorStateList.valueOf(pressedOverlay.getPaint()
                    .getColor()), buttonDrawable, null);
        }
        else {
            // Before API 21 the pressed state draws the overlay on top of the gradient.
            final Drawable[] layers = new Drawable[2];
            layers[0] = buttonDrawable;
            layers[1] = pressedOverlay;
            final LayerDrawable pressedDrawable = new LayerDrawable(layers);

            final StateListDrawable selectorDrawable = new StateListDrawable();
            selectorDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            // The empty state set matches every state, so it must stay after the pressed entry.
            selectorDrawable.addState(new int[]{}, buttonDrawable);
            buttonDrawableWithPressedState = selectorDrawable;
        }

        return buttonDrawableWithPressedState;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass check keeps a ButtonTheme from ever equalling a ProgressButtonTheme, so
        // equals stays symmetric with the subclass.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ButtonTheme that = (ButtonTheme) o;

        if (startColor != that.startColor) {
            return false;
        }
        if (centerColor != that.centerColor) {
            return false;
        }
        return endColor == that.endColor;

    }

    @Override
    public int hashCode() {
        int result = startColor;
        result = 31 * result + centerColor;
        result = 31 * result + endColor;
        return result;
    }
}
