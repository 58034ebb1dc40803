package com.avast.android.ui.view.maintile;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.batterysaver.core.DensityUtils;
import com.avast.android.batterysaver.core.IndexedThemeMap;
import com.avast.android.batterysaver.core.ResourceIds;
import com.avast.android.batterysaver.core.ResourcesUtils;
import com.avast.android.ui.utils.ViewUtils;

/**
 * Round main action button, measured as a square with a circular inner shadow; a click may run a
 * splash reveal before the listener is told.
 */
public class MainActionButton extends AppCompatButton implements View.OnClickListener {

    @NonNull
    private final IndexedThemeMap<Integer, ButtonTheme> themeMap = new IndexedThemeMap<>();
    @NonNull
    private final Paint paint = new Paint();
    private ButtonTheme currentTheme;
    /**
     * Default theme resolved from the context theme attributes; it is used whenever no theme map
     * is given.
     */
    private ButtonTheme defaultTheme;
    private OnButtonClickListener clickListener;
    private ViewGroup splashContainer;
    private MainActionButtonSplashView splashView;
    private boolean splashEnabled;

    private int padding;
    private int innerShadowStroke;

    public MainActionButton(Context context) {
        this(context, null);
    }

    public MainActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public MainActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MainActionButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Text appearance is applied while keeping the typeface already set.
        ViewUtils.setTextAppearanceKeepTypeface(this, context, ResourceIds.StyleIds.UI_TextAppearance_MainActionButton);

        final Resources resources = context.getResources();

        padding = resources.getDimensionPixelSize(ResourceIds.DimenIds.ui_main_button_padding);
        innerShadowStroke = resources.getDimensionPixelSize(ResourceIds.DimenIds.ui_main_button_inner_shadow_stroke);

        paint.setStrokeWidth(innerShadowStroke);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        final TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(ResourceIds.AttrIds.uiMainActionButtonStartColor, value, true);
        // The same TypedValue is reused for each lookup, so each color is read out before the next
        // resolve.
        int startColor = value.data;
        context.getTheme().resolveAttribute(ResourceIds.AttrIds.uiMainActionButtonCenterColor, value, true);
        int centerColor = value.data;
        context.getTheme().resolveAttribute(ResourceIds.AttrIds.uiMainActionButtonEndColor, value, true);
        int endColor = value.data;

        defaultTheme = new ButtonTheme(startColor, centerColor, endColor);

        setButtonTheme(defaultTheme);
        setOnClickListener(this);
    }

    public void setButtonThemes(@Nullable IndexedThemeMap<Integer, ButtonTheme> themes) {
        themeMap.clear();
        // Null or empty input falls back to the default theme under key 0; otherwise the theme at
        // the first index is shown.
        if (themes == null || themes.size() <= 0) {
            themeMap.put(0, defaultTheme);
            setButtonTheme(defaultTheme);
            return;
        }
        themeMap.putAll(themes);
        setButtonTheme(themeMap.get(themeMap.keyAt(0)));
    }

    public void setButtonTheme(ButtonTheme buttonTheme) {
        currentTheme = buttonTheme;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(buttonTheme.getDrawable());
        } else {
            //noinspection deprecation
            setBackgroundDrawable(buttonTheme.getDrawable());
        }
        // Setting a background can replace padding with the drawable's own, so padding is set
        // again afterwards.
        setPadding(padding, padding, padding, padding);
    }

    public void setButtonOnClickListener(OnButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void dismissSplash() {
        if (splashView != null) {
            splashView.destroyView2();
            splashView = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // limit minimum size
        final int minSize = DensityUtils.dpToPx(getContext(), 120);

        int requestedWidth = MeasureSpec.getSize(widthMeasureSpec);
        requestedWidth = Math.max(minSize, requestedWidth);

        int requestedHeight = MeasureSpec.getSize(heightMeasureSpec);
        requestedHeight = Math.max(minSize, requestedHeight);

        // get smaller value to fit a circle into a rectangle
        final int finalSize = requestedHeight < requestedWidth ? requestedHeight : requestedWidth;

        setMeasuredDimension(finalSize, finalSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The gradient runs top to bottom over the current height in pixels, so it is rebuilt
        // whenever the size changes.
        paint.setShader(new LinearGradient(0, 0, 0, h,
                ResourcesUtils.getColorCompat(getResources(), ResourceIds.ColorIds.ui_white_12),
                ResourcesUtils.getColorCompat(getResources(), ResourceIds.ColorIds.ui_black_12),
                Shader.TileMode.MIRROR));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Width serves both axes because onMeasure makes the view square. The radius is reduced by
        // half the stroke so the stroke stays inside; a width of 240 and a stroke of 4 give a
        // radius of 118.
        final float center = getWidth() / 2f;
        canvas.drawCircle(center, center, center - innerShadowStroke / 2f, paint);
    }

    @Override
    public void onClick(final View v) {
        // Without the splash, or with no current theme, the listener is called at once.
        if (!splashEnabled || currentTheme == null) {
            dismissSplash();
            if (clickListener != null) {
                clickListener.onButtonClicked(MainActionButton.this);
            }

        } else {
            // A click while the splash is still showing is ignored; on this path the listener
            // fires only from the splash callback.
            if (splashView == null || !splashView.isShowing()) {
                dismissSplash();

                splashView = new MainActionButtonSplashView(getContext());
                splashView.setColors(currentTheme.startColor, currentTheme.centerColor, currentTheme.endColor);

                boolean hasRippleBackground = hasRippleBackground();
                // splashContainer must be set here, since the center is made relative to it.
                int[] buttonCenterOnScreen = getButtonCenterOnScreen();
                splashView.show(splashContainer, buttonCenterOnScreen[0], buttonCenterOnScreen[1], hasRippleBackground, new MainActionButtonSplashView.SplashCallback() {
                    @Override
                    public void onFinished() {
                        if (clickListener != null) {
                            clickListener.onButtonClicked(MainActionButton.this);
                        }
                    }
                });
            }
        }
    }

    private int[] getButtonCenterOnScreen() {
        int[] splashContainerLocation = new int[2];
        splashContainer.getLocationOnScreen(splashContainerLocation);
        int[] buttonCoordinatesOnScreen = new int[2];
        getLocationOnScreen(buttonCoordinatesOnScreen);
        // Example: a 200x200 button at (100, 300) on screen, with its container at (0, 80), gives
        // (200, 320).
        buttonCoordinatesOnScreen[0] += getWidth() / 2 - splashContainerLocation[0];
        buttonCoordinatesOnScreen[1] += getHeight() / 2 - splashContainerLocation[1];
        return buttonCoordinatesOnScreen;
    }

    private boolean hasRippleBackground() {
        Drawable d = getBackground();
        if (d == null) {
            return false;
        }
        // RippleDrawable exists only from Lollipop, so the type checks run only there; one
        // InsetDrawable layer is unwrapped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        if (d instanceof RippleDrawable) {
            return true;
        }
        if (d instanceof InsetDrawable) {
            d = ((InsetDrawable) d).getDrawable();
            return d instanceof RippleDrawable;
        }
        return false;
    }

    public interface OnButtonClickListener {

        void onButtonClicked(MainActionButton view);
    }
}
