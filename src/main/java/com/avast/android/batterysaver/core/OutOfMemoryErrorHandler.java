package com.avast.android.batterysaver.core;

import android.content.Context;
import android.os.Debug;

import com.avast.android.batterysaver.logging.LogTags;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dumps the heap to the app cache directory as out_of_memory.&lt;timestamp&gt;.hprof if an uncaught exception occurs and the exception or one of
 * its causes is an OutOfMemoryError.
 */
public class OutOfMemoryErrorHandler implements Thread.UncaughtExceptionHandler {

	public static void install(Context context, boolean isDebugMode) {
        install(context, isDebugMode, null);
	}

    public static void install(Context context, boolean isDebugMode, String dumpHeapDirectory) {
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Skips when already installed, so repeated calls never wrap this handler around itself.
        if (!(defaultHandler instanceof OutOfMemoryErrorHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new OutOfMemoryErrorHandler(defaultHandler, context, isDebugMode, dumpHeapDirectory));
        }
    }

    private final Thread.UncaughtExceptionHandler defaultHandler;

    private final Context context;

    private final boolean dumpHeap;

    private final String dumpDirectory;

    public OutOfMemoryErrorHandler(final Thread.UncaughtExceptionHandler defaultHandler, Context context, boolean dumpHeap, String dumpDirectory) {
        this.defaultHandler = defaultHandler;
        // Keeps the application context, so no Activity is held for the life of the process.
        this.context = context.getApplicationContext();
        this.dumpHeap = dumpHeap;
        this.dumpDirectory = dumpDirectory;
    }


    @Override
    public void uncaughtException(final Thread thread, final Throwable ex) {
        if ((dumpHeap || hasDumpRequest()) && isOutOfMemory(ex)) {
            // kk gives hours 01 to 24, and Locale.US keeps ASCII digits in the file name.
            String timestamp = new SimpleDateFormat("yyyy-MM-dd_kk-mm-ss", Locale.US).format(new Date());

            String filename = String.format("out_of_memory.%s.hprof", timestamp);

            // The dump always goes to the cache directory; dumpDirectory only acts as a trigger.
            File file = new File(context.getCacheDir(), filename);

            // Any failure while dumping is swallowed, so the original exception still reaches the
            // previous handler.
            try {
                Debug.dumpHprofData(file.getAbsolutePath());
                // make the dump readable by everyone
                file.setReadable(true, false);
                LogTags.COMMON.debug("OutOfMemoryErrorHandler: heap dumped to %s", file.getAbsolutePath());
            } catch (Throwable t) {
                // dump failed
            }
        }

        // pass on the exception
        defaultHandler.uncaughtException(thread, ex);
    }

    /**
     * && binds tighter than ||, so either the given path exists or the marker file in the files
     * directory does.
     */
    private boolean hasDumpRequest() {
        // Check the given dump request path
        return dumpDirectory != null && new File(dumpDirectory).exists()
                //Check application files directory
                || new File(context.getFilesDir(), "avast-oom-heapdump").exists();
    }

    /**
     * Walks the cause chain, so an OutOfMemoryError wrapped in another exception still counts.
     */
    private boolean isOutOfMemory(Throwable ex) {
        while (true) {
            if (ex instanceof OutOfMemoryError) {
                return true;
            }

            ex = ex.getCause();
            if (ex == null) {
                return false;
            }
        }
    }
}
