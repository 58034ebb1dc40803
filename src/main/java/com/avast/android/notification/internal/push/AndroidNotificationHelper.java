/*
 * Turns push payloads into Android notifications that are shown to the user. parseNotification
 * decodes protobuf bytes. showNotification maps the message's title, text, color and up to three
 * actions onto a TrackedNotification builder and passes the built result to the notification
 * center. buildActionIntent turns each action into an Intent, with extras produced by toBundle and
 * the typed list converters, and the Intent is wrapped in an activity PendingIntent only if some
 * activity can handle it. The context, notification center and config source are fixed at
 * construction and read on every call, and nothing else is kept between calls.
 */
package com.avast.android.notification.internal.push;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.avast.android.batterysaver.core.BurgerMessages;
import com.avast.android.batterysaver.core.NotificationEventCategories;
import com.avast.android.batterysaver.core.PushNotificationProto;
import com.avast.android.batterysaver.core.ResourcesUtils;
import com.avast.android.notification.NotificationCenterImpl;
import com.avast.android.notification.R;
import com.avast.android.notification.TrackedNotification;
import com.avast.android.notification.internal.config.ConfigSource;
import com.avast.android.notification.safeguard.SafeGuardInfo;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

public class AndroidNotificationHelper {

    private final Context context;

    private final NotificationCenterImpl notifier;

    /**
     * Supplies the small icon and the fallback color, read afresh through getConfig() each time
     * showNotification runs.
     */
    private final ConfigSource config;

    public AndroidNotificationHelper(Context context, NotificationCenterImpl notifier, ConfigSource config) {
        this.context = context;
        this.notifier = notifier;
        this.config = config;
    }

    /**
     * Returns null instead of throwing when the bytes are not a valid AndroidNotification message,
     * so every caller must null-check the result; the parse failure is only logged as a warning.
     */
    PushNotificationProto.AndroidNotification parseNotification(byte[] bytes) {
        PushNotificationProto.AndroidNotification notification = null;
        try {
            notification = PushNotificationProto.AndroidNotification.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            NotificationEventCategories.pushCategory.warning(e, "NotificationPush: Can't parse notification.");
        }

        return notification;
    }

    void showNotification(PushNotificationProto.AndroidNotification notification) {
        // Without a small icon the notification cannot be built, so a missing icon id drops the
        // whole notification after a warning and nothing below runs.
        Integer smallIconResId = config.getConfig().getIconResId();
        if (smallIconResId == null) {
            NotificationEventCategories.pushCategory.warning("NotificationPush: No small icon resource id provided, not going to display anything!");
            return;
        }

        // The safeguard info pairs the payload's priority, category and campaign id with the PUSH
        // source; the same campaign id is also passed to the builder directly.
        SafeGuardInfo info = new SafeGuardInfo(
                BurgerMessages.Source.PUSH,
                notification.getPriority(),
                notification.getCategory(),
                notification.getCampaignId());
        TrackedNotification.Builder builder = new TrackedNotification.Builder(smallIconResId, notification.getCampaignId(), info);

        if (notification.hasTitle()) {
            // The title is used both as the content title and as the content info.
            builder.setContentTitle(notification.getTitle());
            builder.setContentInfo(notification.getTitle());
        }

        if (notification.hasText()) {
            builder.setContentText(notification.getText());
        }

        // The expanded big-text style is set only when both title and text exist; with only one of
        // them the notification keeps the builder's default style.
        if (notification.hasTitle() && notification.hasText()) {
            builder.setStyle(new NotificationCompat.BigTextStyle()
                    .setBigContentTitle(notification.getTitle())
                    .bigText(notification.getText()));
        }

        // Color
        if (notification.hasColor()) {
            String color = notification.getColor();
            // Color.parseColor accepts forms such as "#FF8800" or "#80FF8800". A malformed string
            // is logged and leaves no color override, because the configured color in the else
            // branch is used only when the payload has no color at all.
            try {
                builder.setColorOverride(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                NotificationEventCategories.pushCategory.warning("NotificationPush: Can't parse color: %s", color);
            }
        } else if (config.getConfig().getColorResId() != null) {
            builder.setColorOverride(ResourcesUtils.getColorCompat(context.getResources(), config.getConfig().getColorResId()));
        }

        // Main content Pending Intent
        if (notification.hasContentAction()) {
            // An action that no activity can resolve yields null, and then the notification body
            // gets no content intent.
            PendingIntent pendingIntent = createActionPendingIntent(notification.getContentAction());
            if (pendingIntent != null) {
                builder.setContentIntent(pendingIntent);
            }
        }

        // Action 1
        if (notification.hasAction1()) {
            PushNotificationProto.AndroidNotification.Action action = notification.getAction1();
            PendingIntent pendingIntent = createActionPendingIntent(action);
            // Each of the three buttons needs both a resolvable intent and a title, and a failed
            // check skips only that button: if action2 has no title, action1 and action3 still
            // appear with their own tags.
            if (pendingIntent != null && action.hasTitle()) {
                // 0 means no icon
                builder.addAction(0, action.getTitle(), pendingIntent, "action1");
            }
        }

        // Action 2
        if (notification.hasAction2()) {
            PushNotificationProto.AndroidNotification.Action action = notification.getAction2();
            PendingIntent pendingIntent = createActionPendingIntent(action);
            if (pendingIntent != null && action.hasTitle()) {
                // 0 means no icon
                builder.addAction(0, action.getTitle(), pendingIntent, "action2");
            }
        }

        // Action 3
        if (notification.hasAction3()) {
            PushNotificationProto.AndroidNotification.Action action = notification.getAction3();
            PendingIntent pendingIntent = createActionPendingIntent(action);
            if (pendingIntent != null && action.hasTitle()) {
                // 0 means no icon
                builder.addAction(0, action.getTitle(), pendingIntent, "action3");
            }
        }

        // Local-only keeps the notification from being bridged to other devices such as wearables.
        builder.setLocalOnly(true);
        builder.setActionAutoCancel(true);

        NotificationEventCategories.pushCategory.debug("NotificationPush: Showing notification with campaignId: %s", notification.getCampaignId());
        // Every push notification is posted under the same fixed category and id resources, and
        // the last argument carries the payload's safeguard flag.
        notifier.showNotificationInternal(R.integer.push_notification_category, null, R.id.push_notification_id, builder.build(),
                true, notification.isSafeGuarded());
    }

    /**
     * Resolves the intent before wrapping it, so an action with no matching activity becomes null
     * and is dropped by the caller. The request code action.hashCode() separates actions with
     * different contents, and FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent
     * before a new one is created.
     */
    PendingIntent createActionPendingIntent(PushNotificationProto.AndroidNotification.Action action) {
        Intent intent = buildActionIntent(action);

        PendingIntent pendingIntent;
        if (context.getPackageManager().resolveActivity(intent, 0 /* no flags */) != null) {
            pendingIntent = PendingIntent.getActivity(context, action.hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            pendingIntent = null;
        }

        return pendingIntent;
    }

    /**
     * Builds the Intent field by field, and absent fields stay unset, so an action that carries
     * only a data URI becomes an implicit intent matched by that URI alone.
     */
    static Intent buildActionIntent(PushNotificationProto.AndroidNotification.Action action) {
        Intent intent = new Intent();

        if (action.hasAction()) {
            intent.setAction(action.getAction());
        }

        if (action.hasData()) {
            intent.setData(Uri.parse(action.getData()));
        }

        if (action.hasComponent()) {
            String component = action.getComponent();
            // The component is written as "package/class": "com.example.app/com.example.app.Main"
            // splits at index 15 into package "com.example.app" and class "com.example.app.Main".
            // With no slash (-1) or a leading slash (0) the component stays unset.
            int separatorIndex = component.indexOf('/');
            if (separatorIndex > 0) {
                String packageString = component.substring(0, separatorIndex);
                String clazzString = component.substring(separatorIndex + 1);
                intent.setComponent(new ComponentName(packageString, clazzString));
            }
        }

        if (action.getCategoryCount() > 0) {
            for (String category : action.getCategoryList()) {
                intent.addCategory(category);
            }
        }

        // Extras are attached only when at least one is present, so an action without extras
        // produces an intent with no extras bundle.
        if (action.getExtraCount() > 0) {
            intent.putExtras(toBundle(action.getExtraList()));
        }

        return intent;
    }


    /**
     * Converts typed extra descriptors into a Bundle: null input gives null and an empty list
     * gives an empty Bundle. Keys are written in list order, so a repeated key keeps the value of
     * its last descriptor.
     */
    static Bundle toBundle(List<PushNotificationProto.AndroidNotification.Extra> descriptors) {
        Bundle bundle;
        if (descriptors == null) {
            bundle = null;
        } else {
            bundle = new Bundle();

            for (PushNotificationProto.AndroidNotification.Extra descriptor : descriptors) {
                PushNotificationProto.AndroidNotification.ExtraType type = descriptor.getType();
                String key = descriptor.getKey();
                // Scalar types read the first entry of the value list for their type and skip the
                // key when that list is empty. BYTE, INTEGER and LONG all read the long list, and
                // FLOAT and DOUBLE read the double list. A type with no case here adds nothing.
                switch (type) {
                    case BOOLEAN:
                        if (descriptor.getBooleanValueCount() > 0) {
                            bundle.putBoolean(key, descriptor.getBooleanValue(0));
                        }
                        break;
                    case BYTE:
                        if (descriptor.getLongValueCount() > 0) {
                            // The cast keeps the low 8 bits, so a long value of 300 is stored as
                            // byte 44, while -1 stays -1.
                            bundle.putByte(key, (byte) descriptor.getLongValue(0));
                        }
                        break;
                    case INTEGER:
                        if (descriptor.getLongValueCount() > 0) {
                            // Values outside int range wrap, so 4294967297 becomes 1.
                            bundle.putInt(key, (int) descriptor.getLongValue(0));
                        }
                        break;
                    case LONG:
                        if (descriptor.getLongValueCount() > 0) {
                            bundle.putLong(key, descriptor.getLongValue(0));
                        }
                        break;
                    case FLOAT:
                        if (descriptor.getDoubleValueCount() > 0) {
                            bundle.putFloat(key, (float) descriptor.getDoubleValue(0));
                        }
                        break;
                    case DOUBLE:
                        if (descriptor.getDoubleValueCount() > 0) {
                            bundle.putDouble(key, descriptor.getDoubleValue(0));
                        }
                        break;
                    case STRING:
                        if (descriptor.getStringValueCount() > 0) {
                            bundle.putString(key, descriptor.getStringValue(0));
                        }
                        break;
                    // Array and list types convert the whole value list, so an empty list still
                    // puts an empty array or list under the key, unlike the scalar cases.
                    case BOOLEAN_ARRAY:
                        bundle.putBooleanArray(key, toBooleanArray(descriptor.getBooleanValueList()));
                        break;
                    case BYTE_ARRAY:
                        bundle.putByteArray(key, toByteArray(descriptor.getLongValueList()));
                        break;
                    case INTEGER_ARRAY:
                        bundle.putIntArray(key, toIntArray(descriptor.getLongValueList()));
                        break;
                    case LONG_ARRAY:
                        bundle.putLongArray(key, toLongArray(descriptor.getLongValueList()));
                        break;
                    case FLOAT_ARRAY:
                        bundle.putFloatArray(key, toFloatArray(descriptor.getDoubleValueList()));
                        break;
                    case DOUBLE_ARRAY:
                        bundle.putDoubleArray(key, toDoubleArray(descriptor.getDoubleValueList()));
                        break;
                    case STRING_ARRAY:
                        bundle.putStringArray(key, toStringArray(descriptor.getStringValueList()));
                        break;
                    case INTEGER_LIST:
                        bundle.putIntegerArrayList(key, toIntegerArrayList(descriptor.getLongValueList()));
                        break;
                    case STRING_LIST:
                        bundle.putStringArrayList(key, toStringArrayList(descriptor.getStringValueList()));
                        break;
                }
            }
        }
        return bundle;
    }

    private static boolean[] toBooleanArray(List<Boolean> list) {
        boolean[] result = new boolean[list.size()];
        for (int i = 0; i < list.size(); i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    private static byte[] toByteArray(List<Long> list) {
        byte[] result = new byte[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // byteValue applies the same low-8-bit truncation as the BYTE case, one element at a
            // time.
            result[i] = list.get(i).byteValue();
        }
        return result;
    }

    private static int[] toIntArray(List<Long> list) {
        int[] result = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            result[i] = list.get(i).intValue();
        }
        return result;
    }

    private static long[] toLongArray(List<Long> list) {
        long[] result = new long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    private static float[] toFloatArray(List<Double> list) {
        float[] result = new float[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // floatValue rounds each double to the nearest float, so digits beyond float precision
            // are lost.
            result[i] = list.get(i).floatValue();
        }
        return result;
    }

    private static double[] toDoubleArray(List<Double> list) {
        double[] result = new double[list.size()];
        for (int i = 0; i < list.size(); i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    private static String[] toStringArray(List<String> list) {
        String[] result = new String[list.size()];
        // toArray fills the presized array in list order and returns that same array.
        return list.toArray(result);
    }

    /**
     * Copies element by element because intValue narrows each Long, wrapping out-of-range values
     * as in the INTEGER case.
     */
    private static ArrayList<Integer> toIntegerArrayList(List<Long> list) {
        ArrayList<Integer> result = new ArrayList<>(list.size());
        for (Long aLong : list) {
            result.add(aLong.intValue());
        }
        return result;
    }

    private static ArrayList<String> toStringArrayList(List<String> list) {
        return new ArrayList<>(list);
    }
}
