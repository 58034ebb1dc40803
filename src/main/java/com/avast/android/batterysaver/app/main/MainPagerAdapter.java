package com.avast.android.batterysaver.app.main;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.apps.AppsTabFragment;
import com.avast.android.batterysaver.app.cleanup.CleanupTabFragment;
import com.avast.android.batterysaver.app.profiles.ProfilesTabFragment;
import com.avast.android.batterysaver.app.promo.PromoTabFragment;
import com.avast.android.batterysaver.app.tools.ToolsTabFragment;
import com.avast.android.batterysaver.base.BasePositionedItem;
import com.avast.android.batterysaver.base.BaseTabItem;
import com.avast.android.batterysaver.core.CachingPagerAdapter;
import com.avast.android.batterysaver.util.DeviceUtil;
import com.avast.android.batterysaver.view.TabDataSource;

/**
 * Pager adapter for the main screen tabs. The tab at each index comes from integer resources,
 * cached in static fields shared by every instance in the process.
 */
public class MainPagerAdapter extends CachingPagerAdapter implements TabDataSource {

    private static int pageCount = 0;
    private static int reducedPageCount = 0;

    private static int promoPosition = -1;
    private static int cleanupPosition = -1;
    private static int appsPosition = -1;
    private static int profilesPosition = -1;
    private static int toolsPosition = -1;
    private static int defaultPosition = 0;
    private static int selectedPosition = 0;

    private final MainFragment mainFragment;
    private final Resources resources;
    private boolean charging;

    public MainPagerAdapter(MainFragment mainFragment, FragmentManager fm, Resources res) {
        super(fm);
        this.resources = res;
        this.mainFragment = mainFragment;
    }

    // Reads the tab layout from resources once and caches it in the static fields.
    private static void loadPositions(Context context) {
        // pageCount doubles as the loaded flag, so resources are read once per process and later
        // configuration changes do not reload them. A resource count of 0 or less makes every call
        // read the resources again.
        if (pageCount > 0) {
            return;
        }
        Resources r = context.getResources();
        pageCount = r.getInteger(R.integer.main_view_pager_count);
        reducedPageCount = pageCount;
        promoPosition = r.getInteger(R.integer.position_promo_fragment);
        cleanupPosition = r.getInteger(R.integer.position_cleanup_fragment);
        appsPosition = r.getInteger(R.integer.position_apps_fragment);
        profilesPosition = r.getInteger(R.integer.position_profiles_fragment);
        toolsPosition = r.getInteger(R.integer.position_tools_fragment);
        defaultPosition = r.getInteger(R.integer.position_default_fragment);
        // An out-of-range default falls back to the first page. For example, with 5 pages a
        // default of 7 or -1 becomes 0.
        if (defaultPosition < 0 || defaultPosition >= pageCount) {
            defaultPosition = 0;
        }
        selectedPosition = defaultPosition;
    }

    public static int getPageCount(Context context) {
        loadPositions(context);
        return DeviceUtil.isLargeTablet(context) ? reducedPageCount : pageCount;
    }

    @Override
    protected Fragment createItem(int position) {
        BasePositionedItem f = null;
        Context context = mainFragment.getContext();
        // Returns null while the fragment has no context, and also for a position that matches no
        // tab. If two resources name the same position, the first matching branch wins.
        if (context == null) {
            return null;
        }
        if (position == (getPromoPosition(context))) {
            f = new PromoTabFragment();
        } else if (position == (getCleanupPosition(context))) {
            f = new CleanupTabFragment();
        } else if (position == (getAppsPosition(context))) {
            f = new AppsTabFragment();
        } else if (position == (getProfilesPosition(context))) {
            f = new ProfilesTabFragment();
        } else if (position == (getToolsPosition(context))) {
            f = new ToolsTabFragment();
        }

        return f;
    }

    /**
     * On large tablets every tab getter returns -1. No pager position equals -1, so the lookups in
     * this class fall through on those devices.
     */
    public static int getPromoPosition(Context context) {
        loadPositions(context);
        return DeviceUtil.isLargeTablet(context) ? -1 : promoPosition;
    }

    public static int getCleanupPosition(Context context) {
        loadPositions(context);
        return DeviceUtil.isLargeTablet(context) ? -1 : cleanupPosition;
    }

    public static int getAppsPosition(Context context) {
        loadPositions(context);
        return DeviceUtil.isLargeTablet(context) ? -1 : appsPosition;
    }

    public static int getProfilesPosition(Context context) {
        loadPositions(context);
        return DeviceUtil.isLargeTablet(context) ? -1 : profilesPosition;
    }

    public static int getToolsPosition(Context context) {
        loadPositions(context);
        return DeviceUtil.isLargeTablet(context) ? -1 : toolsPosition;
    }

    @Override
    public int getCount() {
        Context context = mainFragment.getContext();
        if (context == null) {
            return 0;
        }
        return getPageCount(context);
    }

    @Override
    public String getTabKey(int position) {
        // The title doubles as the key, so keys follow the current language. With no context or an
        // unknown position, the key is the empty string.
        return getPageTitle(position).toString();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Context context = mainFragment.getContext();
        if (context == null) {
            return "";
        }
        if (position == getPromoPosition(context)) {
            return resources.getString(R.string.promo_title);
        }

        if (position == getCleanupPosition(context)) {
            return resources.getString(R.string.cleanup_title);
        }

        if (position == getAppsPosition(context)) {
            return resources.getString(R.string.apps_title);
        }

        if (position == getProfilesPosition(context)) {
            return resources.getString(R.string.profiles_title);
        }

        if (position == getToolsPosition(context)) {
            return resources.getString(R.string.tools_title);
        }

        return "";
    }

    @Override
    public int getTabIconRes(int position) {
        Context context = mainFragment.getContext();
        // Returns 0 when there is no context or the position matches no tab.
        int icon = 0;
        if (context == null) {
            return icon;
        }

        if (position == getPromoPosition(context)) {
            icon = R.drawable.ic_tab_avast;
        } else if (position == getCleanupPosition(context)) {
            icon = R.drawable.ic_tab_cleanup;
        } else if (position == getAppsPosition(context)) {
            // The charging flag is read at call time, so setCharging alone does not change icons
            // already shown.
            icon = charging ? R.drawable.ic_tab_apps_charging : R.drawable.ic_tab_apps;
        } else if (position == getProfilesPosition(context)) {
            icon = R.drawable.ic_tab_profiles;
        } else if (position == getToolsPosition(context)) {
            icon = R.drawable.ic_tab_tools;
        }

        return icon;
    }

    @Override
    public boolean isTabSelectable(int position) {
        Context context = mainFragment.getContext();
        // Only the apps tab is reported as selectable, and no tab is selectable while there is no
        // context.
        return context != null && position == getAppsPosition(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return an existing fragment, so position and listener are set on
        // every call, not only for new fragments.
        Fragment fragment = (Fragment)super.instantiateItem(container, position);

        if (fragment instanceof BasePositionedItem) {
            ((BasePositionedItem)fragment).setPosition(position);
        }

        if (fragment instanceof BaseTabItem) {
            ((BaseTabItem)fragment).setListener(mainFragment);
        }


        return fragment;
    }

    public static int getSelectedPosition(Context context) {
        loadPositions(context);
        // Large tablets get the stored selection, and other devices always get the resource
        // default.
        return DeviceUtil.isLargeTablet(context) ? selectedPosition : defaultPosition;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

}
