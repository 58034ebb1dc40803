package com.avast.android.batterysaver.device.settings.user;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.avast.android.batterysaver.logging.LogTags;

import java.lang.reflect.Field;

/**
 * Handler class which gets URIs of changed setting from {@link android.database.ContentObserver}.
 * Used by {@link com.avast.android.batterysaver.device.settings.user.SettingsObserver} to work below
 * API 16 where ContentObserver.onChange(selfChange, uri) is not available.
 */
public class SettingsUriHandler extends Handler {
    
    public interface OnUriChangeListener {
        void onUriChanged(Uri uri);
    }

    private OnUriChangeListener listener;

    /**
     * ContentObserver posts its change notification through this handler, so overriding this
     * method sees every post. The URI is read from the callback's "mUri" field by reflection. If
     * the callback or field is missing, the error is logged and the message is still sent. The
     * listener runs on the posting thread, before the message is delivered.
     */
    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        Uri changedUri = null;
        
        Runnable runnable = msg.getCallback();
        
        try {
            Field uriField = runnable.getClass().getDeclaredField("mUri");
            uriField.setAccessible(true);
            changedUri = (Uri) uriField.get(runnable);
        }
        catch (Exception ex) {
            LogTags.USER_CHANGES.error(ex, "Cannot retrieve changed uri via reflection.");
        }
        
        if (changedUri != null && listener != null) {
            listener.onUriChanged(changedUri);
        }
        
        return super.sendMessageAtTime(msg, uptimeMillis);
    }

    /**
     * Set listener which is notified about settings URI changes.
     *
     * @param listener listener to notify
     */
    public void setListener(OnUriChangeListener listener) {
        this.listener = listener;
    }
}
