package com.avast.android.feed.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import android.support.customtabs.CustomTabsIntent;
import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.IntentUtils;
import com.avast.android.batterysaver.core.PlayStoreUtils;
import com.avast.android.feed.actions.customtab.CustomTabActivityHelper;
import com.avast.android.feed.cards.Card;
import com.google.gson.annotations.SerializedName;

/**
 * Opens url with a plain VIEW intent, or in a custom tab when useInAppBrowser is set.
 */
public class OpenBrowserAction extends AbstractCardAction {


    @SerializedName("url")
    private String url;

    @SerializedName("useInAppBrowser")
    private boolean inAppBrowser = false;

    public OpenBrowserAction() {
    }

    public OpenBrowserAction(String url, boolean inAppBrowser) {
        this.url = url;
        this.inAppBrowser = inAppBrowser;
    }

    @Override
    public void call(Card card, Context context) {
        if (!inAppBrowser) {
           launchViewIntent(context, Uri.parse(url));
        } else {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setShowTitle(true).addDefaultShareMenuItem();

            // Color is optional. Without it, no toolbar color is set here.
            if (getColor() != null) {
                builder.setToolbarColor(getColor().getColor());
            }

            CustomTabActivityHelper.openCustomTab(context, builder.build(),
                    Uri.parse(url), new BrowserFallback());
        }
    }

    @Override
    public String toString() {
        return "OpenBrowserAction: [ url:" + url + "]";
    }

    /**
     * The intent is started only when some activity can handle it; otherwise the failure is just
     * logged. The new-task flag is added through PlayStoreUtils for the given context.
     */
    private static void launchViewIntent(Context context, Uri url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        if (IntentUtils.canHandleIntent(context, intent)) {
            PlayStoreUtils.addNewTaskFlag(context, intent);
            context.startActivity(intent);
        } else {
            FeedLog.sdkLogger.error("No activity found for " + intent.toString());
        }
    }

    /**
     * Fallback handed to openCustomTab. It opens the uri with a plain VIEW intent.
     */
    private static class BrowserFallback implements CustomTabActivityHelper.CustomTabFallback {

        @Override
        public void openUri(Context activity, Uri uri) {
            launchViewIntent(activity, uri);
        }
    }
}
