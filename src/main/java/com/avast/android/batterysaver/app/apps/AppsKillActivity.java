package com.avast.android.batterysaver.app.apps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.batterysaver.base.SinglePaneActivity;
import com.avast.android.batterysaver.forcestop.StoppableApp;

public class AppsKillActivity extends SinglePaneActivity {
    /**
     * The apps go through the static PendingArgs holder, not the intent. They live only in this
     * process and are consumed once by the fragment.
     */
    public static void start(Context context, StoppableApp[] apps, boolean singleAppKill, Bundle extras) {
        Intent intent = new Intent(context, AppsKillActivity.class);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        AppsKillFragment.PendingArgs.setArgs(apps, singleAppKill, extras);
        context.startActivity(intent);
    }

    public static void startWithoutTransition(Context context, StoppableApp[] apps, boolean singleAppKill, Bundle extras) {
        Intent intent = new Intent(context, AppsKillActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        AppsKillFragment.PendingArgs.setArgs(apps, singleAppKill, extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
        // Also clears the pending transition on the calling activity's side, in addition to the
        // NO_ANIMATION flag.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected Fragment createFragment() {
        AppsKillFragment appsKillFragment = new AppsKillFragment();
        // Intent extras, when present, become the fragment's arguments. The app list still comes
        // from PendingArgs.
        if (getIntent() != null && getIntent().getExtras() != null) {
            appsKillFragment.setArguments(getIntent().getExtras());
        }
        return appsKillFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startListening();
    }
}
