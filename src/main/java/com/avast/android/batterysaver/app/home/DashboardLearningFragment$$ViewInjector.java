/*
 * Binds the three views of DashboardLearningFragment by id into its title and two button fields,
 * casting each one to TextView or Button. reset sets those fields back to null so the fragment
 * stops referencing a discarded view.
 */
package com.avast.android.batterysaver.app.home;

import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;

import com.avast.android.batterysaver.R;

public class DashboardLearningFragment$$ViewInjector {
  public static void inject(ButterKnife$Finder finder, final DashboardLearningFragment target, Object source) {
    target.mTitle = (TextView) finder.a(source, R.id.view_profile_title, "field 'mTitle'");
    target.mButtonActivate = (Button) finder.a(source, R.id.activate, "field 'mButtonActivate'");
    target.mButtonSetManually = (Button) finder.a(source, R.id.set_manually, "field 'mButtonSetManually'");
  }

  public static void reset(DashboardLearningFragment target) {
    target.mTitle = null;
    target.mButtonActivate = null;
    target.mButtonSetManually = null;
  }
}
