/*
 * Binds ProfileCardFragment's five view fields from the inflated view and clears them again.
 * inject passes each view id and a field label to finder.a and stores the result, casting four of
 * the five to their widget types. reset sets all five back to null, so the fragment keeps no views
 * once its view is torn down.
 */
package com.avast.android.batterysaver.app.home.profile;

import android.widget.FrameLayout;

import butterknife.ButterKnife$Finder;

import com.avast.android.batterysaver.view.ProfileCardSettingsView;
import com.avast.android.batterysaver.widget.ProfileCardActivateView;
import com.avast.android.batterysaver.widget.ProfileCardHeaderView;

public class ProfileCardFragment$$ViewInjector
{
  public static void inject(ButterKnife$Finder finder, final ProfileCardFragment target, Object source)
  {
    // card is kept as a plain View, so it is the only field with no cast.
    target.card = finder.a(source, 2131427532, "field 'mCard'");
    target.profileHeaderView = ((ProfileCardHeaderView)finder.a(source, 2131427533, "field 'mProfileHeaderView'"));
    target.profileContentView = ((FrameLayout)finder.a(source, 2131427534, "field 'mProfileContentView'"));
    target.profileSettingsView = ((ProfileCardSettingsView)finder.a(source, 2131427535, "field 'mProfileSettingsView'"));
    target.profileActivateView = ((ProfileCardActivateView)finder.a(source, 2131427536, "field 'mProfileActivateView'"));
  }

  public static void reset(ProfileCardFragment target)
  {
    target.card = null;
    target.profileHeaderView = null;
    target.profileContentView = null;
    target.profileSettingsView = null;
    target.profileActivateView = null;
  }
}
