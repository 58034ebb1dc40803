package com.avast.android.batterysaver.core;

public class ArcRenderer extends BaseRenderer
{
	private float sweep;
	private float maxSweep;
	private float startAngle;
	private float initialStart;

	public ArcRenderer(GraphItem graphItem)
	{
		// Starts just past the item: innerStart plus innerSweep,
		// plus a 0.02 gap.
		startAngle = graphItem.getInnerStart() + graphItem.getInnerSweep() + 0.02f;
		// Leaves a 0.04 gap out of 1 minus the item's radius; for example, radius 0.3 gives
		// maxSweep 0.66.
		maxSweep = 1 - graphItem.getRadius() - 0.04f;
		initialStart = startAngle;
	}

	public static class ArcAnimator extends BaseObjectAnimator
	{
		private final boolean growing;

		public ArcAnimator(int duration, boolean growing)
		{
			setDuration(duration);

			this.growing = growing;
		}

		public void applyArc(ArcRenderer arc, SceneRenderer renderer)
		{
			if (growing)
			{
				// Growing keeps the start fixed and scales the sweep with alpha, from 0 up to
				// maxSweep.
				arc.setSweep(arc.getMaxSweep() * arc.getAlpha());
			}
			else
			{
				arc.setStartAngle(arc.getInitialStart() + arc.getMaxSweep() * (1 - arc.getAlpha()));
				arc.setSweep(arc.getMaxSweep() - (arc.getStartAngle() - arc.getInitialStart()));
			}
		}

		@Override
		public void applyToTarget(SceneObject sceneObject, SceneRenderer renderer)
		{
			// The target must be an ArcRenderer, or the cast throws.
			applyArc((ArcRenderer) sceneObject, renderer);
		}
	}

	@Override
	public void drawContent(DialGauge dial)
	{
		dial.setArcRadius(dial.getShadowOffset());
		dial.drawArc(dial.getOuterButtPaint(), startAngle, sweep);
	}

	public void setSweep(float sweep)
	{
		this.sweep = sweep;
	}

	public void setStartAngle(float angle)
	{
		this.startAngle = angle;
	}

	public float getMaxSweep()
	{
		return maxSweep;
	}

	public float getStartAngle()
	{
		return startAngle;
	}

	/**
	 * Where the arc starts from when it retracts (ArcAnimator not growing).
	 */
	public ArcRenderer setInitialStart(float initialStart)
	{
		this.initialStart = initialStart;
		return this;
	}

	public float getInitialStart()
	{
		return initialStart;
	}
}
