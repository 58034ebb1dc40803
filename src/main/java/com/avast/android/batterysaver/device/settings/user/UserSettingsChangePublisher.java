package com.avast.android.batterysaver.device.settings.user;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.avast.android.batterysaver.logging.Alfs;
import com.squareup.otto.Bus;

import java.util.EnumMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class responsible for listening for system settings changes.
 */
@Singleton
public class UserSettingsChangePublisher extends UserSettingsChangeDetector {

    private Bus mBus;
    private ContentResolver mContentResolver;

    /**
     * Remembered changes made by us that should be ignored when detected via ContentObserver
     */
    private final Map<UserSettingType, Integer> changeCounts = new EnumMap<>(UserSettingType.class);

    @Inject
    public UserSettingsChangePublisher(Context context, Bus bus) {
        super(context);
        mBus = bus;
        mContentResolver = context.getContentResolver();
    }

    /**
     * Call once for each setting change the app makes itself, before making it, so that the next
     * detected change of this type is ignored instead of published.
     */
    public void expectChange(UserSettingType type) {
        incrementChangeCount(type);
    }

    /**
     * Counts stack: two calls before any detection cause the next two changes of that type to be
     * ignored.
     */
    private void incrementChangeCount(UserSettingType type) {
        if (changeCounts.containsKey(type)) {
            int value = changeCounts.get(type);
            value++;
            changeCounts.put(type, value);
        } else {
            changeCounts.put(type, 1);
        }
    }

    /**
     * Stops at zero, so the count never goes negative; the key stays in the map with 0.
     */
    private void decrementChangeCount(UserSettingType type) {
        if (changeCounts.containsKey(type)) {
            int value = changeCounts.get(type);
            // should not happen to have negative number there
            if (value > 0) {
                value--;
                changeCounts.put(type, value);
            }
        }
    }


    private boolean isExpectedChange(UserSettingType type) {
        return changeCounts.containsKey(type) && changeCounts.get(type) > 0;
    }

    @Override
    public void onContentChanged(Uri uri) {
        // A null uri gives a null name, which fromKey maps to IRRELEVANT, so nothing is read or
        // published.
        String settingName = (uri == null) ? null : uri.getLastPathSegment();

        UserSettingType settingType = UserSettingType.fromKey(settingName);
        Alfs.userChanges.debug("Setting change was detected: '" + settingName + "' recognized as UserSettingType." + settingType.toString());
        if (settingType != UserSettingType.IRRELEVANT) {
            // this change was made by us, so don't publish it
            if (isExpectedChange(settingType)) {
                Alfs.userChanges.debug("Ignoring: UserSettingType." + settingType.toString() + " because it's recognized as our change.");
                // decrement the counter so we don't ignore next change of this type
                decrementChangeCount(settingType);
            } else {
                // The raw value is read only for unexpected changes; a value that does not parse
                // yields no event.
                UserSettingChangedEvent event = UserSettingChangedEvent.create(settingType, settingName, readSettingValue(uri));
                if (event != null) {
                    mBus.a(event);
                }
            }
        }
    }

    /**
     * Returns the "value" column of the first row, or "" when the query gives no cursor or no
     * rows; "" never parses as a number or boolean.
     */
    private String readSettingValue(Uri uri) {
        Cursor cursor = mContentResolver.query(uri, null, null, null, null);
        String value = "";
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    value = cursor.getString(cursor.getColumnIndex("value"));
                }
            } finally {
                cursor.close();
            }
        }
        return value;
    }
}
