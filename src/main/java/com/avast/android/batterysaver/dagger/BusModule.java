package com.avast.android.batterysaver.dagger;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.avast.android.batterysaver.settings.Settings;
import com.squareup.otto.Bus;

import dagger.Provides;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class BusModule {

    @Provides
    @Singleton
    public Bus provideBus() {
        // Marked singleton, so every injection point shares this one bus.
        return new AndroidBus("BatterySaverBus");
    }

    @Provides
    @Named("bus_log_file")
    public File provideBusLogFile(Context context) {
        // getDir creates the private "log" directory if it is missing.
        final File logDir = context.getDir("log", Context.MODE_PRIVATE);
        return new File(logDir, "bus_events.log");
    }

    @Provides
    @Named("bus_log_enabled")
    public Boolean provideBusLogEnabled(Settings settings) {
        // Bus logging follows the auto-learning setting, read each time this is provided.
        return settings.isBusLoggingEnabled();
    }

    private static class AndroidBus extends Bus {
        private static final Looper mainLooper = Looper.getMainLooper();

        private final Handler handler = new Handler(mainLooper) {
            @Override
            public void handleMessage(Message inputMessage) {
                AndroidBus.this.a(inputMessage.obj);
            }
        };

        private AndroidBus(String identifier) {
            super(identifier);
        }


        @Override
        public void a(final Object event) {
            // Calls on the main thread go straight to the superclass. Calls from other threads are
            // wrapped in a Message and replayed through this method on the main thread, so they
            // return before any handler runs.
            if (Looper.myLooper() == mainLooper) {
                super.a(event);
            } else {
                final Message message = handler.obtainMessage(0, event);
                handler.sendMessage(message);
            }
        }
    }
}
