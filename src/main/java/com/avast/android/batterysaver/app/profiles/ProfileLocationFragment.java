/*
 * Shows where a profile activates, either as a tabbed pager of location pages or, when DevSettings
 * reports GPS location disabled, as a single wifi list fragment inside a container. The arguments
 * written by createArguments are read in a(Bundle), giving the profile id and the preselected
 * activation type. onViewCreated picks one of the two modes and records it in wifiOnly.
 * notifyPagesHidden and notifyPagesShown branch on that same flag to reach either the wifi list or
 * every pager page. injectDependencies must have filled mDevSettings before onViewCreated reads
 * it.
 */
package com.avast.android.batterysaver.app.profiles;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseToolbarFragment;
import com.avast.android.batterysaver.common.ActivationType;
import com.avast.android.batterysaver.common.AdapterPageChangeListener;
import com.avast.android.batterysaver.profile.DefaultProfile;
import com.avast.android.batterysaver.settings.DevSettings;
import com.avast.android.batterysaver.view.NonSwipeableViewPager;

import javax.inject.Inject;

public class ProfileLocationFragment extends BaseToolbarFragment {

    @Inject
    DevSettings mDevSettings;

    @Bind(R.id.profile_location_root)
    View mRoot;

    @Bind(R.id.profile_location_tabs)
    TabLayout mTabLayout;

    @Bind(R.id.profile_location_viewpager)
    NonSwipeableViewPager mViewPager;

    @Bind(R.id.profile_location_container)
    FrameLayout mContainer;

    ProfileLocationPagerAdapter pagerAdapter;
    /**
     * Index of the page to open first; it stays 0 unless the activation type is GPS, which makes
     * it 1.
     */
    int selectedPage = 0;
    private String profileId;
    /**
     * Set once in onViewCreated; true means pagerAdapter is never created, so code reading
     * pagerAdapter must check this flag first.
     */
    private boolean wifiOnly;
    private ProfileWifiListFragment wifiListFragment;

    // preselected page
    private ActivationType activationType;

    /**
     * activationType must be non-null because getValue is called on it; wifiSsid, address and name
     * may be null and are stored as such.
     */
    public static Bundle createArguments(String profileId, String name, ActivationType activationType, String wifiSsid, Double gpsLat, Double gpsLon, String address) {
        Bundle bundle = new Bundle();
        bundle.putString("profile_id", profileId);
        bundle.putInt("activation_type", activationType.getValue());
        bundle.putString("wifi_ssid", wifiSsid);

        // A coordinate is stored only when present, so a missing gps_lat or gps_lon key marks an
        // unknown value rather than a 0.0.
        if (gpsLat != null) {
            bundle.putDouble("gps_lat", gpsLat);
        }
        if (gpsLon != null) {
            bundle.putDouble("gps_lon", gpsLon);
        }

        bundle.putString("address", address);
        bundle.putString("name", name);

        return bundle;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        Bundle args = i();
        profileId = args.getString("profile_id");
        // closeScreen is called, but the method still goes on to read the activation type.
        if (profileId == null) {
            closeScreen();
        }

        // If the key is absent, getInt yields 0, and that 0 is what fromValue receives.
        activationType = ActivationType.fromValue(args.getInt("activation_type"));
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    protected String getSubtitle() {
        return null;
    }

    @Override
    protected String getTitle() {
        // A missing id yields no title; WORK and HOME get their own strings and any other id gets
        // the generic one.
        if (profileId == null) {
            return null;
        }

        if (profileId.equals(DefaultProfile.WORK.getId())) {
            return a(R.string.profile_location_work_title);
        } else if (profileId.equals(DefaultProfile.HOME.getId())) {
            return a(R.string.profile_location_home_title);
        } else {
            return a(R.string.profile_location_title);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_location, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must precede every view access below, or the four view fields would still be
        // null.
        ButterKnife.bind(this, view);

        // With GPS off, only the container is shown; otherwise the container is hidden and the
        // tabs and pager are used.
        if (!mDevSettings.isGpsLocationEnabled()) {
            // hide tab layout and view pager
            wifiOnly = true;
            mTabLayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            showWifiList();
        } else {
            mContainer.setVisibility(View.GONE);
            setupViewPager();
        }

        // The layout listener is added in both modes, which is why the notify methods handle both.
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ProfileLocationLayoutListener(this));
    }

    private void setupViewPager() {
        // create page adapter
        pagerAdapter = new ProfileLocationPagerAdapter(p(), n(), i());

        // set the page adapter
        mViewPager.setAdapter(pagerAdapter);
        // With b() returning 3, the limit becomes 2, so pages two away from the current one stay
        // alive.
        mViewPager.setOffscreenPageLimit(pagerAdapter.b() - 1);

        // connect tablayout with view pager
        mTabLayout.setupWithViewPager(mViewPager);

        AdapterPageChangeListener pageChangeListener = new AdapterPageChangeListener(pagerAdapter);
        pageChangeListener.init();

        // select page/tab from activation type
        if (activationType != null) {
            // Any activation type other than GPS keeps page 0; setCurrentItem runs before the
            // listeners are handed over through a(), and the page at selectedPage is notified
            // directly at the end of this method.
            if (activationType == ActivationType.GPS) {
                selectedPage = 1;
                mViewPager.setCurrentItem(selectedPage);
            }
        }

        mViewPager.a(pageChangeListener);

        mViewPager.a(new ProfileLocationPageChangeListener(this));

        // notify the initially selected page
        Fragment selectedFragment = pagerAdapter.a(selectedPage);
        if (selectedFragment instanceof ProfileLocationPage) {
            ((ProfileLocationPage) selectedFragment).onPageSelected();
        }
    }

    private void showWifiList() {
        // create fragment transaction and show the wifi list fragment
        FragmentTransaction fragmentTransaction = p().a();
        // The instance is kept in a field so the notify methods can reach it.
        wifiListFragment = new ProfileWifiListFragment();
        wifiListFragment.g(i());

        // The container id matches the FrameLayout that stays visible only in wifi-only mode.
        fragmentTransaction.a(R.id.profile_location_container, wifiListFragment);
        fragmentTransaction.b();
    }

    final void notifyPagesHidden() {
        if (wifiOnly) {
            if (wifiListFragment != null) {
                wifiListFragment.onHidden();
            }
        } else {
            // Here pagerAdapter is set, because the wifiOnly false branch of onViewCreated always
            // runs setupViewPager.
            mTabLayout.setVisibility(View.GONE);

            // notify all pages
            int count = pagerAdapter.b();
            for (int i = 0; i < count; i++) {
                Fragment fragment = pagerAdapter.a(i);
                // Fragments that are not a ProfileLocationPage are skipped.
                if (fragment instanceof ProfileLocationPage) {
                    ((ProfileLocationPage) fragment).onPageHidden();
                }
            }
        }
    }

    final void notifyPagesShown() {
        if (wifiOnly) {
            if (wifiListFragment != null) {
                wifiListFragment.onShown();
            }
        } else {
            // Mirrors notifyPagesHidden: the tabs come back and each ProfileLocationPage is told
            // it is shown.
            mTabLayout.setVisibility(View.VISIBLE);

            // notify all pages
            int count = pagerAdapter.b();
            for (int i = 0; i < count; i++) {
                Fragment fragment = pagerAdapter.a(i);
                if (fragment instanceof ProfileLocationPage) {
                    ((ProfileLocationPage) fragment).onPageShown();
                }
            }
        }
    }

    @Override
    public void g() {
        super.g();
        // Unbinding nulls the four view fields, so nothing after this may use them.
        ButterKnife.unbind(this);
    }

    @Override
    protected View.OnClickListener getClickListener() {
        return new ProfileLocationClickListener(this);
    }

    @Override
    public boolean onBackPressed() {
        // No data Intent accompanies result 30; the cast fixes which setResult overload a null
        // argument resolves to.
        setResult(30, (Intent) null);
        return true;
    }
}
