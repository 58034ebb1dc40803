/*
 * Launches the cleanup result screen: start packs the cleaned size and the caller's result
 * arguments into intent extras through CleanupFeedFragment.createArguments, and createFragment
 * hands those extras unchanged to a new CleanupFeedFragment as its arguments.
 */
package com.avast.android.batterysaver.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.base.SinglePaneActivity;

/**
 * Result screen after a junk cleanup: CleanupFeedFragment with the cleaned size on top of the feed.
 */
public class CleanupFeedActivity extends SinglePaneActivity {

    public static void start(Context context, long cleanedBytes, Bundle resultArguments) {
        Intent intent = new Intent(context, CleanupFeedActivity.class);
        // A context that is not an activity has no task for the new screen to join, so the screen
        // gets a task of its own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(CleanupFeedFragment.createArguments(cleanedBytes, resultArguments));
        context.startActivity(intent);
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
    }

    @Override
    protected Fragment createFragment() {
        CleanupFeedFragment fragment = new CleanupFeedFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    protected String getScreenName() {
        // No name at activity level; the hosted fragment returns feed_cleanup as its own.
        return null;
    }
}
