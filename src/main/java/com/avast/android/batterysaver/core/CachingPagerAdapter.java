package com.avast.android.batterysaver.core;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * Keep instantiated items cached
 */
public abstract class CachingPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Maps position to fragment, holding only items that were created or instantiated and not yet
	 * destroyed.
	 */
	private final SparseArray<Fragment> fragments = new SparseArray<>();

	public CachingPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = fragments.get(position);

		// Creates the fragment on first request, so getItem returns the same instance until
		// destroyItem.
		if (fragment == null) {
			fragment = createItem(position);
			fragments.put(position, fragment);
		}

		return fragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// store the instantiated item
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		// Overwrites any cached entry, so getItem returns the instance the superclass actually
		// produced.
		fragments.put(position, fragment);

		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// After this, getItem for this position creates a fresh fragment.
		fragments.remove(position);
		super.destroyItem(container, position, object);
	}

	/**
	 * Adapter implements this method instead of getItem
	 */
	/**
	 * The fragment the pager holds at the position, or null while that page is not instantiated.
	 */
	public Fragment getFragment(int position) {
		return fragments.get(position);
	}

	protected abstract Fragment createItem(int position);
}
