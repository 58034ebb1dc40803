package com.avast.android.feed;

import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Interface for launching intents and resolving an intent for a card within a feed.
 */
public interface IntentLauncher {
    void launch(Intent intent);
    Intent resolveIntent(PackageManager pm, String feedId, String cardId);
}
