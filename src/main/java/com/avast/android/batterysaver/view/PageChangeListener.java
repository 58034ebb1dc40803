package com.avast.android.batterysaver.view;

import android.support.v4.view.ViewPager;

/**
 * Helper listener for handling page changes in a {@link ViewPager}.
 * <p/>
 * Subclasses have to implement the given methods:
 * {@link #onScrollStateChanged(int)}
 * {@link #onPageOffset(int, float)}
 * {@link #onPageChanged(int)}
 */
public abstract class PageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Starts at 0, so the first offset callback at page 0 reports no change.
     */
    private int lastPosition;
    /**
     * Default 0 equals ViewPager.SCROLL_STATE_IDLE until the first state callback arrives.
     */
    private int scrollState;

    /**
     * @param position The position of the first visible page.
     *                 It is moved to the next page when that one is nearer.
     * @param offset   The amount by which the page is scrolled from the given position,
     *                 in the range (-0.5, 0.5].
     * @param i        The amount of pixels by which the page is scrolled.
     *                 Not used.
     */
    @Override
    public void onPageScrolled(int position, float offset, int i) {
        // Moves to the nearer page. For example, position 2 with offset 0.7 becomes position 3
        // with offset -0.3.
        if (offset > 0.5f) {
            position++;
            offset -= 1.0f;
        }

        onPageOffset(position, offset);

        if (position != lastPosition) {
            onPageChanged(position);
        }

        lastPosition = position;
    }

    /**
     * @param position The position that is now selected.
     */
    @Override
    public void onPageSelected(int position) {
        // While dragging or settling, page changes come only from the offset callback, so they are
        // not reported twice.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            onPageChanged(position);
        }
    }

    /**
     * This is called on every scroll state change.
     *
     * @param state The new scroll state.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;

        onScrollStateChanged(state);
    }

    protected abstract void onScrollStateChanged(int state);

    protected abstract void onPageOffset(int position, float offset);

    protected abstract void onPageChanged(int position);
}
