package com.avast.android.batterysaver.core;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

/**
 * Checks if the page is visible from the user perspective and track the page view.
 * Page has to be instance of {@link com.avast.android.batterysaver.core.LazyFragment}.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {

	private final CachingPagerAdapter adapter;
	/**
	 * -1 means no page has been shown yet, so the first selection hides nothing.
	 */
	private int currentPosition = -1;

	public PageChangeListener(CachingPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		//nothing
	}

	@Override
	public void onPageSelected(int position) {
		// The previous page is hidden before the new one is shown, so only the current page counts
		// as visible.
		if (currentPosition >= 0) {
			onPageHidden(currentPosition);
		}
		currentPosition = position;
		onPageShown(position);
	}

	private void onPageHidden(int position) {
		// getItem creates and caches the fragment if it is not cached yet.
		Fragment fragment = adapter.getItem(position);
		if (fragment instanceof LazyFragment) {
			((LazyFragment) fragment).onBecomeHidden();
		}
	}

	private void onPageShown(int position) {
		Fragment fragment = adapter.getItem(position);
		if (fragment instanceof LazyFragment) {
			((LazyFragment) fragment).onBecomeVisible();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// nothing
	}
}
