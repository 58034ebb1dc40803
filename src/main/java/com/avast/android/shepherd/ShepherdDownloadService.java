package com.avast.android.shepherd;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.avast.android.shepherd.core.internal.ShepherdLog;

/**
 * Runs each download on the IntentService worker thread, one intent at a time.
 */
public class ShepherdDownloadService extends IntentService {

    protected static final String EXTRA_FORCE_UPDATE = "intent.extra.FORCE_UPDATE";

    protected static void startDownload(Context context, boolean isForcedUpdate) {
        Intent intent = createIntent(context);
        intent.putExtra(EXTRA_FORCE_UPDATE, isForcedUpdate);

        context.startService(intent);
    }

    protected static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context.getApplicationContext(), ShepherdDownloadService.class);
        return intent;
    }

    public ShepherdDownloadService() {
        super(ShepherdDownloadService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ShepherdLog.debug("Going to initiate download of the config from service");

        boolean forceUpdate = false;
        // A null intent is treated as a normal, non-forced update.
        if (intent != null) {
            forceUpdate = intent.getBooleanExtra(EXTRA_FORCE_UPDATE, false);
        }

        // forceUpdate is true only when the caller asked for it through EXTRA_FORCE_UPDATE.
        if (forceUpdate) {
            ShepherdUpdater.forceUpdate();
        } else {
            ShepherdUpdater.update();
        }
    }
}
