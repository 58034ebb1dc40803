package com.avast.android.batterysaver.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The host's part of binding, as Android does it: when the app binds to one of its own services, the
 * service is created once and the binder its onBind returns is handed to the connection; and the app's
 * folder on the shared storage for expansion files (obb), which Robolectric does not make.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class PhoneContextImpl extends ShadowContextImpl {

    static final Map<String, Service> running = new HashMap<>();

    @RealObject
    private Context context;

    /** The app's folder for expansion files on the shared storage, which the phone's storage service makes for it. */
    @Implementation
    protected File[] getObbDirs() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + context.getPackageName());
        dir.mkdirs();
        return new File[] {dir};
    }

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        serve(intent);
        // as on Android, the service is bound in a main-thread message of its own and its binder
        // reaches the connection in a message after that (so after the frame the binding screen asked for)
        Handler main = new Handler(Looper.getMainLooper());
        return super.bindService(intent, flags, task -> main.post(() -> main.post(task)), connection);
    }

    @Implementation
    @Override
    protected boolean bindService(Intent intent, int flags, Executor executor, ServiceConnection connection) {
        serve(intent);
        return super.bindService(intent, flags, executor, connection);
    }

    @SuppressWarnings("unchecked")
    private static void serve(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        if (info == null || !info.serviceInfo.packageName.equals(app.getPackageName())) {
            return;
        }
        try {
            Service service = running.get(info.serviceInfo.name);
            if (service == null) {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(info.serviceInfo.name);
                service = Robolectric.buildService(type, intent).create().get();
                running.put(info.serviceInfo.name, service);
            }
            ComponentName component = new ComponentName(app, info.serviceInfo.name);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
