package com.avast.android.feed.actions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.IntentUtils2;
import com.avast.android.batterysaver.core.PlayStoreUtils;
import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.google.gson.annotations.SerializedName;

import javax.inject.Inject;

/**
 * Opens an app by package and intent action. The intent is resolved lazily and cached once found,
 * so a null result is retried on each call.
 */
public class DeepLinkAction extends AbstractCardAction {

    @Inject
    Context mContext;

    @Inject
    protected transient PackageManager mPackageManager;

    @Inject
    protected transient FeedConfig mFeedConfig;

    @SerializedName("package")
    private String appPackage;

    @SerializedName("intentAction")
    private String intentAction;

    private transient Intent intent;

    /**
     * Injection must come first because resolveIntent reads mFeedConfig, mPackageManager and
     * mContext.
     */
    public DeepLinkAction() {
        FeedComponentHolder.getComponent().inject(this);
        resolveIntent();
    }

    private void resolveIntent() {
        if (intent == null) {
            // A decorator may supply the whole intent. Only when it returns null does default
            // resolution run, and that result is then passed back to the decorator to adjust.
            if (mFeedConfig.getDeepLinkIntentDecorator() != null) {
                intent = mFeedConfig.getDeepLinkIntentDecorator().resolveIntent(mPackageManager, appPackage, intentAction);
                if (intent != null) {
                    return;
                }
            }

            intent = IntentUtils2.resolveActionIntent(mPackageManager, appPackage, intentAction, mContext.getPackageName());
            if (intent != null && mFeedConfig.getDeepLinkIntentDecorator() != null) {
                mFeedConfig.getDeepLinkIntentDecorator().decorateIntent(intent);
            }
        }
    }

    @Override
    public void call(Card card, Context context) {
        if (intent == null) {
            resolveIntent();
            if (intent == null) {
                FeedLog.sdkLogger.warning("Illegal card configuration: " + this.toString());
            }
        }

        if (intent != null) {
            try {
                // The card's analytics id is put on every call, replacing the value from an
                // earlier card.
                intent.putExtra("card.id", card.getAnalyticsId());
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                PlayStoreUtils.openPlayStore(context, intent.getPackage(), null);
            }
        }
    }

    /**
     * Tries resolving again if no intent is cached. Returns false and logs a warning when still
     * unresolved.
     */
    public boolean hasTarget() {
        if (intent == null) {
            resolveIntent();
        }

        if (intent == null) {
            FeedLog.sdkLogger.warning("Action has no target: " + this.toString());
            return false;
        }

        return true;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getIntentAction() {
        return intentAction;
    }

    @Override
    public String toString() {
        return "DeepLinkAction: [ package:" + appPackage + ", intent action:" + intentAction + " ]";
    }
}
