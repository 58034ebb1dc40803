package com.avast.android.batterysaver.app.home;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.promo.CrossPromoHelper;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.tracking.events.RateDialogTrackedEvent;
import com.avast.android.batterysaver.util.AvastApp;
import com.avast.android.batterysaver.util.DialogUtils;
import com.avast.android.tracking.TrackedEvent;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * A rate us dialog activity.
 * <ol>
 * <li>The user first sees a 5 star rating widget.</li>
 * <li>If the user chooses rating stars 1 to 3, he is asked to fill in his
 * suggestions for improvement and email, which are sent to a feedback form.
 * The dismiss button is replaced by the confirm button.</li>
 * <li>If the user chooses to rate using stars 4 or 5, the market page of the
 * app is opened.</li>
 * </ol>
 */

public class RateUsDialogActivity extends BaseActivity {

    /**
     * Used to push the stored install time one day further when LATER is tapped.
     */
    private final static long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    /**
     * The title text view
     */
    TextView title;

    /**
     * The subtitle text view
     */
    TextView subtitle;

    /**
     * The first star button
     */
    ImageView star1;

    /**
     * The second star button
     */
    ImageView star2;

    /**
     * The third star button
     */
    ImageView star3;

    /**
     * The fourth star button
     */
    ImageView star4;

    /**
     * The fifth star button
     */
    ImageView star5;

    /**
     * The feedback form
     */
    View form;

    /**
     * Improvement text field
     */
    EditText improvement;

    /**
     * Email error text view
     */
    TextView emailError;

    /**
     * Email text field
     */
    EditText email;

    /**
     * The "LATER" button.
     */
    TextView laterButton;

    /**
     * The dismiss button.
     */
    TextView dismissButton;

    /**
     * The confirm button
     */
    TextView confirmButton;

    @Inject
    CrossPromoHelper mCrossPromoHelper;

    @Inject
    Settings mSettings;

    /**
     * The selected rating
     */
    private int rating;

    /**
     * Only LATER clears this flag. While it is set, recordDismissal marks learning finished.
     */
    private boolean shouldPersistOnStop = true;

    /**
     * Holds the event already sent for this dialog. recordDismissal sends DISMISS only while this
     * is null, so each close is counted once.
     */
    private TrackedEvent trackedEvent;

    private final View.OnClickListener laterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Stores now minus the first launch time plus one day. For example, with now 10,000,000 and
            // first launch 4,000,000, the stored value is 6,000,000 + 86,400,000 = 92,400,000.
            mSettings.setRateUsDialogDelay(System.currentTimeMillis()
                    - mSettings.getFirstLaunchTime() + ONE_DAY_MILLIS);
            // Clearing the flag means learning is not marked finished, so the dialog can be shown
            // again.
            shouldPersistOnStop = false;
            trackedEvent = new RateDialogTrackedEvent(RateDialogTrackedEvent.Action.LATER);
            getTracker().track(trackedEvent);
            finish();
        }
    };

    private final View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            trackedEvent = new RateDialogTrackedEvent(RateDialogTrackedEvent.Action.DISMISS);
            getTracker().track(trackedEvent);
            finish();
        }
    };

    /**
     * Listener for the confirm button. Sends the feedback form
     * and dismisses the dialog.
     */
    private final View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Email is optional. An empty or valid address submits; any other text shows the error
            // and keeps the dialog open.
            String emailAddress = email.getText().toString().trim();

            if (TextUtils.isEmpty(emailAddress) || isValidEmail(emailAddress)) {
                // send the feedback to the google form
                new SendFormTask().executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(rating),
                        improvement.getText().toString(),
                        emailAddress);

                // Tracked as submitted right away, whether or not the background post later
                // succeeds.
                trackedEvent = new RateDialogTrackedEvent(RateDialogTrackedEvent.Action.SUBMIT, rating);
                getTracker().track(trackedEvent);
                finish();
            } else {
                emailError.setVisibility(View.VISIBLE);
                // Each failed submit adds another watcher. All of them run the same check, so the
                // error label stays consistent.
                email.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (isValidEmail(s.toString())) {
                            emailError.setVisibility(View.INVISIBLE);
                        } else {
                            emailError.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }
        }
    };

    /**
     * Listener for the stars. If the user rates 1 to 3 stars, the app displays the
     * form. Otherwise the market page of the app is opened.
     */
    private final View.OnClickListener ratingListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Stars 1 to 3 light the stars up to the one tapped, show the form and replace dismiss
            // with confirm. A lower tap after a higher one dims the higher stars again. Stars 4
            // and 5 open the store page and close the dialog.
            if (v == star1) {
                star1.setImageResource(2130837721);
                star2.setImageResource(2130837720);
                star3.setImageResource(2130837720);
                form.setVisibility(View.VISIBLE);
                dismissButton.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
                // rating stays 0 until one of the first three stars is tapped. Confirm is visible
                // only after such a tap, so a submitted rating is always 1 to 3.
                rating = 1;
            } else if (v == star2) {
                star1.setImageResource(2130837721);
                star2.setImageResource(2130837721);
                star3.setImageResource(2130837720);
                form.setVisibility(View.VISIBLE);
                dismissButton.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
                rating = 2;
            } else if (v == star3) {
                star1.setImageResource(2130837721);
                star2.setImageResource(2130837721);
                star3.setImageResource(2130837721);
                form.setVisibility(View.VISIBLE);
                dismissButton.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
                rating = 3;
            } else if (v == star4) {
                mCrossPromoHelper.openMarket(AvastApp.BATTERY_SAVER, null);
                trackedEvent = new RateDialogTrackedEvent(RateDialogTrackedEvent.Action.RATE, 4);
                getTracker().track(trackedEvent);
                finish();
            } else if (v == star5) {
                mCrossPromoHelper.openMarket(AvastApp.BATTERY_SAVER, null);
                trackedEvent = new RateDialogTrackedEvent(RateDialogTrackedEvent.Action.RATE, 5);
                getTracker().track(trackedEvent);
                finish();
            }
        }
    };

    @Override
    protected String getScreenName() {
        return "rate_us_dialog";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or the framework throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2130903074);
        ButterKnife.a(this);

        // Height wraps the content, so the window grows when the form is shown.
        getWindow().setLayout(DialogUtils.getDialogWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT);

        star1.setOnClickListener(ratingListener);
        star2.setOnClickListener(ratingListener);
        star3.setOnClickListener(ratingListener);
        star4.setOnClickListener(ratingListener);
        star5.setOnClickListener(ratingListener);
        laterButton.setOnClickListener(laterListener);
        dismissButton.setOnClickListener(dismissListener);
        confirmButton.setOnClickListener(submitListener);
        // This watcher is on the improvement field. Confirm is enabled only while that text is
        // non-empty.
        improvement.addTextChangedListener(emailWatcher);
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.get(this).getComponent().inject(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Only a pause that finishes the activity records the dismissal here. Other pauses leave
        // it to onStop.
        if (isFinishing()) {
            recordDismissal();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stopping without LATER records the dismissal even when not finishing, for example after
        // leaving for the store page. Both callbacks can run, so markRateUsDialogShown may be
        // called twice while DISMISS is sent at most once.
        if (shouldPersistOnStop) {
            recordDismissal();
        }
    }

    /**
     * Handler for the confirm button state change. The button is disabled if the
     * improvement string is empty.
     *
     * @see #confirmButton
     */
    private final TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            confirmButton.setEnabled(s.length() > 0);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            /* NOP */
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            /* NOP */
        }
    };

    /**
     * Marks learning finished unless LATER was tapped. DISMISS is tracked only if no other action
     * was tracked, so closing with back still counts once.
     */
    private void recordDismissal() {
        if (shouldPersistOnStop) {
            mSettings.markRateUsDialogShown();
        }
        if (trackedEvent == null) {
            trackedEvent = new RateDialogTrackedEvent(RateDialogTrackedEvent.Action.DISMISS);
            getTracker().track(trackedEvent);
        }
    }

    private boolean isValidEmail(String email) {
        String regex = "^[^@\\n]+@[^@\\.\\n\\s]+(\\.[^@\\.\\n\\s]+)+$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(email);
        return m.find();
    }

    /**
     * Posts the feedback in the background. The boolean result is handed to onFormResult, which
     * does nothing with it.
     */
    private class SendFormTask extends AsyncTask<String, Object, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            return submitForm(params);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            onFormResult(result);
        }

        protected void onFormResult(Boolean result) {

        }

        /**
         * Expects exactly three strings: rating, improvement text and email. Fewer throws
         * ArrayIndexOutOfBoundsException.
         */
        protected Boolean submitForm(String... data) {
            final String rating = data[0];
            final String text = data[1];
            final String email = data[2];

            OkHttpClient client = new OkHttpClient();

            RequestBody body = new FormEncodingBuilder()
                    .add("entry_1868763970", rating) //rating
                    .add("entry_1837749407", text) //text
                    .add("entry_273426605", email) //email
                    .add("entry_1260339055", getAppVersion()) //app version
                    .add("entry_2020817993", getDeviceModel()) //device model
                    .add("entry_611566665", getAndroidVersion()) //android version
                    .add("entry_757250622", getLanguage(RateUsDialogActivity.this)) //language
                    .build();

            Request request = new Request.Builder()
                    .url("https://docs.google.com/a/vendor.example/forms/d/YOUR_FORM_ID/formResponse")
                    .post(body)
                    .build();

            // A network failure and a non-2xx response both return false, and nothing is retried.
            try {
                Response response = client.newCall(request).execute();
                return response.isSuccessful();
            } catch (IOException e) {
                return false;
            }
        }

        /**
         * Gets the device model as reported by the device
         *
         * @return the device model
         */
        public String getDeviceModel() {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // The case-sensitive check avoids repeating the maker. Manufacturer "Acme" with model
            // "Acme X1" or "X1" both give "Acme X1".
            if (model.startsWith(manufacturer)) {
                return model;
            }
            return manufacturer + " " + model;
        }


        /**
         * Gets the Android version
         *
         * @return the Android version as string
         */
        public String getAndroidVersion() {
            return Build.VERSION.RELEASE;
        }

        /**
         * Gets the app version string
         */
        public String getAppVersion() {
            return "1.4.1251(1251)";
        }

        /**
         * Gets the display name of the current language
         */
        public String getLanguage(Context context) {
            // The language name is given in the default locale, so one language can be reported
            // under different names.
            return context.getResources().getConfiguration().locale.getDisplayLanguage();
        }
    }
}
