/*
 * Hosts HelpWebViewFragment in a single-pane activity and carries the page address and optional
 * title as intent extras. Callers build the Bundle with createArguments or createTitledArguments
 * and pass it to start, and createFragment hands the same extras to the fragment as its arguments.
 */
package com.avast.android.batterysaver.app.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.batterysaver.base.SinglePaneActivity;

/**
 * Single-pane host for HelpWebViewFragment (routes 8 and 16): the web help page in the "url"
 * extra, titled by "title".
 */
public class HelpWebViewActivity extends SinglePaneActivity {
    public static Bundle createArguments(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        return args;
    }

    public static Bundle createTitledArguments(String title, String url) {
        // Built on createArguments, so a titled bundle holds the url key too.
        Bundle args = createArguments(url);
        args.putString("title", title);
        return args;
    }

    public static void start(Context context, Bundle args) {
        Intent intent = new Intent(context, HelpWebViewActivity.class);
        // With a null bundle no extras are added, so getExtras() later returns null and the
        // fragment gets no arguments.
        if (args != null) {
            intent.putExtras(args);
        }

        // NEW_TASK is required when starting from a non-Activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        HelpWebViewFragment fragment = new HelpWebViewFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
