package com.avast.android.notification.internal.push.safeguard;

import com.avast.android.batterysaver.core.FeedbackManager;
import com.avast.android.batterysaver.core.NotificationEventCategories;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TimestampStore {
    private static final String KEY_TIMESTAMPS = "notification_timestamps";

    /**
     * Entries this old or older are dropped on every save, so a safeguard window longer than 30
     * days still only sees the last 30 days.
     */
    private static final long MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(30);

    private final FeedbackManager storage;

    @Inject
    public TimestampStore(FeedbackManager storage) {
        this.storage = storage;
    }

    /**
     * Returns the stored timestamps in saved order. An absent or empty value gives an immutable
     * empty list, so callers must copy before adding.
     */
    public List<Long> getTimestamps() {
        List<Long> ret = null;
        String str = getValue(KEY_TIMESTAMPS);

        if (str != null && str.length() != 0) {
            String[] tmp = str.split(";");
            ret = new ArrayList<>(tmp.length);
            for (String s : tmp) {
                try {
                    ret.add(Long.parseLong(s));
                } catch (NumberFormatException ex) {
                    NotificationEventCategories.safeguardCategory.warning(ex, "Can't parse timestamp: %s", s);
                }
            }

            NotificationEventCategories.safeguardCategory.debug("Read timestamps: %s", Arrays.toString(ret.toArray()));
        } else {
            ret = Collections.emptyList();
        }

        return ret;
    }

    /**
     * Writes the list as ';'-separated millis, keeping only entries younger than MAX_AGE_MILLIS.
     * Example: [100, 200], both recent, is stored as "100;200".
     */
    private void saveTimestamps(List<Long> timestamps) {
        long now = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < timestamps.size(); i++) {
            Long l = timestamps.get(i);
            if (now - l < MAX_AGE_MILLIS) {
                sb.append(l);
                sb.append(";");
            }
        }

        // Strips the trailing separator. If nothing survived the age filter, an empty string is
        // stored, which getTimestamps reads back as an empty list.
        if (sb.length() > ";".length()) {
            sb.delete(sb.length() - ";".length(), sb.length());
        }

        putValue(KEY_TIMESTAMPS, sb.toString());
        NotificationEventCategories.safeguardCategory.debug("Saved timestamps: %s", Arrays.toString(timestamps.toArray()));
    }

    void addTimestamp(long timestamp) {
        NotificationEventCategories.safeguardCategory.debug("Adding notification timestamp: %d = %s", timestamp, new Date(timestamp).toString());

        List<Long> timestamps = getTimestamps();
        // getTimestamps may return Collections.emptyList(), which rejects add(), hence the copy.
        List<Long> newTimestamps = new ArrayList<>(timestamps);
        newTimestamps.add(timestamp);
        saveTimestamps(newTimestamps);
    }

    private void putValue(String key, String value) {
        if (!storage.saveValue(key, value)) {
            NotificationEventCategories.notificationCategory.debug("Failed to set value for " + key);
        }
    }

    private String getValue(String key) {
        return storage.getAccountValue(key);
    }
}
