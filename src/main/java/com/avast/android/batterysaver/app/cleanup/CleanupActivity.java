package com.avast.android.batterysaver.app.cleanup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Size;
import android.support.v4.app.Fragment;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.SinglePaneActivity;
import com.avast.android.batterysaver.core.StatusBarUtils;

public class CleanupActivity extends SinglePaneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made translucent first, then tinted, before the layout is set up.
        StatusBarUtils.setTranslucentStatus(getWindow());
        StatusBarUtils.setStatusBarColor(this, R.color.bg_status_bar_translucent_black);
        startListening();
    }

    @Override
    protected Fragment createFragment() {
        Fragment cleanupFragment = new CleanupFragment();
        // All intent extras become the fragment's arguments, including the keys written by
        // CleanupFragment.newArguments. With no extras the fragment gets no arguments and skips
        // the gauge move animation.
        if (getIntent() != null && getIntent().getExtras() != null) {
            cleanupFragment.setArguments(getIntent().getExtras());
        }
        return cleanupFragment;
    }

    @Override
    protected String getScreenName() {
        // The activity reports no screen name of its own. CleanupFragment returns
        // "cleanup_safe_clean".
        return null;
    }

    /**
     * Start this activity with set the gauge and stats meter positions - the gauge and stats meter
     * will then move into place in this activity. <br> When returning from CleanupFeedActivity,
     * add its bundle to the arguments using newArguments.
     *
     * @param context            context
     * @param gaugeLocation      where to start the gauge move animation
     * @param statsMeterLocation where to start the stats meter move animation
     */
    public static void start(Context context, @Size(2) int[] gaugeLocation, @Size(2) int[] statsMeterLocation, Bundle arguments) {

        Intent intent = new Intent(context, CleanupActivity.class);
        // Starting an activity from a non-Activity context, such as a service or the application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtras(CleanupFragment.newArguments(gaugeLocation, statsMeterLocation, arguments));
        context.startActivity(intent);
    }

    /**
     * Start this activity with set the gauge and stats meter positions - the gauge and stats meter
     * will then move into place in this activity. <br>  This activity is started without the slide
     * up animation.<br> When returning from CleanupFeedActivity, add its bundle to the arguments using
     * newArguments.
     *
     * @param context            context
     * @param gaugeLocation      where to start the gauge move animation
     * @param statsMeterLocation where to start the stats meter move animation
     */
    public static void startWithoutAnimation(Context context, @Size(2) int[] gaugeLocation, @Size(2) int[] statsMeterLocation, Bundle arguments) {

        Intent intent = new Intent(context, CleanupActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtras(CleanupFragment.newArguments(gaugeLocation, statsMeterLocation, arguments));
        // FLAG_ACTIVITY_NO_ANIMATION drops the incoming activity's transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
        // overridePendingTransition(0, 0) must come right after startActivity. It needs an
        // Activity caller and clears that caller's outgoing transition.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }
}
