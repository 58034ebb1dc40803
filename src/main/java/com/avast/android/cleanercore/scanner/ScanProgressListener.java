package com.avast.android.cleanercore.scanner;

/**
 * A scan listener that only follows the progress: updateProgress gets the progress in percent of
 * 100 steps and the item being scanned; the other events are ignored.
 */
public abstract class ScanProgressListener implements Scanner.ScanListener {

    public abstract void updateProgress(int numberOfFiles, int totalProgressSteps, CharSequence currentlyScanned);

    @Override
    public void onProgress(int progress, int progressQuick, CharSequence currentItemName) {
        updateProgress(progress, 100, currentItemName);
    }

    @Override
    public void onScanStarted() {
    }

    @Override
    public void onAppsScanned() {
    }

    @Override
    public void onScanFinished() {
    }

    @Override
    public void onScanFailed() {
    }
}
