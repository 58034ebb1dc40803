package com.avast.android.batterysaver.app.home;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.home.dialog.AgreementDialogFragment;
import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.tracking.events.EulaClickedTrackedEvent;
import com.avast.android.batterysaver.tracking.events.OnboardingExtendBatteryTrackedEvent;
import com.avast.android.batterysaver.tracking.events.PrivacyPolicyClickedTrackedEvent;
import com.avast.android.batterysaver.util.NetworkUtil;

import javax.inject.Inject;

/**
 * First screen a user sees, with the agreement text and a start button. It is skipped once the
 * alarm is armed.
 */
public class OnboardingActivity extends BaseActivity {

    Button mStartButton;

    TextView mEulaTextView;

    @Inject
    Settings mSettings;

    @Override
    protected String getScreenName() {
        return "onboarding";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On this path the layout is never inflated and the views stay unbound, so nothing may
        // touch mStartButton or mEulaTextView here.
        if (mSettings.isEulaAccepted()) {
            startHomeActivity(null);
        } else {
            setContentView(2130903080);
            ButterKnife.a(this);

            getSupportActionBar().b();
            setupEulaText();
            setupStartButton();
        }
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.get(this).getComponent().inject(this);
    }

    /**
     * Extras are copied only when given. The finish() call keeps the back button from returning to
     * onboarding.
     */
    private void startHomeActivity(Bundle extras) {
        Intent intent = new Intent(this, HomeActivity.class);
        if (extras == null) {
            startActivity(intent);
        } else {
            startActivity(intent.putExtras(extras));
        }
        finish();
    }

    private void setupEulaText() {
        mEulaTextView.setText(buildEulaText());
        mEulaTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setupStartButton() {
        mStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The snapshot time is stored before HomeActivity is opened.
                mSettings.markEulaAcceptedAt(System.currentTimeMillis());
                startHomeActivity(null);
                getTracker().track(new OnboardingExtendBatteryTrackedEvent());
            }
        });
    }

    private Spanned buildEulaText() {
        Resources res = getResources();
        // Both links are built as HTML anchors and parsed, and the URLSpans that result give the
        // ranges that are wrapped again below.
        Spanned s = Html.fromHtml(getString(
                R.string.l_dialog_eula_subtext1,
                "<a href=http://www.vendor.example/eula>" + res.getString(R.string.l_dialog_eula_link1) + "</a>",
                "<a href=http://www.vendor.example/privacy-policy>" + res.getString(R.string.l_dialog_eula_link2) + "</a>"
        ));
        // The builder starts from plain text, so the parsed spans are dropped and only the
        // URLSpans added below remain.
        SpannableStringBuilder sb = new SpannableStringBuilder(s.toString());
        URLSpan[] urls = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan url : urls) {
            int start = s.getSpanStart(url);
            int end = s.getSpanEnd(url);
            // Online, any link opens the browser. Offline, only the two known addresses open an
            // in-app dialog, and any other URL does nothing.
            sb.setSpan(new URLSpan(url.getURL()) {
                @Override
                public void onClick(View widget) {
                    // without network the agreement is shown in a dialog instead of the browser
                    if (NetworkUtil.isNetworkAvailable(OnboardingActivity.this)) {
                        super.onClick(widget);
                    } else {
                        if (getURL().equals("http://www.vendor.example/eula")) {
                            AgreementDialogFragment.show(OnboardingActivity.this, AgreementDialogFragment.AgreementType.EULA);
                        } else if (getURL().equals("http://www.vendor.example/privacy-policy")) {
                            AgreementDialogFragment.show(OnboardingActivity.this, AgreementDialogFragment.AgreementType.PP);
                        }
                    }
                    // The click is tracked whether the page opened in the browser or in the
                    // dialog.
                    if (getURL().equals("http://www.vendor.example/eula")) {
                        getTracker().track(new EulaClickedTrackedEvent());
                    } else if (getURL().equals("http://www.vendor.example/privacy-policy")) {
                        getTracker().track(new PrivacyPolicyClickedTrackedEvent());
                    }
                }
            }, start, end, 0);
        }
        return sb;
    }
}
