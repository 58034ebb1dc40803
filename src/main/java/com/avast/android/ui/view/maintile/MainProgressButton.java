package com.avast.android.ui.view.maintile;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.core.DensityUtils;
import com.avast.android.batterysaver.core.IndexedThemeMap;
import com.avast.android.batterysaver.core.ResourceIds;
import com.avast.android.ui.view.BaseProgressCircle;

/**
 * Main progress button widget.
 * <p/>
 * Xml attributes: <br/>
 * app:uiMainProgressButtonText="string or string reference" <br/>
 * app:uiMainProgressStartAngle="float value" <br/>
 */
public class MainProgressButton extends FrameLayout {

    /**
     * Empty until setButtonThemes is called. After any call it holds at least one entry: either
     * the given themes or the current buttonTheme under key 0.
     */
    private final IndexedThemeMap<Integer, ProgressButtonTheme> themeMap = new IndexedThemeMap<>();
    @BindView(ResourceIds.ViewIds.main_progress_button_button)
    MainActionButton mActionButton;
    @BindView(ResourceIds.ViewIds.main_progress_button_progress)
    BaseProgressCircle mProgressView;
    private ProgressButtonTheme buttonTheme;
    /**
     * Non-null only while a pulse cycle is scheduled or running. resetAnimation cancels it and
     * sets it back to null.
     */
    private AnimatorSet animatorSet;
    /**
     * Set before every cancel so the end callback of a cancelled set does not start a new cycle.
     */
    private boolean animationStopped;
    /**
     * True while a caller wants the pulse, from startAnimation until cancelAnimation. Detaching
     * leaves it set, so layout, attach and power-save changes can resume the pulse.
     */
    private boolean animationActive;
    private View.OnClickListener clickListener;
    private final ValueAnimator.AnimatorUpdateListener actionButtonScaleListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            final float val = (float) animation.getAnimatedValue();
            mActionButton.setScaleX(val);
            mActionButton.setScaleY(val);
        }
    };
    private final ValueAnimator.AnimatorUpdateListener progressScaleListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            final float val = (float) animation.getAnimatedValue();
            mProgressView.setScaleX(val);
            mProgressView.setScaleY(val);
        }
    };
    private final int baseWidth;
    private final int baseHeight;
    private PowerManager powerManager;
    private PowerSaveReceiver powerSaveReceiver;
    private boolean receiverRegistered;

    public MainProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initViews must run first, because readAttributes and initTheme both use the bound child
     * views.
     */
    public MainProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
        readAttributes(context, attrs);
        initTheme(context);

        // Only the 162:120 ratio of these sizes matters, in onMeasure.
        baseWidth = DensityUtils.dpToPx(context, 162);
        baseHeight = DensityUtils.dpToPx(context, 120);
    }

    private void initViews(Context context) {
        inflate(context, ResourceIds.LayoutIds.ui_view_main_progress_button, this);
        ButterKnife.bind(this);

        mProgressView.setClickable(false);
        // Clicks on the inner button are reported with this view as the source, to the listener
        // stored by setOnClickListener.
        mActionButton.setButtonOnClickListener(new MainActionButton.OnButtonClickListener() {
            @Override
            public void onButtonClicked(MainActionButton button) {
                if (clickListener != null) {
                    clickListener.onClick(MainProgressButton.this);
                }
            }
        });
    }

    private void initTheme(Context context) {
        // isPowerSaveMode needs API 21. Below that, powerManager stays null and the power-save
        // check in startAnimation is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        }
        animationActive = false;

        // get colors from attributes
        final TypedValue typedValue = new TypedValue();

        // Progress attributes
        context.getTheme().resolveAttribute(ResourceIds.AttrIds.uiMainProgressButtonProgressBackground, typedValue, true);
        // The single TypedValue is overwritten by each resolveAttribute call, so each value is
        // copied out before the next call.
        final int progressBackgroundColor = typedValue.data;
        context.getTheme().resolveAttribute(ResourceIds.AttrIds.uiMainProgressButtonPrimaryProgressColor, typedValue,
                true);
        final int primaryProgressColor = typedValue.data;
        context.getTheme().resolveAttribute(ResourceIds.AttrIds.uiMainProgressButtonSecondaryProgressColor, typedValue,
                true);
        final int secondaryProgressColor = typedValue.data;

        // Action button attributes
        context.getTheme().resolveAttribute(ResourceIds.AttrIds.uiMainActionButtonStartColor, typedValue, true);
        final int startColor = typedValue.data;
        context.getTheme().resolveAttribute(ResourceIds.AttrIds.uiMainActionButtonCenterColor, typedValue, true);
        final int centerColor = typedValue.data;
        context.getTheme().resolveAttribute(ResourceIds.AttrIds.uiMainActionButtonEndColor, typedValue, true);
        final int endColor = typedValue.data;

        // The constructor takes the ring colors first and the gradient colors after them, which is
        // not the order they were read in.
        buttonTheme = new ProgressButtonTheme(primaryProgressColor, secondaryProgressColor, progressBackgroundColor,
                startColor, centerColor, endColor);
        setButtonTheme(buttonTheme);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // read button attributes
        final TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.UI_MainProgressButton);

        // text
        int resourceId = ta
                .getResourceId(ResourceIds.StyleableIds.UI_MainProgressButton_uiMainProgressButtonText, -1);
        // A resource reference takes precedence. Otherwise the literal string is used, which is
        // null when the attribute is absent.
        if (resourceId != -1) {
            mActionButton.setText(resourceId);
        }
        else {
            mActionButton.setText(ta.getString(
                    ResourceIds.StyleableIds.UI_MainProgressButton_uiMainProgressButtonText));
        }

        // start angle
        final float startAngle = ta.getFloat(
                ResourceIds.StyleableIds.UI_MainProgressButton_uiMainProgressStartAngle, 270f);
        mProgressView.setStartAngle(startAngle);

        // Every read from the array must happen before this recycle.
        ta.recycle();
    }

    public void setButtonText(CharSequence text) {
        mActionButton.setText(text);
    }

    public void setButtonText(int textStringRes) {
        mActionButton.setText(textStringRes);
    }

    public CharSequence getButtonText() {
        return mActionButton.getText();
    }

    public void setStartAngle(float startAngle) {
        mProgressView.setStartAngle(startAngle);
    }

    public void setInvertPrimaryArcDirection(boolean invert) {
        mProgressView.setInvertPrimaryArcDirection(invert);
    }

    public void setInvertSecondaryArcDirection(boolean invert) {
        mProgressView.setInvertSecondaryArcDirection(invert);
    }

    public void setPrimaryProgress(float progress) {
        mProgressView.setPrimaryProgress(progress);
    }

    public float getPrimaryProgress() {
        return mProgressView.getPrimaryProgress();
    }

    public float getSecondaryProgress() {
        return mProgressView.getSecondaryProgress();
    }

    public void setSecondaryProgress(float progress) {
        mProgressView.setSecondaryProgress(progress);
    }

    /**
     * Cancels any earlier cycle first, so only one AnimatorSet ever runs. animationActive is set
     * even in power save mode, so a later power-save change can start the pulse.
     */
    @SuppressLint("NewApi")
    public void startAnimation() {
        cancelAnimation();

        // do not start animation, if power save mode is on
        animationActive = true;
        animationStopped = false;
        if (powerManager != null && powerManager.isPowerSaveMode()) {
            return;
        }

        // Scaling pivots on the view centers. Before the first layout the sizes are 0, and
        // onLayout starts the pulse again once they are known.
        mActionButton.setPivotX(mActionButton.getWidth() / 2f);
        mActionButton.setPivotY(mActionButton.getHeight() / 2f);

        mProgressView.setPivotX(mProgressView.getWidth() / 2f);
        mProgressView.setPivotY(mProgressView.getHeight() / 2f);

        // One cycle: a 3000 ms delay, the button grows to 1.1 over 1000 ms and shrinks back over
        // 200 ms, then the ring goes to 1.03 and back over 100 ms each. That is 4400 ms per cycle.
        final ValueAnimator animation1 = ValueAnimator.ofFloat(1f, 1.1f);
        animation1.addUpdateListener(actionButtonScaleListener);
        animation1.setInterpolator(new AccelerateDecelerateInterpolator());
        animation1.setDuration(1000);
        final ValueAnimator animation2 = ValueAnimator.ofFloat(1.1f, 1f);
        animation2.addUpdateListener(actionButtonScaleListener);
        animation2.setInterpolator(new AccelerateInterpolator());
        animation2.setDuration(200);
        final ValueAnimator progressAnimation1 = ValueAnimator.ofFloat(1f, 1.03f);
        progressAnimation1.addUpdateListener(progressScaleListener);
        progressAnimation1.setInterpolator(new LinearInterpolator());
        progressAnimation1.setDuration(100);
        final ValueAnimator progressAnimation2 = ValueAnimator.ofFloat(1.03f, 1f);
        progressAnimation2.addUpdateListener(progressScaleListener);
        progressAnimation2.setInterpolator(new LinearInterpolator());
        progressAnimation2.setDuration(100);
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animation1, animation2, progressAnimation1, progressAnimation2);
        animatorSet.setStartDelay(3000);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // repeat the animation unless it was stopped by cancelAnimation()
                if (!animationStopped) {
                    startAnimation();
                }
            }
        });

        animatorSet.start();
    }

    /**
     * Also clears animationActive, so later layout, attach or power-save events do not restart the
     * pulse.
     */
    public void cancelAnimation() {
        resetAnimation(true);
    }

    /**
     * With false, animationActive is kept so the pulse can resume later. The scales are reset to 1
     * so a cycle cancelled mid-pulse does not leave the views enlarged.
     */
    private void resetAnimation(boolean cancelActiveAnimation) {
        // set the flags before cancelling, so the end callback does not restart the animation
        if (cancelActiveAnimation) {
            animationActive = false;
        }
        animationStopped = true;
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }

        mActionButton.setScaleX(1f);
        mActionButton.setScaleY(1f);

        mProgressView.setScaleX(1f);
        mProgressView.setScaleY(1f);
    }

    /**
     * Applies the theme at the first key. For null or empty input the map falls back to
     * buttonTheme, which is the theme resolved from the context in initTheme, because
     * setButtonTheme never updates that field.
     */
    public void setButtonThemes(IndexedThemeMap<Integer, ProgressButtonTheme> themeMap) {
        this.themeMap.clear();

        if (themeMap != null && themeMap.size() > 0) {
            this.themeMap.putAll(themeMap);
            setButtonTheme(this.themeMap.get(this.themeMap.keyAt(0)));
        }
        else {
            this.themeMap.put(0, buttonTheme);
            setButtonTheme(buttonTheme);
        }
    }

    /**
     * theme must not be null. It is applied to both children but is not stored.
     */
    public void setButtonTheme(ProgressButtonTheme theme) {
        mProgressView.setPrimaryColor(theme.getPrimaryColor());
        mProgressView.setSecondaryColor(theme.getSecondaryColor());
        mProgressView.setBackgroundContourColor(theme.getBackgroundContourColor());

        mActionButton.setButtonTheme(theme);
    }

    /**
     * The listener is only stored and is not set on the frame, so only clicks on the action button
     * reach it.
     */
    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // keep the ratio of the button size to the size of this view (baseHeight : baseWidth)
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // Worked example: a measured size of 324x400 px gives min 324, and 324 / 162 * 120 = 240
        // px for a square button. Only the action button is measured again; the ring keeps its
        // size from super.onMeasure.
        final int originalMeasurementSize = height >= width ? width : height;
        final int newButtonSize = (int) (originalMeasurementSize / (float) baseWidth * baseHeight);

        final int childWidthSpec = MeasureSpec.makeMeasureSpec(newButtonSize, MeasureSpec.EXACTLY);
        final int childHeightSpec = MeasureSpec.makeMeasureSpec(newButtonSize, MeasureSpec.EXACTLY);

        mActionButton.measure(childWidthSpec, childHeightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // This runs on every layout pass, so each pass while active restarts the cycle, including
        // its 3000 ms delay.
        super.onLayout(changed, left, top, right, bottom);

        // after the layout the sizes are known, so the animation can be (re)started
        restartAnimationIfActive();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // don't run the animation before the button size is resolved
        if (mActionButton.getWidth() > 0 && mActionButton.getHeight() > 0) {
            restartAnimationIfActive();
        }

        registerPowerSaveReceiver();
    }

    /**
     * In power save mode startAnimation cancels and then returns, so this call can also stop a
     * running pulse.
     */
    private void restartAnimationIfActive() {
        // re-run the animation
        if (animationActive) {
            startAnimation();
        }
    }

    /**
     * Detaching stops the pulse but keeps animationActive, so the next attach resumes it.
     */
    @Override
    protected void onDetachedFromWindow() {
        // stop the animation and unregister the receiver
        resetAnimation(false);

        unregisterPowerSaveReceiver();

        super.onDetachedFromWindow();
    }

    private void registerPowerSaveReceiver() {
        // receiverRegistered prevents a second registration on repeated attaches. The application
        // context is used for both register and unregister, so the two calls match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !receiverRegistered) {
            if (powerSaveReceiver == null) {
                powerSaveReceiver = new PowerSaveReceiver();
            }
            final Context context = getContext().getApplicationContext();
            context.registerReceiver(powerSaveReceiver, new IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED"));
            receiverRegistered = true;
        }
    }

    private void unregisterPowerSaveReceiver() {
        if (receiverRegistered) {
            getContext().getApplicationContext().unregisterReceiver(powerSaveReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * The animation is only ever changed from onReceive through restartAnimationIfActive.
     */
    private class PowerSaveReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "android.os.action.POWER_SAVE_MODE_CHANGED".equals(intent.getAction())) {
                // restart or stop the animation according to the new power save mode
                restartAnimationIfActive();
            }
        }
    }
}
