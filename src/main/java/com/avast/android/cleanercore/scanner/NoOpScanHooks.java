package com.avast.android.cleanercore.scanner;

/**
 * Registered by Scanner when no ScanHooks is registered, so scans run without extra steps.
 */
public class NoOpScanHooks implements ScanHooks {

    @Override
    public void beforeScan() {
    }

    @Override
    public void afterScan() {
    }
}
