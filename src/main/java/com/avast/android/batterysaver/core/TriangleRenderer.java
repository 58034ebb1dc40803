package com.avast.android.batterysaver.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

public class TriangleRenderer extends BaseRenderer
{
	private float progress;
	private float height;
	private float heightFactor = 1;
	private Path path;
	private Integer color;

	public TriangleRenderer()
	{
		// Hidden until progress turns positive or the animator starts.
		setVisible(false);
	}

	public TriangleRenderer setProgress(float progress)
	{
		// A progress of zero or less hides the triangle.
		setVisible(progress > 0);
		this.progress = progress;
		return this;
	}

	@Override
	public void drawContent(DialGauge dial)
	{
		// The path is built once from the first dial's geometry and then cached.
		if (path == null)
		{
			buildPath(dial);
		}

		Paint paint = dial.getOuterCopyPaint();
		// Paint style and dial colors are shared state, so both are restored after drawing.
		Paint.Style oldStyle = paint.getStyle();
		paint.setStyle(Paint.Style.FILL);
		if (color != null)
		{
			dial.setCircleColor(color);
		}

		Canvas canvas = dial.getCanvas();
		canvas.save();
		// Slides down by progress × height: 0 at rest, one full triangle height at 1.
		canvas.translate(0, progress * height * heightFactor);
		canvas.drawPath(path, paint);
		canvas.restore();

		if (color != null)
		{
			dial.resetColors();
		}
		paint.setStyle(oldStyle);
	}

	private void buildPath(DialGauge dial)
	{
		float width = dial.getOuterCircleWidth();
		float x = dial.getCenterX();
		// Points downward: the apex sits at radius + outerCircleWidth/2.3 below the centre, and
		// the base is one width above it and 2 widths wide.
		float y = dial.getCenterY() + dial.getRadius() + dial.getOuterCircleWidth() / 2.3f - width;

		path = new Path();
		path.moveTo(x, y + width);
		path.lineTo(x - width, y);
		path.lineTo(x + width, y);
		path.moveTo(x, y + width);
		path.close();

		this.height = width;
	}

	/**
	 * Share of the triangle's height that a full progress slides it by (1 = one whole height).
	 */
	public TriangleRenderer setHeightFactor(float heightFactor)
	{
		this.heightFactor = heightFactor;
		return this;
	}

	public TriangleRenderer setColor(int color)
	{
		this.color = color;
		return this;
	}

	public Integer getColor()
	{
		return color;
	}

	public static class TriangleAnimator extends BaseObjectAnimator<TriangleRenderer>
	{
		private Interpolator interpolator;

		public TriangleAnimator()
		{
			interpolator = new AccelerateDecelerateInterpolator();
			// A 100 ms ease-in-out slide.
			setDuration(100);
		}

		@Override
		public void onStartTarget(TriangleRenderer object, SceneRenderer renderer)
		{
			super.onStartTarget(object, renderer);
			// Made visible even while progress is still 0.
			object.setVisible(true);
		}

		@Override
		public void applyToTarget(TriangleRenderer object, SceneRenderer renderer)
		{
			object.setProgress(interpolator.getInterpolation(progress()));
		}
	}
}
