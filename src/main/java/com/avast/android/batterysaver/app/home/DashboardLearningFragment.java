/*
 * Shows the learning card on the dashboard, switching between an invitation to activate learning
 * and a learning-active state with a set-manually button. Dependencies come from a scoped graph
 * built in onAttach, and views are bound in onViewCreated. The fragment stays registered on the
 * Otto bus only while its view exists, so a LearningStartedEvent can switch the card to the active
 * state.
 */
package com.avast.android.batterysaver.app.home;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.learning.LearningActivity;
import com.avast.android.batterysaver.app.learning.LearningHelper;
import com.avast.android.batterysaver.app.learning.LearningModule;
import com.avast.android.batterysaver.app.learning.events.LearningStartedEvent;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.tracking.Tracker;
import com.avast.android.batterysaver.tracking.events.SetManuallyClickedTrackedEvent;
import com.avast.android.batterysaver.tracking.events.SmartProfilesActivateClickedTrackedEvent;
import com.avast.android.dagger.DaggerUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * Fragment for learning in Dashboard profiles.
 *
 */
public class DashboardLearningFragment extends Fragment {

    @Inject
    Bus mBus;

    @Inject
    Settings mSettings;

    @Inject
    LearningHelper mLearningHelper;

    @Inject
    Tracker mTracker;

    @InjectView(R.id.view_profile_title)
    TextView mTitle;

    @InjectView(R.id.activate)
    Button mButtonActivate;

    @InjectView(R.id.set_manually)
    Button mButtonSetManually;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Adds LearningModule to a graph scoped to the host activity; injection here must come
        // before onViewCreated, which uses every injected field.
        DaggerUtils.createScopedGraph(activity, new Object[]{new LearningModule()})
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.card_view_profile_dashboard_learning, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds the views before the listeners and show methods below touch them.
        ButterKnife.inject(this, view);

        mButtonActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Start activity to manually activate learning
                startActivity(new Intent(getActivity(), LearningActivity.class));
                // Each click is also reported to the tracker as its own event.
                mTracker.trackEvent(new SmartProfilesActivateClickedTrackedEvent());
            }
        });
        mButtonSetManually.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLearningHelper.setManually();
                mTracker.trackEvent(new SetManuallyClickedTrackedEvent());
            }
        });

        // The card's starting state depends on the developer options flag: set gives the active
        // state, unset gives the activate option.
        if (mSettings.isDeveloperOptionsEnabled()) {
            showLearningActive();
        } else {
            // Show learning is off message to a user
            showActivateOption();
        }

        // Registered last, after the views are bound, because the handler below changes them;
        // onDestroyView unregisters to match.
        mBus.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mBus.unregister(this);
    }

    @Subscribe
    public void onLearningStarted(LearningStartedEvent event) {
        showLearningActive();
    }

    /**
     * Each show method leaves exactly one of the two buttons visible and sets the matching title.
     */
    private void showLearningActive() {
        mTitle.setText(R.string.view_profile_dashboard_learning_active);
        mButtonActivate.setVisibility(View.GONE);
        mButtonSetManually.setVisibility(View.VISIBLE);
    }

    private void showActivateOption() {
        mTitle.setText(R.string.view_profile_dashboard_learning_dont_know);
        mButtonSetManually.setVisibility(View.GONE);
        mButtonActivate.setVisibility(View.VISIBLE);
    }
}
