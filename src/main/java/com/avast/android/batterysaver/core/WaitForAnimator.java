package com.avast.android.batterysaver.core;

import eu.inmite.android.fw.DebugLog;

public class WaitForAnimator extends BaseAnimator
{
	private final Animation2 animator;

	public WaitForAnimator(Animation2 animator)
	{
		this.animator = animator;
		// Duration is effectively unbounded, so this wait ends only when the watched animator
		// finishes or this one is reset.
		setDuration(Integer.MAX_VALUE);
	}

	@Override
	public void onUpdate(SceneRenderer renderer)
	{
	}

	@Override
	public boolean isAnimationFinished()
	{
		boolean finished = super.isAnimationFinished() || animator.isAnimationFinished();
		if (finished)
		{
			// Logged on every poll that finds it finished, not just the first.
			DebugLog.debug("WaitForAnimator.isFinished() - " + animator);
		}
		return finished;
	}
}
