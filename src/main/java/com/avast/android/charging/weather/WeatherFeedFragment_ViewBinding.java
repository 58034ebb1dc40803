package com.avast.android.charging.weather;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.avast.android.charging.R;
import com.avast.android.charging.view.WeatherHeaderView;

public class WeatherFeedFragment_ViewBinding<T extends WeatherFeedFragment> implements Unbinder {
  protected T target;

  public WeatherFeedFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFeedContainer = Utils.findRequiredViewAsType(source, R.id.weather_feed_container, "field 'mFeedContainer'", RecyclerView.class);
    target.mWeatherHeader = Utils.findRequiredViewAsType(source, R.id.feed_header_view, "field 'mWeatherHeader'", WeatherHeaderView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.feed_app_bar_layout, "field 'mAppBar'", AppBarLayout.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.feed_collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the views stops the fragment from holding its old view tree after onDestroyView.
    target.mToolbar = null;
    target.mFeedContainer = null;
    target.mWeatherHeader = null;
    target.mAppBar = null;
    target.mCollapsingToolbar = null;
  }
}
