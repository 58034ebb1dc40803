/*
 * Launches the feed screen for one profile: start stores the profile id in the extras through
 * ProfileFeedFragment.createArguments, and createFragment passes those extras on as the new
 * fragment's arguments.
 */
package com.avast.android.batterysaver.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.base.SinglePaneActivity;

/**
 * Feed shown for a profile that was switched on: ProfileFeedFragment for the profile id given.
 */
public class ProfileFeedActivity extends SinglePaneActivity {

    public static void start(Context context, String profileId) {
        Intent intent = new Intent(context, ProfileFeedActivity.class);
        // Without an activity context there is no task to join, so the screen is started in a new
        // one.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(ProfileFeedFragment.createArguments(profileId));
        context.startActivity(intent);
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
    }

    @Override
    protected Fragment createFragment() {
        ProfileFeedFragment fragment = new ProfileFeedFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    protected String getScreenName() {
        // No screen name is reported at activity level.
        return null;
    }
}
