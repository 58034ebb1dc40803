package com.avast.android.batterysaver.core;

public class AlphaRenderer extends BaseRenderer
{
	private float primarySweep;
	private float primaryEndShadow;

	private float secondarySweep = 0.1f;
	private float secondaryStart;
	private int totalSteps;
	private int completedSteps;
	private float primaryAlpha = 1f;
	private float secondaryAlpha = 0f;
	private float secondaryShadow = 0.1f;

	@Override
	public void drawContent(DialGauge dial)
	{
		// Nothing is drawn until totalSteps is positive.
		if (totalSteps > 0)
		{
			dial.setArcRadius(dial.getInnerRadius());
			int alpha = dial.getInnerPaint().getAlpha();
			// The dial's paint is also used by other renderers, so its alpha is scaled only for
			// this draw and then restored.
			dial.getInnerPaint().setAlpha((int) (alpha * primaryAlpha));
			dial.drawArcWithShadow(dial.getInnerPaint(), -0.5f, primarySweep, 0, primaryEndShadow);
			dial.getInnerPaint().setAlpha(alpha);

			dial.setArcRadius(dial.getRadius());

			int alpha2 = dial.getOuterPaint().getAlpha();
			dial.getOuterPaint().setAlpha((int) (alpha2 * secondaryAlpha));
			dial.drawArcWithShadow(dial.getOuterPaint(), secondaryStart, secondarySweep, secondaryShadow, secondaryShadow);
			dial.getOuterPaint().setAlpha(alpha2);

			// fade in the secondary arc
			if (secondaryAlpha < 1)
			{
				// The fade advances per draw call, not per unit of time: about 50 frames from 0 to
				// 1.
				secondaryAlpha += 0.02f;
				secondaryAlpha = Math.min(1f, secondaryAlpha);
			}
		}
	}

	public void setPrimarySweep(float primarySweep, float primaryEndShadow)
	{
		this.primaryEndShadow = primaryEndShadow;
		this.primarySweep = primarySweep;
	}

	public void setSecondaryArc(float start, float sweep)
	{
		secondaryStart = start;
		secondarySweep = sweep;
	}

	public float getProgress()
	{
		// For example, 3 of 4 gives 0.75. With totalSteps 0 the result is NaN or Infinity.
		return completedSteps / (float) totalSteps;
	}

	public AlphaRenderer setCompletedSteps(int completedSteps)
	{
		this.completedSteps = completedSteps;
		return this;
	}

	public AlphaRenderer setTotalSteps(int totalSteps)
	{
		this.totalSteps = totalSteps;
		return this;
	}
}
