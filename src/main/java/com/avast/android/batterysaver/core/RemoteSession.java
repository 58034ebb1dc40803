package com.avast.android.batterysaver.core;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

public final class RemoteSession {

    private final Object syncLock = new Object();
    private final RemoteService service;
    private final RemoteCallback callback;
    private final ComponentName componentName;

    RemoteSession(RemoteService service, RemoteCallback callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }

    /**
     * Every prefetch passes this session's callback. A RemoteException is swallowed and returns
     * false, the same result as a refused prefetch, so callers cannot tell the two apart.
     */
    public boolean prefetchUrl(Uri url, Bundle bundle, List<Bundle> data) {
        boolean res = false;
        try {
            res = service.prefetchUrl(callback, url, bundle, data);
        } catch (RemoteException e) {
            // remote call failed, reported as false
        }
        return res;
    }

    /**
     * The binder of the callback serves as this session's identity toward the remote side.
     */
    IBinder getBinder() {
        return callback.asBinder();
    }

    ComponentName getComponentName() {
        return componentName;
    }
}
