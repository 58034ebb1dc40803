package com.avast.android.batterysaver.bus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.ThreadMode2;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.settings.DevSettings;

import dagger.Provides;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class BusModule {

    @Provides
    @Singleton
    public EventBus provideBus() {
        // Logs every post, then delivers it on the main thread.
        return new LoggingBus("BatterySaverBus");
    }

    @Provides
    @Named("bus_log_file")
    public File provideBusLogFile(Context ctx) {
        // getDir creates the private directory if it is missing. The file itself is created on
        // first write.
        return new File(ctx.getDir("log", Context.MODE_PRIVATE), "bus_events.log");
    }

    @Provides
    @Named("bus_log_enabled")
    public Boolean provideBusLogEnabled(DevSettings settings) {
        return settings.isBusLoggingEnabled();
    }

    /**
     * Delivers events posted from other threads on the main thread.
     */
    private static class HandlerBus extends EventBus {

        private static final Looper mainLooper = Looper.getMainLooper();

        /**
         * Bound to the main looper, so handleMessage always runs on the main thread.
         */
        private final Handler handler = new Handler(mainLooper) {
            @Override
            public void handleMessage(Message msg) {
                // Calls EventBus.post directly. A virtual post() would re-check the looper and, in
                // LoggingBus, log the event twice.
                HandlerBus.super.post(msg.obj);
            }
        };

        private HandlerBus(String name) {
            super(ThreadMode2.ANY, name);
        }

        @Override
        public void post(Object event) {
            // Posts from the main thread are delivered synchronously. Others are queued and
            // delivered later, in the order they were sent.
            if (Looper.myLooper() == mainLooper) {
                super.post(event);
            } else {
                Message msg = handler.obtainMessage(0, event);
                handler.sendMessage(msg);
            }
        }
    }

    private static class LoggingBus extends HandlerBus {

        private LoggingBus(String name) {
            super(name);
        }

        @Override
        public void post(Object event) {
            // Logs on the posting thread, before any hand-off. A null event throws here.
            LogTags.BUS.verbose("Posting event: " + event.toString());
            super.post(event);
        }
    }
}
