package com.avast.android.batterysaver.core;

public class AnimationMath
{
	/**
	 * Wrap angle value within unit circle
	 */
	public static float wrapUnit(float angle)
	{
		// Always returns 0..1; -0.25 wraps to 0.75.
		float mod = angle % 1;
		return mod < 0 ? 1 + mod : mod;
	}

	public static float fractionPart(float value)
	{
		// Keeps the sign of value: -0.25 stays -0.25.
		return value % 1;
	}
}
