package com.avast.android.batterysaver.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

public class CustomTabsClient {

    private final RemoteService service;
    private final ComponentName componentName;

    CustomTabsClient(RemoteService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    public static boolean bindService(Context context, String packageName, CustomTabsConnection connection) {
        // Without a package name the intent names only the action, leaving the choice of service
        // open.
        final Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }

        // BIND_AUTO_CREATE starts the service if needed; BIND_WAIVE_PRIORITY keeps the bound
        // process from gaining this app's priority. The result only says whether binding began;
        // the service arrives through connection.
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
    }

    public boolean warmup(long flags) {
        try {
            // A RemoteException, such as from a dead service process, is reported as false.
            return service.warmup(flags);
        } catch (RemoteException e) {
            return false;
        }
    }

    public RemoteSession newSession(final BundleCallback callback) {
        final RemoteCallback.Stub callbackStub = new RemoteCallback.Stub() {
            // Binder callbacks arrive off the main thread; each is reposted here so the callback
            // runs on the main looper.
            private Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void onResultCode(final int i, final Bundle bundle) {
                // A null callback is allowed; events are then dropped.
                if (callback != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResultCode(i, bundle);
                        }
                    });
                }
            }

            @Override
            public void onResultKey(final String s, final Bundle bundle) throws RemoteException {
                if (callback != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResultKey(s, bundle);
                        }
                    });
                }
            }

            @Override
            public void onResult(final Bundle bundle) throws RemoteException {
                if (callback != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(bundle);
                        }
                    });
                }
            }

            @Override
            public void onMessage(final String s, final Bundle bundle) throws RemoteException {
                if (callback != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onMessage(s, bundle);
                        }
                    });
                }
            }
        };

        try {
            // Null when the service refuses the session or the call fails; callers must handle it.
            if (!service.newSession(callbackStub)) {
                return null;
            }
        } catch (RemoteException e) {
            return null;
        }

        return new RemoteSession(service, callbackStub, componentName);
    }

}
