package com.avast.android.batterysaver.app.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.batterysaver.base.SinglePaneActivity;

/**
 * Single-pane host for FeedbackFragment (route 5).
 */
public class FeedbackActivity extends SinglePaneActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);

        // NEW_TASK is required when starting from a non-Activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    /**
     * Reopens the form filled with what a failed send carried: the description and the e-mail, the
     * two values StreamBackCallback.onFailure hands back.
     */
    public static Intent createIntent(Context context, String description, String email) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("description", description);
        intent.putExtra("email", email);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // The extras reach the fragment as arguments (SinglePaneActivity merges them).
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
