package com.avast.android.batterysaver.app.eula;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.BaseDialogFragment2;
import com.avast.android.batterysaver.core.ThemedDialogFragment;
import com.avast.android.batterysaver.logging.LogTags;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Dialog showing an agreement - licence or privacy policy.
 */
public class AgreementDialogFragment extends ThemedDialogFragment {

    private static final String TAG = AgreementDialogFragment.class.getName();

    /**
     * Argument key holding the AgreementType name. onCreate parses it back with valueOf, so the
     * enum constant names must stay stable.
     */
    private static final String SAVED_TYPE = "agreement_type";

    private ProgressBar progressBar;
    private TextView agreementText;
    private LoadAgreementTask loadTask;
    private AgreementType agreementType;

    /**
     * Types of agreements.
     */
    public enum AgreementType {
        /**
         * These file names are opened from the app assets by LoadAgreementTask.
         */
        EULA("eula.html", R.string.eula_licence_agreement),
        PP("pp.html", R.string.eula_privacy_policy_title);

        private String fileName;

        private int titleRes;

        AgreementType(String fileName, int titleRes) {
            this.fileName = fileName;
            this.titleRes = titleRes;
        }
        public String getFileName() {
            return fileName;
        }

        public int getTitleRes() {
            return titleRes;
        }
    }

    /**
     * Creates and shows the agreement dialog.
     * @param activity an activity
     * @param type of agreement displayed inside the dialog
     */
    public static void showAgreement(FragmentActivity activity, AgreementType type) {
        AgreementDialogFragment fragment = new AgreementDialogFragment();
        Bundle bundle = new Bundle();
        // The type is stored as its enum name in the arguments, so it is kept when the fragment is
        // recreated.
        bundle.putString(SAVED_TYPE, type.name());
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), AgreementDialogFragment.TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getArguments();
        // Without the argument agreementType stays unset. showAgreement always supplies it.
        if (bundle != null && bundle.containsKey(SAVED_TYPE)) {
            agreementType = AgreementType.valueOf(bundle.getString(SAVED_TYPE));
        }
    }

    @Override
    public int getTheme() {
        return R.style.SDL_Dialog;
    }

    @Override
    protected BaseDialogFragment2.Builder configureDialog(BaseDialogFragment2.Builder builder) {
        builder.setTitle(agreementType.getTitleRes());
        builder.setView(createContentView());

        builder.setPositiveButton(R.string.eula_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Loading starts each time the dialog is built. THREAD_POOL_EXECUTOR runs it in parallel
        // with other AsyncTasks instead of queuing it on the serial default.
        loadTask = new LoadAgreementTask();
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, agreementType.getFileName());

        return builder;
    }

    /**
     * Inflated with a null parent because the dialog builder hosts the view, not a container; this
     * is why the lint check is suppressed.
     */
    @SuppressLint("InflateParams")
    private View createContentView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.dialog_agreement, null);

        progressBar = view.findViewById(R.id.agreement_progress);
        agreementText = view.findViewById(R.id.txt_eula_content);

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Loading is cancelled on both dismiss and destroy. cancelLoading skips a finished task,
        // so the second call has no effect.
        cancelLoading();
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        cancelLoading();
        super.onDestroy();
    }

    private void cancelLoading() {
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            // cancel(true) may interrupt the read. A cancelled task never runs onPostExecute, so
            // its text is never shown.
            loadTask.cancel(true);
        }
    }

    /**
     * Task to asynchronously load the agreement text.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadAgreementTask extends AsyncTask<String, Void, String> {

        /**
         * Runs off the main thread, and the inner task keeps a reference to the fragment until it
         * is cancelled or done.
         */
        @Override
        protected String doInBackground(String... params) {
            return readAgreement(params);
        }

        @Override
        protected void onPostExecute(String result) {
            showText(result);
        }

        protected String readAgreement(String... params) {
            // Only the first parameter is read.
            String fileName = params[0];
            return readAssetText(getActivity(), fileName);
        }

        private String readAssetText(Context ctx, String fileName) {
            String agreementDetails = null;
            try {
                StringBuilder buf = new StringBuilder();
                InputStream json = ctx.getResources().getAssets().open(fileName);
                // The asset is decoded as UTF-8.
                BufferedReader in = new BufferedReader(new InputStreamReader(json, "UTF-8"));
                String str;

                // readLine strips line terminators, so consecutive lines are concatenated with
                // nothing between them.
                while ((str = in.readLine()) != null) {
                    buf.append(str);
                }

                in.close();
                agreementDetails = buf.toString();
            } catch (IOException e) {
                // On a read failure the error is logged and null is returned.
                LogTags.UI.warning(e, "Read file \"" + fileName + "\" from assets failed.");
            }
            return agreementDetails;
        }

        protected void showText(String result) {
            // The fragment may be detached, or its views not created, by the time loading ends. In
            // that case the result is dropped and the progress bar stays visible.
            if (isAdded() && progressBar != null && agreementText != null) {
                agreementText.setText(Html.fromHtml(result != null ? result : ""));
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
