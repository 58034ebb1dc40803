package com.avast.android.batterysaver.app.home.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.dialogs.core.BaseDialogFragment;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Dialog that shows one HTML agreement from the app assets. The agreement type is passed in the
 * arguments bundle, so the choice survives fragment recreation.
 */
public class AgreementDialogFragment extends SimpleDialogFragment {

    private static final String logTag = AgreementDialogFragment.class.getName();

    private static final String EXTR_AGREEMENT_TYPE = "agreement_type";

    public enum AgreementType {

        EULA("eula.html", R.string.l_dialog_eula_title),
        PP("pp.html", R.string.l_dialog_privacy_policy_title);

        private String mFileName;
        private int mTitleRes;

        AgreementType(String fileName, int titleRes) {
            this.mFileName = fileName;
            this.mTitleRes = titleRes;
        }

        public String getFileName() {
            return mFileName;
        }

        public int getTitleRes() {
            return mTitleRes;
        }

    }

    private AgreementType mAgreementType;

    private WebView mWebView;
    private ProgressBar mProgressBar;
    private LoadStringFromAssetsFileTask mLoadTask;

    public static void show(FragmentActivity activity, AgreementType type) {
        AgreementDialogFragment fragment = new AgreementDialogFragment();
        Bundle args = new Bundle();
        // Stores the enum constant name, and onCreate maps it back with valueOf, so renaming a
        // constant changes the stored key.
        args.putString(EXTR_AGREEMENT_TYPE, type.name());
        fragment.setArguments(args);
        fragment.a(activity.getSupportFragmentManager(), logTag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // show() always sets this argument. The builder below dereferences mAgreementType, so the
        // fragment needs it before the dialog is built.
        if (args != null && args.containsKey(EXTR_AGREEMENT_TYPE)) {
            mAgreementType = AgreementType.valueOf(args.getString(EXTR_AGREEMENT_TYPE));
        }
    }

    @Override
    protected BaseDialogFragment.Builder a(BaseDialogFragment.Builder builder) {
        builder.a(mAgreementType.getTitleRes());
        builder.a(createContentView());
        builder.a(R.string.l_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementDialogFragment.this.a();
            }
        });

        // createContentView has already run by this point, so the view fields that onPostExecute
        // writes to are set before loading starts.
        mLoadTask = new LoadStringFromAssetsFileTask();
        // Uses the thread-pool executor so the read does not queue behind other AsyncTasks on the
        // serial default executor.
        mLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mAgreementType.getFileName());

        return builder;
    }

    private View createContentView() {
        View view = LayoutInflater.from(getActivity()).inflate(2130903115, null);

        mProgressBar = (ProgressBar) view.findViewById(R.id.progress);
        mWebView = (WebView) view.findViewById(R.id.web_view);
        // almost transparent background
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        cancelLoading();
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        cancelLoading();
        super.onDestroy();
    }

    /**
     * Runs on both dismiss and destroy. A cancelled task gets onCancelled instead of
     * onPostExecute, so no HTML is pushed into the view after teardown.
     */
    private void cancelLoading() {
        if (mLoadTask != null && mLoadTask.getStatus() != AsyncTask.Status.FINISHED) {
            mLoadTask.cancel(true);
        }
    }

    private class LoadStringFromAssetsFileTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return loadContent(params[0]);
        }

        @Override
        protected void onPostExecute(String content) {
            displayHtml(content);
        }

        /**
         * readLine drops line terminators, so lines are joined with no separator;
         * "<p>a</p>\n<p>b</p>" becomes "<p>a</p><p>b</p>". Returns null when the asset cannot be
         * read.
         */
        protected String loadContent(String fileName) {
            try {
                StringBuilder buf = new StringBuilder();
                InputStream json = getActivity().getResources().getAssets().open(fileName);
                BufferedReader in = new BufferedReader(new InputStreamReader(json, "UTF-8"));
                String str;
                while ((str = in.readLine()) != null) {
                    buf.append(str);
                }
                in.close();
                return buf.toString();
            } catch (IOException e) {
                Alfs.ui.c(e, "Read file \"" + fileName + "\" from assets failed.");
            }
            return null;
        }

        protected void displayHtml(String html) {
            // The task can finish after the fragment is detached or before the views exist;
            // nothing is updated in either case.
            if (!isAdded() || mProgressBar == null || mWebView == null) {
                return;
            }
            // The charset is given in the MIME type. The encoding argument is null, so the data is
            // not treated as base64.
            mWebView.loadData(html, "text/html; charset=UTF-8", null);
            // The progress indicator hides only once the content has been handed to the WebView.
            mProgressBar.setVisibility(View.GONE);
        }
    }

}
