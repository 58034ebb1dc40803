package com.avast.android.cleanercore;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.avast.android.batterysaver.core.CleanerProgressEvent;
import com.avast.android.cleanercore.scanner.Scanner;
import com.avast.android.cleanercore.scanner.service.ScannerService;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class CleanerService extends ScannerService {

    private static volatile boolean running;

    /**
     * Guarded by the ScannerService.class lock in add, remove and copy; insertion order, no
     * duplicates.
     */
    private static final Set<SegmentManager.SegmentListener> listeners = new LinkedHashSet<SegmentManager.SegmentListener>();

    /**
     * Use this to start the cleaning.
     * 
     * @param context Context to use when starting the service.
     */
    public static void startCleaning(Context context) {
        Intent intent = new Intent(context, CleanerService.class);
        intent.putExtra("EXTRA_ACTION", 10);
        context.startService(intent);
    }

    public static void resetScanner(Context context) {
        Scanner scanner = createScanner(context);
        scanner.reset();
    }

    public static void startScan(Context context) {
        // The flag is set before the service starts, so repeat calls while a scan runs send no
        // second intent.
        if (!scanning) {
            scanning = true;
            Intent intent = new Intent(context, CleanerService.class);
            intent.putExtra("EXTRA_ACTION", 1);
            context.startService(intent);
        }
    }

    public static void addListener(SegmentManager.SegmentListener listener) {
        synchronized (ScannerService.class) {
            listeners.add(listener);
        }
    }

    public static void removeListener(SegmentManager.SegmentListener listener) {
        synchronized (ScannerService.class) {
            listeners.remove(listener);
        }
    }

    /**
     * Volatile so other threads see the value written by the worker thread.
     */
    public static boolean isRunning() {
        return running;
    }

    public CleanerService() {
        super("CleanerService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents without EXTRA_ACTION are dropped and not passed to the superclass.
        if (intent != null && intent.hasExtra("EXTRA_ACTION")) {
            switch (intent.getIntExtra("EXTRA_ACTION", -1)) {
                case 10:
                    runCleaning();
                    break;
                default:
                    super.onHandleIntent(intent);
            }
        }
    }

    private void runCleaning() {
        running = true;
        try {
            Scanner scanner = createScanner(getApplicationContext());
            // SegmentManager builds its queue from the scanner groups, so the quick scan must be
            // done first.
            if (!scanner.isQuickScanFinished()) {
                runScan();
            }

            SegmentManager model = new SegmentManager(scanner);
            model.setListener(new SegmentManager.SegmentListener() {
                @Override
                public void onSegmentAdded(final CleanerProgressEvent progress) {
                    CleanerService.this.onSegmentAdded(progress);
                }

                @Override
                public void onSegmentRemoved(final CleanerProgressEvent progress) {
                    CleanerService.this.onSegmentRemoved(progress);
                }
            });
            model.run();
        } catch (Exception e) {
            Log.wtf("AvastClenupCleaner", "Cleaning failed", e);
        } finally {
            running = false;
        }
    }

    private void onSegmentAdded(final CleanerProgressEvent progress) {
        // Dispatch goes to a snapshot so listeners may add or remove themselves; the HashSet copy
        // does not keep registration order.
        for (final SegmentManager.SegmentListener listener : copyListeners()) {
            // Each callback is posted to mainHandler rather than called on the worker thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSegmentAdded(progress);
                }
            });
        }
    }

    private void onSegmentRemoved(final CleanerProgressEvent progress) {
        for (final SegmentManager.SegmentListener listener : copyListeners()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSegmentRemoved(progress);
                }
            });
        }
    }

    private Set<SegmentManager.SegmentListener> copyListeners() {
        synchronized (ScannerService.class) {
            return new HashSet<SegmentManager.SegmentListener>(listeners);
        }
    }
}
