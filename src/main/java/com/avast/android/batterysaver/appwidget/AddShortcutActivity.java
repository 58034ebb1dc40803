package com.avast.android.batterysaver.appwidget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.avast.android.batterysaver.R;

/**
 * Serves as the launcher's shortcut-creation activity, and addShortcut installs the same shortcut
 * by broadcast.
 */
public class AddShortcutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The shortcut description becomes this activity's result, and the activity closes at once
        // without showing anything.
        setResult(RESULT_OK, createShortcutIntent(this));
        finish();
    }

    private static Intent createShortcutIntent(Context context) {
        Intent shortcutIntent = new Intent();
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(context, HandleShortcutActivity.class));
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(R.string.shortcut_boost_title));
        Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(context, R.drawable.ic_feed_ram_boost);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
        // Asks launchers that read this extra not to add a second copy of an existing shortcut.
        shortcutIntent.putExtra("duplicate", false);
        return shortcutIntent;
    }

    public static void addShortcut(Context context) {
        Intent addShortcut = createShortcutIntent(context);
        addShortcut.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        context.sendBroadcast(addShortcut);
    }

}
