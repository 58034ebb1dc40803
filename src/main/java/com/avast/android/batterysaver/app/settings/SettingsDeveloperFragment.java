package com.avast.android.batterysaver.app.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseToolbarFragment;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.ShepherdConfigurationChangedEvent;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.feed.ProfileFeedActivity;
import com.avast.android.batterysaver.profile.ProfileType;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.view.DeveloperRow;
import com.avast.android.partner.PartnerIdProvider;
import com.avast.android.partner.PartnerIdReceiver;
import com.avast.android.shepherd.Shepherd;
import com.avast.android.shepherd.ShepherdConfig;

import javax.inject.Inject;

/**
 * Developer-only screen showing ids, build info and the current Shepherd configuration. It also
 * lets the user force a config update and open the default profile feed.
 */
public class SettingsDeveloperFragment extends BaseToolbarFragment {

    @BindView(R.id.settings_developer_updates_virus_definition)
    Button mShepherdUpdate;

    @BindView(R.id.settings_developer_profileId)
    DeveloperRow mProfileId;

    @BindView(R.id.settings_developer_partnerId)
    DeveloperRow mPartnerId;

    @BindView(R.id.settings_developer_guid)
    DeveloperRow mGuid;

    @BindView(R.id.settings_developer_configVersion)
    TextView mConfigVersion;

    @BindView(R.id.settings_developer_buildType)
    DeveloperRow mBuildType;

    @BindView(R.id.settings_developer_flavor)
    DeveloperRow mFlavor;

    @BindView(R.id.settings_developer_feed)
    TextView mFeed;

    @Inject
    EventBus mBus;

    @Inject
    BatteryStatsSettings mSecureSettings;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Unbinder unbinder;

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_developer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // The GUID row shows the profile id from BatteryStatsSettings, while the profile id row
        // below shows the Shepherd param.
        mGuid.setSubtitleText(mSecureSettings.getProfileId());
        // Build type and flavor are fixed literals, not values read from the build.
        mBuildType.setSubtitleText("release");
        mFlavor.setSubtitleText("vanilla");
        mProfileId.setSubtitleText(Shepherd.getParams().getString("intent.extra.common.PROFILE_ID"));

        // The partner id arrives asynchronously through PartnerIdListener, so that row stays unset
        // until the callback runs.
        PartnerIdProvider.getInstance().register(new PartnerIdListener());

        mShepherdUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only requests the update. The new config arrives later through
                // onShepherdConfigurationChanged.
                Shepherd.forceUpdate();
                Toast.makeText(getActivity(), getString(R.string.settings_developer_update_forced), Toast.LENGTH_SHORT).show();
            }
        });

        mFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileFeedActivity.start(getContext(), ProfileType.DEFAULT.getName());
            }
        });

        // Fills the config text once from the current config. Later changes come in as bus events.
        updateConfigInfo(Shepherd.getConfig());
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_developer);
    }

    @SuppressLint("SetTextI18n")
    private void updateConfigInfo(ShepherdConfig config) {
        mConfigVersion.setText(config.getGeneralConfig().getVersion() + "\n" + getConfigText(config));
    }

    private String getConfigText(ShepherdConfig config) {
        String configString = config.getGeneralConfig().getDetails();
        // Missing details become an empty string, so the text is just the version plus a line
        // break ("7\n").
        if (configString == null) {
            configString = "";
        }
        return configString.replace(";", "\n");
    }

    /**
     * Delivered only between onStart and onStop, while the fragment is registered on the bus.
     */
    @Subscribe
    public void onShepherdConfigurationChanged(ShepherdConfigurationChangedEvent event) {
        updateConfigInfo(event.getShepherdConfig());
        Toast.makeText(getActivity(), getString(R.string.settings_developer_updated), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events never reach a stopped fragment.
        mBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mBus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @Override
    protected String getScreenName() {
        return "settings_developer";
    }

    private class PartnerIdListener implements PartnerIdReceiver {

        @Override
        public int getType() {
            return 0;
        }

        @Override
        public void setPartnerId(final String partnerId) {
            // Whatever thread calls setPartnerId, the row update runs on the main looper.
            handler.sendMessage(Message.obtain(handler, new Runnable() {
                @Override
                public void run() {
                    // The posted update can run after the fragment is detached. In that case the
                    // view is not touched.
                    if (SettingsDeveloperFragment.this.isAdded() && mPartnerId != null) {
                        mPartnerId.setSubtitleText(partnerId);
                    }
                }
            }));
        }
    }
}
