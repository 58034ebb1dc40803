package com.avast.android.batterysaver.core;

import android.graphics.Canvas;
import android.view.MotionEvent;

public abstract class BaseRenderer implements SceneObject
{
	private boolean visible = true;
	private boolean complete = false;
	/**
	 * Whole percent, 0..100. Alpha 0.755 stores 75 and reads back as 0.75.
	 */
	private int opacity = 100;
	private float rotation;

	@Override
	public SceneObject setAlpha(float alpha)
	{
		// setAlpha is another route to applyOpacity.
		return applyOpacity(alpha);
	}

	@Override
	public boolean isVisible()
	{
		return visible;
	}

	@Override
	public boolean isDone()
	{
		return complete;
	}

	public BaseRenderer setVisible(boolean visible)
	{
		this.visible = visible;
		return this;
	}

	@Override
	public BaseRenderer setDismissed(boolean complete)
	{
		this.complete = complete;
		return this;
	}

	public BaseRenderer applyOpacity(float alpha)
	{
		this.opacity = (int) (100 * alpha);

		return this;
	}

	@Override
	public float getAlpha()
	{
		return opacity / 100f;
	}

	public float getRotation()
	{
		return rotation;
	}

	@Override
	public BaseRenderer setRotation(float rotation)
	{
		// The rotation is given in turns; onDraw multiplies it by 360,
		// so 0.25 is 90°.
		this.rotation = rotation;
		return this;
	}

	@Override
	public final void onDraw(DialGauge dial)
	{
		Canvas canvas = dial.getCanvas();

		// Below 100 the content is drawn through an alpha layer. Both branches push one save, so
		// the single restore balances either.
		if (opacity < 100)
		{
			canvas.saveLayerAlpha(null, opacity, Canvas.CLIP_TO_LAYER_SAVE_FLAG);
		}
		else
		{
			canvas.save();
		}

		if (rotation != 0)
		{
			canvas.rotate(rotation * 360, dial.getCenterX(), dial.getCenterY());
		}

		drawContent(dial);

		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return false;
	}

	public abstract void drawContent(DialGauge dial);
}
