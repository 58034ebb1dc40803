package com.avast.android.cleanercore.internal.directorydb.model;

import android.content.Context;

import com.avast.android.batterysaver.core.AppResources;

public enum UsefulCacheType {
    /**
     * These ids are persisted through UsefulCacheDir and AppLeftOver and read back by fromId, so
     * existing numbers must not change or be reused.
     */
    OBB(0, AppResources.Strings.ucache_type_obb),
    BACKUP(1, AppResources.Strings.ucache_type_backup),
    EXPORTED_DATA(2, AppResources.Strings.ucache_type_exported_data),
    DOWNLOADED_DATA(3, AppResources.Strings.ucache_type_downloaded_data),
    OFFLINE_DATA(4, AppResources.Strings.ucache_type_offline_data),
    OFFLINE_MAPS(5, AppResources.Strings.ucache_type_offline_maps),
    OFFLINE_MEDIA(6, AppResources.Strings.ucache_type_offline_media),
    OFFLINE_GAME_DATA(7, AppResources.Strings.ucache_type_offline_game_data),
    OFFLINE_BOOKS(8, AppResources.Strings.ucache_type_offline_books),
    HISTORY(9, AppResources.Strings.ucache_type_history),
    LOCALISATION(10, AppResources.Strings.ucache_type_localisation),
    DICTIONARY(11, AppResources.Strings.ucache_type_dictionary);

    private int typeId;
    private final int labelResId;

    private UsefulCacheType(int type, int labelResId) {
        typeId = type;
        this.labelResId = labelResId;
    }

    public int getId() {
        return typeId;
    }

    /**
     * The label is looked up from resources on each call, so it follows the given context's
     * configuration.
     */
    public String getLabel(Context context) {
        return context.getString(labelResId);
    }

    /**
     * Does a linear scan over the constants. It returns null instead of throwing when no id
     * matches, so callers must handle null.
     */
    public static UsefulCacheType fromId(int type) {
        for (UsefulCacheType cacheType : UsefulCacheType.values()) {
            if (cacheType.getId() == type) {
                return cacheType;
            }
        }
        return null;
    }
}
