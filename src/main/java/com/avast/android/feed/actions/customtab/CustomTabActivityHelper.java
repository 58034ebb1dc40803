package com.avast.android.feed.actions.customtab;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;

/**
 * Opens links in a Custom Tab of a browser that offers them, keeping a connection to that
 * browser's Custom Tabs service while a feed is shown; without such a browser the fallback opens
 * the link.
 */
public class CustomTabActivityHelper implements ServiceConnectionCallback {

    private CustomTabsClient client;

    private ServiceConnection connection;

    /**
     * Opens the uri in a Custom Tab, or through the fallback when no browser offers them.
     */
    public static void openCustomTab(Context context, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        String packageName = CustomTabsClient.getPackageName(context, null);
        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(context, uri);
            }
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(context, uri);
        }
    }

    public void bindCustomTabsService(Activity activity) {
        if (client != null) {
            return;
        }
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            return;
        }
        connection = new ServiceConnection(this);
        CustomTabsClient.bindCustomTabsService(activity, packageName, connection);
    }

    public void unbindCustomTabsService(Activity activity) {
        if (connection == null || activity == null) {
            return;
        }
        activity.unbindService(connection);
        client = null;
        connection = null;
    }

    @Override
    public void onServiceConnected(CustomTabsClient client) {
        this.client = client;
        client.warmup(0L);
    }

    @Override
    public void onServiceDisconnected() {
        client = null;
    }

    /**
     * Opens a uri when no Custom Tab can.
     */
    public interface CustomTabFallback {

        void openUri(Context context, Uri uri);
    }
}
