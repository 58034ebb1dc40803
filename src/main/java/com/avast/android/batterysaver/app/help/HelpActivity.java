package com.avast.android.batterysaver.app.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.batterysaver.base.SinglePaneActivity;

public class HelpActivity extends SinglePaneActivity {

    /**
     * A non-Activity context has no task to join, so FLAG_ACTIVITY_NEW_TASK is added; starting an
     * activity from an application or service context without it fails.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        return new HelpFragment();
    }

    @Override
    protected boolean shouldMergeIntentExtras() {
        return true;
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Back falls through to the default behaviour only when the fragment back stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
