package com.avast.android.batterysaver.app.profiles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Assigns the fragment's view fields from its inflated layout and clears them again on unbind.
 */
public class ProfileWifiListFragment_ViewBinding implements Unbinder {
  private ProfileWifiListFragment target;

  public ProfileWifiListFragment_ViewBinding(ProfileWifiListFragment target, View source) {
    this.target = target;

    // Each field is looked up by id inside source, the view the fragment inflated; the string
    // names the field it goes to.
    target.mRoot = ViewFinder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mWifiTitle = ViewFinder.findRequiredViewAsType(source, R.id.profile_location_wifi_title, "field 'mWifiTitle'", TextView.class);
    target.mWifiProgressBar = ViewFinder.findRequiredView(source, R.id.profile_location_wifi_progress_bar, "field 'mWifiProgressBar'");
    target.mWifiListView = ViewFinder.findRequiredViewAsType(source, R.id.profile_location_wifi_list_view, "field 'mWifiListView'", ListView.class);
    target.mErrorTextView = ViewFinder.findRequiredViewAsType(source, R.id.profile_location_wifi_error_text_view, "field 'mErrorTextView'", TextView.class);
    target.mWifiNameField = ViewFinder.findRequiredViewAsType(source, R.id.profile_location_wifi_name, "field 'mWifiNameField'", EditText.class);
    target.mWifiListContainer = ViewFinder.findRequiredViewAsType(source, R.id.profile_location_wifi_container, "field 'mWifiListContainer'", ViewGroup.class);
    target.mNegativeButton = ViewFinder.findRequiredViewAsType(source, R.id.profile_location_negative_button, "field 'mNegativeButton'", TextView.class);
    target.mPositiveButton = ViewFinder.findRequiredViewAsType(source, R.id.profile_location_positive_button, "field 'mPositiveButton'", TextView.class);
    target.mButtonsContainer = ViewFinder.findRequiredView(source, R.id.profile_location_buttons_container, "field 'mButtonsContainer'");
  }

  @Override
  public void unbind() {
    ProfileWifiListFragment target = this.target;
    // One-shot: target is cleared before the fields, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound view field in the fragment is null, so code reaching views after
    // onDestroyView gets null.
    target.mRoot = null;
    target.mWifiTitle = null;
    target.mWifiProgressBar = null;
    target.mWifiListView = null;
    target.mErrorTextView = null;
    target.mWifiNameField = null;
    target.mWifiListContainer = null;
    target.mNegativeButton = null;
    target.mPositiveButton = null;
    target.mButtonsContainer = null;
  }
}
