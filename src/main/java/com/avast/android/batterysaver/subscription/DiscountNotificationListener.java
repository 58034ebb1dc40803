package com.avast.android.batterysaver.subscription;

import android.content.Context;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.PromoDisplayListener;
import com.avast.android.notification.NotificationController;
import com.avast.android.notification.TrackedNotification;
import com.avast.android.subscription.premium.model.PromoConfig;

/**
 * Turns a promo push into a premium discount notification.
 */
class DiscountNotificationListener implements PromoDisplayListener {

    private NotificationController notificationService;

    DiscountNotificationListener(NotificationController notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void showPromo(double discountPercentage, PromoConfig promoConfig, Context context) {
        // A discount of zero or less shows nothing.
        if (discountPercentage > 0.0) {
            // The discount is treated as a fraction. For example, 0.25 becomes 25, and 0.125
            // rounds half up to 13.
            TrackedNotification notification = new DiscountNotificationFactory(context)
                    .buildDiscountNotification(
                            promoConfig,
                            (int) Math.round(discountPercentage * 100.0d)
                    );

            notificationService.showNotification(
                    8888,
                    R.id.notification_premium_discount,
                    notification
            );
        }
    }
}
