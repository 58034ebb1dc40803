package com.avast.android.batterysaver.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class PlayStoreUtils {

    /**
     * An empty or null package does nothing. The store app is tried first, and the https page is
     * used only when no activity handles market URIs.
     */
    public static void openPlayStore(Context context, String applicationInfoPackage,
                                     String referrer) {
        if (!TextUtils.isEmpty(applicationInfoPackage)) {
            applicationInfoPackage = applicationInfoPackage.trim();
            try {
                Intent marketIntent = buildMarketIntent(applicationInfoPackage, referrer);
                PlayStoreUtils.addNewTaskFlag(context, marketIntent);

                FeedLog.sdkLogger.debug("Opening google playstore. Uri: " + marketIntent.getData());
                context.startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                // if Google Play is not installed, then use web browser instead
                Intent webIntent = buildWebIntent(applicationInfoPackage, referrer);
                PlayStoreUtils.addNewTaskFlag(context, webIntent);

                FeedLog.sdkLogger.debug("Opening google playstore. Uri: " + webIntent.getData());
                context.startActivity(webIntent);
            }
        }
    }

    public static Intent buildMarketIntent(String applicationInfoPackage,
                                           String referrer) {
        Uri marketUri = null;

        if (!TextUtils.isEmpty(referrer)) {
            // The referrer is URL-encoded because it sits inside the query string, but the package
            // id is inserted as is.
            marketUri = Uri.parse(
                    "market://details?id=" + applicationInfoPackage + "&referrer=" + Uri.encode(referrer));
        } else {
            marketUri = Uri.parse("market://details?id=" + applicationInfoPackage);
        }
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(marketUri);
        return marketIntent;
    }

    public static Intent buildWebIntent(String applicationInfoPackage, String referrer) {
        Uri marketUri;

        if (!TextUtils.isEmpty(referrer)) {
            marketUri = Uri.parse("https://play.google.com/store/apps/details?id=" + applicationInfoPackage
                    + "&referrer=" + Uri.encode(referrer));
        } else {
            marketUri = Uri.parse("https://play.google.com/store/apps/details?id=" + applicationInfoPackage);
        }
        Intent webIntent = new Intent(Intent.ACTION_VIEW);
        webIntent.setData(marketUri);
        return webIntent;
    }

    /**
     * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
     * flag is added only in that case.
     */
    public static void addNewTaskFlag(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // we need to add FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }
}
