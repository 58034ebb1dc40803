/*
 * Feeds the dashboard pager a list of card ids: an optional learning card, followed by each
 * built-in profile whose loaded profile is visible. getItem turns an id into a
 * DashboardLearningFragment, or into a ProfileCardFragment carrying the id as an argument.
 * commitCurrentTransaction clears the pager's items, rebuilds the id list and notifies the pager.
 * isProfileVisibilityChanged and indexOfProfile answer against the list built by the last reload.
 */
package com.avast.android.batterysaver.app.home;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;

import com.avast.android.batterysaver.app.home.profile.ProfileCardFragment;
import com.avast.android.batterysaver.profile.BuiltInProfile;
import com.avast.android.batterysaver.profile.ProfileLoaderHelper;
import com.avast.android.batterysaver.proto.BatterySaverProto$Profile;
import com.avast.android.batterysaver.settings.BatterySaverSettings;
import com.avast.android.batterysaver.view.BetterFragmentPagerAdapter;
import com.avast.android.dagger.DaggerUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DashboardProfileFragmentAdapter extends BetterFragmentPagerAdapter {

    @Inject
    ProfileLoaderHelper mProfileLoaderHelper;

    @Inject
    BatterySaverSettings mSettings;

    private List profileIds;

    public DashboardProfileFragmentAdapter(Context context, FragmentManager fm) {
        super(fm);

        // Injection comes before reloadProfiles, which needs both injected fields.
        DaggerUtils.inject(context, this);
        profileIds = new ArrayList();

        reloadProfiles();
    }

    private void reloadProfiles() {
        profileIds.clear();

        if (shouldShowLearningFragment()) {
            // When the learning card is shown, it is always at position 0.
            profileIds.add("learning_fragment");
        }

        for (BuiltInProfile builtInProfile : BuiltInProfile.values()) {
            if (mProfileLoaderHelper.getProfile(builtInProfile.getId(), BuiltInProfile.DEFAULT).getVisible()) {
                profileIds.add(builtInProfile.getId());
            }
        }
    }

    @Override
    public int getCount() {
        return profileIds.size();
    }

    @Override
    protected Fragment getItem(int position) {
        String profileId = (String) profileIds.get(position);

        Fragment fragment;

        // Learning card
        if ("learning_fragment".equals(profileId)) {
            fragment = new DashboardLearningFragment();
        } else {
            fragment = new ProfileCardFragment();

            Bundle args = new Bundle();
            args.putString("arg_profile_id", profileId);
            fragment.setArguments(args);
        }

        return fragment;
    }

    List ensureTransaction() {
        // Returns a copy, so later reloads of profileIds do not change the returned list.
        return new ArrayList(profileIds);
    }

    int indexOfProfile(String profileId) {
        for (int i = 0; i < profileIds.size(); i++) {
            // profileId must not be null, because equals is called on it; the method returns -1
            // when the id is not listed.
            if (profileId.equals(profileIds.get(i))) {
                return i;
            }
        }

        return -1;
    }

    boolean isProfileVisibilityChanged(BatterySaverProto$Profile profile) {
        // XOR is true when the profile is visible but not listed, or listed but no longer visible;
        // visible and listed, or hidden and absent, both give false.
        return profile.getVisible() ^ profileIds.contains(profile.getId());
    }

    void commitCurrentTransaction() {
        clearItems();
        reloadProfiles();
        notifyDataSetChanged();
    }

    /**
     * Example: learning not completed and manual mode not set gives true; either flag being set
     * hides the card.
     */
    boolean shouldShowLearningFragment() {
        return !mSettings.isLearningCompleted() && !mSettings.isManualModeSet();
    }
}
