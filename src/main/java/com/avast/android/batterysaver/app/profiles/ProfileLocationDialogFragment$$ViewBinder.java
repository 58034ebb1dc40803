/*
 * Copies views from the dialog layout into the six annotated view fields of
 * ProfileLocationDialogFragment, and later clears them. bind looks up each view by resource id in
 * the source through the Finder. unbind sets the same fields back to null, so the fragment's view
 * references are valid only between the two calls.
 */
package com.avast.android.batterysaver.app.profiles;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.avast.android.batterysaver.R;

public class ProfileLocationDialogFragment$$ViewBinder<T extends ProfileLocationDialogFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView call passes the name of its target field, so a missing id fails with
   * that field named instead of leaving the field null.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profile_location_wifi_title, "field 'mProfileLocationWifiTitle'");
    target.mProfileLocationWifiTitle = finder.castView(view, R.id.profile_location_wifi_title, "field 'mProfileLocationWifiTitle'");
    view = finder.findRequiredView(source, R.id.profile_location_wifi_progress_bar, "field 'mProfileLocationWifiProgressBar'");
    // The progress bar and list container fields are typed as plain View and are assigned
    // directly. The other four go through castView to match their TextView, ListView or ViewGroup
    // field types.
    target.mProfileLocationWifiProgressBar = view;
    view = finder.findRequiredView(source, R.id.profile_location_wifi_list_container, "field 'mProfileLocationWifiListContainer'");
    target.mProfileLocationWifiListContainer = view;
    view = finder.findRequiredView(source, R.id.profile_location_wifi_list_view, "field 'mProfileLocationWifiListView'");
    target.mProfileLocationWifiListView = finder.castView(view, R.id.profile_location_wifi_list_view, "field 'mProfileLocationWifiListView'");
    view = finder.findRequiredView(source, R.id.profile_location_wifi_error_text_view, "field 'mProfileLocationWifiErrorTextView'");
    target.mProfileLocationWifiErrorTextView = finder.castView(view, R.id.profile_location_wifi_error_text_view, "field 'mProfileLocationWifiErrorTextView'");
    view = finder.findRequiredView(source, R.id.profile_location_wifi_container, "field 'mProfileLocationWifiContainer'");
    target.mProfileLocationWifiContainer = finder.castView(view, R.id.profile_location_wifi_container, "field 'mProfileLocationWifiContainer'");
  }

  /**
   * Nulls every field that bind assigned, so the fragment stops holding references to those views.
   */
  @Override public void unbind(T target) {
    target.mProfileLocationWifiTitle = null;
    target.mProfileLocationWifiProgressBar = null;
    target.mProfileLocationWifiListContainer = null;
    target.mProfileLocationWifiListView = null;
    target.mProfileLocationWifiErrorTextView = null;
    target.mProfileLocationWifiContainer = null;
  }
}
