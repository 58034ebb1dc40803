package com.avast.android.batterysaver.app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.eula.AgreementDialogFragment;
import com.avast.android.batterysaver.base.BaseToolbarFragment;
import com.avast.android.batterysaver.core.AboutEasterEggEvent;
import com.avast.android.batterysaver.core.ResourcesUtils;
import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.util.Colors;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.view.ActionRow;

import javax.inject.Inject;

/**
 * Settings "About" screen. It shows the version, opens the open-source libraries list and the EULA
 * dialog, and offers a hidden developer entry.
 */
public class SettingsAboutFragment extends BaseToolbarFragment {

    @Inject
    Tracker mTracker;

    @Inject
    Settings2 mSettings;

    @BindView(R.id.settings_about_version)
    TextView mVersion;

    @BindView(R.id.settings_about_libraries)
    ActionRow mLibraries;

    @BindView(R.id.settings_about_agreement)
    ActionRow mAgreement;

    private Unbinder unbinder;

    @Override
    protected void injectDependencies() {
        // Needs an attached activity, because getActivity() returns null before attach.
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields annotated with @BindView are null until this call. The returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // The version text is a fixed literal formatted into the settings_about_version string.
        mVersion.setText(getString(R.string.settings_about_version, "2.8.3-3155-69bbb6f"));

        // The long-press entry to developer settings is registered only when developer access is
        // enabled. Otherwise a long press on the version does nothing here.
        if (BatterySaverApplication.isDevBuild()) {
            mVersion.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Tracked before navigating, with the displayed version text as the payload.
                    mTracker.trackEvent(new AboutEasterEggEvent(mVersion.getText().toString()));

                    SettingsDeveloperActivity.start(getActivity());
                    // Returning true consumes the long press, so no further long-click handling
                    // runs.
                    return true;
                }
            });
        }

        mLibraries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOpenSourceLibraries();
            }
        });

        mAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementDialogFragment.showAgreement(getActivity(), AgreementDialogFragment.AgreementType.EULA);
                mTracker.trackEventName("settings_about_eula");

            }
        });
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_about);
    }

    /**
     * Opens the licenses screen with versions and license texts shown (the library offers no search), then
     * records the click. Toolbar and status colors come from the action bar and status bar color
     * resources.
     */
    private void showOpenSourceLibraries() {
        new LibsBuilder()
                .withFields(R.string.class.getFields())
                .withVersionShown(true)
                .withLicenseShown(true)
                .withLibraries(getResources().getStringArray(R.array.libraries_list))
                .withActivityStyle(Libs.ActivityStyle.LIGHT_DARK_TOOLBAR)
                .withActivityTheme(R.style.Theme_BatterySaver_Light)
                .withActivityTitle(getString(R.string.settings_about_open_source_libraries))
                .withActivityColor(new Colors(ResourcesUtils.getColorCompat(getResources(), R.color.bg_action_bar), ResourcesUtils.getColorCompat(getResources(), R.color.bg_status_bar)))
                .start(getActivity());

        mTracker.trackEventName("settings_about_libraries");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the bound views. A second unbind throws, so this must run exactly once per
        // onViewCreated.
        unbinder.unbind();
    }

    @Override
    protected String getScreenName() {
        return "settings_about";
    }
}
