package com.avast.android.batterysaver.core;

public class NotificationEventCategories {

    /**
     * Three shared loggers, all named with the "notification" prefix.
     */
    public static final TaggedLogger notificationCategory = new TaggedLogger("notification");
    public static final TaggedLogger pushCategory = new TaggedLogger("notification-push");
    public static final TaggedLogger safeguardCategory = new TaggedLogger("notification-safeguard");
}
