package com.avast.android.batterysaver.device.settings.user;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.logging.LogTags;

import java.util.EnumMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class observing changes in user settings and detects user changes. It always posts
 * {@link com.avast.android.batterysaver.device.settings.user.UserSettingChangedEvent} on
 * {@link com.avast.android.batterysaver.core.EventBus} when change in user setting is recognized.
 */
@Singleton
public class UserSettingsObserver extends SettingsObserver {
    
    /**
     * Pending count of changes this app made itself, per type. An absent key means zero.
     */
    private final Map<UserSettingType, Integer> eventCounts = new EnumMap<>(UserSettingType.class);

    private EventBus eventBus;
    private ContentResolver contentResolver;

    @Inject
    public UserSettingsObserver(Context context, EventBus eventBus) {
        super(context);

        this.eventBus = eventBus;
        this.contentResolver = context.getContentResolver();
    }

    /**
     * We record every change of user setting with this method. This is used later to determine if
     * setting change is from user or from application (ignore it then).
     * 
     * @param settingType type of setting
     */
    public void recordEvent(UserSettingType settingType) {
        // Call this before applying the change, so the resulting notification is matched. Each
        // recorded event suppresses exactly one later notification: recording twice ignores the
        // next two changes and posts the third.
        incrementCount(settingType);
    }

    private void incrementCount(UserSettingType type) {
        if (eventCounts.containsKey(type)) {
            eventCounts.put(type, eventCounts.get(type) + 1);
        }
        else {
            eventCounts.put(type, 1);
        }
    }

    /**
     * Never goes below zero, so notifications without a recorded event are always posted.
     */
    private void decrementCount(UserSettingType type) {
        if (eventCounts.containsKey(type)) {
            int currentCount = eventCounts.get(type);
            if (currentCount > 0) {
                eventCounts.put(type, currentCount - 1);
            }
        }
    }

    private boolean isOwnChange(UserSettingType type) {
        return eventCounts.containsKey(type) && eventCounts.get(type) > 0;
    }

    @Override
    public void onUriChanged(Uri uri) {
        // Null URIs, as passed by ContentChangeObserver.onChange(boolean), are ignored.
        String lastUri = (uri == null) ? null : uri.getLastPathSegment();

        if (lastUri != null) {
            UserSettingType settingType = UserSettingType.fromSettingKey(lastUri);
            LogTags.USER_CHANGES.debug("Setting change was detected: '" + lastUri + "' recognized as UserSettingType." + settingType.toString());

            if (settingType != UserSettingType.IRRELEVANT) {
                if (isOwnChange(settingType)) {
                    LogTags.USER_CHANGES.debug("Ignoring: UserSettingType." + settingType.toString() + " because it's recognized as our change.");
                    // The own change is consumed here and no event is posted.
                    decrementCount(settingType);
                }
                else {
                    String value = readSettingValue(uri);
                    UserSettingChangedEvent event = UserSettingChangedEvent.create(settingType, lastUri, value);
                    if (event != null) {
                        eventBus.post(event);
                    }
                }
            }
        }
    }

    /**
     * Reads the "value" column of the first row. Returns "" when the cursor is null or empty,
     * which numeric types fail to parse, so no event is posted.
     */
    private String readSettingValue(Uri uri) {
        String value = "";

        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                value = cursor.getString(cursor.getColumnIndex("value"));
            }
            cursor.close();
        }

        return value;
    }
}
