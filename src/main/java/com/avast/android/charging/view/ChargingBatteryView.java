/*
 * A battery widget that paints a fill bar for a percentage level over its inflated layout, and
 * animates a flash child while charging. setLevel only triggers a redraw; onDraw scales fixed
 * offsets from the battery stroke drawable's minimum size to the canvas and paints one or two
 * rectangles. setChargingStatus grows the flash in and then loops a pulse, or shrinks it out and
 * hides it. Attaching to a window re-applies the flash state without animation. Level and charging
 * survive state save and restore through SavedState, while the children's own state is skipped.
 */
package com.avast.android.charging.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.avast.android.batterysaver.util.DisplayUtils;
import com.avast.android.batterysaver.util.ResourcesUtils;
import com.avast.android.charging.R;

public final class ChargingBatteryView extends FrameLayout {

    /**
     * These offsets are measured against the battery drawable's minimum size; onDraw multiplies
     * them by the canvas-to-drawable ratio before use.
     */
    private final static int strokeWidth = DisplayUtils.dpToPx(2.0F);
    private final static int fillTopInset = DisplayUtils.dpToPx(13.0F);
    private final static int fillLeftOffset = DisplayUtils.dpToPx(26.0F);
    private final static int fillRightEdge = DisplayUtils.dpToPx(49.0F);

    private final Paint fillPaint = new Paint();
    private final Rect levelRect = new Rect();
    /**
     * Created on first use, and only once the level reaches exactly 100.
     */
    private Rect fillRect;

    private Drawable batteryDrawable;

    /**
     * Used as a percentage in onDraw with no clamping, so values outside 0 to 100 move the fill
     * past the inset bounds.
     */
    private int level;
    private boolean charging;
    private View flashView;

    public ChargingBatteryView(final Context context) {
        this(context, null);
    }

    public ChargingBatteryView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChargingBatteryView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ChargingBatteryView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ChargingBatteryView, defStyleAttr, defStyleRes);
        // Falls back to the semi-transparent black resource when the attribute is not set.
        final int bg = ta.getResourceId(R.styleable.ChargingBatteryView_chargingBatteryBackground, R.color.black_40op);
        fillPaint.setColor(ResourcesUtils.getColor(getResources(), bg));
        ta.recycle();
    }

    private void initViews(final Context context) {
        inflate(context, R.layout.view_charging_battery, this);
        flashView = findViewById(R.id.view_charging_battery_flash);
        batteryDrawable = ResourcesUtils.getDrawable(getResources(), R.drawable.ic_battery_stroke);
        // ViewGroups skip onDraw by default, so without this the fill rectangles would never be
        // painted.
        setWillNotDraw(false);
    }

    public void setLevel(final int level) {
        // Redraws only when the value changes, so repeated updates with the same level cost
        // nothing.
        if (this.level != level) {
            this.level = level;
            invalidate();
        }
    }

    public void setChargingStatus(final boolean charging) {
        // The field starts false, so a first call with false does nothing and leaves the flash as
        // onAttachedToWindow set it.
        if (this.charging != charging) {
            this.charging = charging;
            updateFlash(this.charging);
        }
    }

    private void updateFlash(final boolean charging) {
        if (charging) {
            fadeInFlash(true);
        } else {
            fadeOutFlash(true);
        }
    }

    private void fadeInFlash(final boolean animate) {
        // Stops any running pulse so that the view Animation doesn't conflict with the property
        // animation that follows.
        flashView.clearAnimation();

        if (animate) {

            // The view reuses one property animator, so the listener set here replaces the
            // fade-out listener that would otherwise hide the view when this animation ends.
            flashView.animate()
                    .alpha(1.f)
                    .scaleX(1.f)
                    .scaleY(1.f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(final Animator animation) {
                            // Starts the grow from nothing and pivots it on the centre, so the
                            // flash expands outward from its middle.
                            flashView.setScaleX(0.f);
                            flashView.setScaleY(0.f);
                            flashView.setAlpha(0.f);

                            flashView.setPivotX(flashView.getWidth() / 2.f);
                            flashView.setPivotY(flashView.getHeight() / 2.f);

                            flashView.setVisibility(VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            // The looping pulse starts only after the grow-in has finished.
                            startPulse();
                        }
                    })
                    .start();

        } else {
            flashView.setScaleX(1.f);
            flashView.setScaleY(1.f);
            flashView.setAlpha(1.f);

            flashView.setVisibility(VISIBLE);
        }
    }

    private void fadeOutFlash(final boolean animate) {
        // The pulse must be cleared first, or its looping transform would keep running during the
        // shrink.
        stopFlashAnimation();

        if (animate) {
            flashView.animate()
                    .alpha(0.f)
                    .scaleX(0.f)
                    .scaleY(0.f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(final Animator animation) {
                            flashView.setScaleX(1.f);
                            flashView.setScaleY(1.f);
                            flashView.setAlpha(1.f);

                            flashView.setPivotX(flashView.getWidth() / 2.f);
                            flashView.setPivotY(flashView.getHeight() / 2.f);

                            flashView.setVisibility(VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            // INVISIBLE rather than GONE keeps the flash's layout space, so the
                            // battery layout doesn't shift.
                            flashView.setVisibility(INVISIBLE);
                        }
                    })
                    .start();

        } else {
            flashView.setScaleX(0.f);
            flashView.setScaleY(0.f);
            flashView.setAlpha(0.f);

            flashView.setVisibility(INVISIBLE);
        }
    }

    private void startPulse() {
        stopFlashAnimation();

        // Loaded fresh on each call, and given an accelerate-decelerate interpolator over whatever
        // the resource defines.
        final Animation pulse = AnimationUtils.loadAnimation(getContext(), R.anim.charging_flash_pulsing);
        pulse.setInterpolator(new AccelerateDecelerateInterpolator());
        flashView.startAnimation(pulse);
    }

    private void stopFlashAnimation() {
        flashView.clearAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Re-applies the current charging state instantly on attach, for example after a restore.
        // No animation plays here because setChargingStatus ignores unchanged values.
        if (charging) {
            fadeInFlash(false);
            startPulse();
        } else {
            fadeOutFlash(false);
            stopFlashAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the looping pulse so it doesn't keep running while the view is off screen.
        stopFlashAnimation();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        final int height = canvas.getHeight();
        final int width = canvas.getWidth();

        final int level = this.level;

        // Ratios from drawable units to canvas pixels; a drawable 60 tall drawn on a 120-pixel
        // canvas gives scaleY 2.
        final float scaleY = ((float) height) / batteryDrawable.getMinimumHeight();
        final float scaleX = ((float) width) / batteryDrawable.getMinimumWidth();

        // The bottom inset is the scaled stroke, and the span above it is the height minus the
        // scaled top inset. With height 120, scaleY 2, stroke 4 and inset 26, level 50 gives 120 -
        // 8 - 34 = 78, and level 100 gives 44.
        final int levelTop = height - (int) (strokeWidth * scaleY)
                - (int) (
                (height - (int) (fillTopInset * scaleY)) / 100.f * level
        );
        // Inset by the scaled stroke on the left, right and bottom so the fill stays inside the
        // outline.
        levelRect.set((int) (strokeWidth * scaleX), levelTop, width - (int) (strokeWidth * scaleX), height - (int) (strokeWidth * scaleY));
        canvas.drawRect(levelRect, fillPaint);

        // at full charge the battery cap is filled as well
        if (level == 100) {
            if (fillRect == null) {
                fillRect = new Rect();
            }

            // Fills the cap region from the top stroke down to the body's top edge, between the
            // scaled left offset and the right edge.
            fillRect.set(
                    (int) ((strokeWidth + fillLeftOffset) * scaleX)
                    , (int) (strokeWidth * scaleY)
                    , (int) (fillRightEdge * scaleX)
                    , levelTop);
            canvas.drawRect(fillRect, fillPaint);
        }
    }

    @Override
    protected void dispatchSaveInstanceState(final SparseArray<Parcelable> container) {
        // Saves only this view's state and not the flash child's; SavedState carries everything
        // needed to rebuild the widget.
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(final SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();

        final SavedState state = new SavedState(superState);
        state.level = level;
        state.charging = charging;

        return state;
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState above; any other Parcelable
        // would throw ClassCastException.
        final SavedState savedState = (SavedState) state;

        // Goes through the setters, so the level change triggers a redraw and a charging change
        // animates the flash.
        setLevel(savedState.level);
        setChargingStatus(savedState.charging);

        super.onRestoreInstanceState(savedState.getSuperState());
    }

    private static class SavedState extends BaseSavedState {

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(final Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(final int size) {
                return new SavedState[size];
            }

        };

        int level;
        boolean charging;

        SavedState(final Parcel source) {
            super(source);
            this.level = source.readInt();
            // The boolean is stored as 1 or 0. Fields must be read in the same order writeToParcel
            // writes them: super state, level, then charging.
            this.charging = source.readInt() == 1;
        }

        SavedState(final Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(level);
            dest.writeInt(charging ? 1 : 0);
        }

    }

}
