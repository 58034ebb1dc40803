package com.avast.android.cleanercore.scanner;

import com.avast.android.batterysaver.core.StorageProvider;

/**
 * Wraps each quick scan attempt. A restart calls beforeScan again, and afterScan runs only when an
 * attempt completes.
 */
public interface ScanHooks extends StorageProvider {

    void beforeScan();

    void afterScan();
}
