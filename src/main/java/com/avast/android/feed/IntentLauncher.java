package com.avast.android.feed;

import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Resolves the intent of a card's deep link, and decorates the intent that the feed resolved itself.
 */
public interface IntentLauncher {
    void decorateIntent(Intent intent);
    Intent resolveIntent(PackageManager pm, String packageName, String intentAction);
}
