package com.avast.android.batterysaver.core;

import android.content.ContentValues;

/**
 * Registered through FeedbackManager.addListener and removeListener.
 */
public interface AccountStorageListener {
    void onSwitchToAccountBackedStorage(ContentValues data);
}
