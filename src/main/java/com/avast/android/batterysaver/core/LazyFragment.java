package com.avast.android.batterysaver.core;

import com.avast.android.batterysaver.base.BaseFragment;

/**
 * Bridge between {@link com.avast.android.batterysaver.base.BaseFragment} and {@link com.avast.android.batterysaver.core.PageChangeListener}.
 */
public abstract class LazyFragment extends BaseFragment {

	private boolean visible;

	@Override
	protected void trackScreen() {
		// Screen views are not tracked until the pager reports this page as visible.
		if (visible) {
			super.trackScreen();
		}
	}

	void onBecomeVisible() {
		visible = true;
		// If the fragment started while hidden, its earlier tracking was skipped, so the view is
		// tracked here.
		if (isStarted()) {
			trackScreenView();
		}
	}

	void onBecomeHidden() {
		visible = false;
	}
}
