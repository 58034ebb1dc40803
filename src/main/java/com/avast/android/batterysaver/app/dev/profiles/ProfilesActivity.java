package com.avast.android.batterysaver.app.dev.profiles;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ProfileProtos;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.widget.SlidingTabLayout;
import com.avast.android.dagger.HasComponent;

import java.util.List;

import javax.inject.Inject;

/**
 * Pages through all profiles, with an extra first tab when a temporary profile exists. Exposes its
 * component to its fragments.
 */
public class ProfilesActivity extends Activity implements HasComponent<ProfilesActivityComponent> {

    private ProfilesActivityComponent component;

    @Inject
    ProfileRepository mProfileLoaderHelper;

    @Inject
    ActiveProfileManager mProfileManager;

    SlidingTabLayout tabLayout;

    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new component is built for each activity instance and kept so that fragments can reach
        // it through getComponent.
        component = DaggerProfilesActivityComponent.builder()
                .setAppComponent(BatterySaverApplication.fromContext(this).getComponent())
                .build();
        // The injected fields are used on the next lines, so injection must come first.
        component.inject(this);
        setContentView(R.layout.profile);
        ButterKnife.bind(this);

        List<ProfileProtos.Profile> profiles = mProfileLoaderHelper.getProfiles();
        // A temporary profile shifts every saved profile one page to the right.
        viewPager.setAdapter(new ProfilesAdapter(getFragmentManager(), profiles, mProfileManager.getTemporaryProfile() != null));
        // With 3 profiles and no temporary one, the limit is 2, so all 3 pages stay alive from any
        // position. A limit below 1, for example with no profiles, is raised to 1 by ViewPager.
        viewPager.setOffscreenPageLimit(profiles.size() - 1);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public ProfilesActivityComponent getComponent() {
        return getProfilesComponent();
    }

    public ProfilesActivityComponent getProfilesComponent() {
        return component;
    }

    private static class ProfilesAdapter extends FragmentPagerAdapter {

        List<ProfileProtos.Profile> profiles;
        boolean hasTempProfile;

        private ProfilesAdapter(FragmentManager fm, List<ProfileProtos.Profile> profiles, boolean hasTempProfile) {
            super(fm);
            this.profiles = profiles;
            this.hasTempProfile = hasTempProfile;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new ProfileFragment();
            fragment.setArguments(createArguments(position));

            return fragment;
        }

        private Bundle createArguments(int position) {
            Bundle arguments = new Bundle();
            // With a temporary profile, page 0 loads it and page 2 maps to profiles.get(1).
            if (hasTempProfile) {
                if (position == 0) {
                    arguments.putBoolean("load_temp_profile", true);
                } else {
                    // The profile name serves as its id.
                    arguments.putString("profile_id", profiles.get(position - 1).getName());
                }
            } else {
                arguments.putString("profile_id", profiles.get(position).getName());
            }

            return arguments;
        }

        @Override
        public int getCount() {
            // For example, 3 profiles plus a temporary one gives 4 pages.
            return profiles.size() + (hasTempProfile ? 1 : 0);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (hasTempProfile) {
                if (position == 0) {
                    return "temp";
                }
                // This uses the same one-page shift as createArguments, so titles match contents.
                position = position - 1;
            }

            return profiles.get(position).getName();
        }
    }
}
