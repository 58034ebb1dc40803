package com.avast.android.batterysaver.app.profiles;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;
import com.google.android.gms.maps.MapView;

/**
 * Binds the fragment's view fields to views in the inflated layout, looked up by id.
 */
public class ProfileMapFragment_ViewBinding implements Unbinder {
    private ProfileMapFragment target;

    public ProfileMapFragment_ViewBinding(ProfileMapFragment target, View source) {
        this.target = target;

        target.mRoot = ViewFinder.findRequiredView(source, R.id.root, "field 'mRoot'");
        target.mAddressField = ViewFinder.findRequiredViewAsType(source, R.id.profile_location_map_address, "field 'mAddressField'", AutoCompleteTextView.class);
        target.mAddressClear = ViewFinder.findRequiredView(source, R.id.profile_location_address_clear_button, "field 'mAddressClear'");
        target.mMapContainer = ViewFinder.findRequiredViewAsType(source, R.id.profile_location_map_container, "field 'mMapContainer'", FrameLayout.class);
        target.mMapBackground = ViewFinder.findRequiredView(source, R.id.profile_location_map_background, "field 'mMapBackground'");
        target.mMap = ViewFinder.findRequiredViewAsType(source, R.id.profile_location_map, "field 'mMap'", MapView.class);
        target.mNegativeButton = ViewFinder.findRequiredViewAsType(source, R.id.profile_location_negative_button, "field 'mNegativeButton'", TextView.class);
        target.mPositiveButton = ViewFinder.findRequiredViewAsType(source, R.id.profile_location_positive_button, "field 'mPositiveButton'", TextView.class);
        target.mButtonsContainer = ViewFinder.findRequiredView(source, R.id.profile_location_buttons_container, "field 'mButtonsContainer'");
    }

    @Override
    public void unbind() {
        // The target is cleared first, so a second unbind throws instead of running again.
        ProfileMapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the destroyed view hierarchy.
        // mMap is included, which ProfileMapFragment also clears before unbinding.
        target.mRoot = null;
        target.mAddressField = null;
        target.mAddressClear = null;
        target.mMapContainer = null;
        target.mMapBackground = null;
        target.mMap = null;
        target.mNegativeButton = null;
        target.mPositiveButton = null;
        target.mButtonsContainer = null;
    }
}
