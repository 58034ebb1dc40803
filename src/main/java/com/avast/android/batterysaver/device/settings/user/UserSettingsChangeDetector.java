package com.avast.android.batterysaver.device.settings.user;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

/**
 * Watches the System and Secure settings tables and, from API 17, the Global table, including
 * descendant uris, and reports each change to onContentChanged.
 */
public abstract class UserSettingsChangeDetector implements UserSettingsChangeCustomHandler.OnContentChangeListener {

    private ContentObserver mContentObserver;
    private UserSettingsChangeCustomHandler mUserSettingsChangeCustomHandler;
    private Context mContext;

    public UserSettingsChangeDetector(Context context) {
        super();
        mContext = context;
    }

    /**
     * Registers at most once; later calls do nothing once the observer exists.
     */
    public void startListening() {
        if (mContentObserver == null) {
            registerObservers();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void registerObservers() {
        // if we support onChange method with Uri parameter, we don't need custom handler
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            mUserSettingsChangeCustomHandler = new UserSettingsChangeCustomHandler();
            mUserSettingsChangeCustomHandler.setOnContentChangeListener(this);
        }
        mContentObserver = new CustomContentObserver(mUserSettingsChangeCustomHandler);
        mContext.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, mContentObserver);
        mContext.getContentResolver().registerContentObserver(Settings.Secure.CONTENT_URI, true, mContentObserver);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mContext.getContentResolver().registerContentObserver(Settings.Global.CONTENT_URI, true, mContentObserver);
        }
    }

    private class CustomContentObserver extends ContentObserver {

        public CustomContentObserver(Handler handler) {
            super(handler);
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onChange(boolean selfChange) {
            // Below API 16 the uri comes from the custom handler instead, so this overload does
            // nothing there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                onChange(selfChange, null);
            }
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onChange(boolean selfChange, Uri uri) {

            // Even on API 16 and up, uri is null when reached through the one-argument form, so
            // onContentChanged must accept null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                UserSettingsChangeDetector.this.onContentChanged(uri);
            }
        }
    }

    @Override
    abstract public void onContentChanged(Uri uri);
}
