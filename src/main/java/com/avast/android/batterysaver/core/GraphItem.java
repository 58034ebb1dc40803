package com.avast.android.batterysaver.core;

import android.graphics.Paint;

/**
 * One graph segment, drawn as up to two arcs. The outer* values are drawn with the inner paints at
 * the inner or outer radius. The inner* values are drawn with the outer paints at the full radius.
 */
public class GraphItem extends BaseRenderer
{
	private Integer innerColor = null;
	private Integer outerColor = null;

	private float innerLeft;
	private float innerTop;
	private float innerRight;
	private float innerBottom;

	private float outerTop;
	private float outerLeft;
	private float outerRight;
	private float outerBottom;
	private boolean selected;
	private float radius;
	private int position;

	public GraphItem(float radius)
	{
		this.radius = radius;
	}

	/**
	 * Colors set here replace the dial colors while drawing. The radius-only constructor leaves
	 * both null, so the dial defaults apply.
	 */
	public GraphItem(int position, float radius, int innerColor, int outerColor)
	{
		this.position = position;
		this.radius = radius;
		this.innerColor = innerColor;
		this.outerColor = outerColor;
	}

	@Override
	public void drawContent(DialGauge dial)
	{
		// A top value of 0 or less skips that band entirely.
		if (outerTop > 0)
		{
			if (outerColor != null)
			{
				dial.setCircleColor(outerColor);
			}
			else
			{
				dial.resetColors();
			}
			// Selecting moves the band out to the outer radius and switches to the copy paint.
			dial.setArcRadius(selected ? dial.getOuterRadius() : dial.getInnerRadius());
			dial.drawArcWithShadow(selected ? dial.getInnerCopyPaint() : dial.getInnerPaint(), outerLeft, outerTop, outerRight, outerBottom);
		}

		if (innerTop > 0)
		{
			if (selected)
			{
				// Selected items get an extra shadow pass, drawn before the item color is applied.
				Paint outerShadowPaint = dial.getOuterShadowPaint();
				dial.setArcRadius(dial.getRadius());
				dial.drawArcWithShadow(outerShadowPaint, innerLeft, innerTop, innerRight, innerBottom);
			}

			if (innerColor != null)
			{
				dial.setCircleColor(innerColor);
			}
			else
			{
				dial.resetColors();
			}
			dial.setArcRadius(dial.getRadius());
			dial.drawArcWithShadow(selected ? dial.getOuterCopyPaint() : dial.getOuterPaint(), innerLeft, innerTop, innerRight, innerBottom);
		}

		// Dial colors are shared by every item, so a custom inner color is undone before the next
		// item draws.
		if (innerColor != null)
		{
			dial.resetColors();
		}
	}

	public GraphItem setSelected(boolean selected)
	{
		this.selected = selected;
		return this;
	}

	public GraphItem setInnerHorizontal(float innerLeft, float innerRight)
	{
		this.innerRight = innerRight;
		this.innerLeft = innerLeft;

		return this;
	}

	/**
	 * Hit-testing reads this as the item's start angle.
	 */
	public float getInnerLeft()
	{
		return innerLeft;
	}

	public GraphItem setOuterHorizontal(float outerLeft, float outerRight)
	{
		this.outerRight = outerRight;
		this.outerLeft = outerLeft;

		return this;
	}

	public float getOuterLeft()
	{
		return outerLeft;
	}

	/**
	 * innerTop serves as the sweep in hit-testing and as the draw switch for the inner band.
	 */
	public GraphItem setInnerVertical(float innerTop, float innerBottom)
	{
		this.innerBottom = innerBottom;
		this.innerTop = innerTop;

		return this;
	}

	public GraphItem setOuterVertical(float outerTop, float outerBottom)
	{
		this.outerBottom = outerBottom;
		this.outerTop = outerTop;

		return this;
	}

	public float getInnerTop()
	{
		return innerTop;
	}

	public float getRadius()
	{
		return radius;
	}

	public void setRadius(float radius)
	{
		this.radius = radius;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public Integer getInnerColor()
	{
		return innerColor;
	}

	public int getPosition()
	{
		return position;
	}
}
