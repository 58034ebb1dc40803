package com.avast.android.batterysaver.app.profiles;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseToolbarFragment;
import com.avast.android.batterysaver.profile.ProfileType;
import com.avast.android.batterysaver.util.DeviceUtil;

public abstract class ProfileBaseFragment extends BaseToolbarFragment {

    /**
     * Latitude and longitude are stored only when non-null. A missing key, not 0.0, is what marks
     * an absent coordinate.
     */
    public static Bundle createArguments(String profileId, String name, String wifiSsid, Double latitude,
                                         Double longitude, String address) {
        Bundle args = new Bundle();
        args.putString("profile_id", profileId);
        args.putString("wifi_ssid", wifiSsid);
        if (latitude != null) {
            args.putDouble("gps_lat", latitude);
        }
        if (longitude != null) {
            args.putDouble("gps_lon", longitude);
        }
        args.putString("address", address);
        args.putString("name", name);
        return args;
    }

    private String profileId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments were set. A fragment without a profile id closes its activity.
        profileId = getArguments().getString("profile_id");
        if (profileId == null) {
            finishActivity();
        }
    }

    protected void observeKeyboard(final View rootView) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // A large gap between the root view and this view means the soft keyboard is shown.
                int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
                // Counts the keyboard as shown when the height gap is more than 200 dp converted
                // to pixels.
                float threshold = DeviceUtil.dpToPx(200);
                boolean keyboardShown = heightDiff > threshold;
                // Runs on every layout pass, so these hooks can fire many times in a row.
                if (keyboardShown) {
                    onKeyboardShown();
                } else {
                    onKeyboardHidden();
                }
            }
        });
    }

    /**
     * Empty hook that subclasses override to react when the keyboard hides.
     */
    protected void onKeyboardHidden() {

    }

    /**
     * Empty hook that subclasses override to react when the keyboard shows.
     */
    protected void onKeyboardShown() {

    }

    @Override
    protected String getTitle() {
        // With no profile id there is no title. Work and home profiles get their own titles, and
        // any other id gets the generic one.
        if (profileId == null) {
            return null;
        } else if (profileId.equals(ProfileType.WORK.getName())) {
            return getString(R.string.profile_location_work_title);
        } else if (profileId.equals(ProfileType.HOME.getName())) {
            return getString(R.string.profile_location_home_title);
        } else {
            return getString(R.string.profile_location_title);
        }
    }

    @Override
    protected View.OnClickListener getNavigationClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toolbar navigation finishes with result code 30, the same as the back press
                // below.
                finishWithResult(30, null);
            }
        };
    }

    @Override
    public boolean handlesBackPress() {
        finishWithResult(30, null);
        // Returning true consumes the back press, so the default handling does not run.
        return true;
    }
}
