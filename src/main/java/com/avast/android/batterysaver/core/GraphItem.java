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

	private float innerStart;
	private float innerSweep;
	private float innerStartShadow;
	private float innerEndShadow;

	private float outerSweep;
	private float outerStart;
	private float outerStartShadow;
	private float outerEndShadow;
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
		// A sweep of 0 or less skips that band entirely.
		if (outerSweep > 0)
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
			dial.drawArcWithShadow(selected ? dial.getInnerCopyPaint() : dial.getInnerPaint(), outerStart, outerSweep, outerStartShadow, outerEndShadow);
		}

		if (innerSweep > 0)
		{
			if (selected)
			{
				// Selected items get an extra shadow pass, drawn before the item color is applied.
				Paint outerShadowPaint = dial.getOuterShadowPaint();
				dial.setArcRadius(dial.getRadius());
				dial.drawArcWithShadow(outerShadowPaint, innerStart, innerSweep, innerStartShadow, innerEndShadow);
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
			dial.drawArcWithShadow(selected ? dial.getOuterCopyPaint() : dial.getOuterPaint(), innerStart, innerSweep, innerStartShadow, innerEndShadow);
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

	public GraphItem setInnerStart(float innerStart, float innerStartShadow)
	{
		this.innerStartShadow = innerStartShadow;
		this.innerStart = innerStart;

		return this;
	}

	public float getInnerStart()
	{
		return innerStart;
	}

	public GraphItem setOuterStart(float outerStart, float outerStartShadow)
	{
		this.outerStartShadow = outerStartShadow;
		this.outerStart = outerStart;

		return this;
	}

	public float getOuterStart()
	{
		return outerStart;
	}

	public GraphItem setInnerSweep(float innerSweep, float innerEndShadow)
	{
		this.innerEndShadow = innerEndShadow;
		this.innerSweep = innerSweep;

		return this;
	}

	public GraphItem setOuterSweep(float outerSweep, float outerEndShadow)
	{
		this.outerEndShadow = outerEndShadow;
		this.outerSweep = outerSweep;

		return this;
	}

	public float getInnerSweep()
	{
		return innerSweep;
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
