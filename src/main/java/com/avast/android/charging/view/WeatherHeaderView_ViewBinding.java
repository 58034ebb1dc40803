package com.avast.android.charging.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.core.ViewFinder;
import com.avast.android.charging.R;

/**
 * Fills the three view fields of the target from source. unbind nulls them again.
 */
public class WeatherHeaderView_ViewBinding<T extends WeatherHeaderView> implements Unbinder {
  protected T target;

  public WeatherHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    target.mIcon = ViewFinder.findRequiredViewAs(source, R.id.weather_status, "field 'mIcon'", ImageView.class);
    target.mTitle = ViewFinder.findRequiredViewAs(source, R.id.weather_headline, "field 'mTitle'", TextView.class);
    target.mSubtitle = ViewFinder.findRequiredViewAs(source, R.id.weather_subtitle, "field 'mSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIcon = null;
    target.mTitle = null;
    target.mSubtitle = null;

    this.target = null;
  }
}
