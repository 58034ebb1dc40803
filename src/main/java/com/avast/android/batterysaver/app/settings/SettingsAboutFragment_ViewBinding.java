package com.avast.android.batterysaver.app.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;
import com.avast.android.batterysaver.view.ActionRow;

/**
 * ButterKnife.bind finds this class by the fragment's name plus "_ViewBinding", so renaming either
 * class breaks binding.
 */
public class SettingsAboutFragment_ViewBinding implements Unbinder {
  private SettingsAboutFragment target;

  public SettingsAboutFragment_ViewBinding(SettingsAboutFragment target, View source) {
    this.target = target;

    target.mVersion = ViewFinder.findRequiredView(source, R.id.settings_about_version, "field 'mVersion'", TextView.class);
    target.mLibraries = ViewFinder.findRequiredView(source, R.id.settings_about_libraries, "field 'mLibraries'", ActionRow.class);
    target.mAgreement = ViewFinder.findRequiredView(source, R.id.settings_about_agreement, "field 'mAgreement'", ActionRow.class);
  }

  @Override
  public void unbind() {
    SettingsAboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw instead of running again.
    this.target = null;

    // Drops the view references so the fragment holds no views after its view is destroyed.
    target.mVersion = null;
    target.mLibraries = null;
    target.mAgreement = null;
  }
}
