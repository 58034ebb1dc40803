package com.avast.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.avast.android.batterysaver.core.AnimUtils;
import com.avast.android.batterysaver.core.DensityUtils;
import com.avast.android.batterysaver.core.ResourceIds.ColorIds;
import com.avast.android.batterysaver.core.ResourceIds.StyleableIds;
import com.avast.android.batterysaver.core.ResourcesUtils;

/**
 * View drawing a circular progress with a primary and a secondary arc over a background contour.
 */

public class BaseProgressCircle extends View {
	/**
	 * This is the reference diameter for strokeWidth. In onDraw the stroke scales with the view's
	 * smaller side relative to this size.
	 */
	protected final float baseSize;
	private final float strokeWidth;

	private final Paint progressPaint = new Paint();
	private final RectF arcBounds = new RectF();

	private float primaryProgress;
	private float secondaryProgress;

	/**
	 * Canvas angles run clockwise from three o'clock, so 270 starts the arcs at the top. A style
	 * attribute can override it.
	 */
	private float startAngle = 270;

	private int primaryColor;
	private int secondaryColor;
	private int backgroundContourColor;

	private AnimUtils.FloatAnimator primaryAnimator;
	private AnimUtils.FloatAnimator secondaryAnimator;

	private boolean invertPrimaryArc;
	private boolean invertSecondaryArc;

	public BaseProgressCircle(Context context) {
		this(context, null);
	}

	public BaseProgressCircle(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseProgressCircle(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		baseSize = DensityUtils.toPixels(context, 162);
		strokeWidth = DensityUtils.toPixels(context, 10);

		// readStyle calls getResources(), so it must run after the super constructor.
		readStyle(context, attrs, defStyleAttr, 0);
		initPaint();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public BaseProgressCircle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		baseSize = DensityUtils.toPixels(context, 162);
		strokeWidth = DensityUtils.toPixels(context, 10);

		readStyle(context, attrs, defStyleAttr, defStyleRes);
		initPaint();
	}

	private void initPaint() {
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setAntiAlias(true);
	}

	private void readStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		final TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.UI_ProgressView, defStyleAttr, defStyleRes);

		final Resources resources = getResources();
		int defaultPrimaryColor = ResourcesUtils.getColorCompat(resources, ColorIds.ui_progress_default_primary_color);
		int defaultBackgroundColor = ResourcesUtils.getColorCompat(resources, ColorIds.ui_progress_default_secondary_color);

		// A color given as a resource reference is loaded through getColorCompat. A literal color
		// is read directly, falling back to the default. -1 marks "no resource id".
		int primaryColorId = typedArray.getResourceId(StyleableIds.UI_ProgressView_uiProgressViewPrimaryColor, -1);
		if (primaryColorId != -1) {
			primaryColor = ResourcesUtils.getColorCompat(getResources(), primaryColorId);
		} else {
			primaryColor = typedArray.getColor(StyleableIds.UI_ProgressView_uiProgressViewPrimaryColor, defaultPrimaryColor);
		}

		int secondaryColorId = typedArray.getResourceId(StyleableIds.UI_ProgressView_uiProgressViewSecondaryColor, -1);
		if (secondaryColorId != -1) {
			secondaryColor = ResourcesUtils.getColorCompat(getResources(), secondaryColorId);
		} else {
			secondaryColor = typedArray.getColor(StyleableIds.UI_ProgressView_uiProgressViewSecondaryColor, defaultPrimaryColor);
		}

		int backgroundContourColorId = typedArray.getResourceId(StyleableIds.UI_ProgressView_uiProgressViewBackgroundContourColor, -1);
		if (backgroundContourColorId != -1) {
			backgroundContourColor = ResourcesUtils.getColorCompat(getResources(), backgroundContourColorId);
		} else {
			backgroundContourColor = typedArray.getColor(StyleableIds.UI_ProgressView_uiProgressViewBackgroundContourColor, defaultBackgroundColor);
		}

		startAngle = typedArray.getFloat(StyleableIds.UI_ProgressView_uiProgressViewStartAngle, startAngle);

		typedArray.recycle();
	}

	public void setPrimaryProgress(float progress) {
		// An attached animator is updated with the value even when the change is too small to
		// redraw.
		if (primaryAnimator != null) {
			primaryAnimator.setValue(progress);
		}
		// Progress is a fraction of the full circle, because the sweep is 360 times progress.
		// Changes of 0.001 or less are dropped to avoid redundant redraws.
		if (Math.abs(this.primaryProgress - progress) > 0.001f) {
			this.primaryProgress = progress;
			invalidate();
		}
	}

	public void setSecondaryProgress(float progress) {
		if (secondaryAnimator != null) {
			secondaryAnimator.setValue(progress);
		}
		if (Math.abs(this.secondaryProgress - progress) > 0.001f) {
			this.secondaryProgress = progress;
			invalidate();
		}
	}

	public float getPrimaryProgress() {
		return primaryProgress;
	}

	public float getSecondaryProgress() {
		return secondaryProgress;
	}

	public void setStartAngle(float startAngle) {
		if (this.startAngle != startAngle) {
			this.startAngle = startAngle;
			invalidate();
		}
	}

	public void setPrimaryColor(int primaryColor) {
		if (this.primaryColor != primaryColor) {
			this.primaryColor = primaryColor;
			invalidate();
		}
	}

	public void setSecondaryColor(int secondaryColor) {
		if (this.secondaryColor != secondaryColor) {
			this.secondaryColor = secondaryColor;
			invalidate();
		}
	}

	public int getPrimaryColor() {
		return primaryColor;
	}

	public void setBackgroundContourColor(int backgroundContourColor) {
		if (this.backgroundContourColor != backgroundContourColor) {
			this.backgroundContourColor = backgroundContourColor;
			invalidate();
		}
	}

	/**
	 * Sets whether the primary arc should go in clockwise direction or in counterclockwise direction.
	 */
	public void setInvertPrimaryArcDirection(boolean invert) {
		if (invertPrimaryArc != invert) {
			invertPrimaryArc = invert;
			invalidate();
		}
	}

	/**
	 * Sets whether the secondary arc should go in clockwise direction or in counterclockwise direction.
	 */
	public void setInvertSecondaryArcDirection(boolean invert) {
		if (invertSecondaryArc != invert) {
			invertSecondaryArc = invert;
			invalidate();
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		// Only the two progress values are saved, next to the superclass state. Colors, angle and
		// arc directions revert to their styled values after restore.
		Bundle b = new Bundle();
		b.putParcelable("base_circle_super", super.onSaveInstanceState());
		b.putFloat("base_circle_progress", primaryProgress);
		b.putFloat("base_circle_secondary_progress", secondaryProgress);
		return b;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
			Bundle b = (Bundle) state;
			primaryProgress = b.getFloat("base_circle_progress");
			secondaryProgress = b.getFloat("base_circle_secondary_progress");
			// The superclass must receive its own nested state, not the wrapping bundle. A
			// non-bundle state goes to super unchanged.
			state = b.getParcelable("base_circle_super");
		}
		super.onRestoreInstanceState(state);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The circle fits the smaller side, and the stroke scales with it. With baseSize 162 dp
		// and strokeWidth 10 dp, an 81 dp view gets a 5 dp stroke.
		int min = Math.min(getWidth(), getHeight());
		float stroke = min / baseSize * strokeWidth;
		float strokeHalf = stroke / 2;

		progressPaint.setStrokeWidth(stroke);
		progressPaint.setColor(backgroundContourColor);

		// The radius is inset by half the stroke so the whole stroke stays inside the view.
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, min / 2f - strokeHalf, progressPaint);

		// This centres the square arc bounds along the longer side. A 300 by 200 view gets
		// widthPadding 50 and heightPadding 0.
		int widthPadding = (getWidth() - min) / 2;
		int heightPadding = (getHeight() - min) / 2;
		arcBounds.set(
				widthPadding + strokeHalf,
				heightPadding + strokeHalf,
				widthPadding + min - strokeHalf,
				heightPadding + min - strokeHalf
		);

		// Secondary is drawn before primary, so primary covers it where they overlap. Zero or
		// negative progress draws nothing.
		if (secondaryProgress > 0) {
			progressPaint.setColor(secondaryColor);
			// A negative sweep draws counterclockwise from startAngle.
			float sweepAngle = 360 * secondaryProgress * (invertSecondaryArc ? -1 : 1);
			canvas.drawArc(arcBounds, startAngle, sweepAngle, false, progressPaint);
		}

		if (primaryProgress > 0) {
			progressPaint.setColor(primaryColor);
			float sweepAngle = 360 * primaryProgress * (invertPrimaryArc ? -1 : 1);
			canvas.drawArc(arcBounds, startAngle, sweepAngle, false, progressPaint);
		}
	}
}
