package com.avast.android.taskkiller.scanner;

/**
 * Bound to ScannerImpl by ScannerModule; it declares no methods.
 */
public interface Scanner {
}
