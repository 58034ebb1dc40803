package com.avast.android.batterysaver.core;

/**
 * No-op GaugeListener; subclasses override only the callbacks they need.
 */
public class EmptyAnimatorListener implements GaugeListener
{
	@Override
	public void onProgress(float progress, int frame)
	{
	}

	@Override
	public void onAnimationAdded(BaseAnimator animator)
	{
	}

	@Override
	public void onAnimationRemoved(BaseAnimator animator)
	{
	}
}
