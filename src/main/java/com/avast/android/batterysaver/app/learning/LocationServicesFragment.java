package com.avast.android.batterysaver.app.learning;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.tracking.events.DisableLocationClickedTrackedEvent;
import com.avast.android.batterysaver.tracking.events.EnableLocationClickedTrackedEvent;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.util.LocationProvider2;
import com.avast.android.dagger.HasComponent;

import javax.inject.Inject;

/**
 * Screen asking the user to turn location on. It hands off to the host activity once location is
 * no longer OFF.
 */
public class LocationServicesFragment extends BaseFragment {

    public interface LocationServicesFragmentListener {

        void onCancelClicked();

        void onLocationsEnabled();
    }

    @Inject
    LocationProvider2 mLocationUtil;

    @Inject
    Tracker mTracker;

    Button cancelButton;

    Button turnOnButton;

    private LocationServicesFragmentListener listener;

    private Unbinder unbinder;

    /**
     * The listener stays null unless the host activity implements the interface. In that case
     * cancel does nothing and no enabled callback is sent.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof LocationServicesFragmentListener) {
            listener = (LocationServicesFragmentListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_location_services, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(LocationServicesFragment.this, view);

        // Cancel is tracked only when a listener exists, so an unlistened click records no event.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClicked();
                    mTracker.trackEvent(new DisableLocationClickedTrackedEvent());
                }
            }
        });

        // Turn-on always opens settings and is tracked, whether or not there is a listener. The
        // result is checked later in onResume.
        turnOnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLocationUtil.openLocationSettings();
                mTracker.trackEvent(new EnableLocationClickedTrackedEvent());
            }
        });
    }

    /**
     * The check runs on every resume, so coming back from the settings screen with location on
     * notifies the listener. It can fire more than once per fragment.
     */
    @Override
    public void onResume() {
        super.onResume();

        // check for current location mode
        if (listener != null && mLocationUtil.getLocationMode() != LocationProvider2.LocationMode.OFF) {
            listener.onLocationsEnabled();
        }
    }

    /**
     * Clears the button fields so the destroyed view is not held after the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The host must implement HasComponent and return a LearningActivityComponent, otherwise these
     * casts throw ClassCastException.
     */
    @Override
    protected void injectDependencies() {
        ((LearningActivityComponent) ((HasComponent) getActivity()).getComponent()).inject(this);
    }

    @Override
    protected String getScreenName() {
        return "location_services";
    }
}
