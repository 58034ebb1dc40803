package com.avast.android.batterysaver.app.tools.consumption;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.batterysaver.base.SinglePaneActivity;

public class AppRatingOverviewActivity extends SinglePaneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Outside an Activity context, Android requires FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AppRatingOverviewActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        // The whole screen is provided by this single fragment.
        return new AppRatingListFragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
