package com.avast.android.batterysaver.core;

import eu.inmite.android.fw.DebugLog;

/**
 * Drives one target object. A missing target stops the animator through cancel() instead of
 * throwing.
 */
public abstract class BaseObjectAnimator<T extends SceneObject> extends BaseAnimator
{
	private T target;

	@Override
	public BaseAnimator addListener(GaugeListener listener)
	{
		// Each override delegates to a typed variant that returns BaseObjectAnimator, for
		// chaining.
		return listenTyped(listener);
	}

	@Override
	public BaseAnimator addListener(GaugeListener listener, int frequencyMs)
	{
		return listenTyped(listener, frequencyMs);
	}

	@Override
	public BaseAnimator removeListener(GaugeListener listener)
	{
		return unlistenTyped(listener);
	}

	@Override
	public BaseAnimator clearListeners()
	{
		return clearListenersTyped();
	}

	public BaseObjectAnimator<T> setTarget(T target)
	{
		this.target = target;
		return this;
	}

	@Override
	public final void onStart(SceneRenderer controller)
	{
		DebugLog.verbose("BaseObjectAnimator.onAnimationStart() - animator: " + getClass().getSimpleName());
		if (target != null)
		{
			onStartTarget(target, controller);
		}
		else
		{
			DebugLog.error("BaseObjectAnimator.onAnimationStart() - object " + target + " was not found");
			// With no target the animator is stopped, so isAnimationFinished reports true.
			cancel();
		}
	}

	public void onStartTarget(T object, SceneRenderer controller)
	{
	}

	@Override
	public final void onPrepare(SceneRenderer controller)
	{
		// Progress listeners are notified before the target update.
		super.onPrepare(controller);
		if (target != null)
		{
			onUpdateTarget(target, controller);
		}
		else
		{
			DebugLog.debug("BaseObjectAnimator.onUpdateObjects() - object " + target + " was not found");
			cancel();
		}
	}

	public void onUpdateTarget(T object, SceneRenderer controller)
	{
	}

	@Override
	public final void onUpdate(SceneRenderer controller)
	{
		if (target != null)
		{
			applyToTarget(target, controller);
		}
		else
		{
			DebugLog.debug("BaseObjectAnimator.onUpdateObjects() - object " + target + " was not found");
			cancel();
		}
	}

	public BaseObjectAnimator listenTyped(GaugeListener listener)
	{
		return (BaseObjectAnimator) super.addListener(listener);
	}

	public BaseObjectAnimator listenTyped(GaugeListener listener, int freqencyMs)
	{
		return (BaseObjectAnimator) super.addListener(listener, freqencyMs);
	}

	public BaseObjectAnimator unlistenTyped(GaugeListener listener)
	{
		return (BaseObjectAnimator) super.removeListener(listener);
	}

	public BaseObjectAnimator clearListenersTyped()
	{
		return (BaseObjectAnimator) super.clearListeners();
	}

	@Override
	public boolean isAnimationFinished()
	{
		// Also finished when the target is missing or reports done.
		return super.isAnimationFinished() || target == null || target.isDone();
	}

	public abstract void applyToTarget(T object, SceneRenderer controller);
}
