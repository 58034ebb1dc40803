package com.avast.android.batterysaver.device.settings.user;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

/**
 * Abstract class for settings observing.
 */
public abstract class SettingsObserver implements SettingsUriHandler.OnUriChangeListener {

    /**
     * Forwards changes to onUriChanged on API 16 and up. Below that level, the URI arrives through
     * SettingsUriHandler instead.
     */
    private class ContentChangeObserver extends ContentObserver {

        public ContentChangeObserver(Handler handler) {
            super(handler);
        }

        @SuppressLint("ObsoleteSdkInt")
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onChange(boolean selfChange) {
            // Routes to the two-argument form with a null URI, so onUriChanged must tolerate null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.onChange(selfChange, null);
            }
        }

        @SuppressLint("ObsoleteSdkInt")
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // since JellyBean, onChange(selfChange, uri) is called
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                SettingsObserver.this.onUriChanged(uri);
            }
        }
    }
    
    private ContentObserver observer;
    private SettingsUriHandler handler;

    private Context context;

    public SettingsObserver(Context context) {
        this.context = context;
    }

    /**
     * Start listening for settings changes.
     */
    public void start() {
        // Calling start again after registration does nothing, so observers are registered only
        // once.
        if (observer == null) {
            registerObservers();
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void registerObservers() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // for older Android we use own handler to get the changed uri
            handler = new SettingsUriHandler();
            handler.setListener(this);
        }

        // On API 16 and up the handler stays null, and ContentObserver then calls onChange without
        // posting to a handler.
        observer = new ContentChangeObserver(handler);

        // Registered with descendants, so a change to any key under System, Secure or Global
        // reports that key's own URI.
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
        context.getContentResolver().registerContentObserver(Settings.Secure.CONTENT_URI, true, observer);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Settings.Global available since API 17
            context.getContentResolver().registerContentObserver(Settings.Global.CONTENT_URI, true, observer);
        }
    }

    @Override
    public abstract void onUriChanged(Uri uri);
}
