package com.avast.android.dagger.android.modules;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.view.WindowManager;

import dagger.Module;
import dagger.Provides;

/**
 * Exposes general Android system services obtained from the injected Context. No scope is
 * declared, so each request calls getSystemService again.
 */
@Module
public class CommonAndroidServicesModule {

    @Provides
    ActivityManager provideActivityManager(Context context) {
        // getSystemService returns Object, so the cast picks the concrete manager type.
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Provides
    AlarmManager provideAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    @Provides
    WindowManager provideWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
