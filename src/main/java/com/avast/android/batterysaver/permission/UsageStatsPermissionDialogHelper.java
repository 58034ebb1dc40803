package com.avast.android.batterysaver.permission;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.avast.android.batterysaver.R;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.avast.android.tracking.Tracker;

public class UsageStatsPermissionDialogHelper {

    /**
     * Shows the usage stats dialog and then records the screen view. Every call tracks once, even
     * if the same dialog is already on screen.
     */
    public static void showUsageStatsPermissionDialog(Context context, FragmentManager fragmentManager, Tracker tracker) {
        SimpleDialogFragment.SimpleDialogBuilder builder = SimpleDialogFragment.createBuilder(context, fragmentManager);
        builder.setTitle(R.string.l_usage_stats_dialog_title);
        builder.setMessage(R.string.l_usage_stats_dialog_text);
        builder.setPositiveButtonText(R.string.l_usage_stats_dialog_confirm);
        builder.show();
        tracker.trackScreen("usage_stats_permission");
    }
}
