package com.avast.android.batterysaver.app.feedback;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.account.AvastAccountManager;
import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseToolbarFragment;
import com.avast.android.batterysaver.core.AccountInfo;
import com.avast.android.batterysaver.core.FeedbackTicketBuilder;
import com.avast.android.batterysaver.core.HelpFeedbackEvent;
import com.avast.android.batterysaver.core.ResourcesUtils;
import com.avast.android.batterysaver.core.StreamBackCallback;
import com.avast.android.batterysaver.core.StreamBackLauncher;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.util.AccountUtil;
import com.avast.android.batterysaver.util.DeviceUtil;
import com.avast.android.batterysaver.util.EulaGate;
import com.avast.android.notification.NotificationController;
import com.avast.android.subscription.premium.PremiumService;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Form screen that sends a feedback ticket. As the StreamBackCallback it gets the send result and
 * finishes the activity on success and on failure.
 */
public class FeedbackFragment extends BaseToolbarFragment implements StreamBackCallback {

    private Handler mHandler;

    @BindView(R.id.feedback_submit)
    Button mFeedbackSubmit;

    @BindView(R.id.feedback_message_content)
    EditText mFeedbackMessageContent;

    @BindView(R.id.feedback_email_content)
    EditText mFeedbackEmailContent;

    @BindView(R.id.feedback_email_error)
    TextView mFeedbackEmailError;

    @BindView(R.id.feedback_message)
    TextView mFeedbackMessage;

    @BindView(R.id.feedback_email)
    TextView mFeedbackEmail;

    @Inject
    BatteryStatsSettings mSecureSettings;

    @Inject
    NotificationController mNotificationManager;

    /**
     * Lazy, so PremiumService is only obtained when a ticket is actually built.
     */
    @Inject
    Lazy<PremiumService> mPremiumServiceLazy;

    @Inject
    Tracker mTracker;

    private Unbinder mUnbinder;

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feedback, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);

        mHandler = new Handler();

        String description = "";
        String email = "";

        Bundle arguments = getArguments();
        // Arguments prefill the fields only on first creation; after a restore the EditTexts keep
        // their own saved text. getString may return null, which TextUtils.isEmpty treats as
        // empty.
        if (savedInstanceState == null && arguments != null) {
            description = arguments.getString("description");
            email = arguments.getString("email");
        }

        if (!TextUtils.isEmpty(description)) {
            mFeedbackMessageContent.setText(description);
        }

        if (!TextUtils.isEmpty(email)) {
            mFeedbackEmailContent.setText(email);
        } else {
            // fall back to the first known account name
            String[] emails = AccountUtil.getAccountNames(getActivity());
            if (emails.length > 0) {
                mFeedbackEmailContent.setText(emails[0]);
            }
        }

        mFeedbackSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so surrounding spaces neither fail the regex nor go into the ticket.
                String email = mFeedbackEmailContent.getText().toString().trim();
                if (!isValidEmail(email)) {
                    // The error stays visible until the email watcher sees a valid address.
                    mFeedbackEmailError.setVisibility(View.VISIBLE);
                    return;
                }

                FragmentActivity activity = getActivity();
                // Without a connection the click only shows the no-connection dialog: no ticket
                // and no tracking.
                if (EulaGate.checkConnectivity(activity)) {
                    TelephonyManager telManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

                    FeedbackTicketBuilder ticketBuilder =
                            new FeedbackTicketBuilder(mFeedbackMessageContent.getText().toString().trim(), mFeedbackEmailContent.getText().toString().trim(),
                                    "abs2", getString(R.string.app_name), "2.8.3" + "-" + 3155 + "-" + "69bbb6f")
                                    .setLanguage(getResources().getConfiguration().locale.getLanguage())
                                    .setOperator(telManager.getNetworkOperatorName())
                                    .setGuid(mSecureSettings.getProfileId())
                                    .setPaid(true)
                                    .setOrderId(mPremiumServiceLazy.get().getOrderId())
                                    .setAvastAccounts(getAvastAccountNames())
                                    .setDeviceAccounts(AccountUtil.getAccountNames(activity))
                                    .setTablet(DeviceUtil.isSmallTablet(activity));

                    // The result comes back through onSuccess or onFailure on this fragment.
                    new StreamBackLauncher(getContext(), ticketBuilder, "abs2_cases", FeedbackFragment.this).send();

                    mTracker.trackEvent(new HelpFeedbackEvent(!TextUtils.isEmpty(mFeedbackEmailContent.getText().toString().trim())));
                }
            }
        });

        mFeedbackMessageContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });

        mFeedbackEmailContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();

                // This only hides the error. It is shown only by the submit click, so typing never
                // flags a half-entered address.
                if (mFeedbackEmailError.getVisibility() == View.VISIBLE && isValidEmail(mFeedbackEmailContent.getText().toString().trim())) {
                    // INVISIBLE rather than GONE keeps the layout from shifting.
                    mFeedbackEmailError.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Read once, before any focus change, so losing focus restores the label's original color.
        final int messageColor = mFeedbackMessage.getCurrentTextColor();
        mFeedbackMessageContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!isAdded() || mFeedbackMessage == null) {
                    // skip when detached or the views are unbound
                    return;
                }

                if (hasFocus) {
                    mFeedbackMessage.setTextColor(ResourcesUtils.getColorCompat(getResources(), R.color.text_orange_normal));
                } else {
                    mFeedbackMessage.setTextColor(messageColor);
                }
            }
        });

        final int emailColor = mFeedbackEmail.getCurrentTextColor();
        mFeedbackEmailContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!isAdded() || mFeedbackEmail == null) {
                    // skip when detached or the views are unbound
                    return;
                }

                if (hasFocus) {
                    mFeedbackEmail.setTextColor(ResourcesUtils.getColorCompat(getResources(), R.color.text_orange_normal));
                } else {
                    mFeedbackEmail.setTextColor(emailColor);
                }
            }
        });

        updateSubmitButton();
    }

    /**
     * Collects one name per account; returns an empty list when there are no accounts.
     */
    private List<String> getAvastAccountNames() {
        List<AccountInfo> accountInfos = AvastAccountManager.getInstance().getAccounts();

        List<String> names = new ArrayList<>();
        for (AccountInfo accountInfo : accountInfos) {
            names.add(accountInfo.getName());
        }
        return names;
    }

    /**
     * Checks only that both raw fields are non-empty; whitespace counts as text here. The email
     * format is checked on click.
     */
    private void updateSubmitButton() {
        if (!TextUtils.isEmpty(mFeedbackMessageContent.getText().toString()) &&
                !TextUtils.isEmpty(mFeedbackEmailContent.getText().toString())) {
            mFeedbackSubmit.setEnabled(true);
        } else {
            mFeedbackSubmit.setEnabled(false);
        }
    }

    /**
     * Validates email address string with regex
     */
    private boolean isValidEmail(String email) {
        Pattern p = Pattern.compile("^[^@\\n]+@[^@\\.\\n\\s]+(\\.[^@\\.\\n\\s]+)+$");
        Matcher m = p.matcher(email);
        return m.find();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.feedback_title);
    }

    @Override
    protected String getScreenName() {
        return "help_form";
    }

    @Override
    public void onFailure(String message, String description) {
        if (mNotificationManager != null) {
            // The notification's intent hands message and description back to FeedbackActivity.
            mNotificationManager.showNotification(5555, R.id.notification_feedback,
                    FeedbackNotifications.createSendFailedNotification(getContext(), message, description));
        }

        finishActivity();
    }

    @Override
    public void onSuccess() {
        // Posting runs the UI work on the thread that created mHandler in onViewCreated, the main
        // thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The fragment may be detached by the time this runs. finishActivity is called
                // either way.
                if (isAdded()) {
                    Toast.makeText(FeedbackFragment.this.getContext(), R.string.feedback_thanks, Toast.LENGTH_SHORT).show();
                    mFeedbackSubmit.setEnabled(true);

                    mFeedbackMessageContent.setText("");
                    mFeedbackEmailContent.setText("");
                }

                finishActivity();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is why the focus listeners check for null. A second
        // unbind throws.
        mUnbinder.unbind();
    }
}
