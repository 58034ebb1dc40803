/*
 * Stores partner ID state in a private shared-preferences file named "partner_id": the partner ID
 * string and two flags that mark backup and restore as finished. The mark and set methods write
 * with commit(), which finishes the write before returning and tells whether it worked, so callers
 * can check the result. No method here clears a flag once it is set.
 */
package com.avast.android.partner.internal.util;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Settings {

    private static final String PARTNER_ID_BACKUP_COMPLETE = "PARTNER_ID_BACKUP_COMPLETE";
    private static final String PARTNER_KEY = "partner_id";
    private static final String PARTNER_ID_RESTORED = "PARTNER_ID_RESTORED";

    private SharedPreferences preferences;

    @Inject
    public Settings(Context context) {
        preferences = context.getSharedPreferences("partner_id", Context.MODE_PRIVATE);
    }

    public boolean isBackupComplete() {
        // False until markBackupComplete has committed the flag.
        return preferences.getBoolean(PARTNER_ID_BACKUP_COMPLETE, false);
    }

    public boolean markBackupComplete() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PARTNER_ID_BACKUP_COMPLETE, true);
        return editor.commit();
    }

    /**
     * Get if the restoring procedure has been completed.
     * @return true if restoring completed successfully
     */
    public boolean isRestored(){
        return preferences.getBoolean(PARTNER_ID_RESTORED, false);
    }

    /**
     * Marks the restoring procedure has been completed successfully.
     * @return true if commit was successful.
     */
    public boolean markRestored(){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PARTNER_ID_RESTORED, true);
        return editor.commit();
    }

    public String getPartnerId() {
        // Returns an empty string, not null, when no partner ID has been stored.
        return preferences.getString(PARTNER_KEY, "");
    }

    public boolean setPartnerId(String partnerId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PARTNER_KEY, partnerId);
        return editor.commit();
    }
}
