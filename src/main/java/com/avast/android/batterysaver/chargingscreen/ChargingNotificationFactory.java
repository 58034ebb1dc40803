package com.avast.android.batterysaver.chargingscreen;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.main.ExportedRouterActivity;
import com.avast.android.batterysaver.app.main.MainActivity;
import com.avast.android.batterysaver.app.settings.SettingsActivity;
import com.avast.android.batterysaver.app.settings.SettingsNotificationsActivity;
import com.avast.android.batterysaver.core.IntentUtils;
import com.avast.android.batterysaver.notification.BaseNotificationFactory;
import com.avast.android.batterysaver.util.DeviceUtil;
import com.avast.android.batterysaver.util.ImageUtils;
import com.avast.android.notification.TrackedNotification;

import java.util.LinkedList;
import java.util.List;

/**
 * Factory for ChargingScreen notification.
 */
public class ChargingNotificationFactory extends BaseNotificationFactory {

    public ChargingNotificationFactory(Context context) {
        super(context);
    }

    /**
     * Builds the promo notification. Both the tap and the turn_on action open the router with the
     * enable-booster action.
     */
    public TrackedNotification buildNotification() {
        String title = mContext.getString(R.string.charging_screen_notification_title);
        String subTitle = mContext.getString(R.string.charging_screen_notification_subtitle);
        String actionText = mContext.getString(R.string.activate);
        Bitmap largeIcon = createIconBitmap(R.color.green_normal, R.drawable.ic_notif_24_boost_w);

        //content intent
        Intent contentIntent = new Intent(mContext, ExportedRouterActivity.class);
        contentIntent.setAction("avast.android.batterysaver.ENABLE_CHARGING_BOOSTER");
        // The origin extra marks the notification as the source of the enable request.
        contentIntent.putExtra("action.origin", "notification");
        // FLAG_CANCEL_CURRENT replaces an existing PendingIntent for this intent and request code
        // 0, so the extras are always current.
        PendingIntent contentIntentPending = PendingIntent.getActivity(mContext, 0, contentIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        // intents for pushing tasks into
        List<Intent> pushForNewTasks = new LinkedList<>();

        // load MainActivity normally (if not on tablet)
        if (!DeviceUtil.isLargeTablet(mContext)) {
            pushForNewTasks.add(MainActivity.createIntent(mContext));
            pushForNewTasks.add(SettingsActivity.createIntent(mContext));
        }
        // add Notification activity
        pushForNewTasks.add(SettingsNotificationsActivity.createIntent(mContext));

        // build notification
        TrackedNotification.Builder builder = createNotification(
                R.drawable.ic_notification_sysbar_white,
                "charging-boost"
        );

        // Custom RemoteViews layouts are used only in developer mode. Otherwise a standard
        // notification with two actions is built.
        boolean customLayout = isDeveloperModeEnabled();
        if (customLayout) {
            // create content view for normal notification
            RemoteViews contentView = new RemoteViews(mContext.getPackageName(), R.layout.custom_notification);
            contentView.setImageViewBitmap(R.id.custom_ntf_large_icon, largeIcon);
            contentView.setViewVisibility(R.id.custom_ntf_small_icon_problem, View.GONE);
            contentView.setTextViewText(R.id.custom_ntf_title, title);
            contentView.setTextViewText(R.id.custom_ntf_subtitle, subTitle);
            contentView.setTextViewText(R.id.custom_ntf_button, actionText);

            builder.addRemoteViewClick(R.id.custom_ntf_button, contentIntentPending, "turn_on");
            builder.setContent(contentView);

            // create content view for expanded notification
            RemoteViews headsupContentView = new RemoteViews(mContext.getPackageName(),
                    R.layout.custom_notification_expanded_with_action);
            headsupContentView.setImageViewBitmap(R.id.custom_ntf_large_icon, largeIcon);
            headsupContentView.setViewVisibility(R.id.custom_ntf_small_icon_problem, View.GONE);
            headsupContentView.setTextViewText(R.id.custom_ntf_title, title);
            headsupContentView.setTextViewText(R.id.custom_ntf_subtitle, subTitle);
            headsupContentView.setTextViewText(R.id.custom_ntf_button, actionText);

            // customize action
            Resources res = mContext.getResources();
            // The gear drawable is turned into a bitmap because the view is filled through
            // setImageViewBitmap.
            headsupContentView.setImageViewBitmap(R.id.custom_ntf_action,
                    ImageUtils.drawableToBitmap(
                            VectorDrawableCompat.create(res, R.drawable.ic_gear, mContext.getTheme())
                    )
            );

            // the main click with one item in the stack - Activation
            builder.addRemoteViewClick(R.id.custom_ntf_button, contentIntentPending, "turn_on");

            // add stacking intents into the custom action only for gear
            builder.addRemoteViewClick(
                    R.id.custom_ntf_action,
                    IntentUtils.createPendingIntentStack(
                            R.integer.request_code_regular_notification,
                            mContext,
                            pushForNewTasks
                    ),
                    "customize"
            );

            // Only the expanded layout carries the gear customize action. The normal layout has
            // just the activate button.
            builder.setHeadsUpView(headsupContentView);
        } else {
            //content title
            builder.setContentTitle(title);
            builder.setContentInfo(title);
            builder.setLargeIcon(largeIcon);
            builder.setContentText(subTitle);
            // BigTextStyle shows the full subtitle when the notification is expanded.
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(subTitle));
            builder.addAction(0, mContext.getText(R.string.charging_screen_notification_customize_action),
                    // add stacking intents into the action
                    IntentUtils.createPendingIntentStack(
                            R.integer.request_code_regular_notification, mContext, pushForNewTasks
                    ),
                    "customize");
            builder.addAction(0, actionText, contentIntentPending, "turn_on");
        }
        setColorFromResource(builder, R.color.green_normal);
        // Tapping the notification body also enables the booster, not only the button.
        builder.setContentIntent(contentIntentPending);
        // The standard layout gets high priority and the custom layout default priority.
        setPriority(builder, customLayout ? NotificationCompat.PRIORITY_DEFAULT : NotificationCompat.PRIORITY_HIGH);
        return builder.build();
    }
}
