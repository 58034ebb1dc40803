package com.avast.android.cleanercore.scanner.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.avast.android.batterysaver.core.UnusedApksGroup;
import com.avast.android.cleanercore.scanner.ScanProgressListener;
import com.avast.android.cleanercore.scanner.ScanSizeEstimator;
import com.avast.android.cleanercore.scanner.Scanner;

import eu.inmite.android.fw.ServiceLocator;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Service used to process scanner requests passed via {@link android.content.Intent}s.
 */
public class ScannerService extends IntentService {

    /**
     * Listener for scan results.
     */
    public interface Listener {

        /**
         * Called when scan finished.
         *
         * @param result result of the scan
         */
        void onResult(ScanSizeEstimator result);

        /**
         * Called when scan progress is updated.
         *
         * @param progress scan progress
         */
        void onProgress(int progress);
    }

    /**
     * Scan is running
     */
    protected static volatile boolean scanning = false;
    /**
     * Set of listeners
     */
    private static final Set<Listener> listeners = new LinkedHashSet<>();

    /**
     * Main thread Handler for various callbacks.
     */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Current result of the background work.
     */
    private ScanSizeEstimator scanResult;

    /**
     * Keys for extras
     */
    private static final String EXTRA_ACTION = "EXTRA_ACTION";
    /**
     * Possible actions available for the service.
     */
    private static final int ACTION_SCAN = 1;

    public ScannerService() {
        super("ScannerService");
    }

    public ScannerService(String name) {
        super(name);
    }

    /**
     * Start the scanner service.
     *
     * @param context context
     */
    public static void start(Context context) {
        // Only a call made while no scan runs starts the service. The flag stays true until the
        // finally block in runScan clears it, so calls made in between are ignored.
        if (!scanning) {
            scanning = true;
            Intent intent = new Intent(context, ScannerService.class);
            intent.putExtra(EXTRA_ACTION, ACTION_SCAN);
            context.startService(intent);
        }
    }

    /**
     * Add scan results listener.
     *
     * @param listener listener to add
     */
    public static void addListener(Listener listener) {
        // Listeners are static and shared by every service instance. They are guarded by the class
        // lock, which copyListeners also takes.
        synchronized (ScannerService.class) {
            listeners.add(listener);
        }
    }

    /**
     * Remove scan results listener.
     *
     * @param listener listener to remove
     */
    public static void removeListener(Listener listener) {
        synchronized (ScannerService.class) {
            listeners.remove(listener);
        }
    }

    public static Scanner createScanner(Context context) {
        Scanner scanner = ServiceLocator.getService(context, Scanner.class);
        // Scanners created here skip the UnusedApksGroup group.
        scanner.setGroupEnabled(UnusedApksGroup.class, false);
        return scanner;
    }

    public static boolean isScanning() {
        return scanning;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // There is one estimator per service instance, and notifyResult hands it to listeners
        // after each scan.
        Scanner scanner = ServiceLocator.getService(getApplicationContext(), Scanner.class);
        scanResult = new ScanSizeEstimator(scanner);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents without an action extra are ignored. An unknown action throws on the worker
        // thread.
        if (intent != null && intent.hasExtra(EXTRA_ACTION)) {
            int action = intent.getIntExtra(EXTRA_ACTION, -1);

            switch (action) {
                case ACTION_SCAN:
                    runScan();
                    break;
                default:
                    throw new IllegalArgumentException("Unknown service action: " + action);
            }
        }
    }

    /**
     * Run scan.
     */
    protected void runScan() {
        try {
            Scanner scanner = createScanner(getApplicationContext());
            ScanProgressListener scanProgressListener = new ScanProgressListener() {
                @Override
                public void updateProgress(int numberOfFiles, int totalProgressSteps, CharSequence currentlyScanned) {
                    // Only the file count is forwarded as progress. Total steps and the current
                    // item are dropped.
                    notifyProgress(numberOfFiles);
                }
            };
            scanner.addListener(scanProgressListener);
            scanner.quickScan();
            scanner.removeListener(scanProgressListener);
        } catch (Exception e) {
            Log.wtf("AvastClenupScanner", "Scanner failed", e);
        } finally {
            // This runs in finally, so listeners still get a result and the flag is still cleared
            // when the scan throws. Without it, start would never launch another scan.
            notifyResult(scanResult);
            scanning = false;
        }
    }

    private void notifyProgress(final int progress) {
        Set<Listener> listeners = copyListeners();

        for (final Listener listener : listeners) {
            // Callbacks run on the main thread, while the scan itself runs on the IntentService
            // worker thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(progress);
                }
            });
        }
    }

    private void notifyResult(final ScanSizeEstimator result) {
        Set<Listener> listeners = copyListeners();

        for (final Listener listener : listeners) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(result);
                }
            });
        }
    }

    private Set<Listener> copyListeners() {
        synchronized (ScannerService.class) {
            // The snapshot lets listeners register or unregister during callbacks without a
            // ConcurrentModificationException, and the lock is not held while posting. Being a
            // HashSet, it does not keep registration order.
            return new HashSet<>(listeners);
        }
    }
}
