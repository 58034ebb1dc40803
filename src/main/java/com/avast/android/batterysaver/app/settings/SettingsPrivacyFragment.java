package com.avast.android.batterysaver.app.settings;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseToolbarFragment;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.gdpr.GdprService;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.util.AnalyticsHelper;
import com.avast.android.batterysaver.util.HtmlUtil;
import com.avast.android.batterysaver.util.PrivacyPolicyUtil;
import com.avast.android.ui.view.list.CompoundRow;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

import javax.inject.Inject;

/**
 * The fragment is its own switch listener and dispatches on the view id.
 */
public class SettingsPrivacyFragment extends BaseToolbarFragment implements CompoundRow.OnCheckedChangeListener {

    @Inject
    GdprService mGdprService;

    @Inject
    BatteryStatsSettings mSecureSettings;

    @Inject
    Tracker mTracker;

    @BindView(R.id.usage_stats_tracking_switch)
    SwitchRowMultiLine vPrivacyTrackingSwitch;

    @BindView(R.id.settings_privacy_disclaimer)
    TextView vPrivacyDisclaimer;

    @Override
    protected String getScreenName() {
        return "usage_stats";
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_privacy);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained instance: onCreate and injection run once across configuration changes, while
        // views are rebuilt in onCreateView.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.settings_privacy_fragment, container, false);
        ButterKnife.bind(this, rootView);

        // The listener is attached after the initial state is set, so loading the stored value
        // never reaches onCheckedChanged.
        vPrivacyTrackingSwitch.setChecked(mSecureSettings.isAnalyticsEnabled());
        vPrivacyTrackingSwitch.setOnCheckedChangeListener(this);

        vPrivacyDisclaimer.setText(buildDisclaimerText());
        // Without a movement method, the link spans in the disclaimer would not respond to taps.
        vPrivacyDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());

        return rootView;
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onCheckedChanged(CompoundRow compoundRow, boolean isChecked) {
        switch (compoundRow.getId()) {
            case R.id.usage_stats_tracking_switch:
                // Opt-out is the inverse of the switch: checked means opt-out false.
                AnalyticsHelper.setOptOut(getActivity(), !isChecked);
                mSecureSettings.setOptionalFlag(isChecked);
                // The GDPR config is updated only after the local flag has been stored.
                mGdprService.updateMyAvastConfig();
                break;
        }
    }

    private Spannable buildDisclaimerText() {
        final String privacyUrl = PrivacyPolicyUtil.getPrivacyPolicyLink(getActivity());
        final Spanned rawText = HtmlUtil.getHtmlString(getResources(), R.string.settings_privacy_disclaimer, privacyUrl);
        // toString drops every span of rawText; only the URL ranges are re-added below, so any
        // other styling is lost.
        final SpannableStringBuilder text = new SpannableStringBuilder(rawText.toString());

        // Replace plain URL spans with spans that open the link through the app
        for (URLSpan urlSpan : rawText.getSpans(0, rawText.length(), URLSpan.class)) {
            PrivacyPolicyUtil.EulaURLSpan span = new PrivacyPolicyUtil.EulaURLSpan(urlSpan.getURL(), getActivity(), mTracker, null);
            // Same start and end as the original URL span, with no span flags.
            text.setSpan(span, rawText.getSpanStart(urlSpan), rawText.getSpanEnd(urlSpan), 0);
        }

        return text;
    }
}
