package com.avast.android.batterysaver.app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.batterysaver.base.BaseActivity;

public class SettingsChargingBoosterActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsChargingBoosterActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK. From
        // an Activity, the new screen joins the caller's task instead.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected Fragment createFragment() {
        return new SettingsChargingBoosterFragment();
    }
}
