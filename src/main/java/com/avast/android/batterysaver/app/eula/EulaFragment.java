package com.avast.android.batterysaver.app.eula;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.eula.EulaManager;
import com.avast.android.batterysaver.util.PrivacyPolicyUtil;

import javax.inject.Inject;

/**
 * EULA step. It shows the agreement text with tappable links and hands acceptance over to
 * EulaManager.
 */
public class EulaFragment extends BaseFragment {
    @BindView(R.id.eula_accept)
    Button mEulaAccept;

    @BindView(R.id.onboarding_eula_accept_text)
    TextView mEulaTextView;

    @Inject
    EulaManager mEulaHelper;

    @Inject
    Tracker mTracker;

    private Unbinder unbinder;

    @Override
    protected String getScreenName() {
        return "EULA";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_eula, container, false);
    }

    @Override
    protected void injectDependencies() {
        // Injection happens through this BaseFragment hook rather than in onCreate, as the consent
        // fragments do it.
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The Unbinder is kept so that onDestroyView can release the views. They are bound again
        // on the next onViewCreated.
        unbinder = ButterKnife.bind(this, view);

        setupPrivacyPolicy();
        setupAcceptButton();
    }

    private void setupPrivacyPolicy() {
        mEulaTextView.setText(PrivacyPolicyUtil.createEulaText(getActivity(), mTracker));
        // LinkMovementMethod is needed for links in the text to respond to taps.
        mEulaTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setupAcceptButton() {
        mEulaAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever follows acceptance is left to EulaManager; this fragment does no
                // navigation of its own.
                mEulaHelper.accept();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding twice throws, so this relies on exactly one onDestroyView per bind.
        unbinder.unbind();
    }
}
