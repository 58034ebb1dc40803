package com.avast.android.batterysaver.widget;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * This class represents a client-side animation used for fling scrolling of views.
 * It is used to set up the physics of inertia motion (depending on fling velocity)
 * and the actual position of the fling scroller depending on time.
 */
public class FlingScroller {

	/**
	 * Pixels per inch at a display density of 1.
	 */
	private static final int PIXELS_PER_INCH = 160;

	/**
	 * Pixels per inch of the screen.
	 */
	private final float PHYSICAL_COEFF;

	/**
	 * Earth's gravity in inches per second squared.
	 */
	private static final float GRAVITY = 386.0878f;

	/**
	 * Scale used for both the duration and the distance of a fling.
	 */
	private static float DURATION_MODIFIER = 800.0f;

	/**
	 * About 2.73. fling() divides by (DECELERATION_RATE - 1), so this value must stay above 1.
	 */
	private static float DECELERATION_RATE = (float) (Math.log(0.75) / Math.log(0.9));

	private static float INFLEXION = 0.4f;

	private static float P2_TENSION = 1.0f - INFLEXION;

	/**
	 * Position along the fling curve, sampled at 101 evenly spaced times from 0 to 1.
	 * computeScrollOffset interpolates linearly between neighbouring samples.
	 */
	private static final float[] SPLINE_POSITION = new float[101];

	private static float SPLINE_TIME_SCALE = 8.0f;

	private static float SPLINE_NORMALIZER = 1.0f;

	static {

		// Not reset for each sample. The solution grows as t grows, so the previous x is a valid
		// lower bound and shortens the bisection.
		float x_min = 0.0f;

		for ( int i = 0; i <= 100; i++ ) {

			//get the normalized t-coefficient by dividing by the sample size
			final float t = (float) i / 100.00f;

			float x_max = 1.0f;

			float x, tx, coef;

			// Bisection: find the curve parameter x whose time coordinate tx is within 1E-5 of t.
			while ( true ) {

				x = x_min + ( x_max - x_min ) / 2.0f;

				coef = 3.0f * x * ( 1.0f - x );

				tx = coef * ( ( 1.0f - x ) * INFLEXION + P2_TENSION * x ) + x * x * x;

				if ( Math.abs( tx - t ) < 1E-5 ) break;

				if ( tx > t ) x_max = x;

				else x_min = x;
			}

			// Position coordinate for that x. It uses the same 3x(1-x) weight with both inner
			// control values at 1.
			SPLINE_POSITION[i] = coef + x * x * x;
		}

		// Forces the last sample to exactly 1, so a finished fling lands on the final position.
		SPLINE_POSITION[100] = 1.0f;
		// Must be 1 while viscousFluid(1) runs, so the raw value is measured. The normalizer then
		// makes viscousFluid(1) return 1.
		SPLINE_NORMALIZER = 1.0f;
		SPLINE_NORMALIZER = 1.0f / viscousFluid ( 1.0f );
	}

	/**
	 * Deceleration derived from the scroll friction.
	 */
	private float mDeceleration;

	/**
	 * Mode used by {@link #startScroll(int, int, int, int, int)}.
	 */
	private static final int INTERPOLATION_MODE_FOR_UNKNOWN_POSITION = 0;

	/**
	 * Mode used by {@link #fling(int, int, int, int, int, int, int, int)}.
	 */
	private static final int INTERPOLATION_MODE_FOR_FLING = 1;

	private int mMode;

	private int mStartX;

	private int mStartY;

	private int mFinalX;

	private int mFinalY;

	private int mMinX;

	private int mMaxX;

	private int mMinY;

	private int mMaxY;

	private int mCurrX;

	private int mCurrY;

	//start time of the fling
	private long mStartTime;

	private int mDuration;

	private float mDurationReciprocal;

	private float mDeltaX;

	private float mDeltaY;

	private boolean mFinished = true;

	private Interpolator mInterpolator;

	private boolean mFlywheel;

	private float mCurrVelocity;

	public FlingScroller ( Context context, Interpolator interpolator ) {

		this ( context, interpolator, true );
	}

	public FlingScroller ( Context context, Interpolator interpolator, boolean flywheel ) {

		this.mInterpolator = interpolator;

		final float ppi = context.getResources().getDisplayMetrics().density * PIXELS_PER_INCH;

		// Assigned before computeDeceleration is called, because the deceleration depends on it.
		PHYSICAL_COEFF = ppi;

		mDeceleration = computeDeceleration ( ViewConfiguration.getScrollFriction() );

		mFlywheel = flywheel;
	}

	private float computeDeceleration ( float friction ) {

		return GRAVITY * PHYSICAL_COEFF * friction;
	}

	/**
	 * This function should return whether the scrolling has already finished.
	 *
	 * @return True, if scrolling/animation has been finished.
	 */
	public final boolean isFinished() {

		return mFinished;
	}

	/**
	 * Sets whether the scrolling has finished.
	 */
	public final void setFinished ( boolean mFinished ) {

		this.mFinished = mFinished;
	}

	/**
	 * Returns the current Y position of the animation.
	 * Should be called upon animations.
	 *
	 * @return Current Y position of the animation.
	 */
	public final int getCurrY() {

		return mCurrY;
	}

	/**
	 * Returns the current velocity of the animation.
	 *
	 * @return Current velocity value of the animation.
	 */
	public float getCurrVelocity() {

		// Linear decay from the start speed with elapsed milliseconds. It is not clamped and goes
		// negative once the deceleration term exceeds mCurrVelocity.
		return mCurrVelocity - mDeceleration * timePassed() / 2000.0f;
	}

	/**
	 * Returns the Y position where the animation started.
	 *
	 * @return Start Y position.
	 */
	public final int getStartY() {

		return mStartY;
	}

	/**
	 * Returns where the scroll will end when finished.
	 *
	 * @return Final Y position.
	 */
	public final int getFinalY() {

		return mFinalY;
	}

	/**
	 * Computes the current position of the scroll (animation).
	 *
	 * @return False if the scroll (animation) had already finished, true otherwise.
	 */
	public boolean computeScrollOffset() {

		// Returns true on the call that reaches the end and false only on later calls.
		if ( mFinished ) return false;

		final long currentTime = AnimationUtils.currentAnimationTimeMillis();

		final int timePassed = (int) ( currentTime - mStartTime );

		if ( timePassed < mDuration ) {

			float curr_position;

			switch ( mMode ) {

				case INTERPOLATION_MODE_FOR_UNKNOWN_POSITION:

					final float progress = timePassed * mDurationReciprocal;

					if ( mInterpolator == null ) {
						curr_position = viscousFluid ( progress );
					} else {
						curr_position = mInterpolator.getInterpolation ( progress );
					}

					mCurrX = mStartX + Math.round ( curr_position * mDeltaX );

					mCurrY = mStartY + Math.round ( curr_position * mDeltaY );
					break;

				case INTERPOLATION_MODE_FOR_FLING:

					final float t = timePassed / (float) mDuration;
					// timePassed < mDuration here, so t < 1 and index is at most 99. That keeps
					// index + 1 inside the 101-entry table.
					final int index = (int) ( 100 * t );

					final float fint = (float) index / 100f;

					final float spline_position_index = SPLINE_POSITION[index];

					final float spline_position_index_next = SPLINE_POSITION[index + 1];

					final float fract = ( t - fint ) / ( ( index + 1 ) / 100f - fint );

					curr_position = spline_position_index + ( spline_position_index_next - spline_position_index ) * fract;

					mCurrX = mStartX + Math.round ( curr_position * ( mFinalX - mStartX ) );

					mCurrX = Math.min ( mCurrX, mMaxX );

					mCurrX = Math.max ( mCurrX, mMinX );

					mCurrY = mStartY + Math.round ( curr_position * ( mFinalY - mStartY ) );

					mCurrY = Math.min ( mCurrY, mMaxY );

					mCurrY = Math.max ( mCurrY, mMinY );

					// Ends early once both coordinates reach their final values, even if mDuration
					// has not elapsed.
					if ( mCurrX == mFinalX && mCurrY == mFinalY ) mFinished = true;

					break;
			}
		} else {
			// Past the duration, snaps exactly to the final position.
			mCurrX = mFinalX;
			mCurrY = mFinalY;
			mFinished = true;
		}
		return true;
	}

	/**
	 * Start scrolling by the given distance.
	 *
	 * @param startX
	 *           Starting point of the scroll (X).
	 * @param startY
	 *           Starting point of the scroll (Y).
	 * @param dX
	 *           Distance to travel (on X).
	 * @param dY
	 *           Distance to travel (on Y).
	 * @param _duration
	 *           Duration of the scroll in milliseconds.
	 */
	public void startScroll ( int startX, int startY, int dX, int dY, int _duration ) {

		mMode = INTERPOLATION_MODE_FOR_UNKNOWN_POSITION;

		mFinished = false;

		mDuration = _duration;

		mStartTime = AnimationUtils.currentAnimationTimeMillis();

		mStartX = startX;

		mStartY = startY;

		mFinalX = startX + dX;

		mFinalY = startY + dY;

		mDeltaX = dX;

		mDeltaY = dY;

		// A _duration of 0 gives an infinite reciprocal. In that case the first
		// computeScrollOffset call takes the snap branch instead.
		mDurationReciprocal = 1.0f / mDuration;
	}

	/**
	 * Start scrolling based on a fling gesture.
	 * The distance travelled will depend on the initial velocity of the fling.
	 *
	 * @param startX
	 *           Starting point of the scroll (X).
	 * @param startY
	 *           Starting point of the scroll (Y).
	 * @param velocityX
	 *           Initial velocity of the fling (measured in pixels per second) along the X axis.
	 * @param velocityY
	 *           Initial velocity of the fling (measured in pixels per second) along the Y axis.
	 * @param minX
	 *           Minimum X value. The scroller will not scroll past this point.
	 * @param maxX
	 *           Maximum X value. The scroller will not scroll past this point.
	 * @param minY
	 *           Minimum Y value. The scroller will not scroll past this point.
	 * @param maxY
	 *           Maximum Y value. The scroller will not scroll past this point.
	 */
	public void fling ( int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY ) {

		// Flywheel: while a previous fling still runs, its remaining speed is added along its
		// direction. This only happens if the new velocity has the same sign on both axes.
		if ( mFlywheel && !mFinished ) {

			final float oldVelocity = getCurrVelocity();

			float sx = mFinalX - mStartX;

			float sy = mFinalY - mStartY;

			// If the previous fling had no displacement this is 0, and end_x and end_y become NaN.
			// Math.signum(NaN) never equals anything, so no boost is added.
			final float start = (float) Math.sqrt ( sx * sx + sy * sy );

			final float end_x = sx / start * oldVelocity;

			final float end_y = sy / start * oldVelocity;

			if ( Math.signum ( velocityX ) == Math.signum ( end_x ) && Math.signum ( velocityY ) == Math.signum ( end_y ) ) {

				velocityX += end_x;

				velocityY += end_y;
			}
		}

		mMode = INTERPOLATION_MODE_FOR_FLING;

		mFinished = false;

		final float velocity = (float) Math.sqrt ( velocityX * velocityX + velocityY * velocityY );

		mCurrVelocity = velocity;

		// Example: velocity 2000 px/s gives l = ln(0.4 * 2000 / 800) = 0. The duration is then
		// 1000 ms and totalDistance is 800 px. A velocity of 0 gives l = -Infinity, so both
		// duration and distance are 0.
		final double l = Math.log ( INFLEXION * velocity / DURATION_MODIFIER );

		final double decel_minus_one = DECELERATION_RATE - 1.0;

		mDuration = (int) ( 1000.0 * Math.exp ( l / decel_minus_one ) );

		mStartTime = AnimationUtils.currentAnimationTimeMillis();

		mStartX = startX;

		mStartY = startY;

		// Avoids 0/0 when velocity is 0. totalDistance is 0 then, so the coefficient value does
		// not matter.
		final float coeffX = velocity == 0 ? 1.0f : velocityX / velocity;

		final float coeffY = velocity == 0 ? 1.0f : velocityY / velocity;

		final int totalDistance = (int) ( DURATION_MODIFIER * Math.exp ( DECELERATION_RATE / decel_minus_one * l ) );

		mMinX = minX;

		mMaxX = maxX;

		mMinY = minY;

		mMaxY = maxY;

		// The scalar distance is split along the fling direction, then clamped to the given
		// bounds.
		mFinalX = Math.round ( totalDistance * coeffX );

		mFinalX += startX;

		mFinalX = Math.min ( mFinalX, mMaxX );

		mFinalX = Math.max ( mFinalX, mMinX );

		mFinalY = Math.round ( totalDistance * coeffY );

		mFinalY += startY;

		mFinalY = Math.min ( mFinalY, mMaxY );

		mFinalY = Math.max ( mFinalY, mMinY );
	}

	/**
	 * Viscous-fluid interpolation of the given progress.
	 *
	 * @param x
	 *           - The progress, from 0 to 1.
	 * @return Returns the interpolated progress.
	 */
	static float viscousFluid ( float x ) {

		x = x * SPLINE_TIME_SCALE;

		// 0.36787945 equals exp(-1), the first branch's value at x = 1. That makes the two
		// branches meet at 1.
		final float result = x < 1.0f ? x - ( 1.0f - (float) Math.exp ( -x ) ) : ( 1.0f - (float) Math.exp ( 1.0f - x ) ) * ( 1.0f - 0.36787945f ) + 0.36787945f;

		return result * SPLINE_NORMALIZER;
	}

	public int timePassed() {

		final long systemTime = AnimationUtils.currentAnimationTimeMillis();

		return (int) ( systemTime - mStartTime );
	}
}
