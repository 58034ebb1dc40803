package com.avast.android.batterysaver.app.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.widget.ProfileSwitchingModeView;

/**
 * Binds the three view fields of the activity by resource id. reset clears them so the activity
 * holds no view references.
 */
public class ProfileListActivity$$ViewInjector<T extends ProfileListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The id and the quoted field name must match the layout and the target field.
    view = finder.a(source, 2131689709, "field 'mProfileSwitchingModeView'");
    target.switchingModeView = finder.castView(view, 2131689709, "field 'mProfileSwitchingModeView'");
    view = finder.a(source, 2131689710, "field 'mBsOffRow'");
    target.saverOffRow = finder.castView(view, 2131689710, "field 'mBsOffRow'");
    view = finder.a(source, 2131689711, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, 2131689711, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.switchingModeView = null;
    target.saverOffRow = null;
    target.recyclerView = null;
  }
}
