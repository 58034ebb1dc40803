package com.avast.android.batterysaver.app.profiles;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.profile.ActiveProfileManager;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Shown while the profiles feature is off. Its button turns profiles on and tells the target
 * fragment.
 */
public class ProfilesMasterSwitchFragment extends BaseFragment {

    @BindView(R.id.profiles_master_switch_enable_button)
    Button mMasterSwitchEnableButton;

    /**
     * Lazy, so the manager is only obtained on the first click.
     */
    @Inject
    Lazy<ActiveProfileManager> mProfileManager;

    private Unbinder mUnbinder;

    interface MasterSwitchListener {
        void onMasterSwitchEnabled();
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity())
                .getComponent().inject(this);
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    public String getTrackingName() {
        return "home_profiles_disabled";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profiles_master_switch, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mUnbinder = ButterKnife.bind(this, view);
        mMasterSwitchEnableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enabling happens first. The target is told only if it is a MasterSwitchListener,
                // which ProfilesTabFragment sets up through setTargetFragment.
                mProfileManager.get().enable();

                Fragment target = getTargetFragment();
                if (target instanceof MasterSwitchListener) {
                    ((MasterSwitchListener) target).onMasterSwitchEnabled();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

}
