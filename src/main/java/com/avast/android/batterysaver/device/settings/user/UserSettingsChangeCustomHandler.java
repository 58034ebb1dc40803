package com.avast.android.batterysaver.device.settings.user;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.avast.android.batterysaver.logging.Alfs;

import java.lang.reflect.Field;

/**
 * Looks at each message before it is queued, to recover the changed uri on platforms whose
 * observer callback does not pass one.
 */
public class UserSettingsChangeCustomHandler extends Handler {

    private OnContentChangeListener listener;

    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {

        // The listener runs synchronously on the sending thread, before the message is queued; the
        // message is queued whether or not a uri was found.
        Runnable callback = msg.getCallback();
        Uri uri = null;
        try {
            // the posted notification runnable keeps the changed uri in a private field
            Field uriField = callback.getClass().getDeclaredField("mUri");
            uriField.setAccessible(true);
            uri = (Uri) uriField.get(callback);
        } catch (Exception e) {
            Alfs.userChanges.error(e, "Cannot retrieve changed uri via reflection.");
        }
        if (uri != null) {
            if (listener != null) {
                listener.onContentChanged(uri);
            }
        }

        return super.sendMessageAtTime(msg, uptimeMillis);
    }

    public void setOnContentChangeListener(OnContentChangeListener listener) {
        this.listener = listener;
    }

    public interface OnContentChangeListener {
        void onContentChanged(Uri uri);
    }
}
