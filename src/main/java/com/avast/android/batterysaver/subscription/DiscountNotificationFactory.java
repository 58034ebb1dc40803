package com.avast.android.batterysaver.subscription;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.subscription.PurchaseActivity;
import com.avast.android.batterysaver.core.BurgerMessages;
import com.avast.android.batterysaver.core.IntentUtils;
import com.avast.android.batterysaver.notification.BaseNotificationFactory;
import com.avast.android.notification.TrackedNotification;
import com.avast.android.notification.safeguard.SafeGuardInfo;
import com.avast.android.subscription.premium.model.PromoConfig;

import java.util.LinkedList;
import java.util.List;

/**
 * Builds the tracked notification that offers the premium discount.
 */
public class DiscountNotificationFactory extends BaseNotificationFactory {

    private Context context;

    public DiscountNotificationFactory(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The percentage is a whole number such as 25. It is formatted into the title string.
     */
    public TrackedNotification buildDiscountNotification(PromoConfig promoConfig, int percentage) {
        int smallIconResId = R.drawable.ic_notification_white;

        // The tracking id and the SafeGuardInfo carry the promo campaign from promoConfig, so the
        // campaign stays with the shown notification.
        final TrackedNotification.Builder builder = createNotification(
                smallIconResId,
                "subscription_premium_discount",
                new SafeGuardInfo(BurgerMessages.Source.PUSH, BurgerMessages.Priority.SAFE_GUARD, true,
                        promoConfig.getCampaign()));

        // notification
        String contentText = context.getString(R.string.dashboard_premium_badge_subtitle, percentage);
        String ticker = context.getString(R.string.purchase_discount);

        // The same discount text is used as both title and content info. The action button opens
        // PurchaseActivity with origin PURCHASE_DISCOUNT and its own tracking id.
        builder
                .setContentTitle(contentText)
                .setContentInfo(contentText)
                .setContentText(ticker)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.purchase_discount)))
                .addAction(0, context.getText(R.string.dashboard_premium_badge_title), createPurchaseIntent("PURCHASE_DISCOUNT"),
                        "subscription_premium_discount_open");

        // "touch" intent
        String pkgName = context.getPackageName();
        // getLaunchIntentForPackage may return null. In that case the notification gets no tap
        // action and only the purchase button works.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);

        if (intent != null) {
            PendingIntent touchPendingIntent = IntentUtils.createPendingIntent(context, intent);
            builder.setContentIntent(touchPendingIntent);
        }

        return builder.build();
    }

    /**
     * Wraps a one-entry intent stack that opens PurchaseActivity, tagged with the given origin.
     */
    private PendingIntent createPurchaseIntent(String origin) {
        List<Intent> intents = new LinkedList<>();

        intents.add(PurchaseActivity.createIntent(context, origin));

        return IntentUtils.createPendingIntentStack(R.integer.request_code_regular_notification, context, intents);
    }
}
