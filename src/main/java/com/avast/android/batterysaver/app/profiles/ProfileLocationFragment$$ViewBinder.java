/*
 * Connects the four view fields of a ProfileLocationFragment to views found in source by id, and
 * clears them again. Each lookup uses findRequiredView, so an id absent from the layout makes bind
 * fail instead of leaving a null field.
 */
package com.avast.android.batterysaver.app.profiles;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.view.NonSwipeableViewPager;

public class ProfileLocationFragment$$ViewBinder<T extends ProfileLocationFragment> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.profile_location_root, "field 'mRoot'");
        // mRoot is declared as a plain View, so a direct cast suffices, while the other three
        // fields go through castView to reach their narrower declared types.
        target.mRoot = (View) view;
        view = finder.findRequiredView(source, R.id.profile_location_tabs, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.profile_location_tabs, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.profile_location_viewpager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.profile_location_viewpager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.profile_location_container, "field 'mContainer'");
        target.mContainer = finder.castView(view, R.id.profile_location_container, "field 'mContainer'");
    }

    /**
     * Nulls exactly the fields bind set, so the fragment must not touch these views again until
     * bind runs once more.
     */
    @Override  public void unbind(T target) {
        target.mRoot = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mContainer = null;
    }
}
