package com.avast.android.batterysaver.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.base.SinglePaneActivity;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.forcestop.StoppableApp;

import javax.inject.Inject;

/**
 * Result screen after apps were stopped: AppsFeedFragment with the count and the saved time on top
 * of the feed.
 */
public class AppsFeedActivity extends SinglePaneActivity {

    @Inject
    AutomaticForceStopper mAutomaticForceStopper;

    /**
     * origin is "apps_stopped" or "apps_killed" (then apps holds the apps that were only killed in
     * the background); extras are the caller's result arguments, handed on to the fragment.
     */
    public static void start(Context context, int stoppedCount, long savedMillis, String origin,
            StoppableApp[] apps, Bundle extras) {
        Intent intent = new Intent(context, AppsFeedActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(AppsFeedFragment.createArguments(stoppedCount, savedMillis, origin, apps, extras));
        context.startActivity(intent);
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
    }

    @Override
    protected Fragment createFragment() {
        AppsFeedFragment fragment = new AppsFeedFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
