package com.avast.android.batterysaver.app.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;
import com.avast.android.batterysaver.view.DeveloperRow;

public class SettingsDeveloperFragment_ViewBinding implements Unbinder {
  private SettingsDeveloperFragment target;

  public SettingsDeveloperFragment_ViewBinding(SettingsDeveloperFragment target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type, so changing a view's class in the layout
    // requires changing the class passed here as well.
    target.mShepherdUpdate = ViewFinder.findRequiredView(source, R.id.settings_developer_updates_virus_definition, "field 'mShepherdUpdate'", Button.class);
    target.mProfileId = ViewFinder.findRequiredView(source, R.id.settings_developer_profileId, "field 'mProfileId'", DeveloperRow.class);
    target.mPartnerId = ViewFinder.findRequiredView(source, R.id.settings_developer_partnerId, "field 'mPartnerId'", DeveloperRow.class);
    target.mGuid = ViewFinder.findRequiredView(source, R.id.settings_developer_guid, "field 'mGuid'", DeveloperRow.class);
    target.mConfigVersion = ViewFinder.findRequiredView(source, R.id.settings_developer_configVersion, "field 'mConfigVersion'", TextView.class);
    target.mBuildType = ViewFinder.findRequiredView(source, R.id.settings_developer_buildType, "field 'mBuildType'", DeveloperRow.class);
    target.mFlavor = ViewFinder.findRequiredView(source, R.id.settings_developer_flavor, "field 'mFlavor'", DeveloperRow.class);
    target.mFeed = ViewFinder.findRequiredView(source, R.id.settings_developer_feed, "field 'mFeed'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsDeveloperFragment target = this.target;
    // A second call throws. SettingsDeveloperFragment calls this once, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases all eight views so the fragment keeps none past onDestroyView.
    target.mShepherdUpdate = null;
    target.mProfileId = null;
    target.mPartnerId = null;
    target.mGuid = null;
    target.mConfigVersion = null;
    target.mBuildType = null;
    target.mFlavor = null;
    target.mFeed = null;
  }
}
