package com.avast.android.batterysaver.app.learning;

import android.support.v4.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.SinglePaneActivity;
import com.avast.android.batterysaver.util.LocationProvider2;
import com.avast.android.dagger.HasComponent;

import javax.inject.Inject;

/**
 * Hosts the learning choice. When location is off, it swaps in LocationServicesFragment and
 * remembers which choice to complete once location is enabled.
 */
public class LearningActivity extends SinglePaneActivity implements
        LocationServicesFragment.LocationServicesFragmentListener, SmartProfilesFragment.SmartProfilesFragmentListener, HasComponent {

    private LearningActivityComponent component;

    @Inject
    LearningHelper mLearningHelper;

    @Inject
    LocationProvider2 mLocationUtil;

    /**
     * Set only when a choice was made while location was off. If it is still null,
     * onLocationsEnabled just finishes.
     */
    private ActionAfterLocationEnabled pendingAction;

    private static final String STATE_PENDING_ACTION = "pending_action";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            pendingAction = (ActionAfterLocationEnabled) savedInstanceState.getSerializable(STATE_PENDING_ACTION);
        }

        setTitle(R.string.l_onboarding_manual_actionbar_title);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
    }

    /**
     * Kept in a field so fragments can reach it through getComponent; until this runs,
     * getLearningComponent returns null.
     */
    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        component = DaggerLearningActivityComponent.builder().appComponent(BatterySaverApplication.fromContext(this).getComponent()).build();
        component.inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(STATE_PENDING_ACTION, pendingAction);
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected Fragment createFragment() {
        return new SmartProfilesFragment();
    }

    @Override
    public void onStartLearningClicked() {
        // With location on, the choice is applied at once and the screen closes; otherwise it is
        // deferred to onLocationsEnabled.
        if (isLocationEnabled()) {
            mLearningHelper.startLearning();
            finish();
        } else {
            pendingAction = ActionAfterLocationEnabled.START_LEARNING;
            setTitle(R.string.l_onboarding_location_actionbar_title);
            showFragment(new LocationServicesFragment());
        }
    }

    @Override
    public void onSetLocationsClicked() {
        if (isLocationEnabled()) {
            mLearningHelper.skipLearning();
            finish();
        } else {
            pendingAction = ActionAfterLocationEnabled.SET_LOCATIONS_MANUALLY;
            setTitle(R.string.l_onboarding_location_actionbar_title);
            showFragment(new LocationServicesFragment());
        }
    }

    @Override
    public void onCancelClicked() {
        finish();
    }

    /**
     * Finishes the activity in every case, even when no action is pending.
     */
    @Override
    public void onLocationsEnabled() {
        // continue with the pending action
        if (pendingAction != null) {
            switch (pendingAction) {
                case START_LEARNING:
                    mLearningHelper.startLearning();
                    break;
                case SET_LOCATIONS_MANUALLY:
                    mLearningHelper.skipLearning();
                    break;
                default:
                    break;
            }
        }

        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    private boolean isLocationEnabled() {
        // Any mode other than OFF counts as enabled.
        return (mLocationUtil.getLocationMode() != LocationProvider2.LocationMode.OFF);
    }

    @Override
    public Object getComponent() {
        return getLearningComponent();
    }

    public LearningActivityComponent getLearningComponent() {
        return component;
    }

    private enum ActionAfterLocationEnabled {
        START_LEARNING, SET_LOCATIONS_MANUALLY,
    }
}
