package com.avast.android.batterysaver.core;

import android.content.Context;
import android.text.TextUtils;

/**
 * Arguments are checked in the constructor, so bad input fails before any thread is started.
 */
public class StreamBackLauncher {
    private final Context context;
    private final FeedbackTicketBuilder builder;
    private final String directoryName;
    private final StreamBackCallback callback;

    public StreamBackLauncher(Context context, FeedbackTicketBuilder builder, String directoryName, StreamBackCallback callback) {
        if (context == null) {
            throw new IllegalArgumentException("The context cannot be null");
        } else if (builder == null) {
            throw new IllegalArgumentException("The builder containing data cannot be null");
        } else if (TextUtils.isEmpty(directoryName)) {
            throw new IllegalArgumentException("The Streamback directory name must be specified");
        } else if (callback == null) {
            throw new IllegalArgumentException("The callback cannot be null");
        } else {
            this.context = context;
            this.builder = builder;
            this.directoryName = directoryName;
            this.callback = callback;
        }
    }

    /**
     * build() runs on the calling thread, so a missing mandatory field throws here. Each call
     * starts a separate upload thread.
     */
    public void send() {
        // execute in the new Thread
        new StreamBackThread(context, builder.build(), directoryName, callback).start();
    }
}
