package com.avast.android.batterysaver.app.promo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BasePositionedItem;
import com.avast.android.batterysaver.core.AppInstalledEvent;
import com.avast.android.batterysaver.core.AppUninstalledEvent;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.GridItemPromoBinding;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.core.XpromoItemEvent;
import com.avast.android.batterysaver.core.XpromoOpenedEvent;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.util.DeviceUtil;
import com.avast.android.batterysaver.util.PackageUtils;

import java.util.ArrayList;
import java.util.Set;

import javax.inject.Inject;

/**
 * Tab that shows the promoted apps as a grid; each cell is bound to one PromoItem, and clicks come
 * back through PromoItem.Listener.
 */
public class PromoTabFragment extends BasePositionedItem implements PromoItem.Listener {

    @Inject
    EventBus mBus;

    @BindView(R.id.promo_apps_grid)
    GridLayout mGridLayout;

    @BindView(R.id.promotions_opt_out_message)
    TextView mPromotionOptOutMessage;

    @BindView(R.id.promo_logo)
    View mLogo;

    @BindView(R.id.promo_fragment_main_container)
    View mMainView;

    @Inject
    Tracker mTracker;

    private ArrayList<PromoItem> promoItems;

    @Inject
    Settings2 mSettings;

    private Unbinder unbinder;

    @Override
    protected void injectDependencies() {
        ((BatterySaverApplication) getActivity().getApplicationContext()).getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Items are built once per fragment instance, so they outlive view recreation;
        // onViewCreated only adds cells for this existing list.
        createPromoItems();
    }

    private void createPromoItems() {
        // The order of the adds is the order of cells in the grid. Each build() throws
        // IllegalArgumentException if a required value is unset, so a missing resource fails here.
        promoItems = new ArrayList<>();
        promoItems.add(new PromoItem.Builder(getActivity())
                .addPackage("com.avast.android.cleaner")
                .setTitle(R.string.promo_avast_product_cleanup)
                .setDescription(R.string.promo_clean_storage)
                .setInstalledIcon(R.drawable.btn_menu_cleanup)
                .setNotInstalledIcon(R.drawable.btn_menu_cleanup_not_installed)
                .setPlayUri(PromoUris.cleanerXtabUri)
                .setListener(this)
                .build());

        promoItems.add(new PromoItem.Builder(getActivity())
                .addPackage("com.avast.android.mobilesecurity")
                .setTitle(R.string.promo_avast_product_mobile_security)
                .setDescription(R.string.promo_secure_device)
                .setInstalledIcon(R.drawable.btn_menu_ams)
                .setNotInstalledIcon(R.drawable.btn_menu_ams_not_installed)
                .setPlayUri(PromoUris.mobileSecurityXtabUri)
                .setListener(this)
                .build());

        promoItems.add(new PromoItem.Builder(getActivity())
                .addPackage("com.avast.android.vpn")
                .setTitle(R.string.promo_avast_product_secureline)
                .setDescription(R.string.promo_secure_connection)
                .setInstalledIcon(R.drawable.btn_menu_vpn)
                .setNotInstalledIcon(R.drawable.btn_menu_vpn_not_installed)
                .setPlayUri(PromoUris.vpnXtabUri)
                .setListener(this)
                .build());

        promoItems.add(new PromoItem.Builder(getActivity())
                .addPackage("com.avast.android.passwordmanager")
                .setTitle(R.string.promo_avast_product_password_manager)
                .setDescription(R.string.promo_manage_passwords)
                .setInstalledIcon(R.drawable.btn_menu_passwords)
                .setNotInstalledIcon(R.drawable.btn_menu_passwords_not_installed)
                .setPlayUri(PromoUris.passwordManagerXtabUri)
                .setListener(this)
                .build());

        promoItems.add(new PromoItem.Builder(getActivity())
                .addPackage("com.avast.android.wfinder")
                .setTitle(R.string.promo_avast_product_wifi_finder)
                .setDescription(R.string.promo_wifi_finder)
                .setInstalledIcon(R.drawable.btn_menu_wifi_finder)
                .setNotInstalledIcon(R.drawable.btn_menu_wifi_finder_not_installed)
                .setPlayUri(PromoUris.wifiFinderXtabUri)
                .setListener(this)
                .build());
    }

    @Override
    public void onStart() {
        // States are refreshed before super.onStart(), so any work in the base start path that
        // reads the items sees current values.
        updatePromoStates();
        super.onStart();
        // The bus is registered only while started. Installs or uninstalls that happen while
        // stopped are picked up by the full refresh in the next onStart.
        mBus.register(this);
    }

    private void updatePromoStates() {
        for (PromoItem item : promoItems) {
            item.setInstalled(isAnyPackageInstalled(item));
        }
    }

    private boolean isAnyPackageInstalled(PromoItem item) {
        // OR over all packages: an item counts as installed if at least one of its packages is
        // present. An empty package set cannot occur because build() rejects it.
        boolean b = false;
        for (String packageName : item.getPackageNames()) {
            b |= com.avast.android.batterysaver.core.PackageUtils.isPackageInstalled(getActivity(), packageName);
        }
        return b;
    }

    @Override
    protected void trackScreenView() {
        super.trackScreenView();
        // Counts items, not packages, as of the moment the screen view is tracked.
        trackInstalledCount();
    }

    private void trackInstalledCount() {
        int installedCount = 0;
        for (PromoItem item : promoItems) {
            // Adds one per installed item; for example, two of five installed tracks 2.
            installedCount = item.isInstalled() ? ++installedCount : installedCount;
        }

        mTracker.trackEvent(new XpromoOpenedEvent(installedCount));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.fragment_promo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        // On short screens the logo is hidden. mLogo is an optional binding and is null when the
        // layout lacks that view.
        if (DeviceUtil.isSmallHeight(getActivity())) {
            if (mLogo != null) {
                mLogo.setVisibility(View.GONE);
            }
        }
        // Runs after bind() because it needs mGridLayout. It appends one cell per item to the
        // freshly inflated grid.
        populateGrid();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so a change to the promotions setting made elsewhere applies
        // on return.
        updateVisibility();
    }

    private void updateVisibility() {
        final boolean optOutEnabled = !mSettings.isMarketingMessagingEnabled();
        // INVISIBLE rather than GONE keeps the grid's space in the layout while the opt-out
        // message is shown.
        mGridLayout.setVisibility(optOutEnabled ? View.INVISIBLE : View.VISIBLE);
        mPromotionOptOutMessage.setVisibility(optOutEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Create a view per each promo item and add it to the grid.
     */
    private void populateGrid() {
        for (PromoItem promoItem : promoItems) {
            // Not attached on inflate; the root is added explicitly only after the item is bound
            // to it.
            GridItemPromoBinding gridItemPromoBinding = GridItemPromoBinding.inflate(getLayoutInflater(), mGridLayout, false);
            gridItemPromoBinding.setPromo(promoItem);
            mGridLayout.addView(gridItemPromoBinding.getRoot());
        }
    }

    @Override
    protected String getScreenName() {
        return "home_xpromo";
    }

    @Subscribe
    public void onAppInstalled(AppInstalledEvent e) {
        // Events for packages that no item lists are ignored. The state is recomputed over all the
        // item's packages, since another one may still be installed.
        PromoItem promoItem = findItemByPackage(e.getPackageName());
        if (promoItem != null) {
            promoItem.setInstalled(isAnyPackageInstalled(promoItem));
        }
    }

    @Subscribe
    public void onAppUninstalled(AppUninstalledEvent e) {
        // Same recompute as on install, instead of just setting false, because a sibling package
        // may remain.
        PromoItem promoItem = findItemByPackage(e.getPackageName());
        if (promoItem != null) {
            promoItem.setInstalled(isAnyPackageInstalled(promoItem));
        }
    }

    private PromoItem findItemByPackage(String packageName) {
        // Returns the first item whose package set contains the name, or null.
        for (int i = 0; i < promoItems.size(); i++) {
            PromoItem promoItem = promoItems.get(i);
            if (promoItem.getPackageNames().contains(packageName)) {
                return promoItem;
            }
        }
        return null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register call in onStart.
        mBus.unregister(this);
    }

    @Override
    public void onPromoClick(PromoItem promoItem) {
        Set<String> packageNames = promoItem.getPackageNames();
        // Captured before the branch, so the tracked event reflects the state at click time.
        boolean installed = promoItem.isInstalled();
        if (installed) {
            // try each package until one succeeds
            for (String packageName : packageNames) {
                // The loop stops at the first package for which this returns true.
                if (PackageUtils.launchAppOrDebug(getActivity(), packageName)) {
                    break;
                }
            }
        } else {
            // Not installed: opens the item's store URI.
            PackageUtils.openUri(getActivity(), promoItem.getPlayUri());

            LogTags.COMMON.debug("Install url: " + promoItem.getPlayUri());
        }

        // One event per package of the item, whichever branch ran.
        for (String packageName : packageNames) {
            mTracker.trackEvent(new XpromoItemEvent(installed, packageName));
        }
    }

    @Override
    public void onScrollingChanged(boolean scrolling) {
        // Does nothing while the fragment is not attached.
        if (isAdded()) {
            @SuppressWarnings("WrongConstant")
            int type = scrolling ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_NONE;

            // Views can be null in all configurations of Fragment lifecycle.
            if (mMainView != null) {
                mMainView.setLayerType(type, null);
            }
        }
    }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Clears the bound view fields. The unbinder throws if called a second time.
            unbinder.unbind();
        }
    }
