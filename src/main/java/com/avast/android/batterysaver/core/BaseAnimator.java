package com.avast.android.batterysaver.core;

import android.os.SystemClock;
import android.view.animation.AnimationUtils;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseAnimator implements Animation2
{
	private boolean reverse;
	private boolean cancelled;
	private int duration = 600;
	/**
	 * -1 means not started; see isStarted.
	 */
	private long startTime = -1;
	private long snapshotTime;
	private int targetFrame = Integer.MAX_VALUE;
	private boolean pingPong = false;
	private long lastTime;
	/**
	 * Static, so every animator's clock is divided by the same factor.
	 */
	private static int timeScale = 1;

	private final Set<ListenerEntry> listeners = new HashSet<ListenerEntry>();

	public BaseAnimator()
	{
		reverse = false;
	}

	@Override
	public void onPrepare(SceneRenderer controller)
	{
		notifyListeners(ListenerEntry.DISPATCH_TYPE_PROGRESS);
	}

	@Override
	public final void onInitialize(SceneRenderer controller)
	{
		// Start time is set before onStart so elapsed() is near 0 inside it.
		startTime = currentTime();
		onStart(controller);
		notifyListeners(ListenerEntry.DISPATCH_TYPE_STARTED);
	}

	public void onStart(SceneRenderer controller)
	{
	}

	@Override
	public void onRemoved(SceneRenderer renderer)
	{
		notifyListeners(ListenerEntry.DISPATCH_TYPE_REMOVED);
	}

	@Override
	public void onAdded()
	{
		// Clears stop, frame target and snapshot so an animator can be added again.
		startTime = -1;
		cancelled = false;
		targetFrame = Integer.MAX_VALUE;
		snapshotTime = 0;
	}

	public BaseAnimator setDuration(int duration)
	{
		this.duration = duration;
		return this;
	}

	public long deltaTime()
	{
		// Returns ms since the previous call. The first call measures from start, because lastTime
		// begins at 0.
		long delta = elapsed() - lastTime;
		lastTime = elapsed();
		return delta;
	}

	public BaseAnimator setPingPong(boolean pingPong)
	{
		this.pingPong = pingPong;
		return this;
	}

	protected long elapsed()
	{
		return currentTime() - startTime;
	}

	protected float progress()
	{
		// A zero duration completes at once and avoids dividing by zero.
		if (duration == 0)
			return 1;

		if (!pingPong)
		{
			// Clamped at 1 once the duration has passed; for example, 300 of 600 ms gives 0.5.
			return Math.min(1, elapsed() / (float) duration);
		}

		// With reverse, even cycles run forward and odd cycles backward. Without it, each cycle
		// restarts at 0.
		if (reverse)
		{
			return iteration() % 2 == 0 ? fraction() : 1 - fraction();
		}
		return fraction();
	}

	private float fraction()
	{
		// For example, 1500 ms into a 600 ms cycle gives fraction 0.5 and iteration 2.
		return duration == 0 ? 1 : (float) (elapsed() % duration) / duration;
	}

	protected int iteration()
	{
		return duration == 0 ? 0 : (int) (elapsed() / duration);
	}

	@Override
	public boolean isStarted()
	{
		return startTime > -1;
	}

	@Override
	public void onStart()
	{
		// Pins the frame target to the current cycle and takes a snapshot; addFrames has no effect
		// until this runs.
		targetFrame = iteration();
		snapshotTime = currentTime();
	}

	public void setTargetFrame(int targetFrame)
	{
		this.targetFrame = targetFrame;
	}

	public void addFrames(int frames)
	{
		if (hasSnapshot())
		{
			targetFrame += frames;
		}
	}

	@Override
	public void cancel()
	{
		cancelled = true;
	}

	public boolean isAtFrame()
	{
		return iteration() == targetFrame;
	}

	public boolean isPastFrame()
	{
		return iteration() > targetFrame;
	}

	public boolean hasSnapshot()
	{
		// A snapshotTime of 0 means none; onAdded clears it.
		return snapshotTime > 0;
	}

	@Override
	public boolean isAnimationFinished()
	{
		// A cancelled animator always reports finished until onAdded clears the stop.
		if (!cancelled)
		{
			if (pingPong)
			{
				// Ping-pong ends after the target cycle. With the default Integer.MAX_VALUE it
				// does not end on its own.
				return !(iteration() <= targetFrame);
			}
			// Finishes only once elapsed exceeds duration, so the update at exactly duration still
			// runs.
			return !(elapsed() <= duration);
		}

		return true;
	}

	@Override
	public boolean isCancelled()
	{
		return cancelled;
	}

	public BaseAnimator addListener(GaugeListener listener)
	{
		// By default, progress callbacks fire at most every 100 ms.
		addListener(listener, 100);
		return this;
	}

	public BaseAnimator addListener(GaugeListener listener, int frequencyMs)
	{
		if (listener != null)
		{
			synchronized (listeners)
			{
				listeners.add(new ListenerEntry(listener, frequencyMs));
			}
		}

		return this;
	}

	public BaseAnimator removeListener(GaugeListener listener)
	{
		if (listener != null)
		{
			synchronized (listeners)
			{
				// Entries compare by listener only, so frequency 0 still matches.
				listeners.remove(new ListenerEntry(listener, 0));
			}
		}

		return this;
	}

	public BaseAnimator clearListeners()
	{
		synchronized (listeners)
		{
			listeners.clear();
		}

		return this;
	}

	private void notifyListeners(int type)
	{
		ListenerEntry[] entries;
		synchronized (listeners)
		{
			// Copied under the lock and dispatched outside it, so callbacks can add or remove
			// listeners without a ConcurrentModificationException.
			entries = listeners.toArray(new ListenerEntry[listeners.size()]);
		}

		for (ListenerEntry entry : entries)
		{
			entry.dispatch(type);
		}

	}

	public float wrap(float angle)
	{
		return AnimationMath.wrapUnit(angle);
	}

	public long currentTime()
	{
		return AnimationUtils.currentAnimationTimeMillis() / timeScale;
	}

	class ListenerEntry
	{
		private static final int DISPATCH_TYPE_PROGRESS = 0;
		private static final int DISPATCH_TYPE_STARTED = 1;
		private static final int DISPATCH_TYPE_REMOVED = 2;
		private GaugeListener listener;
		private int frequency;
		private long lastCallTime;

		public ListenerEntry(GaugeListener listener, int frequency)
		{
			this.listener = listener;
			this.frequency = frequency;
		}

		public void dispatch(int type)
		{
			switch (type)
			{
				case DISPATCH_TYPE_PROGRESS:
				{
					// Throttled per entry by real time. The first call passes because lastCallTime
					// starts at 0, and the finished state always passes so the final progress is
					// reported.
					if (SystemClock.elapsedRealtime() - lastCallTime > frequency || isAnimationFinished())
					{
						listener.onProgress(progress(), iteration());
						lastCallTime = SystemClock.elapsedRealtime();
					}
					break;
				}

				case DISPATCH_TYPE_STARTED:
				{
					listener.onAnimationAdded(BaseAnimator.this);
					break;
				}

				case DISPATCH_TYPE_REMOVED:
				{
					listener.onAnimationRemoved(BaseAnimator.this);
					break;
				}
			}
		}

		@Override
		public boolean equals(Object o)
		{
			if (this == o)
				return true;
			if (o == null || getClass() != o.getClass())
				return false;

			ListenerEntry that = (ListenerEntry) o;

			// An entry is identified by its listener alone; adding the same listener with another
			// frequency leaves the existing entry in place.
			return listener.equals(that.listener);
		}

		@Override
		public int hashCode()
		{
			return listener.hashCode();
		}
	}
}
