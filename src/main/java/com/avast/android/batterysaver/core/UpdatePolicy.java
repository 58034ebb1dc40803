package com.avast.android.batterysaver.core;

import android.content.Context;

/**
 * Decides whether the folder database may be downloaded now (DirectoryDbUpdater): only while the
 * device is connected to a network. Looked up through ServiceLocator.
 */
public class UpdatePolicy implements StorageProvider {

    private final Context context;

    public UpdatePolicy(Context context) {
        this.context = context;
    }

    public boolean isAllowed() {
        return NetworkUtils.isConnected(context);
    }
}
