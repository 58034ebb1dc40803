package com.avast.android.batterysaver.app.home.dialog;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.profile.OnDataReadyListener;
import com.avast.android.batterysaver.app.profile.ProfileActivityComponent;
import com.avast.android.batterysaver.app.profile.dialog.ProfileMapFragment;
import com.avast.android.batterysaver.app.profile.dialog.ProfileWifiListFragment;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.tracking.events.ProfileLocationClosedTrackedEvent;
import com.avast.android.batterysaver.util.GooglePlayServiceUtil;
import com.avast.android.batterysaver.widget.DashboardDialogTabView;
import com.avast.android.batterysaver.widget.dialog.DashboardDialog;
import com.avast.android.dagger.HasComponent;
import com.google.android.gms.maps.model.LatLng;

/**
 * Dialog for choosing a profile location, either as a Wi-Fi network or as a map point. The result
 * goes to the target fragment or, failing that, the activity, tagged with requestCode.
 */
public class ProfileLocationFragment extends DashboardDialog implements OnDataReadyListener,
        ProfileMapFragment.OnLocationFoundListener, ProfileWifiListFragment.OnWifiSsidReadyListener {

    private LatLng location;

    private String address;

    private String wifiSsid;

    private ContentType contentType = ContentType.WIFI;

    private int requestCode;

    private String title;

    /**
     * Set once the dialog starts closing; from then on onDataReady never re-enables the confirm
     * button.
     */
    private boolean dismissing;

    /**
     * Stays null unless both tracking arguments are present and the profile id is non-empty.
     */
    private String trackingPath;

    public static enum ContentType {
        MAP, WIFI
    }

    public static enum TrackingType {
        SKIPPED_LEARNING, LEARNED, NOT_LEARNED, PROFILE_EDITING
    }

    public interface OnDialogClosedListener {
        void onMapLocationSelected(double latitude, double longitude, String address, int requestCode);

        void onWifiSsidSelected(String ssid, int requestCode);

        void onDialogClosed(int requestCode);
    }

    Button cancelButton;

    Button confirmButton;

    TextView titleView;

    FrameLayout paneContent;

    DashboardDialogTabView wifiTab;

    DashboardDialogTabView addressTab;

    @Override
    protected String getTrackingPath() {
        return trackingPath;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every argument is optional. requestCode stays 0, a null title hides the title panel, and
        // the content type falls back to WIFI.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("request_code")) {
                requestCode = args.getInt("request_code");
            }

            if (args.containsKey("title")) {
                title = args.getString("title");
            }

            if (args.containsKey("content_type")) {
                contentType = ContentType.valueOf(args.getString("content_type"));
            }
            if (contentType == null) {
                contentType = ContentType.WIFI;
            }

            // Both keys must be present; with only one of them no tracking path is built.
            if (args.containsKey("tracking_type") && args.containsKey("profile_id_for_tracking")) {
                final TrackingType trackingType =
                        (TrackingType)args.getSerializable("tracking_type");
                final String id = args.getString("profile_id_for_tracking");
                if (id == null || id.isEmpty()) {
                    Alfs.ui.warn("Profile ID was set but is null or empty!");
                } else {
                    switch (trackingType) {
                        case SKIPPED_LEARNING:
                            trackingPath = "onboarding/" + id;
                            break;
                        case LEARNED:
                            trackingPath = "homescreen/detected/" + id + "/location";
                            break;
                        case NOT_LEARNED:
                            trackingPath = "homescreen/not_found/" + id;
                            break;
                        case PROFILE_EDITING:
                            trackingPath = "profile_editation/" + id + "/location";
                            break;
                    }
                }

            }
        }
    }

    /**
     * Requires the host activity to implement HasComponent with a ProfileActivityComponent;
     * otherwise the casts throw.
     */
    @Override
    protected void inject() {
        ((ProfileActivityComponent)((HasComponent)getActivity()).getComponent()).inject(this);
    }

    @Override
    protected View createContent(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_profile_location_content, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.inject(this, view);

        // Both panes need Google Play Services. Without them the dialog closes at once and reports
        // onDialogClosed, and the tabs and buttons get no listeners.
        if (!GooglePlayServiceUtil.checkAvailability(getActivity())) {
            // Google Play Services are not available, cancel the action
            cancelSelection();
            return;
        }

        // Title
        if (title != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            // hide the title panel
            titleView.setVisibility(View.GONE);
        }

        // Listeners for tabs
        wifiTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showContent(ContentType.WIFI, false);
            }
        });
        addressTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showContent(ContentType.MAP, false);
            }
        });

        // Inject the default fragment
        if (savedInstanceState == null) {
            // After recreation the fragment manager restores the pane itself. Adding one here
            // would stack a second copy under the same tag.
            showContent(contentType, true);
        } else {
            Fragment restoredMap = getFragmentManager().findFragmentByTag("map_fragment_tag");
            showContent(restoredMap != null && !restoredMap.isDetached() ? ContentType.MAP
                    : ContentType.WIFI, false);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cancelSelection();
                // Tracks the tab that is showing when the button is pressed, not the one the
                // dialog opened with.
                getTracker().trackEvent(new ProfileLocationClosedTrackedEvent(false, toTrackingAction(contentType)));
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                confirmSelection();
                getTracker().trackEvent(new ProfileLocationClosedTrackedEvent(true, toTrackingAction(contentType)));
            }
        });

        // Adjust height of the panel
        paneContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // Runs once: the listener removes itself, then sizes the pane from the measured
                // dialog.
                if (paneContent != null) {
                    if (paneContent.getViewTreeObserver() != null) {
                        paneContent.getViewTreeObserver().removeOnPreDrawListener(this);
                    }

                    // available height = view height - content view height
                    int availableHeight = getView().getHeight() - getContentView().getHeight();

                    // adjust current layout params
                    ViewGroup.LayoutParams llp = paneContent.getLayoutParams();
                    // Growing the pane into a square needs width - height more pixels. Example: a
                    // dialog 1000 high with content 800 leaves 200 available. A pane 400 wide and
                    // 300 high needs 100, so it becomes 400 high. With only 50 available it
                    // becomes 300 + 50 = 350.
                    int paneContentHeight = paneContent.getHeight();
                    int paneContentWidth = paneContent.getWidth();

                    // adjust the pane height accordingly to measured dialog height
                    if (availableHeight > (paneContentWidth - paneContentHeight)) {
                        // expand as much as possible into a square
                        llp.height = paneContentWidth;
                    } else {
                        // available height is lesser, just fill the available area
                        llp.height = availableHeight + paneContentHeight;
                    }
                    // lay out the pane again
                    paneContent.requestLayout();
                }
                // Returning false skips this frame, so the pane is first drawn at its adjusted
                // height.
                return false;
            }
        });
    }

    private ProfileLocationClosedTrackedEvent.Action toTrackingAction(final ContentType contentType) {
        ProfileLocationClosedTrackedEvent.Action action = null;
        switch (contentType) {

            case MAP:
                action = ProfileLocationClosedTrackedEvent.Action.MAP;
                break;
            case WIFI:
                action = ProfileLocationClosedTrackedEvent.Action.WIFI;
                break;
        }
        return action;
    }

    /**
     * Shows one pane in profile_location_pane_content and detaches the other. With force, existing
     * panes of both kinds are removed and a fresh one is added.
     */
    private void showContent(ContentType contentType, boolean force) {
        Fragment fragment;
        boolean add = false;
        this.contentType = contentType;

        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        Fragment alreadyThere;
        Fragment other;
        String tag;

        // A null content type is treated as WIFI.
        if (contentType == null || contentType == ContentType.WIFI) {
            // Wifi!
            alreadyThere = fm.findFragmentByTag("wifi_list_fragment_tag");
            other = fm.findFragmentByTag("map_fragment_tag");

            if (force && alreadyThere != null) {
                // Force removal
                ft.remove(alreadyThere);
                alreadyThere = null;
            }

            if (alreadyThere == null) {
                fragment = new ProfileWifiListFragment();
                add = true;
            } else {
                fragment = alreadyThere;
            }

            // Marks the Wi-Fi tab active and unclickable while the address tab becomes clickable.
            cancelAnimation();

            tag = "wifi_list_fragment_tag";
        } else {
            // Map!
            alreadyThere = fm.findFragmentByTag("map_fragment_tag");
            other = fm.findFragmentByTag("wifi_list_fragment_tag");

            if (force && alreadyThere != null) {
                // Force removal
                ft.remove(alreadyThere);
                alreadyThere = null;
            }

            if (alreadyThere == null) {
                fragment = new ProfileMapFragment();
                add = true;
            } else {
                fragment = alreadyThere;
            }

            selectMapTab();

            tag = "map_fragment_tag";
        }

        if (force && other != null) {
            // Force removal of the other fragment
            ft.remove(other);
            other = null;
        }

        // Detach keeps the other pane in the fragment manager, so switching tabs reattaches it
        // instead of recreating it.
        if (other != null) {
            ft.detach(other);
        }

        if (add) {
            // New panes get this dialog as target and the dialog's own arguments. This class
            // implements the listener interfaces they report through.
            fragment.setTargetFragment(this, 0);
            fragment.setArguments(getArguments());
            ft.add(R.id.profile_location_pane_content, fragment, tag);
        } else {
            ft.attach(fragment);
        }

        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.commit();
    }

    private void cancelAnimation() {
        wifiTab.setActive(true);
        wifiTab.setClickable(false);
        addressTab.setActive(false);
        addressTab.setClickable(true);
    }

    private void selectMapTab() {
        wifiTab.setActive(false);
        wifiTab.setClickable(true);
        addressTab.setActive(true);
        addressTab.setClickable(false);
    }

    /**
     * Only the value of the tab showing now is delivered. If that value is missing (no location on
     * MAP, no SSID on WIFI), onDialogClosed is reported instead.
     */
    private void confirmSelection() {
        // Set before disabling the controls, so a late onDataReady(true) cannot re-enable confirm.
        dismissing = true;

        disableControls();

        // Panes are removed before the listener is called.
        clearFragments();
        final OnDialogClosedListener listener = getDialogListener();
        if (listener != null) {
            boolean closed = false;

            if (contentType == ContentType.MAP) {
                // Use the values reported by the fragment
                if (location != null) {
                    listener.onMapLocationSelected(location.latitude, location.longitude, address,
                            requestCode);
                } else {
                    closed = true;
                }
            } else {
                if (wifiSsid != null) {
                    listener.onWifiSsidSelected(wifiSsid, requestCode);
                } else {
                    closed = true;
                }
            }

            if (closed) {
                listener.onDialogClosed(requestCode);
            }
        }
    }

    /**
     * Also runs on dismiss, so every close path ends in onDialogClosed when a listener exists.
     */
    private void cancelSelection() {
        dismissing = true;

        disableControls();

        clearFragments();
        final OnDialogClosedListener listener = getDialogListener();
        if (listener != null) {
            listener.onDialogClosed(requestCode);
        }
    }

    /**
     * Views are null-checked because ButterKnife.reset in onDestroyView sets them to null.
     */
    private void disableControls() {
        Fragment fragment = getFragmentManager().findFragmentByTag("map_fragment_tag");
        if (fragment != null && fragment instanceof ProfileMapFragment) {
            ((ProfileMapFragment)fragment).disable();
        }
        fragment = getFragmentManager().findFragmentByTag("wifi_list_fragment_tag");
        if (fragment != null && fragment instanceof ProfileWifiListFragment) {
            ((ProfileWifiListFragment)fragment).clearListeners();
        }

        if (confirmButton != null) {
            confirmButton.setEnabled(false);
        }
        if (cancelButton != null) {
            cancelButton.setEnabled(false);
        }

        if (addressTab != null) {
            addressTab.setEnabled(false);
        }
        if (wifiTab != null) {
            wifiTab.setEnabled(false);
        }
    }

    @Override
    public void onLocationFound(LatLng location) {
        // A new location invalidates the previous address; onAddressChanged fills it in again.
        this.location = location;
        this.address = null;
    }

    @Override
    public void onAddressChanged(String address) {
        this.address = address;
    }

    @Override
    public void onSsidReady(String ssid) {
        this.wifiSsid = ssid;
    }

    @Override
    public void onDataReady(boolean ready) {
        // Not-ready always disables confirm; ready enables it only while the dialog is not
        // closing.
        if (ready) {
            if (!dismissing) {
                confirmButton.setEnabled(true);
            }
        } else {
            confirmButton.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    private void clearFragments() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment map = getFragmentManager().findFragmentByTag("map_fragment_tag");
        Fragment wifi =
                getFragmentManager().findFragmentByTag("wifi_list_fragment_tag");
        if (map != null) {
            ft.remove(map);
        }
        if (wifi != null) {
            ft.remove(wifi);
        }
        ft.commit();
    }

    @Override
    protected void onDismiss() {
        cancelSelection();
    }

    /**
     * The target fragment wins over the activity. If neither implements the interface, results are
     * dropped silently.
     */
    private OnDialogClosedListener getDialogListener() {
        if (getTargetFragment() instanceof OnDialogClosedListener) {
            return (OnDialogClosedListener)getTargetFragment();
        } else if (getActivity() instanceof OnDialogClosedListener) {
            return (OnDialogClosedListener)getActivity();
        } else {
            return null;
        }
    }
}
