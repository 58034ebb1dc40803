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
import com.avast.android.batterysaver.tracking.events.SmartProfilesFragmentTrackedEvent;
import com.avast.android.dagger.HasComponent;

/**
 * Screen offering either manual location setup or automatic learning. The choice is forwarded to
 * the host activity.
 */
public class SmartProfilesFragment extends BaseFragment {

    public interface SmartProfilesFragmentListener {

        void onSetLocationsClicked();

        void onStartLearningClicked();
    }

    Button setLocationsButton;

    Button startLearningButton;

    private SmartProfilesFragmentListener listener;

    private Unbinder unbinder;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Without this interface on the host, the buttons only record tracking events.
        if (activity instanceof SmartProfilesFragmentListener) {
            listener = (SmartProfilesFragmentListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_smart_profiles, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(SmartProfilesFragment.this, view);

        // Unlike the location screen's cancel button, tracking here happens even when no listener
        // is attached.
        setLocationsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSetLocationsClicked();
                }

                // The action enum tells the two buttons apart within a single event type.
                getTracker().trackEvent(new SmartProfilesFragmentTrackedEvent(SmartProfilesFragmentTrackedEvent.SmartProfileAction.SET_LOCATIONS_MANUALLY));
            }
        });

        startLearningButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStartLearningClicked();
                }

                getTracker().trackEvent(new SmartProfilesFragmentTrackedEvent(SmartProfilesFragmentTrackedEvent.SmartProfileAction.START_LEARNING_LOCATIONS));
            }
        });
    }

    /**
     * The host must implement HasComponent with a LearningActivityComponent, otherwise the casts
     * throw ClassCastException.
     */
    @Override
    protected void injectDependencies() {
        ((LearningActivityComponent) ((HasComponent) getActivity()).getComponent()).inject(this);
    }

    @Override
    protected String getScreenName() {
        return "smart_profiles";
    }

    /**
     * Nulls the button fields so they do not outlive the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
